/*
 * Connects a MapLayersView's fields to views found by id in a source view, and sends license-text
 * clicks to the view's handler. The constructor looks up each required view, which fails if an id
 * is missing or the type does not match. It also keeps the license view so that unbind can remove
 * its listener. unbind clears every field and the listener, and can be called only once.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class MapLayersView_ViewBinding implements Unbinder {
  private MapLayersView target;

  /**
   * This view is kept apart from the target's field so the listener can still be removed after the
   * target's fields are cleared.
   */
  private View licenseTextClickView;

  @UiThread
  public MapLayersView_ViewBinding(MapLayersView target) {
    // The single-argument form uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public MapLayersView_ViewBinding(final MapLayersView target,
      View source) {
    this.target = target;

    View view;
    target.tilesView = Utils.findRequiredViewAsType(source, R.id.mapLayersTiles, "field 'tilesView'", RadioGroup.class);
    target.tilesEstoniaLandBoardView = Utils.findRequiredViewAsType(source, R.id.mapLayersTilesEstoniaLandBoard, "field 'tilesEstoniaLandBoardView'", RadioButton.class);
    target.tilesEstoniaLandBoardOrtoView = Utils.findRequiredViewAsType(source, R.id.mapLayersTilesEstoniaLandBoardOrto, "field 'tilesEstoniaLandBoardOrtoView'", RadioButton.class);
    target.tilesEstoniaLandBoardOrtoViewBlank = Utils.findRequiredViewAsType(source, R.id.mapLayersTilesEstoniaLandBoardOrtoBlank, "field 'tilesEstoniaLandBoardOrtoViewBlank'", RadioButton.class);
    target.tilesLatviaLandBoardView = Utils.findRequiredViewAsType(source, R.id.mapLayersTilesLatviaLandBoard, "field 'tilesLatviaLandBoardView'", RadioButton.class);
    target.tilesLatviaLandBoardOrtoView = Utils.findRequiredViewAsType(source, R.id.mapLayersTilesLatviaLandBoardOrto, "field 'tilesLatviaLandBoardOrtoView'", RadioButton.class);
    target.markerPlaces = Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersPlaces, "field 'markerPlaces'", CheckBox.class);
    target.markerPaths = Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersPaths, "field 'markerPaths'", CheckBox.class);
    target.markerAreas = Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersAreas, "field 'markerAreas'", CheckBox.class);
    target.markerBusinesses = Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersBusinesses, "field 'markerBusinesses'", CheckBox.class);
    // One lookup feeds both the licenseTextView field and the click handler, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.mapLayersLicenseText, "field 'licenseTextView' and method 'onLicenseTextViewClick'");
    target.licenseTextView = view;
    licenseTextClickView = view;
    // The debouncing listener ignores rapid repeat taps before it calls onLicenseTextViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseTextViewClick();
      }
    });
    // The four marker checkboxes are looked up again for the list. Each lookup is required, so
    // nothing is filtered out, and the list holds the same instances as the single fields in the
    // order places, paths, areas, businesses.
    target.markers = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersPlaces, "field 'markers'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersPaths, "field 'markers'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersAreas, "field 'markers'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mapLayersMarkersBusinesses, "field 'markers'", CheckBox.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLayersView target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilesView = null;
    target.tilesEstoniaLandBoardView = null;
    target.tilesEstoniaLandBoardOrtoView = null;
    target.tilesEstoniaLandBoardOrtoViewBlank = null;
    target.tilesLatviaLandBoardView = null;
    target.tilesLatviaLandBoardOrtoView = null;
    target.markerPlaces = null;
    target.markerPaths = null;
    target.markerAreas = null;
    target.markerBusinesses = null;
    target.licenseTextView = null;
    target.markers = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target.
    licenseTextClickView.setOnClickListener(null);
    licenseTextClickView = null;
  }
}
