/*
 * Describes a navigation screen whose only state is a list of phone number strings. The list is
 * written to a Parcel as a string list and read back through CREATOR, which rebuilds the screen
 * with create, so the write and read sides must stay matched. createView builds a
 * PlaceSharesScreenView and passes it the list. The forward and backward animator factories slide
 * the view in from, and out to, the end edge.
 */
package ee.galrazo.app.android.application.place;

import android.animation.Animator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.utils.AnimatorUtils;

import java.util.List;

@AutoValue
public abstract class PlaceSharesScreen extends BaseViewScreen {
  /**
   * Both createFromParcel overloads ignore the class loader because a string list needs none, and
   * the one-argument form simply forwards with null.
   */
  public static final Parcelable.Creator<PlaceSharesScreen> CREATOR = new Parcelable.ClassLoaderCreator<PlaceSharesScreen>() {
    @Override
    public PlaceSharesScreen createFromParcel(Parcel in, ClassLoader loader) {
      return create(in.createStringArrayList());
    }

    @Override
    public PlaceSharesScreen createFromParcel(Parcel in) {
      return createFromParcel(in, null);
    }

    @Override
    public PlaceSharesScreen[] newArray(int size) {
      return new PlaceSharesScreen[size];
    }
  };

  protected abstract List<String> phoneNos();

  @Override
  public int getId() {
    return R.id.placeSharesScreen;
  }

  @Override
  public AnimatorUtils.AnimatorFactory getForwardAnimatorFactory() {
    return new AnimatorUtils.AnimatorFactory() {
      @Override
      public Animator create(View view, View previousView, View nextView) {
        return AnimatorUtils.screenEnterFromEnd(view, previousView, nextView);
      }
    };
  }

  @Override
  public AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory() {
    return new AnimatorUtils.AnimatorFactory() {
      @Override
      public Animator create(View view, View previousView, View nextView) {
        return AnimatorUtils.screenExitToEnd(view, previousView, nextView);
      }
    };
  }

  /**
   * Wraps the list in the value class, which supplies equality and hashing from phoneNos alone.
   */
  public static PlaceSharesScreen create(List<String> phoneNos) {
    return new AutoValue_PlaceSharesScreen(phoneNos);
  }

  @Override
  public View createView(Context context) {
    return new PlaceSharesScreenView(context).setPhoneNos(phoneNos());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(phoneNos());
  }
}
