/*
 * Robolectric tests of the licence screen, opened from the home menu. A code entered in the dialog
 * either activates the user's licence or is refused with a toast. Each tracker row shows its SIM
 * validity in green or red, and its pay button opens a payment link. Every test registers a user
 * first because postTracker sends requests with that user's token. Trackers reach the server
 * through the same API another client uses, and each test then waits until the list shows their
 * rows.
 */
package ee.galrazo.app.android.application.licence;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LicenceTest extends AppTestBase {

  private static final String PHONE = "+37255510001";
  private static final String TRACKER_PHONE = "+37255599902";
  /**
   * One day in milliseconds, 86,400,000. The long suffix keeps products such as 30 * DAY
   * (2,592,000,000) in long arithmetic so they do not overflow int.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  /**
   * Set by each test from launchRegistered; post reads its token, so a test must assign it before
   * posting.
   */
  private User user;

  @Test
  public void codeActivatesLicence() {
    user = launchRegistered(PHONE);
    // The server knows code 4711 before the screen opens, so entering it hits a registered code.
    server.addLicenceCode("4711", 30);
    openLicences();
    assertTrue(screen() instanceof LicenceScreen);
    enterCode("4711");
    waitFor(() -> activity.findViewById(R.id.userLicenseValidText).getVisibility() == View.VISIBLE);
  }

  @Test
  public void unknownCodeIsRefused() {
    user = launchRegistered(PHONE);
    server.addLicenceCode("4711", 30);
    openLicences();
    // A code one digit off the registered one.
    enterCode("4712");
    waitFor(() -> activity.getString(R.string.licence_error_code).equals(ShadowToast.getTextOfLatestToast()));
    // After the refusal, the invalid-licence text is still the one shown.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.userLicenseInvalidText).getVisibility());
  }

  @Test
  public void trackerSimValidityShowsAndExpiredIsRed() {
    user = launchRegistered(PHONE);
    // Bella's SIM runs 30 days ahead and Rex's ended a day ago, so one row should be green and the
    // other red.
    postTracker("490154203237518", "Bella", System.currentTimeMillis() + 30 * DAY);
    postTracker("3567890123", "Rex", System.currentTimeMillis() - DAY);
    // listRows opens the screen with openLicences and returns the tracker list once it holds two
    // rows. The assertions below take row 0 as Bella and row 1 as Rex.
    RecyclerView list = listRows(this::openLicences, R.id.trackerLicenceRecycler, rows -> rows.getChildCount() == 2);
    TextView bella = list.getChildAt(0).findViewById(R.id.trackerListItemSimInfo);
    TextView rex = list.getChildAt(1).findViewById(R.id.trackerListItemSimInfo);
    assertTrue(bella.getText().toString().startsWith("SIM valid until "));
    assertEquals(activity.getColor(R.color.material_color_green_primary_dark), bella.getCurrentTextColor());
    assertEquals(activity.getColor(R.color.material_color_red_primary_dark), rex.getCurrentTextColor());
  }

  @Test
  public void payButtonOpensThePaymentLink() {
    user = launchRegistered(PHONE);
    // An expired SIM, so this row offers payment.
    postTracker("490154203237518", "Bella", System.currentTimeMillis() - DAY);
    RecyclerView list = listRows(this::openLicences, R.id.trackerLicenceRecycler, rows -> rows.getChildCount() == 1);
    list.getChildAt(0).findViewById(R.id.trackerListItemButton).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertTrue(intent.getDataString(), intent.getDataString().startsWith("https://payment.maksekeskus.ee/pay/1/link.html?"));
    assertTrue(intent.getDataString(), intent.getDataString().contains("country=ee"));
    // The paymentId query parameter ends with the tracker's cell number, not the user's phone.
    assertTrue(intent.getDataString(), intent.getData().getQueryParameter("paymentId").endsWith(TRACKER_PHONE));
  }

  private void openLicences() {
    NavigationView menu = activity.findViewById(R.id.homeMenu);
    // Fires the drawer's licence item as a tap would, then idle() lets the main looper show the
    // screen.
    menu.getMenu().performIdentifierAction(R.id.homeMenuLicences, 0);
    idle();
  }

  private void enterCode(String code) {
    // The code button opens a dialog whose input reuses the huntJoinCode id; its positive button
    // submits the text.
    activity.findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText(code);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  /**
   * A tracker of the user on the server (as another client put it), and its device's report with
   * the SIM validity the device carries in trackerExtras.
   */
  private void postTracker(String imei, String name, long simValidUntil) {
    // The tracker is owned by and shared with PHONE, so it appears in this user's licence list.
    post("tracker", "{\"type\":\"HLT\",\"imei\":\"" + imei + "\",\"cellNumber\":\"" + TRACKER_PHONE
        + "\",\"name\":\"" + name + "\",\"role\":\"dog\",\"notes\":\"\",\"owner\":\"Hunter\",\"ownerPhone\":\""
        + PHONE + "\",\"sharedPhones\":\"" + PHONE + "\",\"created\":1,\"modified\":1}");
    // The report is stamped with the current time at a fixed position, so it is the tracker's
    // newest report.
    post("hl?pin=", "{\"imei\":\"" + imei + "\",\"latitude\":59.437,\"longnitude\":24.7536,\"time\":"
        + System.currentTimeMillis() + ",\"trackerExtras\":{\"validUntil\":" + simValidUntil + "}}");
  }

  private void post(String path, String body) {
    request(user.token(), "POST", path, body);
  }
}
