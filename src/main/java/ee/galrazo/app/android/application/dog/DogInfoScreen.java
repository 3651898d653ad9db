/*
 * Describes a navigable screen that shows one Dog: it supplies the screen id, builds a
 * DogInfoScreenView for the dog, and goes into a Parcel as just the dog's own parcel data.
 * writeToParcel and CREATOR must stay in step, since reading rebuilds the screen solely through
 * Dog.CREATOR.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Dog;

@AutoValue
public abstract class DogInfoScreen extends BaseViewScreen {

  public static final Parcelable.Creator<DogInfoScreen> CREATOR =
      new Parcelable.ClassLoaderCreator<DogInfoScreen>() {

        @Override
        public DogInfoScreen createFromParcel(Parcel source) {
          // Delegates with a null class loader, which the two-argument form does not use.
          return createFromParcel(source, null);
        }

        @Override
        public DogInfoScreen createFromParcel(Parcel source, ClassLoader loader) {
         // Reads exactly what writeToParcel wrote, so anything added to the parcel must be added
         // on both sides.
         return DogInfoScreen.create(Dog.CREATOR.createFromParcel(source));
        }

        @Override
        public DogInfoScreen[] newArray(int size) {
          return new DogInfoScreen[size];
        }
      };

  public static DogInfoScreen create(Dog dog) {
    return new  AutoValue_DogInfoScreen(dog);
  }
  protected abstract Dog dog();

  @Override
  public int getId() {
    return R.id.dogInfoScreen;
  }

  @Override
  public View createView(Context context) {
    return new DogInfoScreenView (context, dog());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dog().writeToParcel(dest,flags);
  }
}
