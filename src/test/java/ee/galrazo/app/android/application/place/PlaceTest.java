/*
 * Robolectric tests of the place feature. They cover the place list fed from the server and
 * creating a place from the map's long-press menu. They also cover editing a place's type, notes
 * and shares, deleting it, and confirming back with unsaved edits. Places are written and read
 * directly through the server API with the registered user's token, via postPlace and serverPlace,
 * so every test calls start() first. Tests then check both the screens and what the server
 * returns. UI steps call idle() after each action so the main looper runs queued work before the
 * next assertion.
 */
package ee.galrazo.app.android.application.place;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.model.User;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlaceTest extends AppTestBase {

  private static final String PHONE = "+37255512345";
  private static final String FRIEND = "+37255567890";

  /**
   * Set by start(); call() reads its token, so every server helper depends on start() having run.
   */
  private User user;

  /** ButterKnife's click debounce is static; a test ending before its re-enable blocks later clicks. */
  @Before
  public void enableClicks() throws Exception {
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  @Test
  public void placeListShowsServerPlaces() throws Exception {
    start();
    postPlace("p1", "Big elk stand");
    RecyclerView list = listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getChildCount() == 1);
    // Uses the holder for adapter position 0, which exists once the row is laid out.
    TextView notes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.placeListItemNotes);
    assertEquals("Big elk stand", notes.getText().toString());
  }

  @Test
  public void placeListKeepsPlacesOnNextVisit() throws Exception {
    start();
    postPlace("p1", "Stand");
    // The first visit fills the list; the second visit starts from what the app kept.
    listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getChildCount() == 1);
    navigation().goBack(activity);
    idle();
    RecyclerView second = listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getChildCount() == 1);
    // The refresh answer arrives after the local copy: it must not drop the place.
    Thread.sleep(500);
    idle();
    assertEquals(1, second.getAdapter().getItemCount());
  }

  @Test
  public void placeCreatedFromMapReachesServer() throws Exception {
    start();
    LatLng pressed = new LatLng(58.39, 24.51);
    map().performLongClick(pressed);
    idle();
    // This menu item opens the create form at the pressed point.
    clickText(ShadowDialog.getLatestDialog(), R.string.map_place_create_button);
    assertTrue(screen() instanceof PlaceCreateScreen);
    // Type 0 is expected to be saved as ic_place_feedingplace, as asserted below.
    pickType(0);
    notes().setText("Salt lick");
    done();
    waitFor(() -> screen() instanceof HomeScreen);
    JsonObject place = serverPlace("Salt lick");
    // Latitude is compared within 1e-9, so the pressed coordinate reaches the server unchanged.
    assertEquals(58.39, place.get("latitude").getAsDouble(), 1e-9);
    assertEquals("ic_place_feedingplace", place.get("type").getAsString());
  }

  @Test
  public void placeTypePickedInDialogShowsOnForm() throws Exception {
    start();
    postPlace("p1", "Camera 1");
    openUpdate();
    // Position 2 in the type list is expected to carry the key "camera".
    pickType(2);
    PlaceTypeView typeView = screenView().findViewById(R.id.placeUpdateType);
    assertEquals("camera", typeView.getType().key());
    // Picking a type also closes the dialog.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void placeUpdatedAndDeletedFromList() throws Exception {
    start();
    postPlace("p1", "Old stand");
    openUpdate();
    // Only the notes change; the posted type, ic_place_huntingstand, must stay.
    notes().setText("New stand");
    done();
    // Saving an editor opened from the list returns to the list.
    waitFor(() -> screen() instanceof PlaceListScreen);
    assertEquals("ic_place_huntingstand", serverPlace("New stand").get("type").getAsString());

    RecyclerView list = listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getChildCount() == 1);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.placeListItemUpdateButton).performClick();
    idle();
    ((Toolbar) screenView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.deleteButton, 0);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> screen() instanceof PlaceListScreen);
    // Reopens the list until its adapter holds no items.
    listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getAdapter().getItemCount() == 0);
    // The listing from timestamp 0 no longer has a place with these notes.
    assertNull(serverPlace("New stand"));
  }

  @Test
  public void backWithUnsavedEditsAsksFirst() throws Exception {
    start();
    postPlace("p1", "Stand");
    openUpdate();
    notes().setText("Changed");
    activity.onBackPressed();
    idle();
    // The editor stays and asks first; the positive button discards the edits and leaves.
    assertTrue(screen() instanceof PlaceUpdateScreen);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(screen() instanceof PlaceListScreen);
  }

  @Test
  public void backWithoutEditsLeavesAtOnce() throws Exception {
    start();
    postPlace("p1", "Stand");
    openUpdate();
    activity.onBackPressed();
    idle();
    // With nothing edited, back leaves straight to the list without a dialog.
    assertTrue(screen() instanceof PlaceListScreen);
  }

  @Test
  public void doneWithoutTypeSavesNothing() throws Exception {
    start();
    map().performLongClick(new LatLng(58.0, 24.0));
    idle();
    clickText(ShadowDialog.getLatestDialog(), R.string.map_place_create_button);
    notes().setText("No type");
    done();
    idle();
    // No type was picked, so done keeps the create screen open and nothing reaches the server.
    assertTrue(screen() instanceof PlaceCreateScreen);
    assertNull(serverPlace("No type"));
  }

  @Test
  public void sharePickedOnSharesScreenReachesServer() throws Exception {
    start();
    postPlace("p1", "Shared stand");
    openUpdate();
    screenView().findViewById(R.id.placeUpdateShares).performClick();
    idle();
    assertTrue(screen() instanceof PlaceSharesScreen);
    ((EditText) screenView().findViewById(R.id.placeSharesPickerPhoneNo)).setText(FRIEND);
    screenView().findViewById(R.id.placeSharesPickerCreateButton).performClick();
    // The valid number becomes one share; done on the shares screen returns to the editor, which
    // then shows the count.
    idle();
    done();
    assertTrue(screen() instanceof PlaceUpdateScreen);
    assertEquals("1", ((TextView) screenView().findViewById(R.id.placeSharesCount)).getText().toString());
    // The second done saves the place together with its shares.
    done();
    waitFor(() -> screen() instanceof PlaceListScreen);
    assertTrue(serverPlace("Shared stand").get("sharedPhones").getAsString().contains(FRIEND));
  }

  @Test
  public void wrongPhoneNumberIsNotAddedToShares() throws Exception {
    start();
    postPlace("p1", "Stand");
    openUpdate();
    screenView().findViewById(R.id.placeUpdateShares).performClick();
    idle();
    ((EditText) screenView().findViewById(R.id.placeSharesPickerPhoneNo)).setText("call me");
    screenView().findViewById(R.id.placeSharesPickerCreateButton).performClick();
    idle();
    RecyclerView shares = screenView().findViewById(R.id.placeSharesPickerList);
    // Nothing is added to the shares, and the phone field's label shows an error.
    assertEquals(0, shares.getAdapter().getItemCount());
    assertNotNull(((com.google.android.material.textfield.TextInputLayout)
        screenView().findViewById(R.id.placeSharesPickerPhoneNoLabel)).getError());
  }

  private void start() {
    user = launchRegistered(PHONE);
  }

  /** Opens the place list from the home menu; on the list already, nothing changes. */
  private void openPlaces() {
    NavigationView menu = activity.findViewById(R.id.homeMenu);
    menu.getMenu().performIdentifierAction(R.id.homeMenuPlaces, 0);
    idle();
  }

  /** Opens the place list, then the editor of its first place. */
  private void openUpdate() {
    // Waits for exactly one row, since each test posts a single place.
    RecyclerView list = listRows(this::openPlaces, R.id.placeListRecycler, rows -> rows.getChildCount() == 1);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.placeListItemUpdateButton).performClick();
    idle();
    assertTrue(screen() instanceof PlaceUpdateScreen);
  }

  private EditText notes() {
    return screenView().findViewById(R.id.placeUpdateNotes);
  }

  private void done() {
    ((Toolbar) screenView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.doneButton, 0);
    idle();
  }

  private void pickType(int position) {
    screenView().findViewById(R.id.placeUpdateType).performClick();
    idle();
    RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.placeTypeList);
    // Types load in the background, so this waits until the adapter holds the position before
    // tapping it.
    waitFor(() -> types.getAdapter().getItemCount() > position);
    types.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  private GoogleMap map() {
    MapView mapView = activity.findViewById(R.id.mapview);
    AtomicReference<GoogleMap> ref = new AtomicReference<>();
    // idle() lets the map callback fill the reference before it is read; otherwise null is
    // returned.
    mapView.getMapAsync(ref::set);
    idle();
    return ref.get();
  }

  private void clickText(Dialog dialog, int textRes) {
    // The item must exist, because the result is clicked without a null check.
    TextView item = findText(dialog.getWindow().getDecorView(), activity.getString(textRes));
    item.performClick();
    idle();
  }

  private static TextView findText(android.view.View root, String text) {
    // contentEquals matches the shown characters; the search is depth-first and returns the first
    // match.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return (TextView) root;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void postPlace(String uuid, String notes) throws Exception {
    // Posts the place as created by PHONE and shared only with PHONE, typed as a hunting stand at
    // 58.3, 24.4.
    call("POST", "pl", "{\"uuid\":\"" + uuid + "\",\"creatorPhone\":\"" + PHONE + "\",\"created\":1,\"sharedPhones\":\""
        + PHONE + "\",\"owner\":\"\",\"notes\":\"" + notes + "\",\"type\":\"ic_place_huntingstand\",\"latitude\":58.3,"
        + "\"longitude\":24.4,\"geoJson\":null,\"deleted\":false}");
  }

  /** The place with these notes that the server lists for the user, or null. */
  private JsonObject serverPlace(String notes) throws Exception {
    // Reads every place visible to the user's token since timestamp 0, taken from the response's
    // data array.
    JsonArray data = JsonParser.parseString(call("GET", "pl/v2?timestamp=0", null)).getAsJsonObject().getAsJsonArray("data");
    for (int i = 0; i < data.size(); i++) {
      JsonObject place = data.get(i).getAsJsonObject();
      // Returns the first place whose notes match.
      if (notes.equals(place.get("notes").getAsString())) {
        return place;
      }
    }
    return null;
  }

  private String call(String method, String path, String body) throws Exception {
    // Sends the request with the user's token and returns the response body as a string, which
    // serverPlace parses as JSON.
    return request(user.token(), method, path, body);
  }
}
