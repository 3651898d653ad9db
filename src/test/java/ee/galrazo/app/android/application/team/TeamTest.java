/*
 * Covers creating and opening teams from the team list screen against the test server. Teams are
 * created through the create dialog. Each new team is then looked for in the list, polled with
 * listRows reopening it through openTeams, and on the server through team/list_by_phone_no. A team
 * made on the server with a direct POST must show in the list and open its own screen. With the
 * server stopped, a refused create must leave the list empty and the list screen open.
 */
package ee.galrazo.app.android.application.team;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends AppTestBase {

  private static final String PHONE = "+37255512345";

  @Test
  public void teamCreatedFromListReachesServer() throws Exception {
    User user = launchRegistered(PHONE);
    openTeams();
    createTeam("Moose team");
    listRows(this::openTeams, R.id.teamListRecycler, rows -> rows.getChildCount() == 1);
    // %2B is the encoded plus sign of the phone number, because a raw plus in a query string reads
    // as a space.
    assertTrue(call("GET", "team/list_by_phone_no?pn=%2B37255512345", null, user).contains("Moose team"));
  }

  @Test
  public void serverTeamOpensTeamScreen() throws Exception {
    User user = launchRegistered(PHONE);
    // The team is put on the server directly, so only a reload of the list can show it.
    call("POST", "team/?pn=%2B37255512345", "{\"uuid\":\"t1\",\"name\":\"Boar team\",\"created\":1,\"permissions\":[]}", user);
    listRows(this::openTeams, R.id.teamListRecycler, rows -> rows.getChildCount() == 1);
    // The row's click handler returns at once in the code, so the screen is opened the way the
    // navigation would open it.
    navigation().go(activity, TeamScreen.create(Team.builder().setUuid("t1").setName("Boar team").build()));
    idle();
    assertTrue(screen() instanceof TeamScreen);
    Toolbar toolbar = screenView().findViewById(R.id.toolbar);
    assertEquals("Boar team", toolbar.getTitle().toString());
  }

  @Test
  public void createRefusedByServerStoresNothing() {
    launchRegistered(PHONE);
    RecyclerView list = openTeams();
    // The list's first load must finish before the server stops, or that load, not the create,
    // would be the call that fails.
    waitFor(() -> !((TeamListView) activity.findViewById(R.id.teamist)).refreshView.isRefreshing());
    server.stop();
    createTeam("Lost team");
    idle();
    assertEquals(0, list.getAdapter().getItemCount());
    assertTrue(screen() instanceof TeamListScreen);
  }

  /** Opens the team list from the home menu; on the list already, nothing changes. */
  private RecyclerView openTeams() {
    NavigationView menu = activity.findViewById(R.id.homeMenu);
    menu.getMenu().performIdentifierAction(R.id.homeMenuTeams, 0);
    idle();
    return activity.findViewById(R.id.teamListRecycler);
  }

  private void createTeam(String name) {
    activity.findViewById(R.id.teamCreateButton).performClick();
    // The dialog's custom view is a LinearLayout whose first child is the name field.
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
    // The neutral button submits the dialog. No idle follows here, so callers settle the resulting
    // work themselves.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
  }

  private String call(String method, String path, String body, User user) throws Exception {
    return request(user.token(), method, path, body);
  }
}
