/*
 * Binds the tracker_update layout (a LinearLayout root holding name and notes text fields, their
 * labels and a RolePickerView) to typed public fields. Either inflate overload creates the view
 * tree and hands it to bind. bind can also be called directly on a tree that is already inflated.
 * It looks up every required child by id and builds the binding only once all are found. The first
 * missing child stops it with a NullPointerException naming that child's resource id, so a
 * returned binding never has a null field.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.RolePickerView;

public final class TrackerUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout trackerUpdateContainer;

  @NonNull
  public final TextInputEditText trackerUpdateName;

  @NonNull
  public final TextInputLayout trackerUpdateNameLabel;

  @NonNull
  public final TextInputEditText trackerUpdateNotes;

  @NonNull
  public final TextInputLayout trackerUpdateNotesLabel;

  @NonNull
  public final RolePickerView trackerUpdateRole;

  private TrackerUpdateBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout trackerUpdateContainer,
      @NonNull final TextInputEditText trackerUpdateName,
      @NonNull final TextInputLayout trackerUpdateNameLabel,
      @NonNull final TextInputEditText trackerUpdateNotes,
      @NonNull final TextInputLayout trackerUpdateNotesLabel,
      @NonNull final RolePickerView trackerUpdateRole) {
    this.rootView = rootView;
    this.trackerUpdateContainer = trackerUpdateContainer;
    this.trackerUpdateName = trackerUpdateName;
    this.trackerUpdateNameLabel = trackerUpdateNameLabel;
    this.trackerUpdateNotes = trackerUpdateNotes;
    this.trackerUpdateNotesLabel = trackerUpdateNotesLabel;
    this.trackerUpdateRole = trackerUpdateRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerUpdateBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the returned root has no parent and gets no layout params from one, so
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerUpdateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout params for
    // the root. Attaching is done separately below, which lets the method return the layout's own
    // LinearLayout rather than parent.
    final View root = inflater.inflate(R.layout.tracker_update, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerUpdateBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the container and is cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      final LinearLayout trackerUpdateContainer = (LinearLayout) rootView;

      id = R.id.trackerUpdateName;
      // findChildViewById searches beneath rootView, not rootView itself. The lookups run in a
      // fixed order, so if both notes and role are missing, only notes is reported.
      TextInputEditText trackerUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdateName == null) {
        break missingId;
      }

      id = R.id.trackerUpdateNameLabel;
      TextInputLayout trackerUpdateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdateNameLabel == null) {
        break missingId;
      }

      id = R.id.trackerUpdateNotes;
      TextInputEditText trackerUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdateNotes == null) {
        break missingId;
      }

      id = R.id.trackerUpdateNotesLabel;
      TextInputLayout trackerUpdateNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdateNotesLabel == null) {
        break missingId;
      }

      id = R.id.trackerUpdateRole;
      RolePickerView trackerUpdateRole = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdateRole == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView is cast again here, giving the same
      // object as trackerUpdateContainer.
      return new TrackerUpdateBinding((LinearLayout) rootView, trackerUpdateContainer,
          trackerUpdateName, trackerUpdateNameLabel, trackerUpdateNotes, trackerUpdateNotesLabel,
          trackerUpdateRole);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a
    // "package:id/name" string, e.g. one ending in id/trackerUpdateRole when the role picker is
    // absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
