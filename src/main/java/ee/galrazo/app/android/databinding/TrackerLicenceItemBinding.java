/*
 * Binds one tracker licence list row, a LinearLayout holding a button, a container and three text
 * views, to typed fields. Either inflate overload inflates the row detached and hands it to bind,
 * which casts the root, looks up the five children in a fixed order and builds the holder only
 * when all are present. Any missing child ends in an exception that names its resource id; fields
 * are final and set once in the private constructor.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TrackerLicenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes its cast root for both arguments rather than looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout trackerListItem;

  @NonNull
  public final Button trackerListItemButton;

  @NonNull
  public final LinearLayout trackerListItemContainer;

  @NonNull
  public final TextView trackerListItemName;

  @NonNull
  public final TextView trackerListItemPhoneNo;

  @NonNull
  public final TextView trackerListItemSimInfo;

  private TrackerLicenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trackerListItem, @NonNull Button trackerListItemButton,
      @NonNull LinearLayout trackerListItemContainer, @NonNull TextView trackerListItemName,
      @NonNull TextView trackerListItemPhoneNo, @NonNull TextView trackerListItemSimInfo) {
    this.rootView = rootView;
    this.trackerListItem = trackerListItem;
    this.trackerListItemButton = trackerListItemButton;
    this.trackerListItemContainer = trackerListItemContainer;
    this.trackerListItemName = trackerListItemName;
    this.trackerListItemPhoneNo = trackerListItemPhoneNo;
    this.trackerListItemSimInfo = trackerListItemSimInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static TrackerLicenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static TrackerLicenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params; attaching,
    // when asked for, is done separately afterwards, and the returned view is the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.tracker_licence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerLicenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.trackerListItemButton;
      Button trackerListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemButton == null) {
        break missingId;
      }

      id = R.id.trackerListItemContainer;
      LinearLayout trackerListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemContainer == null) {
        break missingId;
      }

      id = R.id.trackerListItemName;
      TextView trackerListItemName = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemName == null) {
        break missingId;
      }

      id = R.id.trackerListItemPhoneNo;
      TextView trackerListItemPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemPhoneNo == null) {
        break missingId;
      }

      id = R.id.trackerListItemSimInfo;
      TextView trackerListItemSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemSimInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast root fills both rootView and
      // trackerListItem.
      return new TrackerLicenceItemBinding((LinearLayout) rootView, root, trackerListItemButton,
          trackerListItemContainer, trackerListItemName, trackerListItemPhoneNo,
          trackerListItemSimInfo);
    }
    // id holds the first lookup that came back null, so the message names exactly that view; later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
