/*
 * Binds the tracker licence list screen, a LinearLayout root holding two text views and a
 * RecyclerView, to typed fields. inflate builds the layout detached, optionally attaches it, and
 * passes the new root to bind. bind looks up the three children in a fixed order, casts the root
 * only once they are all found, and otherwise throws with the resource name of the first missing
 * id.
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

public final class TrackerLicenceListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trackerInternetText;

  @NonNull
  public final RecyclerView trackerLicenceRecycler;

  @NonNull
  public final TextView trackerLicenseTitleText;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private TrackerLicenceListScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trackerInternetText, @NonNull RecyclerView trackerLicenceRecycler,
      @NonNull TextView trackerLicenseTitleText) {
    this.rootView = rootView;
    this.trackerInternetText = trackerInternetText;
    this.trackerLicenceRecycler = trackerLicenceRecycler;
    this.trackerLicenseTitleText = trackerLicenseTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerLicenceListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent; the result is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerLicenceListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes the layout params, and
    // the explicit addView below attaches only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tracker_licence_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerLicenceListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing: here
      // trackerInternetText is checked first.
      id = R.id.trackerInternetText;
      TextView trackerInternetText = ViewBindings.findChildViewById(rootView, id);
      if (trackerInternetText == null) {
        break missingId;
      }

      id = R.id.trackerLicenceRecycler;
      RecyclerView trackerLicenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trackerLicenceRecycler == null) {
        break missingId;
      }

      id = R.id.trackerLicenseTitleText;
      TextView trackerLicenseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trackerLicenseTitleText == null) {
        break missingId;
      }

      // The root cast sits after the lookups, so a missing child is reported before a root of the
      // wrong type would be.
      return new TrackerLicenceListScreenBinding((LinearLayout) rootView, trackerInternetText,
          trackerLicenceRecycler, trackerLicenseTitleText);
    }
    // If only trackerLicenseTitleText is absent, the first two lookups pass, id holds
    // R.id.trackerLicenseTitleText, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
