/*
 * Describes the dog list screen for navigation. It has no properties, so CREATOR reads nothing
 * from the Parcel and just creates a new instance. Each createView call builds a fresh
 * DogListScreenView.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class DogListScreen extends BaseViewScreen {

  public static final Parcelable.Creator<DogListScreen> CREATOR =
      new Parcelable.ClassLoaderCreator<DogListScreen>() {

        @Override
        public DogListScreen createFromParcel(Parcel source) {
          return createFromParcel(source, null);
        }

        @Override
        public DogListScreen createFromParcel(Parcel source, ClassLoader loader) {
          // No values are read, so the parcel needs to hold nothing for this screen.
          return DogListScreen.create();
        }

        @Override
        public DogListScreen[] newArray(int size) {
          return new DogListScreen[size];
        }
      };

  public static DogListScreen create() {
    return new AutoValue_DogListScreen();
  }

  @Override
  public int getId() {
    return R.id.dogListScreen;
  }

  @Override
  public View createView(Context context) {
    return new DogListScreenView(context);
  }
}
