/*
 * Binds one tracker log row, a LinearLayout with an info text and a time text, to typed fields.
 * inflate builds the row detached, optionally attaches it and calls bind, which finds both text
 * views by id and casts the root; if either is missing it throws with that id's resource name.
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

public final class TrackerLogRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trackerInfoLog;

  @NonNull
  public final TextView trackerTimeLog;

  private TrackerLogRowBinding(@NonNull LinearLayout rootView, @NonNull TextView trackerInfoLog,
      @NonNull TextView trackerTimeLog) {
    this.rootView = rootView;
    this.trackerInfoLog = trackerInfoLog;
    this.trackerTimeLog = trackerTimeLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached; parent only affects layout params unless attachToParent is true,
   * in which case parent must be non-null for addView.
   */
  @NonNull
  public static TrackerLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracker_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerLogRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // trackerInfoLog is checked before trackerTimeLog, so when both are missing the info view is
      // the one reported.
      id = R.id.trackerInfoLog;
      TextView trackerInfoLog = ViewBindings.findChildViewById(rootView, id);
      if (trackerInfoLog == null) {
        break missingId;
      }

      id = R.id.trackerTimeLog;
      TextView trackerTimeLog = ViewBindings.findChildViewById(rootView, id);
      if (trackerTimeLog == null) {
        break missingId;
      }

      // The root cast happens only after both text views are found.
      return new TrackerLogRowBinding((LinearLayout) rootView, trackerInfoLog, trackerTimeLog);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
