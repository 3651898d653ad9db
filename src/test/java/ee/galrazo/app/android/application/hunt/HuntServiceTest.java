/*
 * Checks that creating a hunt starts HuntService as a foreground service that posts the phone's
 * positions, and that ending the hunt stops it. Robolectric runs no service, so the test builds
 * one from the intent the app started, reads its foreground notification, moves the fix and polls
 * the server through position until the new latitude appears.
 */
package ee.galrazo.app.android.application.hunt;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class HuntServiceTest extends HuntAppTestBase {

  @Test
  public void servicePostsPositionInForegroundUntilHuntEnds() {
    setLocation(58.38, 26.72);
    launchRegistered("+37255500001");
    String code = createHunt();
    Intent started = huntServiceIntent(true);
    assertNotNull(started);
    ServiceController<HuntService> service = Robolectric.buildService(HuntService.class, started).create()
        .startCommand(0, 1);
    idle();

    Notification notification = shadowOf(service.get()).getLastForegroundNotification();
    assertEquals(Application.CHANNEL_ID, notification.getChannelId());
    assertNotNull(((NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(Application.CHANNEL_ID));
    assertFalse(shadowOf(service.get()).isForegroundStopped());

    setLocation(58.39, 26.73);
    // The wait ends only once the server holds the second fix, which came after the service was
    // started.
    waitFor(() -> position(code) != null && position(code).getAsJsonObject().get("latitude").getAsDouble() == 58.39);

    screenView().findViewById(R.id.huntInfoDeleteButton).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> screen() instanceof HomeScreen);
    // The stop intent shows that the app asked for the service to end; destroy then ends the
    // instance this test built.
    assertNotNull(huntServiceIntent(false));
    service.destroy();
  }

  /** This phone's position in the hunt on the server, or null. */
  private JsonElement position(String code) {
    for (JsonElement location : call(signIn("+37255500009"), "GET", "hl?pin=" + code + "&v=100", null)
        .getAsJsonObject().getAsJsonArray("lastLocation")) {
      // Entries are matched by cellnumber, against the phone number this test launched with.
      if ("+37255500001".equals(location.getAsJsonObject().get("cellnumber").getAsString())) {
        return location;
      }
    }
    return null;
  }
}
