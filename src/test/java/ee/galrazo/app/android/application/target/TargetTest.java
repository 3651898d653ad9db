/*
 * Checks the targets screen during a running hunt. A second user, driven only through direct
 * server calls, creates a hunt and reports a location there, and the launched user activates a
 * licence and joins that hunt. Choosing the second user's row makes it the current target. The
 * target is kept in a file named after the Target class and drawn on the map as a line from this
 * device's position. Deleting the target clears both the card and the file, and without a licence
 * the screen shows the licence view.
 */
package ee.galrazo.app.android.application.target;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntAppTestBase;
import ee.galrazo.app.android.application.hunt.HuntScreen;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.model.Target;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The map draws marker labels as text: native graphics measure it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TargetTest extends HuntAppTestBase {

  @Test
  public void huntLocationChosenAsTargetIsKeptShownAndDeleted() {
    setLocation(58.38, 26.72);
    String other = signIn("+37255500002");
    // The pin from the hunt/create response is used both to file the location post and for the
    // launched user to join.
    String pin = call(other, "GET", "hunt/create?creatorName=Other&imei=other", null).getAsJsonObject().get("pin").getAsString();
    // The location is posted before the launched user joins, so the hunt already holds it when the
    // targets list is filled.
    call(other, "POST", "hl?pin=" + pin, "{\"imei\":\"other\",\"name\":\"Other\",\"cellnumber\":\"+37255500002\","
        + "\"role\":\"shooter\",\"latitude\":58.39,\"longnitude\":26.73}");
    launchRegistered("+37255500001");
    activateLicence();
    join(pin);
    waitFor(() -> screen() instanceof HuntScreen);
    // Leaving the hunt screen brings back the home menu that openTargets uses.
    navigation().goBack(activity);
    idle();

    openTargets();
    waitFor(() -> row("Other") != null);
    row("Other").performClick();
    waitFor(() -> shown(R.id.targetCurrentCard).getVisibility() == View.VISIBLE);
    assertEquals("Other", ((TextView) shown(R.id.targetCurrentText)).getText().toString());
    assertTrue(targetFile().exists());

    navigation().goBack(activity);
    idle();
    GoogleMap map = map();
    // The line must run from the position given to setLocation to the other user's reported
    // position.
    waitFor(() -> line(map, new LatLng(58.38, 26.72), new LatLng(58.39, 26.73)));

    openTargets();
    shown(R.id.targetCurrentDeleteButton).performClick();
    waitFor(() -> shown(R.id.targetCurrentCard).getVisibility() == View.GONE);
    assertFalse(targetFile().exists());
  }

  @Test
  public void targetsNeedLicence() {
    launchRegistered("+37255500001");
    openTargets();
    assertTrue(screen() instanceof TargetScreen);
    assertNotNull(firstChildOfType(UserLicenseView.class));
  }

  private void openTargets() {
    ((NavigationView) screenView().findViewById(R.id.homeMenu)).getMenu().performIdentifierAction(R.id.homeMenuTargets, 0);
    idle();
  }

  private File targetFile() {
    return new File(activity.getFilesDir(), Target.class.getName());
  }

  /**
   * Only direct children of the screen view are searched, not deeper descendants.
   */
  private Object firstChildOfType(Class<?> type) {
    android.view.ViewGroup screen = screenView();
    for (int i = 0; i < screen.getChildCount(); i++) {
      if (type.isInstance(screen.getChildAt(i))) {
        return screen.getChildAt(i);
      }
    }
    return null;
  }

  /** The target list's row of this name, or null. */
  private View row(String name) {
    // The list is laid out first because a RecyclerView creates its row views only during layout.
    RecyclerView list = laidOut(shown(R.id.targetList));
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView nameView = list.getChildAt(i).findViewById(R.id.huntLocationListItemUserName);
      if (nameView != null && name.equals(nameView.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }


  private <T extends View> T shown(int id) {
    return screenView().findViewById(id);
  }
}
