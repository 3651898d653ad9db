/*
 * Navigation screen for editing the user's data or registering, and a User is its only state. It
 * is written to a parcel as exactly that user, and the CREATOR rebuilds it through create, so
 * writeToParcel and createFromParcel must stay in step. createView builds a UserUpdateScreenView
 * for the stored user.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.User;

@AutoValue
public abstract class UserUpdateScreen extends BaseViewScreen {
    public static UserUpdateScreen create(User user) {
        return new AutoValue_UserUpdateScreen(user);
    }

    public static final Parcelable.Creator<UserUpdateScreen> CREATOR = new ClassLoaderCreator<UserUpdateScreen>() {
        @Override
        public UserUpdateScreen createFromParcel(Parcel in, ClassLoader loader) {
            // The class loader argument goes unused; the parcel must hold a User written as in
            // writeToParcel.
            return UserUpdateScreen.create(User.CREATOR.createFromParcel(in));
        }

        @Override
        public UserUpdateScreen createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public UserUpdateScreen[] newArray(int size) {
            return new UserUpdateScreen[size];
        }
    };

    protected abstract User user();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        user().writeToParcel(dest, flags);
    }

    @Override
    public int getId() {
        // A fixed id, shared by every instance of this screen.
        return R.id.userUpdateScreen;
    }

    @Override
    public View createView(Context context) {
        return new UserUpdateScreenView(context, user());
    }
}
