/*
 * Robolectric tests of the hunt chat. Each test drives the app's chat tab, typing into the text
 * field and pressing send, then compares the chat list's row texts with what the server returns
 * for the hunt's pin. A second account, signed in through the test base, acts as another hunter
 * who posts and reads messages over the server API. The helpers turn both sides into plain lists
 * of strings, so the asserts work on text alone.
 */
package ee.galrazo.app.android.application.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntAppTestBase;
import ee.galrazo.app.android.application.hunt.HuntScreen;
import ee.galrazo.app.android.application.hunt.HuntService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends HuntAppTestBase {

  @Test
  public void huntMessagesShowAndSentMessageIsPosted() {
    String other = signIn("+37255500002");
    // The other account creates the hunt, and its pin is used both to join from the app and to key
    // every server read.
    String pin = call(other, "GET", "hunt/create?creatorName=Other&imei=other", null).getAsJsonObject().get("pin").getAsString();
    // Posted before the app's user joins, so this message can reach the app only by polling, never
    // through the app's own send path.
    call(other, "POST", "msg", "{\"pin\":\"" + pin + "\",\"author\":\"Other\",\"role\":\"shooter\",\"message\":\"Deer at stand 4\"}");
    launchRegistered("+37255500001");
    join(pin);
    waitFor(() -> screen() instanceof HuntScreen);
    // The hunt service polls the hunt's messages into the local table.
    Robolectric.buildService(HuntService.class, huntServiceIntent(true)).create().startCommand(0, 1);
    // Leaves the hunt screen so that openChat and openMap find the home navigation on the current
    // screen view.
    navigation().goBack(activity);
    idle();
    // The condition holds once the polled message is among the chat list's row texts.
    listRows(this::openChat, this::openMap, R.id.chatMessageList, rows -> messages().contains("Deer at stand 4"));

    send("Moving to stand 5");
    waitFor(() -> messages().contains("Moving to stand 5"));
    // Read as the other account, so the sent text must have reached the server under this pin, not
    // just the local list.
    waitFor(() -> serverMessages(other, pin).contains("Moving to stand 5"));
  }

  @Test
  public void blankMessageIsNotSent() {
    launchRegistered("+37255500001");
    String pin = createHunt();
    navigation().goBack(activity);
    idle();
    // The condition asks for at least one row, so the count taken next is of a filled list rather
    // than one still loading.
    listRows(this::openChat, this::openMap, R.id.chatMessageList, rows -> !messages().isEmpty());
    int shown = messages().size();
    // Whitespace only: the row count must stay the same, and a second account must find no message
    // on the server for the pin.
    send("   ");
    assertEquals(shown, messages().size());
    assertTrue(serverMessages(signIn("+37255500002"), pin).isEmpty());
  }

  @Test
  public void sendingWithoutHuntIsRefused() {
    launchRegistered("+37255500001");
    // No hunt was created or joined, so the send is expected to end in the refusal toast instead
    // of a new row.
    openChat();
    send("Anyone there?");
    assertEquals(activity.getString(R.string.messages_only_hunting), ShadowToast.getTextOfLatestToast());
    assertFalse(messages().contains("Anyone there?"));
  }

  private void openChat() {
    ((BottomNavigationView) screenView().findViewById(R.id.homeNavigation)).setSelectedItemId(R.id.homeNavigationChat);
    idle();
  }

  private void openMap() {
    ((BottomNavigationView) screenView().findViewById(R.id.homeNavigation)).setSelectedItemId(R.id.homeNavigationMap);
    idle();
  }

  private void send(String text) {
    ((EditText) screenView().findViewById(R.id.chatMessageText)).setText(text);
    screenView().findViewById(R.id.chatMessageSendButton).performClick();
    idle();
  }

  /** The texts of the chat list's rows. */
  private List<String> messages() {
    // getChildCount covers only the rows the RecyclerView has laid out, so the list is laid out
    // first and off-screen rows are not read.
    RecyclerView list = laidOut(screenView().findViewById(R.id.chatMessageList));
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View text = list.getChildAt(i).findViewById(R.id.chatMessageListItemText);
      texts.add(((TextView) text).getText().toString());
    }
    return texts;
  }

  /** The hunt's messages on the server, as another hunter reads them. */
  private List<String> serverMessages(String token, String pin) {
    List<String> texts = new ArrayList<>();
    // Reads from index 0 in the path and takes the message field of each entry in the response's
    // huntingMessage array.
    for (JsonElement message : call(token, "GET", "msg/" + pin + "/0", null).getAsJsonObject().getAsJsonArray("huntingMessage")) {
      texts.add(message.getAsJsonObject().get("message").getAsString());
    }
    return texts;
  }
}
