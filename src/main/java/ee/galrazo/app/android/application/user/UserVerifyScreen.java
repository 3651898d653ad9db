/*
 * Describes a navigation screen that verifies the phone number of one User. It builds a
 * UserVerifyScreenView for that user, supplies slide animations for forward and backward moves,
 * and reports R.id.userVerifyScreen as its id. The user is the screen's only state. writeToParcel
 * therefore writes just the User, and CREATOR rebuilds the screen by reading one User back and
 * passing it to create.
 */
package ee.galrazo.app.android.application.user;

import android.animation.Animator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.utils.AnimatorUtils;

@AutoValue
public abstract class UserVerifyScreen extends BaseViewScreen {
  /**
   * AutoValue supplies the concrete class that stores the user and returns it from user().
   */
  public static UserVerifyScreen create(User user) {
    return new AutoValue_UserVerifyScreen(user);
  }

  @Override
  public View createView(Context context) {
    return new UserVerifyScreenView(context, user());
  }

  @Override
  public AnimatorUtils.AnimatorFactory getForwardAnimatorFactory() {
    return new AnimatorUtils.AnimatorFactory() {
      @Override
      public Animator create(View container, View exitView, View enterView) {
        // Moving forward brings the entering view in from the end edge, while the backward factory
        // below moves the leaving view out toward the end.
        return AnimatorUtils.screenEnterFromEnd(container, exitView, enterView);
      }
    };
  }

  @Override
  public AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory() {
    return new AnimatorUtils.AnimatorFactory() {
      @Override
      public Animator create(View container, View exitView, View enterView) {
        return AnimatorUtils.screenExitToEnd(container, exitView, enterView);
      }
    };
  }

  protected abstract User user();

  /**
   * The parcel layout is exactly User's own, so CREATOR can hand the parcel straight to
   * User.CREATOR.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    user().writeToParcel(dest, flags);
  }

  @Override
  public int getId() {
    return R.id.userVerifyScreen;
  }

  public static final Parcelable.Creator<UserVerifyScreen> CREATOR = new Parcelable.ClassLoaderCreator<UserVerifyScreen>() {
    @Override
    public UserVerifyScreen createFromParcel(Parcel source, ClassLoader loader) {
      // The class loader is not used; User.CREATOR reads the data by itself.
      return UserVerifyScreen.create(User.CREATOR.createFromParcel(source));
    }

    @Override
    public UserVerifyScreen createFromParcel(Parcel source) {
      // Delegates with a null loader, which the two-argument form ignores.
      return createFromParcel(source, null);
    }

    @Override
    public UserVerifyScreen[] newArray(int size) {
      return new UserVerifyScreen[size];
    }
  };
}
