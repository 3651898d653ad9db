/*
 * Binds one tracker list row to typed fields: a LinearLayout root with an inner container and five
 * text views. Both inflate overloads produce a detached row and hand it to bind, which casts the
 * root first, then looks up the six children in a fixed order. The holder is built only when all
 * are present; otherwise an exception names the resource of the first missing id. All fields are
 * final and set once.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TrackerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the cast root here, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final LinearLayout trackerListItem;

  @NonNull
  public final LinearLayout trackerListItemContainer;

  @NonNull
  public final TextView trackerListItemName;

  @NonNull
  public final TextView trackerListItemNotes;

  @NonNull
  public final TextView trackerListItemPhoneNo;

  @NonNull
  public final TextView trackerListItemRole;

  @NonNull
  public final TextView trackerListItemStatusTime;

  private TrackerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trackerListItem, @NonNull LinearLayout trackerListItemContainer,
      @NonNull TextView trackerListItemName, @NonNull TextView trackerListItemNotes,
      @NonNull TextView trackerListItemPhoneNo, @NonNull TextView trackerListItemRole,
      @NonNull TextView trackerListItemStatusTime) {
    this.rootView = rootView;
    this.trackerListItem = trackerListItem;
    this.trackerListItemContainer = trackerListItemContainer;
    this.trackerListItemName = trackerListItemName;
    this.trackerListItemNotes = trackerListItemNotes;
    this.trackerListItemPhoneNo = trackerListItemPhoneNo;
    this.trackerListItemRole = trackerListItemRole;
    this.trackerListItemStatusTime = trackerListItemStatusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the row carries no parent layout
   * params.
   */
  @NonNull
  public static TrackerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout params; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tracker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException
      // ahead of any missing-id check.
      LinearLayout root = (LinearLayout) rootView;

      // Each lookup below follows the same pattern: record the id, search under rootView, and
      // break to the error path on null.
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

      id = R.id.trackerListItemNotes;
      TextView trackerListItemNotes = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemNotes == null) {
        break missingId;
      }

      id = R.id.trackerListItemPhoneNo;
      TextView trackerListItemPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemPhoneNo == null) {
        break missingId;
      }

      id = R.id.trackerListItemRole;
      TextView trackerListItemRole = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemRole == null) {
        break missingId;
      }

      id = R.id.trackerListItemStatusTime;
      TextView trackerListItemStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (trackerListItemStatusTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast root supplies both rootView and
      // trackerListItem.
      return new TrackerListItemBinding((LinearLayout) rootView, root, trackerListItemContainer,
          trackerListItemName, trackerListItemNotes, trackerListItemPhoneNo, trackerListItemRole,
          trackerListItemStatusTime);
    }
    // With the container and name found but notes missing, id holds R.id.trackerListItemNotes, the
    // message names it, and the later three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
