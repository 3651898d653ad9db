/*
 * Robolectric tests of the home screen map. They cover business markers and their info windows;
 * places, hunt locations and targets created from the long-press menu; the measuring mode; the map
 * layer dialog; and the scale bar. Each test launches the app, registered or not, and gets the
 * GoogleMap through map(). It then drives the map with taps, long presses and camera moves, and
 * checks the markers, polylines, tile overlays and the screen that navigation lands on.
 * Licence-only features are reached after activateLicence. Hunt locations also need createHunt,
 * because the long-press menu offers them only inside a hunt.
 */
package ee.galrazo.app.android.application.map;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.hunt.HuntLocationCreateScreen;
import ee.galrazo.app.android.application.hunt.HuntLocationUpdateScreen;
import ee.galrazo.app.android.application.place.PlaceCreateScreen;
import ee.galrazo.app.android.application.place.PlaceUpdateScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.utils.legacy.WMSTileProvider;
import ee.galrazo.app.android.widget.LatLngView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends MapTestBase {

  private static final String PHONE = "+37255510001";

  @Test
  public void businessMarkerShowsItsNotesAndOpensItsLink() {
    // The notes are HTML; the info window is expected to show only their text, without the bold
    // tags.
    server.addBusiness("Gun shop", 58.4, 24.5, "shop", "Gun shop", "<b>Open daily</b>", "https://example.com/shop");
    launchRegistered(PHONE);
    GoogleMap map = map();
    // Businesses arrive in the background, so the test waits until a marker is on the map.
    waitFor(() -> !map.getMarkers().isEmpty());

    Marker marker = map.getMarkers().get(0);
    assertEquals(new LatLng(58.4, 24.5), marker.getPosition());
    map.clickMarker(marker);
    assertEquals("Open daily", ((TextView) map.getInfoWindowView()).getText().toString());

    // Tapping the info window starts a VIEW intent carrying the business link, which Robolectric
    // records instead of opening.
    map.clickInfoWindow();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.com/shop", intent.getDataString());
  }

  /** The home map asks for the businesses on the very first start, before anyone has signed in. */
  @Test
  public void businessMarkersShowOnTheFirstStart() {
    server.addBusiness("Gun shop", 58.4, 24.5, "shop", "Gun shop", "Open daily", "https://example.com/shop");
    server.addBusiness("Range", 58.5, 24.6, "range", "Range", "Open weekends", "https://example.com/range");
    // launch() starts the app without registering, so the two markers show that businesses load
    // with no signed-in user.
    launch();
    GoogleMap map = map();
    waitFor(() -> map.getMarkers().size() == 2);
  }

  @Test
  public void placeAddedFromLongPressShowsAsMarkerAndOpensItsEditor() {
    launchRegistered(PHONE);
    // The GPS fix differs from the pressed point; the assertion below shows that the form takes
    // the pressed point.
    fix(58.38, 24.5);
    GoogleMap map = map();
    LatLng pressed = new LatLng(58.39, 24.51);

    map.performLongClick(pressed);
    clickDialogItem(R.string.map_place_create_button);
    assertTrue(screen() instanceof PlaceCreateScreen);
    // The create form comes prefilled with the long-pressed coordinates.
    assertEquals(pressed, ((LatLngView) screenView().findViewById(R.id.placeUpdateLatLng)).getLatLng());
    saveForm("Stand 4");

    // Saving returns to the home screen, and the marker appears only once the saved place reaches
    // the map, so both are awaited together. A fresh map() is fetched on each check.
    waitFor(() -> screen() instanceof HomeScreen && markerTagged(map(), PlaceMapUtils.PlaceTag.class) != null);
    Marker marker = markerTagged(map(), PlaceMapUtils.PlaceTag.class);
    assertEquals(pressed, marker.getPosition());
    map().clickMarker(marker);
    assertEquals("Stand 4", text(map().getInfoWindowView(), R.id.mapPlaceMarkerInfoNotes));
    map().clickInfoWindow();
    idle();
    assertTrue(screen() instanceof PlaceUpdateScreen);
  }

  @Test
  public void huntLocationAddedFromLongPressShowsAsMarkerAndOpensItsEditor() {
    launchRegistered(PHONE);
    // Hunt locations need both a licence and an active hunt, so both are set up before the long
    // press.
    activateLicence();
    fix(58.38, 24.5);
    createHunt();
    LatLng pressed = new LatLng(58.385, 24.52);

    map().performLongClick(pressed);
    clickDialogItem(R.string.hunting_marker_title);
    assertTrue(screen() instanceof HuntLocationCreateScreen);
    assertEquals(pressed, ((LatLngView) screenView().findViewById(R.id.placeUpdateLatLng)).getLatLng());
    saveForm("Tower");

    // The marker is found by its position, then its tag is checked to be a hunt location.
    waitFor(() -> screen() instanceof HomeScreen && markerAt(map(), pressed) != null);
    Marker marker = markerAt(map(), pressed);
    assertTrue(marker.getTag() instanceof HuntLocationMapUtils.HuntLocationTag);
    map().clickMarker(marker);
    // The info title starts with the saved notes followed by " @".
    assertTrue(text(map().getInfoWindowView(), R.id.mapHuntLocationMarkerInfoTitle).startsWith("Tower @"));
    map().clickInfoWindow();
    idle();
    assertTrue(screen() instanceof HuntLocationUpdateScreen);
  }

  @Test
  public void targetSetFromLongPressDrawsMarkerAndLineFromTheUser() {
    launchRegistered(PHONE);
    fix(58.38, 24.5);
    GoogleMap map = map();
    LatLng pressed = new LatLng(58.4, 24.55);

    map.performLongClick(pressed);
    clickDialogItem(R.string.map_target_create_button);

    // Setting the target is awaited until a marker tagged as a target shows.
    waitFor(() -> markerTagged(map, TargetMapUtils.TargetTag.class) != null);
    assertEquals(pressed, markerTagged(map, TargetMapUtils.TargetTag.class).getPosition());
    // A single line runs from the GPS fix, its first point, to the target, its second point.
    assertEquals(1, map.getPolylines().size());
    assertEquals(new LatLng(58.38, 24.5), map.getPolylines().get(0).getPoints().get(0));
    assertEquals(pressed, map.getPolylines().get(0).getPoints().get(1));
  }

  @Test
  public void measureModeShowsTheDistanceOfTheTapsAndClearsOnLeaving() {
    launchRegistered(PHONE);
    // Measuring needs a licence; without one the button opens the licence screen, as the next test
    // shows.
    activateLicence();
    GoogleMap map = map();
    View measureButton = screenView().findViewById(R.id.homeMapMeasureButton);
    TextView distance = screenView().findViewById(R.id.homeMapMeasureDistance);

    measureButton.performClick();
    idle();
    // Three taps 0.01° of latitude apart on one meridian make two steps of about 1.11 km each.
    // That totals about 2.22 km, shown as "2.2 km".
    map.performClick(new LatLng(58.0, 24.0));
    map.performClick(new LatLng(58.01, 24.0));
    map.performClick(new LatLng(58.02, 24.0));
    // Each tap adds a marker, and a single polyline joins them in tap order.
    assertEquals(3, map.getMarkers().size());
    assertEquals(3, map.getPolylines().get(0).getPoints().size());
    assertEquals(View.VISIBLE, distance.getVisibility());
    assertEquals("2.2 km", distance.getText().toString());

    // A second press leaves measure mode and removes its markers, its line and the distance label.
    measureButton.performClick();
    idle();
    assertTrue(map.getMarkers().isEmpty());
    assertTrue(map.getPolylines().isEmpty());
    assertEquals(View.GONE, distance.getVisibility());
  }

  @Test
  public void measureWithoutLicenceOpensTheLicenceScreen() {
    launchRegistered(PHONE);
    GoogleMap map = map();

    screenView().findViewById(R.id.homeMapMeasureButton).performClick();
    idle();
    assertTrue(screen() instanceof UserLicenseScreen);
    navigation().goBack(activity);
    idle();
    // After coming back, a map tap adds no marker, so the refused press did not turn measure mode
    // on.
    map().performClick(new LatLng(58.0, 24.0));
    assertTrue(map().getMarkers().isEmpty());
  }

  @Test
  public void mapLayersChoiceSwitchesTheMapAndIsKept() {
    launchRegistered(PHONE);
    activateLicence();

    chooseTiles(R.id.mapLayersTilesEstoniaLandBoard);
    // The land board choice replaces the Google base map: map type none, plus one WMS tile
    // overlay.
    assertEquals(GoogleMap.MAP_TYPE_NONE, map().getMapType());
    assertEquals(1, map().getTileOverlays().size());
    assertTrue(map().getTileOverlays().get(0).getTileProvider() instanceof WMSTileProvider);

    chooseTiles(R.id.mapLayersTilesSatellite);
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map().getMapType());
    // Switching to satellite removes the WMS overlay again.
    assertTrue(map().getTileOverlays().isEmpty());

    // The activity is torn down and launched again; the satellite choice must survive into the new
    // activity.
    controller.pause().stop().destroy();
    launch();
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map().getMapType());
  }

  @Test
  public void landBoardLayersNeedALicence() {
    launchRegistered(PHONE);
    screenView().findViewById(R.id.homeMapMapLayersButton).performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Without a licence, the land board tiles and the marker paths option are disabled and the
    // licence notice is visible.
    assertFalse(dialog.findViewById(R.id.mapLayersTilesEstoniaLandBoard).isEnabled());
    assertFalse(dialog.findViewById(R.id.mapLayersMarkersPaths).isEnabled());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.mapLayersLicenseText).getVisibility());
  }

  @Test
  public void contextMenuOffersHuntLocationOnlyInAHunt() {
    launchRegistered(PHONE);
    map().performLongClick(new LatLng(58.0, 24.0));
    idle();
    // The long-press menu is a dialog, and its decor view is searched for the item texts.
    View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(findText(menu, activity.getString(R.string.map_place_create_button)) != null);
    // No hunt exists, so neither the hunt location item nor the forecast item is offered.
    assertNull(findText(menu, activity.getString(R.string.hunting_marker_title)));
    assertNull(findText(menu, activity.getString(R.string.forecast_create_title)));
  }

  @Test
  public void scaleFollowsTheZoomAtTheMapLatitude() {
    launchRegistered(PHONE);
    TextView label = (TextView) ((MapScaleView) screenView().findViewById(R.id.homeMapMapScale)).getChildAt(1);

    // Centres the camera on latitude 58.4 at zoom 12, with no tilt or bearing.
    map().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(58.4, 24.5), 12, 0, 0)));
    assertEquals("3 km", label.getText().toString());
    // The bar covers those 3 km of the map's width, measured along its lower edge.
    VisibleRegion region = map().getProjection().getVisibleRegion();
    float[] across = new float[1];
    Location.distanceBetween(region.nearLeft.latitude, region.nearLeft.longitude,
        region.nearRight.latitude, region.nearRight.longitude, across);
    View bar = ((MapScaleView) screenView().findViewById(R.id.homeMapMapScale)).getChildAt(0);
    // The expected bar width is 3000 m divided by the metres across the map's lower edge, times
    // the map width in pixels, within 2 px. For example, with 6000 m across and a 1080 px map, the
    // bar would be 540 px.
    assertEquals(3000 / across[0] * screenView().findViewById(R.id.mapview).getWidth(), bar.getLayoutParams().width, 2);
    // Zooming in shows less ground, so the label drops to the smaller round value, 2 km.
    screenView().findViewById(R.id.homeMapZoomInButton).performClick();
    assertEquals("2 km", label.getText().toString());
  }

  @Test
  public void scaleIsInMilesWhenImperialUnitsAreChosen() {
    // Storing 1 under distanceUnit before launch selects the unit this test expects to be miles.
    // commit() writes synchronously, so the value is in place when the app starts.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putInt("distanceUnit", 1).commit();
    launchRegistered(PHONE);
    TextView label = (TextView) ((MapScaleView) screenView().findViewById(R.id.homeMapMapScale)).getChildAt(1);

    map().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(58.4, 24.5), 12, 0, 0)));
    // With the same camera that reads "3 km" in the metric test, the label here reads 2 mi.
    assertEquals("2 mi", label.getText().toString());
  }

  /**
   * Opens the layers dialog, picks the radio button and confirms with the positive button.
   */
  private void chooseTiles(int radioId) {
    screenView().findViewById(R.id.homeMapMapLayersButton).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((RadioButton) dialog.findViewById(radioId)).performClick();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  /**
   * Creates a hunt with the home screen's hunt button, then comes back from the hunt screen. (The
   * hunt's locations are polled every 5 s with a licence, every 60 s without.)
   */
  private void createHunt() {
    // The hunt is created in the background, so the test waits for its dialog to show.
    screenView().findViewById(R.id.homeMapHuntCreateButton).performClick();
    waitFor(() -> huntCreatedDialog() != null);
    // Confirming the dialog leads to the hunt screen; going back returns to the home map with the
    // hunt in effect.
    huntCreatedDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    navigation().goBack(activity);
    idle();
    assertTrue(screen() instanceof HomeScreen);
  }

  /** The dialog showing the new hunt's code (an unlicensed user may get a licence notice too). */
  private static AlertDialog huntCreatedDialog() {
    // Returns the first showing AlertDialog in the order Robolectric recorded them, not
    // necessarily the latest.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        return (AlertDialog) dialog;
      }
    }
    return null;
  }

  /** Picks the first place type, writes the notes and taps done on the place form. */
  private void saveForm(String notes) {
    // The type field opens a dialog that lists the place types.
    screenView().findViewById(R.id.placeUpdateType).performClick();
    idle();
    RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.placeTypeList);
    // The types arrive in the background; the list shows them on its next layout.
    waitFor(() -> types.getChildCount() > 0);
    // Taps the first type row as laid out.
    types.getChildAt(0).performClick();
    idle();
    ((EditText) screenView().findViewById(R.id.placeUpdateNotes)).setText(notes);
    ((Toolbar) screenView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.doneButton, 0);
  }

  /**
   * Returns the first marker whose tag is a tagClass instance. An untagged marker never matches,
   * because isInstance(null) is false.
   */
  private static Marker markerTagged(GoogleMap map, Class<?> tagClass) {
    for (Marker marker : map.getMarkers()) {
      if (tagClass.isInstance(marker.getTag())) {
        return marker;
      }
    }
    return null;
  }

  /**
   * Returns the first marker whose LatLng equals this one exactly, so only a marker placed at the
   * same coordinates matches.
   */
  private static Marker markerAt(GoogleMap map, LatLng position) {
    for (Marker marker : map.getMarkers()) {
      if (marker.getPosition().equals(position)) {
        return marker;
      }
    }
    return null;
  }

  /**
   * The view must exist and be a TextView, or this throws.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
