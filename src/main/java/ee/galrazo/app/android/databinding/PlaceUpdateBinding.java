/*
 * Holds typed references to the views of the place_update layout, so callers can use them without
 * looking up ids again. A binding comes either from inflate, which builds the layout and then
 * calls bind, or from calling bind on a view tree that already exists. bind checks each required
 * child id in a fixed order and throws on the first one it cannot find, so any instance it returns
 * has every field set. The root must be a LinearLayout, and it also serves as
 * placeUpdateContainer.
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
import ee.galrazo.app.android.application.place.PlaceSharesView;
import ee.galrazo.app.android.application.place.PlaceTypeView;
import ee.galrazo.app.android.widget.LatLngView;

public final class PlaceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout placeUpdateContainer;

  @NonNull
  public final LatLngView placeUpdateLatLng;

  @NonNull
  public final LinearLayout placeUpdateMapInfo;

  @NonNull
  public final TextInputEditText placeUpdateNotes;

  @NonNull
  public final TextInputLayout placeUpdateNotesLabel;

  @NonNull
  public final TextInputEditText placeUpdateOwner;

  @NonNull
  public final TextInputLayout placeUpdateOwnerLabel;

  @NonNull
  public final PlaceSharesView placeUpdateShares;

  @NonNull
  public final PlaceTypeView placeUpdateType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private PlaceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout placeUpdateContainer, @NonNull LatLngView placeUpdateLatLng,
      @NonNull LinearLayout placeUpdateMapInfo, @NonNull TextInputEditText placeUpdateNotes,
      @NonNull TextInputLayout placeUpdateNotesLabel, @NonNull TextInputEditText placeUpdateOwner,
      @NonNull TextInputLayout placeUpdateOwnerLabel, @NonNull PlaceSharesView placeUpdateShares,
      @NonNull PlaceTypeView placeUpdateType) {
    this.rootView = rootView;
    this.placeUpdateContainer = placeUpdateContainer;
    this.placeUpdateLatLng = placeUpdateLatLng;
    this.placeUpdateMapInfo = placeUpdateMapInfo;
    this.placeUpdateNotes = placeUpdateNotes;
    this.placeUpdateNotesLabel = placeUpdateNotesLabel;
    this.placeUpdateOwner = placeUpdateOwner;
    this.placeUpdateOwnerLabel = placeUpdateOwnerLabel;
    this.placeUpdateShares = placeUpdateShares;
    this.placeUpdateType = placeUpdateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout parameters from it, while false keeps the
    // inflater from attaching it.
    View root = inflater.inflate(R.layout.place_update, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    // The one-argument overload passes null and false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails at the first cast below with a ClassCastException,
   * before any child lookup.
   */
  @NonNull
  public static PlaceUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Breaking out of this labelled block skips the return. Control then reaches the throw below
    // with id still holding the lookup that failed.
    missingId: {
      LinearLayout placeUpdateContainer = (LinearLayout) rootView;

      // Each step sets id before searching, so a break leaves the failing id behind. For example,
      // if both placeUpdateNotes and placeUpdateOwner were absent, the message would name
      // placeUpdateNotes, because it is checked first.
      id = R.id.placeUpdateLatLng;
      LatLngView placeUpdateLatLng = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateLatLng == null) {
        break missingId;
      }

      id = R.id.placeUpdateMapInfo;
      LinearLayout placeUpdateMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateMapInfo == null) {
        break missingId;
      }

      id = R.id.placeUpdateNotes;
      TextInputEditText placeUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateNotes == null) {
        break missingId;
      }

      id = R.id.placeUpdateNotesLabel;
      TextInputLayout placeUpdateNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateNotesLabel == null) {
        break missingId;
      }

      id = R.id.placeUpdateOwner;
      TextInputEditText placeUpdateOwner = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateOwner == null) {
        break missingId;
      }

      id = R.id.placeUpdateOwnerLabel;
      TextInputLayout placeUpdateOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateOwnerLabel == null) {
        break missingId;
      }

      id = R.id.placeUpdateShares;
      PlaceSharesView placeUpdateShares = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateShares == null) {
        break missingId;
      }

      id = R.id.placeUpdateType;
      PlaceTypeView placeUpdateType = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdateType == null) {
        break missingId;
      }

      return new PlaceUpdateBinding((LinearLayout) rootView, placeUpdateContainer, placeUpdateLatLng,
          placeUpdateMapInfo, placeUpdateNotes, placeUpdateNotesLabel, placeUpdateOwner,
          placeUpdateOwnerLabel, placeUpdateShares, placeUpdateType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/placeUpdateMapInfo when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
