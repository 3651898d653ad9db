/*
 * Scrolling form that gathers a new dog's details and saves them through a background task. The
 * constructor injects dependencies, inflates and binds the fields, and wires a date picker that
 * writes the chosen birth date as day.month.year. onDoneButtonClick builds a Dog from the trimmed
 * inputs, starts the create task under createDogTaskId and schedules a delayed return. While
 * attached, the view follows the user stream and attaches a completion action to the same task id.
 * The task id is written and read through the Stateful hooks.
 */
package ee.galrazo.app.android.application.dog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.DogTableObject;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class DogCreateView extends NestedScrollView implements Stateful {
    @Inject
    NavigationService navigationService;

    @Inject
    TaskManager taskManager;
    @Inject
    DogRepository dogRepository;
    @BindView(R.id.dogCreateName)
    EditText dogNameView;
    @BindView(R.id.dogCreateNickname)
    EditText dogNicknameView;
    @BindView(R.id.dogCreateBreed)
    EditText dogBreedView;
    @BindView(R.id.dogCreateDescription)
    EditText dogDescriptionView;
    @BindView(R.id.dogCreateCode)
    EditText dogCodeView;
    @BindView(R.id.dogCreateKennel)
    EditText dogKennelView;
    @BindView(R.id.dogGenderSpinner)
    Spinner dogGenderSpinner;

    /**
     * Holds the user subscription made on attach; it is disposed on detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    UserRepository userRepository;
    /**
     * Starts as User.NULL and is replaced on each emission from the user stream.
     */
    private User user = User.NULL;
    /**
     * Each instance starts with a random id; onRestoreState swaps in the saved one so that attach
     * and detach refer to the earlier task.
     */
    private String createDogTaskId = UUID.randomUUID().toString();
    /**
     * A TextView whose displayed text is taken as the birth date when saving.
     */
    private TextView birthDatePicker;
    private DatePickerDialog.OnDateSetListener birthDateListener;

    public DogCreateView(Context context) {
        this(context, null);
    }

    public DogCreateView(final Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DogCreateView(final Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Application.getApplicationComponent(context).inject(this);
        setFillViewport(true);

        inflate(context, R.layout.dog_create, this);
        ButterKnife.bind(this);

        // This view is not covered by @BindView, so it is looked up by hand after binding.
        birthDatePicker = findViewById(R.id.dogBirthChoose);
        birthDatePicker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // The dialog opens at today's date. birthDateListener is read at click time, after
                // the constructor has assigned it below.
                DatePickerDialog dialog = new DatePickerDialog(context,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthDateListener, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        birthDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Timber.i("Date set");
                // Calendar months count from zero, so picking the 5th of March gives month 2, and
                // the text becomes "5.3." followed by the year, with no zero padding.
                month = month + 1;
                String y = String.valueOf(year);
                String m = String.valueOf(month);
                String d = String.valueOf(dayOfMonth);
                String date = d + "." + m + "." + y;
                birthDatePicker.setText(date);
            }
        };
    }

    public void onDoneButtonClick() {
        // Every text input is trimmed and passed on as is, so empty fields become empty strings.
        final String name = dogNameView.getText().toString().trim();
        final String nickname = dogNicknameView.getText().toString().trim();
        final String breed = dogBreedView.getText().toString().trim();
        final String description = dogDescriptionView.getText().toString().trim();
        final String code = dogCodeView.getText().toString().trim();
        final String kennel = dogKennelView.getText().toString().trim();
        final String birthDate = birthDatePicker.getText().toString().trim();
        // Uses the spinner's selected item as text.
        final String gender = dogGenderSpinner.getSelectedItem().toString();

        // One empty list instance is given to all six list properties of the Dog.
        List<DogTableObject> dogTableObjects = new ArrayList<>();
        Dog dog = Dog.builder()
                .setOwnerTelNo(userRepository.getCurrent().phoneNo())
                .setFullName(name)
                .setNickName(nickname)
                .setBreed(breed)
                .setBirthDate(birthDate)
                .setGender(gender)
                .setRegistrationCode(kennel)
                .setTrackerIMEI("")
                .setTrackerTelNo("")
                .setChipTattooNr(code)
                .setOffSpring(dogTableObjects)
                .setHuntResults(dogTableObjects)
                .setHuntTests(dogTableObjects)
                .setVaccines(dogTableObjects)
                .setMedicalCases(dogTableObjects)
                .setShows(dogTableObjects)
                .setIsHuntingDog("")
                .setDescription(description)
                .build();

        // goBack is scheduled 1000 ms later and runs only if the view is still attached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips navigation when the view has been detached within the 1000 ms.
                if (ViewCompat.isAttachedToWindow(DogCreateView.this)) {
                    navigationService.goBack(getContext());
                }
            }
        }, 1000);

        // The task runs under createDogTaskId, so the completion action attached in
        // onAttachedToWindow under that id can react when it finishes.
        taskManager.start(createDogTaskId, dogRepository.createDog(dog));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    void setUser(User value) {
        user = value;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each emitted user replaces the user field; the subscription lives until detach.
        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User value) throws Exception {
                setUser(value);
            }
        }));
        // When the task tied to createDogTaskId completes, the screen goes back. The action is
        // registered on every attach because detach releases it.
        taskManager.attachCompletable(createDogTaskId, new Action() {
            @Override
            public void run() throws Exception {
                navigationService.goBack(getContext());
            }
        });
        taskManager.windowProgress(createDogTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the task attachment before disposing subscriptions and before the superclass
        // detaches.
        taskManager.detach(createDogTaskId);
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel state) {
        // Writes exactly one string; onRestoreState must read the same single value in the same
        // order.
        state.writeString(createDogTaskId);
    }

    @Override
    public void onRestoreState(Parcel state) {
        createDogTaskId = state.readString();
    }
}
