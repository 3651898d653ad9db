/*
 * Binds the widget_phone_region_picker layout to its search filter and region list. inflate adds
 * the layout's views to a required parent and then binds against that parent, so the parent serves
 * as the root. bind looks up the filter and then the list by id, and throws with the resource name
 * of the first one it cannot find.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.phone.RegionListView;

public final class WidgetPhoneRegionPickerBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchView phoneRegionPickerFilter;

  @NonNull
  public final RegionListView phoneRegionPickerList;

  private WidgetPhoneRegionPickerBinding(@NonNull View rootView,
      @NonNull SearchView phoneRegionPickerFilter, @NonNull RegionListView phoneRegionPickerList) {
    this.rootView = rootView;
    this.phoneRegionPickerFilter = phoneRegionPickerFilter;
    this.phoneRegionPickerList = phoneRegionPickerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhoneRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and no other overload exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the picker's views to it.
    inflater.inflate(R.layout.widget_phone_region_picker, parent);
    // The filter and list are then searched for under parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetPhoneRegionPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.phoneRegionPickerFilter;
      SearchView phoneRegionPickerFilter = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegionPickerFilter == null) {
        break missingId;
      }

      id = R.id.phoneRegionPickerList;
      RegionListView phoneRegionPickerList = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegionPickerList == null) {
        break missingId;
      }

      return new WidgetPhoneRegionPickerBinding(rootView, phoneRegionPickerFilter,
          phoneRegionPickerList);
    }
    // For example, if the list is missing, the filter is found first, id stays at
    // R.id.phoneRegionPickerList, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
