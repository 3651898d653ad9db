/*
 * Binds the hunt layout, whose root LinearLayout doubles as huntContainer, to typed references for
 * the hunt info view, its sub-header and the location list. The inflate overloads hand the
 * inflated root to bind. bind casts the root first, then looks up the three children in order and
 * throws with the resource name of the first one missing.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntInfoView;

public final class HuntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout huntContainer;

  @NonNull
  public final HuntInfoView huntInfo;

  @NonNull
  public final TextView huntInfoSubHeader;

  @NonNull
  public final RecyclerView huntLocationList;

  private HuntBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout huntContainer,
      @NonNull HuntInfoView huntInfo, @NonNull TextView huntInfoSubHeader,
      @NonNull RecyclerView huntLocationList) {
    this.rootView = rootView;
    this.huntContainer = huntContainer;
    this.huntInfo = huntInfo;
    this.huntInfoSubHeader = huntInfoSubHeader;
    this.huntLocationList = huntLocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root stays the layout's own root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuntBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-view message.
      LinearLayout huntContainer = (LinearLayout) rootView;
      id = R.id.huntInfo;
      // A view found under this ID that is not a HuntInfoView fails with ClassCastException
      // instead of being reported as missing.
      HuntInfoView huntInfo = ViewBindings.findChildViewById(rootView, id);
      if (huntInfo == null) {
        break missingId;
      }

      id = R.id.huntInfoSubHeader;
      TextView huntInfoSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoSubHeader == null) {
        break missingId;
      }

      id = R.id.huntLocationList;
      RecyclerView huntLocationList = ViewBindings.findChildViewById(rootView, id);
      if (huntLocationList == null) {
        break missingId;
      }

      return new HuntBinding((LinearLayout) rootView, huntContainer, huntInfo, huntInfoSubHeader,
          huntLocationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
