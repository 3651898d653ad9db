/*
 * Navigation screen with no state of its own. create makes a fresh instance, createView builds a
 * UserLicenseScreenView, and getId returns its resource id. Restoring from a parcel reads nothing
 * and just creates a new instance.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class UserLicenseScreen extends BaseViewScreen {

  public static final Parcelable.Creator<UserLicenseScreen> CREATOR = new Parcelable.ClassLoaderCreator<UserLicenseScreen>() {
    @Override
    public UserLicenseScreen createFromParcel(Parcel parcel, ClassLoader classLoader) {
      // The parcel contents are ignored, which holds only while this screen has no fields.
      return UserLicenseScreen.create();
    }

    @Override
    public UserLicenseScreen createFromParcel(Parcel parcel) {
      return createFromParcel(parcel, null);
    }

    @Override
    public UserLicenseScreen[] newArray(int i) {
      // Only sizes the array; its elements stay null.
      return new UserLicenseScreen[i];
    }
  };

  public static UserLicenseScreen create() {
    return new AutoValue_UserLicenseScreen();
  }

  @Override
  public View createView(Context context) {
    return new UserLicenseScreenView(context);
  }

  @Override
  public int getId() {
    return R.id.userLicenseScreen;
  }
}
