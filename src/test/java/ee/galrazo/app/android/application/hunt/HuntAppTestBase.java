/*
 * Shared steps for the hunt tests: helpers that press the app's own buttons and dialogs, helpers
 * that read state back from the map, the lists and Robolectric's service queues, and helpers that
 * act as other phones through raw server requests. The UI helpers end with idle() or a waitFor
 * poll, so the next step sees a settled screen. signIn and call form the other-device path: signIn
 * gets a token, and call sends it with each request and parses the answer.
 */
package ee.galrazo.app.android.application.hunt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the hunt, chat and target tests: a hunt started with the app's own buttons, and
 * other hunters' devices talking to the backend replacement as the app would.
 */
public abstract class HuntAppTestBase extends AppTestBase {

  /** From the home screen: the create button, then OK in the dialog showing the code. */
  protected String createHunt() {
    screenView().findViewById(R.id.homeMapHuntCreateButton).performClick();
    AtomicReference<Dialog> shown = new AtomicReference<>();
    // The dialog is found by its content rather than taken as the latest one, and the poll repeats
    // until a shown dialog holds a HuntCreateView.
    waitFor(() -> {
      for (Dialog dialog : ShadowDialog.getShownDialogs()) {
        if (dialog.isShowing() && dialog.findViewById(R.id.huntJoin) instanceof HuntCreateView) {
          shown.set(dialog);
        }
      }
      return shown.get() != null;
    });
    // The code is read before OK is pressed, while the dialog still shows it.
    String code = codeIn(shown.get().findViewById(R.id.huntJoin));
    ((AlertDialog) shown.get()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    return code;
  }

  /**
   * From the home screen: a licence code added on the server, entered where the app asks for one
   * (the measure tool needs a licence), then back home.
   */
  protected void activateLicence() {
    // The measure button serves only as a way into the licence screen, which the app shows in
    // place of an unlicensed tool.
    server.addLicenceCode("424242", 30);
    screenView().findViewById(R.id.homeMapMeasureButton).performClick();
    idle();
    screenView().findViewById(R.id.userLicenseCodeButton).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText("424242");
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> screenView().findViewById(R.id.userLicenseValidText).getVisibility() == View.VISIBLE);
    // Back is refused while the code's task still shows its progress.
    waitFor(() -> {
      // Back is pressed again on every poll until the home screen shows.
      navigation().goBack(activity);
      idle();
      return screen() instanceof HomeScreen;
    });
  }

  /**
   * The last HuntService intent the app started (or stopped), or null. Robolectric runs no service
   * by itself: a test builds it from this intent.
   */
  protected static Intent huntServiceIntent(boolean started) {
    ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
    Intent last = null;
    Intent intent;
    // Each call drains the queue, because Robolectric's getNext methods remove what they return;
    // intents for other components are skipped and only the last HuntService one is kept, so a
    // later call sees only newer intents.
    while ((intent = started ? application.getNextStartedService() : application.getNextStoppedService()) != null) {
      if (HuntService.class.getName().equals(intent.getComponent().getClassName())) {
        last = intent;
      }
    }
    return last;
  }

  /** The phone's fix: the last known location and a fix for the listeners of the location stand-in. */
  protected void setLocation(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    ShadowLocationManager locationManager = shadowOf(
        (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    // The enabled provider and last known location serve code that reads the fix once, while
    // simulateLocation also pushes it to registered listeners.
    locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    locationManager.simulateLocation(location);
  }

  /** The home screen's map, once it is ready. */
  protected GoogleMap map() {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((MapView) screenView().findViewById(R.id.mapview)).getMapAsync(map::set);
    waitFor(() -> map.get() != null);
    return map.get();
  }

  /** Whether the map has a line through exactly these points. */
  protected static boolean line(GoogleMap map, LatLng... points) {
    for (Polyline line : map.getPolylines()) {
      // List equality is ordered and exact, so the same points reversed, or with one point more,
      // do not match.
      if (line.getPoints().equals(Arrays.asList(points))) {
        return true;
      }
    }
    return false;
  }

  /** The map's marker with this title, or null. */
  protected static Marker marker(GoogleMap map, String title) {
    for (Marker marker : map.getMarkers()) {
      if (title.equals(marker.getTitle())) {
        return marker;
      }
    }
    return null;
  }

  /** Runs the main looper for a frame's time, so that new windows lay out their lists. */
  protected void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** The list with its rows laid out, even in a window the looper has not drawn yet. */
  protected RecyclerView laidOut(RecyclerView list) {
    settle();
    // Rows are measured and laid out by hand only when the looper left none: exactly 720 wide and
    // at most 1280 high gives the list room to create its visible children.
    if (list.getChildCount() == 0) {
      list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      list.layout(0, 0, 720, list.getMeasuredHeight());
    }
    return list;
  }

  /** Clicks the list row showing this text. */
  protected void clickItem(RecyclerView list, String text) {
    laidOut(list);
    for (int i = 0; i < list.getChildCount(); i++) {
      // A row matches on its first text only, as textIn finds it depth first.
      if (text.equals(textIn(list.getChildAt(i)))) {
        list.getChildAt(i).performClick();
        idle();
        return;
      }
    }
    // The message carries the row count, so a failure tells an empty list from a missing label.
    throw new AssertionError("no row " + text + " in " + list.getChildCount() + " rows");
  }

  /** The first text in a view tree, or null. */
  private static String textIn(View view) {
    // Subclasses such as buttons and edit fields also match here.
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String text = textIn(((ViewGroup) view).getChildAt(i));
        if (text != null) {
          return text;
        }
      }
    }
    return null;
  }

  /** The home screen's join button, the code typed, OK. */
  protected void join(String code) {
    screenView().findViewById(R.id.homeMapHuntJoinButton).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText(code);
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  /** The 4-digit text in a view tree, or null. */
  protected static String codeIn(View view) {
    // The whole text must be exactly four digits: "1234" matches, "12345" or "Code 1234" does not.
    if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d{4}")) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String code = codeIn(((ViewGroup) view).getChildAt(i));
        if (code != null) {
          return code;
        }
      }
    }
    return null;
  }

  /** Signs another phone in on the server as the app does (auth/start, auth/finish): its token. */
  protected String signIn(String phone) {
    // The plus sign is sent as %2B, since a bare plus in a query string is read as a space.
    call(null, "POST", "auth/start?phone=" + phone.replace("+", "%2B") + "&locale=en", null);
    JsonObject body = new JsonObject();
    body.addProperty("phone", phone);
    // The PIN is read from the server itself for this phone, so sign-in finishes without any
    // input.
    body.addProperty("pin", server.activationPin(phone));
    return call(null, "POST", "auth/finish", body.toString()).getAsJsonObject().get("token").getAsString();
  }

  /** One request of another device; throws on an error status. */
  protected JsonElement call(String token, String method, String path, String body) {
    String answer = request(token, method, path, body);
    // An empty answer gives null, which callers must allow for before reading it as an object.
    return answer.isEmpty() ? null : JsonParser.parseString(answer);
  }
}
