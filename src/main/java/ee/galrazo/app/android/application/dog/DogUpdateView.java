/*
 * A form view for editing an existing dog, with text fields, a gender spinner and a birth-date
 * picker. setDog fills them, and onDoneButtonClick reads them back into a new Dog, carrying over
 * the fields the form does not show. Saving runs through TaskManager under createDogTaskId. When
 * the name changed, a delete task for the old dog is started first, then the update task under the
 * same id. Each time the view joins a window it attaches to that id so completion navigates back,
 * and it detaches when it leaves. Separately, a Handler navigates to DogInfoScreen with the
 * updated dog one second after saving starts.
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
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class DogUpdateView extends NestedScrollView implements Stateful, NavigationService.OnGoBackListener
{
    // View
    private TextView birthDatePicker;
    /**
     * Assigned at the end of the constructor, after the click listener that uses it is registered;
     * it is read only when the user taps, by which time it is set.
     */
    private DatePickerDialog.OnDateSetListener birthDateListener;

    @BindView(R.id.dogCreateBreed)
    EditText dogBreedView;
    @BindView(R.id.dogCreateCode)
    EditText dogCodeView;
    @BindView(R.id.dogCreateDescription)
    EditText dogDescriptionView;
    @BindView(R.id.dogGenderSpinner)
    Spinner dogGenderSpinner;

    @BindView(R.id.dogCreateKennel)
    EditText dogKennelView;
    @BindView(R.id.dogCreateName)
    EditText dogNameView;
    @BindView(R.id.dogCreateNickname)
    EditText dogNicknameView;

    @Inject
    TaskManager taskManager;
    @Inject
    UserRepository userRepository;
    @Inject
    NavigationService navigationService;
    @Inject
    DogRepository dogRepository;

    /**
     * A random id per view instance. onRestoreState overwrites it with the saved id, so a
     * recreated view attaches to the task started before recreation.
     */
    private String createDogTaskId = UUID.randomUUID().toString();
    private String updateTaskId = UUID.randomUUID().toString();

    /**
     * Starts as User.NULL and is replaced by each user emitted after attach.
     */
    private User user = User.NULL;

    /**
     * Holds the user subscription made in onAttachedToWindow; disposed in onDetachedFromWindow.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Состояние
    private Data data;                      // Данные формы

// ================================================================================================
//  Конструктор
// ------------------------------------------------------------------------------------------------

    public DogUpdateView(Context context) {
        // Chains to the three-argument constructor with no attributes and default style 0.
        this(context, null);
    }


    public DogUpdateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DogUpdateView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // инициализация
        Application.getApplicationComponent(context).inject(this);


        // Stretches the content to the viewport height even when the form is shorter than the
        // screen.
        setFillViewport(true);
        // компановка
        inflate(context, R.layout.dog_update, this);
        // связывание
        ButterKnife.bind(this);

        // Looked up by hand after inflate rather than through ButterKnife, so it is absent from
        // the binding class.
        birthDatePicker = findViewById(R.id.dogBirthChoose);
        // Слушаем нажатия на кнопку выбора даты рождения
        birthDatePicker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view){
                // Используем класс Calendar, чтобы получить текущую дату
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (January is 0); the dialog uses the same
                // convention, so the value is passed through unchanged.
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                // Opens on today's date each time, not on the date already shown in the text
                // field.
                DatePickerDialog mDatePicker = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthDateListener, mYear, mMonth, mDay);
                // The window background is made transparent so only the themed picker panel is
                // visible.
                mDatePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDatePicker.show();
            }
        });

        birthDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                Timber.i("Date set");
                // Метод вызывается, когда метод OK кликнут в диалоге DatePickerDialog
                // Польщователь выбрал дату из календаря.
                String y = String.valueOf(selectedYear);
                // Adds 1 to turn the zero-based month into calendar numbering: selectedMonth 0
                // becomes "1".
                String m = String.valueOf(selectedMonth + 1);
                String d = String.valueOf(selectedDay);
                // Shown as day.month.year with no zero padding, so day 5 stays "5";
                // onDoneButtonClick saves this exact text as birthDate.
                birthDatePicker.setText(d + "." + m + "." + y);
            }
        };
    }


    public void setDog(Dog dog){
        // Kept for onDoneButtonClick, which copies the unedited fields from it; setDog must
        // therefore run before any save.
        this.dog = dog;
        // Index 0 is chosen for "Male" or "Isane" and 1 for any other value, which assumes that
        // spinner order; a null gender throws NullPointerException at equals.
        dogGenderSpinner.setSelection((dog.gender().equals("Male") || dog.gender().equals("Isane")) ? 0 : 1);
        dogNameView.setText(dog.fullName());
        dogNicknameView.setText(dog.nickName());
        dogBreedView.setText(dog.breed());
        dogDescriptionView.setText(dog.description());
        dogCodeView.setText(dog.chipTattooNr());
        dogKennelView.setText(dog.registrationCode());
        // Shows the stored birth date text as is; picking a date replaces it with the
        // day.month.year form.
        birthDatePicker.setText(dog.birthDate());

    }

// ================================================================================================
//  Обработка событий
// ------------------------------------------------------------------------------------------------

    // Нажатие кнопки "Назад"
    @Override
    public boolean onGoBack()
    {
        // данные формы
        data = Data.create(this);
        // Hands the navigation service the dog as last passed to setDog, not the edited one, then
        // saves. The result compares the name snapshot taken just above with a fresh one taken
        // after saving, so it is true only if the trimmed name text differs between them.
        navigationService.setTempData(dog);
        // сохранение изменений
        onDoneButtonClick();

        // возвращаем результат
        return data != null
                && !data.equals(Data.create(this));
    }


    /**
     * Null until setDog runs; onDoneButtonClick and onSaveState both read it.
     */
    private Dog dog;

    public void onDoneButtonClick()
    {
        // Its name() is the same trimmed text as name below and is what becomes the new fullName.
        Data data = Data.create(this);


        String name       = dogNameView.getText().toString().trim();
        String nickName       = dogNicknameView.getText().toString().trim();
        String breed = dogBreedView.getText().toString().trim();
        String description = dogDescriptionView.getText().toString().trim();
        String chipTattooNr = dogCodeView.getText().toString().trim();
        String registrationCode = dogKennelView.getText().toString().trim();
        String birthDate = birthDatePicker.getText().toString().trim();
        // The spinner item's own text becomes the gender; a null selection would throw here.
        String gender = String.valueOf(dogGenderSpinner.getSelectedItem().toString());
        // Compares the old full name with the trimmed input; on a mismatch, a delete task for the
        // old dog starts under createDogTaskId before the update task.
        if(!dog.fullName().equals(name)){
             taskManager.start(createDogTaskId, dogRepository.deleteDog(dog));
        }
        // The owner phone comes from the repository's current user. Tracker fields, the hunting
        // flag and the list fields are carried over from the existing Dog.
        Dog updatedDog = Dog.builder()
                .setOwnerTelNo(userRepository.getCurrent().phoneNo())
                .setFullName(data.name())
                .setNickName(nickName)
                .setBreed(breed)
                .setBirthDate(birthDate)
                .setGender(gender)
                .setRegistrationCode(registrationCode)
                .setTrackerIMEI(dog.trackerIMEI())
                .setTrackerTelNo(dog.trackerTelNo())
                .setChipTattooNr(chipTattooNr)
                .setOffSpring(dog.offSpring())
                .setHuntResults(dog.huntResults())
                .setHuntTests(dog.huntTests())
                .setVaccines(dog.vaccines())
                .setMedicalCases(dog.medicalCases())
                .setShows(dog.shows())
                .setIsHuntingDog(dog.isHuntingDog())
                .setDescription(description)
                .build();
        // The Handler uses the calling thread's Looper; the navigation is posted 1000 ms ahead and
        // does not wait for the update task's outcome.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigationService
                                .go(
                                        DogUpdateView.this.getContext(),
                                        DogInfoScreen.create(updatedDog)
                    );
                return;
            }
        }, 1000);
        // The update task shares createDogTaskId, so the completion action attached in
        // onAttachedToWindow fires for it.
        taskManager.start(createDogTaskId, dogRepository.updateDog(updatedDog));



    }






    /**
     * Package-private; called from the user subscription with each emitted user.
     */
    void setUser(User user)
    {
        this.user = user;
    }


    @Override
    public void onAttachedToWindow()
    {
        // The superclass runs first, then the user subscription and the task attachment are set
        // up, in that order.
        super.onAttachedToWindow();

        // загрузка состояния
        disposables.add(
                userRepository.getUser()
                    .subscribe(new Consumer<User>() {
                        // Each emitted user replaces the field.
                        @Override public void accept(User user) throws Exception {
                            setUser(user);
                        }
                    })
        );
        // ожидание завершения сохранения собаки
        taskManager.attachCompletable(createDogTaskId, new Action() {
            @Override
            public void run() throws Exception {
                // Runs when the task under createDogTaskId completes and navigates back using this
                // view's context.
                navigationService
                        .goBack(getContext());
            }
        });
        // отображение полосы загрузки
        taskManager.windowProgress(createDogTaskId);

    }


    @Override
    protected void onDetachedFromWindow()
    {
        // Detach happens before disposing and before the superclass, mirroring attach, so a
        // completion arriving after this no longer navigates from this view.
        taskManager.detach(createDogTaskId);
        disposables.dispose();
        super.onDetachedFromWindow();
    }

// ================================================================================================
//  Сохранение/восстановление состояния
// ------------------------------------------------------------------------------------------------

    @Override
    public void onSaveState(Parcel state)
    {
        // Writes the task id first, then the dog through ParcelUtils with flags 0.
        state.writeString(createDogTaskId);
        ParcelUtils.writeParcelable(dog, state, 0);
    }


    @Override
    public void onRestoreState(Parcel state)
    {
        // Only the task id is read back, so the next attach binds to the task saved before
        // recreation.
        createDogTaskId = state.readString();

    }


    @Override
    protected Parcelable onSaveInstanceState()
    {
        // ViewSavedState receives this Stateful view together with the superclass state.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // The wrapped state is handed to ViewSavedState first, and what it returns goes to the
        // superclass.
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }


// ================================================================================================
//  Состояние
// ------------------------------------------------------------------------------------------------

    @AutoValue
    static abstract class Data
    {
        /**
         * The only property, so two snapshots are equal exactly when their trimmed names match;
         * other fields never affect equality.
         */
        protected abstract String name();


        static Data create(DogUpdateView view)
        {
            // Reads the bound name field directly, so it requires ButterKnife binding to have run.
            return new AutoValue_DogUpdateView_Data(
                    view.dogNameView.getText().toString().trim()
            );
        }
    }
}
