/*
 * Navigation screen for creating a user. create makes an instance with no fields, createView
 * supplies a UserCreateScreenView, and getId returns the screen's resource id. Parcelling carries
 * no data, so CREATOR ignores the parcel and restores a fresh instance.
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
public abstract class UserCreateScreen extends BaseViewScreen {

  public static final Parcelable.Creator<UserCreateScreen> CREATOR = new Parcelable.ClassLoaderCreator<UserCreateScreen>() {
    @Override
    public UserCreateScreen createFromParcel(Parcel parcel, ClassLoader classLoader) {
      // Nothing is read from the parcel, which works only while this screen holds no state of its
      // own.
      return UserCreateScreen.create();
    }

    @Override
    public UserCreateScreen createFromParcel(Parcel parcel) {
      // Delegates with a null class loader, which the overload never uses.
      return createFromParcel(parcel, null);
    }

    @Override
    public UserCreateScreen[] newArray(int i) {
      return new UserCreateScreen[i];
    }
  };

  public static UserCreateScreen create() {
    return new AutoValue_UserCreateScreen();
  }

  @Override
  public View createView(Context context) {
    return new UserCreateScreenView(context);
  }

  @Override
  public int getId() {
    return R.id.userCreateScreen;
  }
}
