/*
 * Scrollable detail panel for one Dog: setDog copies the dog's fields into the bound text views
 * and picks a gender icon. The dog is also saved to and restored from a Parcel through the
 * Stateful hooks and ViewSavedState. While attached to a window, the view registers with
 * TaskManager under its own task id, and when that task completes it navigates to DogScreen; on
 * leaving the window it detaches that task. Injection, inflation and binding all happen in the
 * constructor, so setDog can be called right after construction.
 */
package ee.galrazo.app.android.application.dog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class DogInfoView extends NestedScrollView implements Stateful {

  @BindView(R.id.dogFullName) TextView dogNameView;
  @BindView(R.id.dogDOB) TextView dogBirthView;
  @BindView(R.id.dogBreed) TextView dogBreedView;
  @BindView(R.id.dogDescription) TextView dogDescription;
  @BindView(R.id.dogChipCode) TextView dogChipCode;
  @BindView(R.id.dogKennelCode) TextView dogKennelCode;
  @BindView(R.id.dogGender) ImageView dogGenderView;

  @Inject TaskManager taskManager;
  @Inject TrackerRepository trackerRepository;
  @Inject NavigationService navigationService;
  @Inject Formatter formatter;
  @Inject DeviceSettings deviceSettings;

  private Dog dog;

  /**
   * A random id for each view instance keys this view's completable in TaskManager; attach,
   * progress and detach must all use the same value.
   */
  private String deleteTaskId = UUID.randomUUID().toString();

  private CompositeDisposable disposables;

  public DogInfoView(Context context) {
    this(context, null);
  }

  public DogInfoView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DogInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Application.getApplicationComponent(context).inject(this);

    // Stretches the scroll content to fill the viewport height when the content is shorter.
    setFillViewport(true);
    inflate(context, R.layout.dog_full_info, this);
    ButterKnife.bind(this);
    }

  /**
   * Needs a non-null dog whose gender() is non-null, since gender() is compared with equals.
   */
  public void setDog(Dog dog) {
    this.dog = dog;
    Timber.i("DOG GENDER");
    Timber.i(dog.gender());
    dogNameView.setText(dog.fullName());
    dogBirthView.setText(dog.birthDate());
    dogDescription.setText(dog.description());
    dogChipCode.setText(dog.chipTattooNr());
    dogBreedView.setText(dog.breed());
    dogKennelCode.setText(dog.registrationCode());
    // Only the exact strings "Male" or "Isane" select the male icon, and "Female" or "Emane" the
    // female icon; any other value, including a difference in case, leaves the image as it was.
    if (dog.gender().equals("Male") || dog.gender().equals("Isane")){
      dogGenderView.setImageResource(R.drawable.male_icon);
    }
    if (dog.gender().equals("Female") || dog.gender().equals("Emane")){
      dogGenderView.setImageResource(R.drawable.female_icon);
    }
  }

  public Dog getDog() {
    return dog;
  }

  public void onUpdateButtonClick() {
    navigationService.go(getContext(), DogUpdateScreen.create(dog));
  }

  void deleteDog() {

  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Creates a new CompositeDisposable on each attach, since detach disposes of the previous one
    // and clears the field.
    disposables = new CompositeDisposable();

    // The action runs when the completable under deleteTaskId finishes, and it navigates to
    // DogScreen for whatever dog the field holds at that moment.
    taskManager.attachCompletable(
        deleteTaskId,
        new Action() {
          @Override
          public void run() throws Exception {
            navigationService.go(getContext(), DogScreen.create(dog));
          }
        });

    // Ties window progress to the same task id.
    taskManager.windowProgress(deleteTaskId);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Releases the task registered in onAttachedToWindow, so each attach is paired with a detach.
    taskManager.detach(deleteTaskId);

    if (disposables != null) {
      disposables.dispose();
      disposables = null;
    }

    super.onDetachedFromWindow();
  }

  @Override
  public void onSaveState(Parcel dest) {
    // Writes only the dog; onRestoreState must read it back with Dog.CREATOR in the same order.
    ParcelUtils.writeParcelable(dog, dest, 0);
  }

  @Override
  public void onRestoreState(Parcel source) {
    Timber.i("restored");
    dog = ParcelUtils.readParcelable(Dog.CREATOR, source);
    Timber.i(dog.fullName());
    refreshDrawableState();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Passes this view and the superclass state to ViewSavedState; onRestoreInstanceState below is
    // its counterpart.
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Whatever ViewSavedState returns is what reaches the superclass.
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }

  /**
   * getBestDateTimePattern needs API 18. It reorders the fields of the skeleton to suit the given
   * locale, so the month, day and year order can differ between locales.
   */
  @TargetApi(18)
  public static String getDateFormat(Locale locale) {
    String format =
        DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy hh:mm:ss aa");
    return format;
  }
  @TargetApi(18)
  public static String getDateFormatNoTime(Locale locale) {
    String format =
            DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy") ;
    return format;
  }
}
