/*
 * Describes the target screen as a stateless value for screen navigation. createView builds a
 * TargetScreenView, getId returns the target screen resource id, and parceling recreates the
 * screen through create instead of reading data.
 */
package ee.galrazo.app.android.application.target;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class TargetScreen extends BaseViewScreen {

  /**
   * No fields are written to the parcel, so restoring needs no data; the single-argument form
   * passes a null class loader to the two-argument form, which ignores it.
   */
  public static final Parcelable.Creator<TargetScreen> CREATOR =
      new Parcelable.ClassLoaderCreator<TargetScreen>() {

        @Override
        public TargetScreen createFromParcel(Parcel source) {
          return createFromParcel(source, null);
        }

        @Override
        public TargetScreen createFromParcel(Parcel source, ClassLoader loader) {
          return TargetScreen.create();
        }

        @Override
        public TargetScreen[] newArray(int size) {
          return new TargetScreen[size];
        }
      };

  public static TargetScreen create() {
    return new AutoValue_TargetScreen();
  }

  @Override
  public View createView(Context context) {
    return new TargetScreenView(context);
  }

  @Override
  public int getId() {
    return R.id.targetScreen;
  }
}
