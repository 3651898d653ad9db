/*
 * Tests the tracker screens against the backend replacement. Most tests sign the user in and
 * activate a licence through the licence screen, and put trackers and device reports on the server
 * as other clients would. They then drive the list, create, add, tracker, update, delete and log
 * screens through the drawer and toolbar menus. The checks cover screen state, the SMS or call
 * intents the app starts, repository state and the server's answers. Every server call uses the
 * token of `user`, so startLicensed or launchRegistered must run first.
 */
package ee.galrazo.app.android.application.tracker;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.User;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrackerTest extends AppTestBase {

  /**
   * The owner and shared phone on every tracker posted here, and the number the server's byphone
   * list is read by.
   */
  private static final String PHONE = "+37255520001";
  /**
   * Fifteen digits; the create form accepts it, while a five-digit id is refused in
   * createRefusesAPhoneWithoutPlusAndABadId.
   */
  private static final String IMEI = "490154203237518";
  /**
   * Written with a leading '+'; the same digits without it are refused by the create form.
   */
  private static final String TRACKER_PHONE = "+37255599901";

  /**
   * Set by startLicensed or launchRegistered; send reads its token, so a server call made before
   * either one throws.
   */
  private User user;

  @Test
  public void listShowsTheUsersTrackers() {
    startLicensed();
    // The tracker exists only on the server, so trackerRows reopens the list until its row shows.
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    RecyclerView list = trackerRows(false);
    assertEquals("Bella", text(list.getChildAt(0), R.id.trackerListItemName));
    assertEquals(TRACKER_PHONE, text(list.getChildAt(0), R.id.trackerListItemPhoneNo));
  }

  @Test
  public void trackerDeletedOnTheServerLeavesTheListOnRefresh() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    RecyclerView list = trackerRows(false);
    // The delete goes straight to the server, so the list still shows the row until it refreshes.
    send("DELETE", "tracker/" + IMEI, null);
    ((TrackerListView) list.getParent()).onRefresh();
    waitFor(() -> list.getAdapter().getItemCount() == 0);
  }

  @Test
  public void listWithoutLicenceShowsTheLicenceInstead() {
    user = launchRegistered(PHONE);
    // There is no licence here, because startLicensed was not called.
    openTrackers();
    assertTrue(screen() instanceof TrackerListScreen);
    assertNotNull(activity.findViewById(R.id.userLicense));
    assertNull(activity.findViewById(R.id.trackerListRecycler));
    assertEquals(View.GONE, activity.findViewById(R.id.trackerCreateButton).getVisibility());
  }

  @Test
  public void createByTypingTheId() {
    startLicensed();
    openTrackers();
    openCreate();
    type(R.id.trackerCreateDeviceId, IMEI);
    type(R.id.trackerCreatePhoneNo, TRACKER_PHONE);
    done();
    waitFor(() -> screen() instanceof TrackerListScreen);
    // The check matches the field as the server writes it, with no space after the colon.
    assertTrue(get("tracker/byphone/" + PHONE).contains("\"imei\":\"" + IMEI + "\""));
  }

  @Test
  public void createByScanningTheCode() {
    // The camera permission is granted before the app starts, in the same way launchRegistered
    // grants its own permissions.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    startLicensed();
    openTrackers();
    openCreate();
    activity.findViewById(R.id.trackerCameraButton).performClick();
    // The scanned text carries the id and then the phone number; the wait below shows the screen
    // saves without done() being pressed.
    BarcodeDetector.feed("ID " + IMEI + " " + TRACKER_PHONE);
    waitFor(() -> screen() instanceof TrackerListScreen);
    assertTrue(get("tracker/byphone/" + PHONE).contains("\"cellNumber\":\"" + TRACKER_PHONE + "\""));
  }

  @Test
  public void createRefusesAPhoneWithoutPlusAndABadId() {
    startLicensed();
    openTrackers();
    openCreate();
    type(R.id.trackerCreateDeviceId, "12345");
    // The id has only five digits and the phone lacks its '+', so both fields get errors and
    // nothing reaches the server.
    type(R.id.trackerCreatePhoneNo, "37255599901");
    done();
    assertTrue(screen() instanceof TrackerCreateScreen);
    assertEquals(activity.getString(R.string.error_not_valid_imei), error(R.id.trackerCreateDeviceIdLabel));
    assertEquals(activity.getString(R.string.error_insert_tracker_gsm), error(R.id.trackerCreatePhoneNoLabel));
    // The server's exact answer for a phone with no trackers.
    assertEquals("{\"data\":[]}", get("tracker/byphone/" + PHONE));
  }

  /** Nothing in the app opens TrackerAddScreenView: it is put into the running app's container. */
  @Test
  public void addRefusesEmptyFields() {
    startLicensed();
    // Built with the shown screen's context, then added to the activity's container so it becomes
    // the container's last child.
    TrackerAddScreenView addScreen = new TrackerAddScreenView(screenView().getContext());
    ((android.view.ViewGroup) activity.findViewById(R.id.container)).addView(addScreen);
    idle();
    // Done is pressed with both fields empty; each label then shows its error.
    addScreen.toolbarView.getMenu().performIdentifierAction(R.id.doneButton, 0);
    assertEquals(activity.getString(R.string.error_not_valid_imei), error(R.id.trackerAddDeviceIdLabel));
    assertEquals(activity.getString(R.string.error_insert_tracker_gsm), error(R.id.trackerAddPhoneNoLabel));
  }

  @Test
  public void screenButtonsSendCommandsAndDeliveryUpdatesStatus() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    TrackerView view = openTracker();

    // The path button switches on path display for this IMEI in the location repository.
    activity.findViewById(R.id.trackerPathButton).performClick();
    idle();
    assertTrue(view.huntLocationRepository.isLocationShowPath(IMEI));

    activity.findViewById(R.id.trackerTrackingOffButton).performClick();
    confirm();
    // Without the SEND_SMS permission, the app starts an SMS compose intent addressed to the
    // tracker instead of sending the message itself.
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sms.getAction());
    assertEquals("smsto:" + TRACKER_PHONE, sms.getDataString());
    assertEquals("0", sms.getStringExtra("sms_body"));

    // Stands in for the system's delivery report; setPackage keeps the broadcast to the app's own
    // receivers. The "message" extra names the command that was delivered, and the app then sets
    // the status to idle.
    activity.sendBroadcast(new Intent("SMS_DELIVERED").setPackage(activity.getPackageName()).putExtra("message", "0"));
    waitFor(() -> Tracker.STATUS_IDLE.equals(view.trackerRepository.getTrackerById(IMEI).status()));

    // Tracking on starts a call to the tracker's number rather than an SMS.
    activity.findViewById(R.id.trackerTrackingOnButton).performClick();
    confirm();
    assertEquals("tel:" + TRACKER_PHONE, shadowOf(activity).getNextStartedActivity().getDataString());
    waitFor(() -> Tracker.STATUS_TRACKING_STARTED.equals(view.trackerRepository.getTrackerById(IMEI).status()));

    activity.findViewById(R.id.trackerIntervalButton).performClick();
    AlertDialog intervalDialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) intervalDialog.findViewById(R.id.trackerInterval)).setText("15");
    intervalDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // The interval dialog's positive button leads to a second confirmation dialog.
    confirm();
    assertEquals("115", shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    waitFor(() -> Integer.valueOf(15).equals(view.trackerRepository.getTrackerById(IMEI).interval()));
  }

  @Test
  public void withSmsPermissionTrackingOffIsSentAndItsDeliveryUpdatesStatus() throws Exception {
    // With SEND_SMS granted, the app sends through SmsManager, and the shadow records what was
    // sent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    TrackerView view = openTracker();
    activity.findViewById(R.id.trackerTrackingOffButton).performClick();
    confirm();
    ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    assertEquals(TRACKER_PHONE, sms.getDestinationAddress());
    assertEquals("0", sms.getText());
    // Fires the delivery PendingIntent the app passed, as the system would once the message is
    // delivered.
    sms.getDeliveryIntent().send();
    waitFor(() -> Tracker.STATUS_IDLE.equals(view.trackerRepository.getTrackerById(IMEI).status()));
  }

  @Test
  public void expiredSimShowsRedAndFirmwareRowShows() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    // SIM validity ends one day (86,400,000 ms) in the past, so the SIM counts as expired.
    reportLocation(IMEI, System.currentTimeMillis() - 24 * 60 * 60 * 1000L, "1.4-b");
    openTracker(true);
    TextView sim = activity.findViewById(R.id.trackerSimValidUntil);
    assertEquals(Color.RED, sim.getCurrentTextColor());
    assertTrue(sim.getText().toString().contains(TRACKER_PHONE));
    // The tracking-on button is disabled while the SIM is expired.
    assertFalse(activity.findViewById(R.id.trackerTrackingOnButton).isEnabled());
    assertTrue(((TextView) activity.findViewById(R.id.trackerFwVersion)).getText().toString().contains("1.4-b"));
  }

  @Test
  public void validSimKeepsButtonsEnabled() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    // 30 days is 2,592,000,000 ms, which is above the int maximum of 2,147,483,647; the L on the
    // last factor makes the product long.
    reportLocation(IMEI, System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L, "1.4-b");
    openTracker(true);
    assertTrue(((TextView) activity.findViewById(R.id.trackerSimValidUntil)).getCurrentTextColor() != Color.RED);
    assertTrue(activity.findViewById(R.id.trackerTrackingOnButton).isEnabled());
  }

  @Test
  public void updateRenamesTheTracker() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    openTracker();
    menu(R.id.updateButton);
    assertTrue(screen() instanceof TrackerUpdateScreen);
    type(R.id.trackerUpdateName, "Rex");
    done();
    waitFor(() -> screen() instanceof TrackerListScreen);
    assertTrue(get("tracker/byphone/" + PHONE).contains("\"name\":\"Rex\""));
  }

  @Test
  public void updateRefusesAnEmptyName() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    openTracker();
    menu(R.id.updateButton);
    // A name of only whitespace is refused like an empty one, and the screen stays open.
    type(R.id.trackerUpdateName, "  ");
    done();
    assertTrue(screen() instanceof TrackerUpdateScreen);
    assertEquals(activity.getString(R.string.error_insert_tracker_name), error(R.id.trackerUpdateNameLabel));
  }

  @Test
  public void deleteRemovesTheTracker() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    TrackerView view = openTracker();
    menu(R.id.deleteButton);
    confirm();
    // Deleting leads back to the home screen, and the tracker is gone from both the server and the
    // repository.
    waitFor(() -> screen() instanceof HomeScreen);
    assertEquals("{\"data\":[]}", get("tracker/byphone/" + PHONE));
    assertNull(view.trackerRepository.getTrackerById(IMEI));
  }

  @Test
  public void logShowsTheReportedLocation() {
    startLicensed();
    postTracker(IMEI, TRACKER_PHONE, "Bella", PHONE);
    reportLocation(IMEI, System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L, "1.4-b");
    TrackerView view = openTracker(true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(58.3);
    here.setLongitude(26.7);
    here.setTime(System.currentTimeMillis());
    // The phone's own last known GPS position is set before the log opens.
    shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    view.findViewById(R.id.tracker_activity_view_logs_button).performClick();
    idle();
    assertTrue(screen() instanceof TrackerLog);
    ListView log = activity.findViewById(R.id.trackerLogList);
    // The adapter and its row arrive after the screen opens, so both are polled.
    waitFor(() -> log.getAdapter() != null && log.getAdapter().getCount() == 1);
    String row = text(log.getAdapter().getView(0, null, log), R.id.trackerInfoLog);
    // 9 and 25 are the signal values reported, and the voltage 3.85 appears as 3.8. 59.437° gives
    // 0.437 × 60 = 26.22 minutes, shown as 59°26'.
    assertTrue(row, row.startsWith("GPS: 9, GSM: 25, BAT: 3.8"));
    assertTrue(row, row.contains("N 59°26'"));
  }

  // --- helpers ---

  /** Registers the user and activates a licence through the licence screen with a server code. */
  private void startLicensed() {
    // Sets `user`, whose token each later server call uses.
    user = launchRegistered(PHONE);
    server.addLicenceCode("4711", 30);
    openMenu(R.id.homeMenuLicences);
    activity.findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText("4711");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The valid-licence text turning visible shows that the code was accepted.
    waitFor(() -> activity.findViewById(R.id.userLicenseValidText).getVisibility() == View.VISIBLE);
    // Back is refused while the code's task still shows its progress.
    waitFor(() -> {
      navigation().goBack(activity);
      idle();
      return screen() instanceof HomeScreen;
    });
  }

  /**
   * The home screen's drawer menu; its item action opens the matching screen.
   */
  private void openMenu(int item) {
    NavigationView menu = activity.findViewById(R.id.homeMenu);
    menu.getMenu().performIdentifierAction(item, 0);
    idle();
  }

  private void openTrackers() {
    openMenu(R.id.homeMenuTrackers);
  }

  private void openCreate() {
    activity.findViewById(R.id.trackerCreateButton).performClick();
    idle();
    assertTrue(screen() instanceof TrackerCreateScreen);
  }

  /** Opens the trackers list and taps the first row, once the row shows it. */
  private TrackerView openTracker() {
    return openTracker(false);
  }

  /** located: waits until the row shows the time of the location the server sent by ping. */
  private TrackerView openTracker(boolean located) {
    // The first row is the only one, since trackerRows waits for exactly one.
    trackerRows(located).getChildAt(0).performClick();
    idle();
    assertTrue(screen() instanceof TrackerScreen);
    // The TrackerView inside the tracker screen, whose repositories the tests read.
    return activity.findViewById(R.id.tracker);
  }

  /** Opens the trackers list and waits for its one row (located: with the time of its location). */
  private RecyclerView trackerRows(boolean located) {
    // When located, the row's status-time text must also be non-empty; it fills in once the
    // reported location has reached the list.
    return listRows(this::openTrackers, R.id.trackerListRecycler, rows -> rows.getChildCount() == 1
        && (!located || !text(rows.getChildAt(0), R.id.trackerListItemStatusTime).isEmpty()));
  }

  private void menu(int item) {
    // Looked up under the shown screen (the container's last child), so the action goes to that
    // screen's toolbar.
    Toolbar toolbar = screenView().findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(item, 0);
    idle();
  }

  private void done() {
    menu(R.id.doneButton);
  }

  private void confirm() {
    // Clicks the positive button of the most recently shown dialog, which is the confirmation the
    // last action opened.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private void type(int id, String value) {
    ((EditText) activity.findViewById(id)).setText(value);
  }

  private String error(int labelId) {
    // Returns null when the label shows no error.
    CharSequence error = ((TextInputLayout) activity.findViewById(labelId)).getError();
    return error == null ? null : error.toString();
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /** A tracker as another client of the same user puts it on the server. */
  private void postTracker(String imei, String phone, String name, String owner) {
    // The values are joined into the JSON without escaping, so they must not contain quotes or
    // backslashes.
    send("POST", "tracker", "{\"type\":\"HLT\",\"imei\":\"" + imei + "\",\"cellNumber\":\"" + phone
        + "\",\"name\":\"" + name + "\",\"role\":\"dog\",\"notes\":\"\",\"owner\":\"Hunter\",\"ownerPhone\":\""
        + owner + "\",\"sharedPhones\":\"" + owner + "\",\"created\":1,\"modified\":1}");
  }

  /** The tracker device's report: a fix at Tallinn with its signals, SIM validity and firmware. */
  private void reportLocation(String imei, long simValidUntil, String fwVersion) {
    // The report is posted with the device's IMEI, the time of now, voltage 3.85 and signal values
    // 9 and 25; the SIM validity and firmware version come from the arguments.
    send("POST", "hl?pin=", "{\"imei\":\"" + imei + "\",\"latitude\":59.437,\"longnitude\":24.7536,\"time\":"
        + System.currentTimeMillis() + ",\"voltage\":\"3.85\",\"trackerExtras\":{\"validUntil\":" + simValidUntil
        + ",\"fwVersion\":\"" + fwVersion + "\",\"fwUpdateVersion\":\"\",\"gpsSignal\":\"9\",\"gsmSignal\":\"25\"}}");
  }

  private String get(String path) {
    return send("GET", path, null);
  }

  private String send(String method, String path, String body) {
    // Uses the signed-in user's token, so `user` must already be set.
    return request(user.token(), method, path, body);
  }
}
