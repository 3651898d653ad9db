/*
 * Wraps the widget_phone_region_list_item layout, whose root is a single TextView, so bind does no
 * child lookups and both rootView and phoneRegionListItem refer to that one view. The parentless
 * inflate leaves the view detached; the other overload can attach it to a parent.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.galrazo.app.android.R;

public final class WidgetPhoneRegionListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final TextView phoneRegionListItem;

  private WidgetPhoneRegionListItemBinding(@NonNull TextView rootView,
      @NonNull TextView phoneRegionListItem) {
    this.rootView = rootView;
    this.phoneRegionListItem = phoneRegionListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhoneRegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhoneRegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.widget_phone_region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhoneRegionListItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView phoneRegionListItem = (TextView) rootView;

    return new WidgetPhoneRegionListItemBinding((TextView) rootView, phoneRegionListItem);
  }
}
