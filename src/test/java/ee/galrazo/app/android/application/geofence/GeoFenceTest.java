/*
 * Robolectric tests of geofences. Each test registers a user, puts trackers and fences on the
 * server, and restarts the activity so the map loads them. It then adds fences through the map's
 * long-click menu and form, lists or deletes them, and checks the server, the map's circles, and
 * the Play services geofencing client, whose fences appear once DogloService runs. The user field
 * set by launchRegistered supplies the token for every server call, so setup must run before call
 * or get. startWithTracker and submitGeoFenceForm are the usual first steps, and startDogloService
 * builds the service from the intent the app started.
 */
package ee.galrazo.app.android.application.geofence;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.map.DogloService;
import ee.galrazo.app.android.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GeoFenceTest extends AppTestBase {

  /**
   * One phone for every test: it registers the user, owns the trackers, and keys the
   * geofence/byphone query.
   */
  private static final String PHONE = "+37255511111";

  /**
   * Set by launchRegistered in setup, and read by call for its token.
   */
  private User user;

  @Test
  public void addListAndDeleteGeoFence() throws Exception {
    startWithTracker();
    submitGeoFenceForm("150", "Kennel");
    // The name is matched with its quotes, as a whole JSON string value, not as part of a longer
    // one.
    waitFor(() -> get("geofence/byphone/" + PHONE).contains("\"Kennel\""));

    // The list needs a licence, which openListWithLicence activates the first time it opens the
    // list.
    RecyclerView list = listRows(this::openListWithLicence, R.id.geofenceListRecycler, rows -> rows.getChildCount() == 1);
    TextView name = list.getChildAt(0).findViewById(R.id.geoFenceListItemName);
    assertEquals("Kennel", name.getText().toString());
    list.getChildAt(0).findViewById(R.id.geoFenceDeleteButton).performClick();
    waitFor(() -> !get("geofence/byphone/" + PHONE).contains("Kennel"));
    // The same adapter drops the row without the list being reopened.
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void addedGeoFenceIsWatchedAndItsTransitionReachesTheReceiver() throws Exception {
    // A Timber tree collects every logged message so that the receiver's log lines can be
    // asserted.
    List<String> log = new ArrayList<>();
    Timber.Tree tree = new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
        log.add(message);
      }
    };
    Timber.plant(tree);
    try {
      startWithTracker();
      submitGeoFenceForm("150", "Kennel");
      waitFor(() -> get("geofence/byphone/" + PHONE).contains("\"Kennel\""));

      ServiceController<DogloService> service = startDogloService();
      Application application = RuntimeEnvironment.getApplication();
      NotificationManager notificationManager =
          (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
      // Only the first posted notification is checked, and it must be on the app's second channel.
      Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
      assertEquals(ee.galrazo.app.android.Application.SECOND_CHANNEL_ID, notification.getChannelId());

      GeofencingClient client = LocationServices.getGeofencingClient(application);
      waitFor(() -> client.getGeofences().size() == 1);
      // The one watched fence's request id is the target of the transition, and the receiver is
      // expected to log it.
      String id = client.getGeofences().get(0).getRequestId();
      client.sendTransition(Geofence.GEOFENCE_TRANSITION_ENTER, id);
      idle();
      assertTrue(log.contains("I am in the geofence (probably)"));
      assertTrue(log.contains(id));

      // Destroying the service leaves the client with no fences.
      service.destroy();
      assertTrue(client.getGeofences().isEmpty());
    } finally {
      // The tree is removed even when an assert fails, so later tests' logs are not collected
      // here.
      Timber.uproot(tree);
    }
  }

  @Test
  public void deletedGeoFenceIsNoLongerWatched() throws Exception {
    startWithTracker();
    submitGeoFenceForm("150", "Kennel");
    waitFor(() -> get("geofence/byphone/" + PHONE).contains("\"Kennel\""));
    ServiceController<DogloService> service = startDogloService();
    GeofencingClient client = LocationServices.getGeofencingClient(RuntimeEnvironment.getApplication());
    waitFor(() -> client.getGeofences().size() == 1);

    // The fence also appears as a circle on the map; clicking it opens a dialog whose positive
    // button deletes the fence.
    waitFor(() -> map().getCircles().size() == 1);
    map().clickCircle(map().getCircles().get(0));
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The delete both stops the client watching the fence and removes it from the server.
    waitFor(() -> client.getGeofences().isEmpty());
    assertFalse(get("geofence/byphone/" + PHONE).contains("Kennel"));
    service.destroy();
  }

  /** A fence from the server, then one added on the map for the other tracker: both circles stay. */
  @Test
  public void addedGeoFenceKeepsTheOthersOnTheMap() throws Exception {
    user = launchRegistered(PHONE);
    call("POST", "tracker", "{\"imei\":\"351000000000001\",\"cellNumber\":\"+37255599999\",\"name\":\"Rex\","
        + "\"ownerPhone\":\"" + PHONE + "\"}");
    call("POST", "tracker", "{\"imei\":\"351000000000002\",\"cellNumber\":\"+37255599998\",\"name\":\"Bella\","
        + "\"ownerPhone\":\"" + PHONE + "\"}");
    // The server fence exists before the restart, so the map starts with one circle.
    call("POST", "geofence", "{\"id\":\"field\",\"name\":\"Field\",\"ownerTelNo\":\"" + PHONE + "\","
        + "\"attachedTrackerIMEI\":\"351000000000001\",\"attachedTrackerPhone\":\"+37255599999\","
        + "\"attachedTrackerName\":\"Rex\",\"latitude\":58.4,\"longitude\":26.8,\"diameter\":300,\"createdAt\":1}");
    controller.pause().stop().destroy();
    launch();
    waitFor(() -> map().getCircles().size() == 1);

    // A fence added through the form must leave two circles, so the one loaded from the server
    // stays on the map.
    submitGeoFenceForm("150", "Kennel");
    waitFor(() -> get("geofence/byphone/" + PHONE).contains("\"Kennel\""));
    waitFor(() -> map().getCircles().size() == 2);
  }

  @Test
  public void geoFenceFormWithoutNameOrWholeRadiusIsRefused() throws Exception {
    startWithTracker();
    // An empty name keeps the dialog open and puts an error on the second field, the name.
    AlertDialog dialog = submitGeoFenceForm("150", "");
    assertTrue(dialog.isShowing());
    assertNotNull(fields(dialog).get(1).getError());
    // A radius of - is not a whole number, so the first field gets an error and the dialog stays
    // open.
    fields(dialog).get(0).setText("-");
    fields(dialog).get(1).setText("Kennel");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(dialog.isShowing());
    assertNotNull(fields(dialog).get(0).getError());
    idle();
    // Nothing was stored: the server's answer contains no id field at all.
    assertFalse(get("geofence/byphone/" + PHONE).contains("\"id\""));
  }

  /** A fence the server holds (made on another device) reaches the list through the start's refresh. */
  @Test
  public void serverGeoFenceIsListedAfterStart() throws Exception {
    startWithTracker();
    call("POST", "geofence", "{\"id\":\"7\",\"name\":\"Field\",\"ownerTelNo\":\"" + PHONE + "\","
        + "\"attachedTrackerIMEI\":\"351000000000001\",\"attachedTrackerPhone\":\"+37255599999\","
        + "\"attachedTrackerName\":\"Rex\",\"latitude\":58.3,\"longitude\":26.7,\"diameter\":300,\"createdAt\":1}");
    // The fence was added after the start, so the activity is rebuilt and its start refreshes from
    // the server.
    controller.pause().stop().destroy();
    launch();

    RecyclerView list = listRows(this::openListWithLicence, R.id.geofenceListRecycler, rows -> rows.getChildCount() == 1);
    TextView diameter = list.getChildAt(0).findViewById(R.id.geoFenceListItemDiameter);
    // Only the ends of the texts are checked, after whatever label comes before the value.
    assertTrue(diameter.getText().toString().endsWith(" 300 m"));
    TextView tracker = list.getChildAt(0).findViewById(R.id.geoFenceListItemAttachedTo);
    assertTrue(tracker.getText().toString().endsWith(" Rex"));
  }

  /** A registered user who owns a tracker, with the app started again so the map has it. */
  private void startWithTracker() throws IOException {
    user = launchRegistered(PHONE);
    // The tracker is on the server before the restart, so the restarted map has it.
    call("POST", "tracker", "{\"imei\":\"351000000000001\",\"cellNumber\":\"+37255599999\",\"name\":\"Rex\","
        + "\"ownerPhone\":\"" + PHONE + "\"}");
    controller.pause().stop().destroy();
    launch();
  }

  /** Long-clicks the map, picks the context menu's geofence item and fills in the form with the tracker. */
  private AlertDialog submitGeoFenceForm(String radius, String name) {
    AtomicReference<AlertDialog> form = new AtomicReference<>();
    AtomicReference<Spinner> trackers = new AtomicReference<>();
    // The map's trackers can miss a refresh that ends while the repository reads its table (it
    // listens only after that read): the app starts again until the form lists the tracker.
    waitFor(() -> {
      if (form.get() != null) {
        form.get().dismiss();
        controller.pause().stop().destroy();
        launch();
      }
      map().performLongClick(new LatLng(58.3, 26.7));
      idle();
      // The long click opens the context menu dialog, and the row titled with the geofence create
      // string opens the form.
      clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.mapContextMenu), activity.getString(R.string.geofence_create_title));
      form.set((AlertDialog) ShadowDialog.getLatestDialog());
      for (View view : views(form.get().getWindow().getDecorView())) {
        if (view instanceof Spinner) {
          trackers.set((Spinner) view);
        }
      }
      // trackers holds the last spinner found in the form's view tree.
      return trackers.get().getCount() > 1;
    });
    AlertDialog dialog = form.get();
    List<EditText> fields = fields(dialog);
    fields.get(0).setText(radius);
    fields.get(1).setText(name);
    // Index 1 is chosen, the entry the wait made sure exists.
    trackers.get().setSelection(1);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog is returned whether or not it closed, and refusal tests check isShowing on it.
    idle();
    return dialog;
  }

  /** The repository started the service after the server took the fence; the system creates it. */
  private ServiceController<DogloService> startDogloService() {
    // Started services come off a queue in order, so intents for other services are skipped until
    // DogloService's appears.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    while (!DogloService.class.getName().equals(started.getComponent().getClassName())) {
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
    // The app's own intent is passed on, so the service starts with the same extras.
    return Robolectric.buildService(DogloService.class, started).create().startCommand(0, 1);
  }

  /** Opens the geofence list from the menu and, the first time, activates a licence code there, which the list needs. */
  private void openListWithLicence() {
    // The code is added on every call, whether or not the list then asks for it.
    server.addLicenceCode("GEO-30", 30);
    NavigationView homeMenu = activity.findViewById(R.id.homeMenu);
    homeMenu.getMenu().performIdentifierAction(R.id.homeMenuGeoFences, 0);
    idle();
    assertTrue(screen() instanceof GeoFenceListScreen);
    // With no code button, the licence is already active and the list is showing.
    if (screenView().findViewById(R.id.userLicenseCodeButton) == null) {
      return;
    }
    screenView().findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    Dialog codeDialog = ShadowDialog.getLatestDialog();
    fields(codeDialog).get(0).setText("GEO-30");
    // button1 is the platform id of the dialog's positive button.
    codeDialog.findViewById(android.R.id.button1).performClick();
    waitFor(() -> screenView().findViewById(R.id.geofenceListRecycler) != null);
  }

  private GoogleMap map() {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    // getMapAsync hands the map over by callback, so the wait holds until it has been delivered.
    for (View view : views(screenView())) {
      if (view instanceof MapView) {
        ((MapView) view).getMapAsync(map::set);
      }
    }
    waitFor(() -> map.get() != null);
    return map.get();
  }

  private void clickRow(View root, String text) {
    for (View view : views(root)) {
      if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
        // Climbs from the matching text to the row view directly under the RecyclerView, and
        // clicks that row.
        while (!(view.getParent() instanceof RecyclerView)) {
          view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return;
      }
    }
    // Fails the test when no view in the tree shows the text.
    throw new AssertionError("no row " + text);
  }

  private static List<EditText> fields(Dialog dialog) {
    List<EditText> fields = new ArrayList<>();
    // Fields are collected in view-tree order, which callers rely on: in the geofence form, 0 is
    // the radius and 1 is the name.
    for (View view : views(dialog.getWindow().getDecorView())) {
      if (view instanceof EditText) {
        fields.add((EditText) view);
      }
    }
    return fields;
  }

  private String get(String path) {
    try {
      // The checked IOException is wrapped so that get can be used inside waitFor lambdas.
      return call("GET", path, null);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** A request to the backend replacement as the signed-in user, the way another device of theirs would send it. */
  private String call(String method, String path, String json) throws IOException {
    return request(user.token(), method, path, json);
  }
}
