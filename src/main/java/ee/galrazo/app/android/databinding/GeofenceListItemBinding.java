/*
 * Binds the geofence_list_item layout: a LinearLayout root holding a delete ImageView, a container
 * LinearLayout, and text views for the name, diameter and attachment. Both inflate overloads
 * create the root and defer to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing. geoFenceListItem and the private rootView
 * refer to the same root object.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class GeofenceListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to geoFenceListItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView geoFenceDeleteButton;

  @NonNull
  public final LinearLayout geoFenceListItem;

  @NonNull
  public final TextView geoFenceListItemAttachedTo;

  @NonNull
  public final LinearLayout geoFenceListItemContainer;

  @NonNull
  public final TextView geoFenceListItemDiameter;

  @NonNull
  public final TextView geoFenceListItemName;

  private GeofenceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView geoFenceDeleteButton, @NonNull LinearLayout geoFenceListItem,
      @NonNull TextView geoFenceListItemAttachedTo,
      @NonNull LinearLayout geoFenceListItemContainer, @NonNull TextView geoFenceListItemDiameter,
      @NonNull TextView geoFenceListItemName) {
    this.rootView = rootView;
    this.geoFenceDeleteButton = geoFenceDeleteButton;
    this.geoFenceListItem = geoFenceListItem;
    this.geoFenceListItemAttachedTo = geoFenceListItemAttachedTo;
    this.geoFenceListItemContainer = geoFenceListItemContainer;
    this.geoFenceListItemDiameter = geoFenceListItemDiameter;
    this.geoFenceListItemName = geoFenceListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; addView below does the attaching, so it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.geofence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete button, attached-to, container, diameter, name. id is set
    // before each one, so after a break it names the view that was absent.
    missingId: {
      id = R.id.geoFenceDeleteButton;
      ImageView geoFenceDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceDeleteButton == null) {
        break missingId;
      }

      // The list item is the root itself; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout geoFenceListItem = (LinearLayout) rootView;

      id = R.id.geoFenceListItemAttachedTo;
      TextView geoFenceListItemAttachedTo = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceListItemAttachedTo == null) {
        break missingId;
      }

      id = R.id.geoFenceListItemContainer;
      LinearLayout geoFenceListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceListItemContainer == null) {
        break missingId;
      }

      id = R.id.geoFenceListItemDiameter;
      TextView geoFenceListItemDiameter = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceListItemDiameter == null) {
        break missingId;
      }

      id = R.id.geoFenceListItemName;
      TextView geoFenceListItemName = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceListItemName == null) {
        break missingId;
      }

      return new GeofenceListItemBinding((LinearLayout) rootView, geoFenceDeleteButton,
          geoFenceListItem, geoFenceListItemAttachedTo, geoFenceListItemContainer,
          geoFenceListItemDiameter, geoFenceListItemName);
    }
    // Converts the remembered id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
