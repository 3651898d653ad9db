/*
 * Covers the hunt's course from the app's side: creating, joining by code, a refused code, the
 * owner finishing and a member leaving. Other hunters' hunts are made through otherHunt as a
 * second phone. After this device acts, each test checks the screen and, where it matters, what
 * the server still lets another phone do.
 */
package ee.galrazo.app.android.application.hunt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class HuntTest extends HuntAppTestBase {

  @Test
  public void createHuntShowsCodeAndOpensHuntScreen() {
    launchRegistered("+37255500001");
    String code = createHunt();
    assertTrue(screen() instanceof HuntScreen);
    assertEquals(code, this.<TextView>shown(R.id.huntInfoCode).getText().toString());
    // The owner's button reads finish, while a member's reads leave, as the join test checks.
    assertEquals(activity.getString(R.string.action_finish_hunt), this.<Button>shown(R.id.huntInfoDeleteButton).getText());
  }

  @Test
  public void joinHuntByCodeShowsCodeAndTime() {
    JsonObject hunt = otherHunt();
    launchRegistered("+37255500001");
    join(hunt.get("pin").getAsString());
    waitFor(() -> screen() instanceof HuntScreen);
    assertEquals(hunt.get("pin").getAsString(), this.<TextView>shown(R.id.huntInfoCode).getText().toString());
    // The created time is checked with contains, so the view may show more than the formatted
    // time.
    assertTrue(this.<TextView>shown(R.id.huntInfoCreatedAt).getText().toString()
        .contains(DateUtils.formatDateTime(activity, hunt.get("created").getAsLong(), DateUtils.FORMAT_SHOW_TIME)));
    assertEquals(activity.getString(R.string.action_leave_hunt), this.<Button>shown(R.id.huntInfoDeleteButton).getText());
  }

  @Test
  public void wrongCodeIsRefused() {
    launchRegistered("+37255500001");
    // A code the server does not know gives a toast and leaves the user on the home screen.
    join("0000");
    waitFor(() -> activity.getString(R.string.join_hunting_failed).equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(screen() instanceof HomeScreen);
  }

  @Test
  public void ownerFinishesHuntAfterConfirming() {
    launchRegistered("+37255500001");
    String code = createHunt();
    shown(R.id.huntInfoDeleteButton).performClick();
    Dialog confirm = ShadowDialog.getLatestDialog();
    ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> screen() instanceof HomeScreen);
    String other = signIn("+37255500002");
    // Once finished, the old code no longer admits anyone: call throws on the error status, here a
    // RuntimeException.
    assertThrows(RuntimeException.class, () -> call(other, "GET", "hunt/join?pin=" + code + "&imei=other", null));
  }

  @Test
  public void memberLeavesHuntWhichGoesOn() {
    JsonObject hunt = otherHunt();
    launchRegistered("+37255500001");
    join(hunt.get("pin").getAsString());
    waitFor(() -> screen() instanceof HuntScreen);
    // The member leaves without a confirmation dialog, unlike the owner's finish.
    shown(R.id.huntInfoDeleteButton).performClick();
    waitFor(() -> screen() instanceof HomeScreen);
    assertEquals(activity.getString(R.string.application_label), this.<Toolbar>shown(R.id.toolbar).getTitle());
    // A third phone can still join, so leaving did not end the hunt; if call threw, the test would
    // fail.
    call(signIn("+37255500003"), "GET", "hunt/join?pin=" + hunt.get("pin").getAsString() + "&imei=third", null);
  }

  /** A hunt another hunter's device started on the server. */
  private JsonObject otherHunt() {
    return call(signIn("+37255500002"), "GET", "hunt/create?creatorName=Other&imei=other", null).getAsJsonObject();
  }

  private <T extends android.view.View> T shown(int id) {
    return screenView().findViewById(id);
  }
}
