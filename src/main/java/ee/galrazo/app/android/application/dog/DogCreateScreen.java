/*
 * Parcelable screen key with no fields of its own. It supplies a fixed view id and builds a
 * DogCreateScreenView when shown. Because nothing is stored, restoring from a parcel just calls
 * create and reads no data.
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
public abstract class DogCreateScreen extends BaseViewScreen {

  /**
   * The loader-aware variant does the work, and the plain variant forwards to it with a null
   * loader.
   */
  public static final Parcelable.Creator<DogCreateScreen> CREATOR = new Parcelable.ClassLoaderCreator<DogCreateScreen>() {
    @Override
    public DogCreateScreen createFromParcel(Parcel in, ClassLoader loader) {
      // The parcel and the loader are ignored; every restore yields a fresh instance.
      return create();
    }

    @Override
    public DogCreateScreen createFromParcel(Parcel in) {
      return createFromParcel(in, null);
    }

    @Override
    public DogCreateScreen[] newArray(int size) {
      return new DogCreateScreen[size];
    }
  };

  public static DogCreateScreen create() {
    return new AutoValue_DogCreateScreen();
  }

  @Override
  public int getId() {
    return R.id.trackerCreateScreen;
  }

  @Override
  public View createView(Context context) {
    // Each call builds a new view; nothing is reused between calls.
    return new DogCreateScreenView(context);
  }
}
