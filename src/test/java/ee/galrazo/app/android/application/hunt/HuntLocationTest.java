/*
 * Checks how hunt places, hunters' positions, paths and trackers reach the map, with native
 * graphics so marker labels get measured. Most tests start from licensedHuntOnTheMap or
 * otherHuntWithPositions. They then either press the app's menus and toolbar or post positions as
 * another phone through call. Results are read back from the map's markers and lines, or from the
 * server through place. Map checks poll a freshly fetched map, since markers appear only after the
 * app's next poll.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marker labels are drawn text: native graphics measure it (legacy graphics give zero sizes). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HuntLocationTest extends HuntAppTestBase {

  @Test
  public void huntLocationIsCreatedFromMapMenuUpdatedAndDeleted() {
    String code = licensedHuntOnTheMap();
    GoogleMap map = map();
    // The long click opens the map's context menu as a dialog, where the hunting marker entry
    // leads to the create screen.
    map.performLongClick(new LatLng(58.381, 26.721));
    idle();
    clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.mapContextMenuRecycler),
        activity.getString(R.string.hunting_marker_title));
    assertTrue(screen() instanceof HuntLocationCreateScreen);

    screenView().findViewById(R.id.placeUpdateType).performClick();
    RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.placeTypeList);
    // The type list fills asynchronously, so its first row is clicked only once the laid-out list
    // has one.
    waitFor(() -> laidOut(types).getChildCount() > 0);
    types.getChildAt(0).performClick();
    this.<EditText>shown(R.id.placeUpdateNotes).setText("Stand 4");
    done(R.id.doneButton);
    waitFor(() -> screen() instanceof HomeScreen);
    // The server's copy is checked first, then the marker, whose title is the notes followed by "
    // @Hunter".
    assertEquals("Stand 4", place(code).getAsJsonObject().get("name").getAsString());
    waitFor(() -> marker(map(), "Stand 4 @Hunter") != null);

    // The map is fetched again from the current screen view rather than reusing the one held from
    // before the create screen.
    map = map();
    map.clickMarker(marker(map, "Stand 4 @Hunter"));
    map.clickInfoWindow();
    idle();
    assertTrue(screen() instanceof HuntLocationUpdateScreen);
    this.<EditText>shown(R.id.placeUpdateNotes).setText("Stand 5");
    done(R.id.doneButton);
    waitFor(() -> screen() instanceof HomeScreen);
    assertEquals("Stand 5", place(code).getAsJsonObject().get("name").getAsString());

    waitFor(() -> marker(map(), "Stand 5 @Hunter") != null);
    map = map();
    map.clickMarker(marker(map, "Stand 5 @Hunter"));
    map.clickInfoWindow();
    idle();
    // Deleting asks for confirmation; the place is gone from the server only after OK.
    done(R.id.deleteButton);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> screen() instanceof HomeScreen);
    assertEquals(null, place(code));
    waitFor(() -> marker(map(), "Stand 5 @Hunter") == null);
  }

  @Test
  public void huntersPositionAndPathShowOnMap() {
    setLocation(58.38, 26.72);
    String pin = otherHuntWithPositions();
    launchRegistered("+37255500001");
    activateLicence();
    join(pin);
    waitFor(() -> screen() instanceof HuntScreen && row("Other") != null);
    // The hunters' header counts the rows under it.
    RecyclerView list = laidOut(shown(R.id.huntLocationList));
    int hunters = 0;
    // Counting starts under the header in row 0 and stops at the next row with a sub-header: if
    // rows 1 and 2 are hunters and row 3 is a sub-header, hunters ends at 2.
    while (list.getChildAt(hunters + 1).findViewById(R.id.listSubHeader) == null) {
      hunters++;
    }
    String header = ((TextView) list.getChildAt(0)).getText().toString();
    assertTrue(header, header.contains(String.valueOf(hunters)));
    row("Other").findViewById(R.id.huntLocationListItemPathButton).performClick();
    // Back leaves the hunt screen for the home map, where the path is drawn.
    navigation().goBack(activity);
    idle();
    GoogleMap map = map();
    // The path: the three positions posted, oldest first (the tail runs newest first).
    waitFor(() -> marker(map, "Other") != null && line(map, new LatLng(58.39, 26.73), new LatLng(58.391, 26.731),
        new LatLng(58.392, 26.732)));
  }

  /** A hunter who joins the running hunt shows at the next poll: every 5 s with a licence. */
  @Test
  public void hunterJoiningLaterShowsOnTheMap() {
    String pin = licensedHuntOnTheMap();
    String other = signIn("+37255500002");
    // The other phone joins and posts with no step on this device, so only the app's own polling
    // can bring the marker.
    call(other, "GET", "hunt/join?pin=" + pin + "&imei=other", null);
    call(other, "POST", "hl?pin=" + pin, "{\"imei\":\"other\",\"name\":\"Other\",\"cellnumber\":\"+37255500002\","
        + "\"role\":\"shooter\",\"latitude\":58.39,\"longnitude\":26.73}");
    GoogleMap map = map();
    waitFor(() -> marker(map, "Other") != null);
  }

  @Test
  public void pathNeedsLicence() {
    setLocation(58.38, 26.72);
    String pin = otherHuntWithPositions();
    launchRegistered("+37255500001");
    // No licence was activated, so the path button leads to the licence screen instead of the map.
    join(pin);
    waitFor(() -> screen() instanceof HuntScreen && row("Other") != null);
    row("Other").findViewById(R.id.huntLocationListItemPathButton).performClick();
    idle();
    assertTrue(screen() instanceof UserLicenseScreen);
  }

  @Test
  public void trackerPositionShowsOnMap() {
    setLocation(58.38, 26.72);
    launchRegistered("+37255500001");
    String owner = signIn("+37255500001");
    // The tracker is registered to this user's phone and posts its position under an empty pin,
    // outside any hunt.
    call(owner, "POST", "tracker", "{\"imei\":\"tracker-1\",\"name\":\"Rex\",\"ownerPhone\":\"+37255500001\","
        + "\"cellNumber\":\"+37255509999\"}");
    call(owner, "POST", "hl?pin=", "{\"imei\":\"tracker-1\",\"name\":\"Rex\",\"latitude\":58.37,\"longnitude\":26.7}");
    activateLicence();
    // The tracker source follows the hunt: it was first asked while no one was signed in, and is
    // asked again when a hunt ends.
    createHunt();
    shown(R.id.huntInfoDeleteButton).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> screen() instanceof HomeScreen);
    GoogleMap map = map();
    waitFor(() -> marker(map, "Rex") != null);
  }

  /** Another hunter's hunt, where that hunter's phone has posted three positions. */
  private String otherHuntWithPositions() {
    String other = signIn("+37255500002");
    String pin = call(other, "GET", "hunt/create?creatorName=Other&imei=other", null).getAsJsonObject().get("pin").getAsString();
    // Each step adds 0.001 to both coordinates, giving 58.39/26.73, 58.391/26.731 and
    // 58.392/26.732, the points the path test expects.
    for (int i = 0; i < 3; i++) {
      call(other, "POST", "hl?pin=" + pin, "{\"imei\":\"other\",\"name\":\"Other\",\"cellnumber\":\"+37255500002\","
          + "\"role\":\"shooter\",\"latitude\":" + (58.39 + i * 0.001) + ",\"longnitude\":" + (26.73 + i * 0.001) + "}");
    }
    return pin;
  }

  /** The hunt list's row of this name, or null. */
  private View row(String name) {
    RecyclerView list = laidOut(shown(R.id.huntLocationList));
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView nameView = list.getChildAt(i).findViewById(R.id.huntLocationListItemUserName);
      if (nameView != null && name.equals(nameView.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }


  /** The hunt's place on the server (its role marks a place), or null. */
  private JsonElement place(String code) {
    // A separate phone signs in for each lookup, so the check reads the server apart from the
    // app's own session.
    JsonArray list = call(signIn("+37255500009"), "GET", "hl?pin=" + code + "&v=100", null)
        .getAsJsonObject().getAsJsonArray("lastLocation");
    for (JsonElement location : list) {
      // Only the first entry with this role prefix is returned, so one place per hunt is assumed.
      if (location.getAsJsonObject().get("role").getAsString().startsWith("livemarkeric_place_")) {
        return location;
      }
    }
    return null;
  }

  private void done(int itemId) {
    // The toolbar's menu item is triggered directly, without opening the menu.
    this.<Toolbar>shown(R.id.toolbar).getMenu().performIdentifierAction(itemId, 0);
    idle();
  }

  private <T extends android.view.View> T shown(int id) {
    return screenView().findViewById(id);
  }

  /** A fix, a registered user with a licence, and a hunt they created, back on the home map; gives its code. */
  private String licensedHuntOnTheMap() {
    setLocation(58.38, 26.72);
    launchRegistered("+37255500001");
    activateLicence();
    String code = createHunt();
    // createHunt leaves the hunt screen open; back returns to the home map the callers work on.
    navigation().goBack(activity);
    idle();
    return code;
  }
}
