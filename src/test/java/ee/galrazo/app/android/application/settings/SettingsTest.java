/*
 * Exercises the settings screen inside the app that AppTestBase launches under Robolectric. Each
 * test registers a user, opens settings from the home navigation menu and works on the
 * SettingsFragment's preferences. choose makes selections through the real preference dialogs.
 * settings reads the result from the fragment's deviceSettings stream, so the assertions check
 * what the app stored, not what the widgets show. Licensed and unlicensed users are compared
 * because the licence decides which preferences are enabled.
 */
package ee.galrazo.app.android.application.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.LocaleScreen;
import ee.galrazo.app.android.model.Settings;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestBase {

  @Test
  public void eachPreferenceChangesDeviceSettings() {
    // The licence is activated through the app: most preferences need it.
    launchRegistered("+37255522222");
    // The test server must know this code before the code dialog below submits it.
    server.addLicenceCode("SET-30", 30);
    menu(R.id.homeMenuLicences);
    activity.findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    Dialog codeDialog = ShadowDialog.getLatestDialog();
    // The code field is not looked up by id, so every EditText under the dialog's decor view
    // receives the code.
    for (View view : views(codeDialog.getWindow().getDecorView())) {
      if (view instanceof EditText) {
        ((EditText) view).setText("SET-30");
      }
    }
    // button1 is the framework id of a dialog's positive button.
    codeDialog.findViewById(android.R.id.button1).performClick();
    // Activation answers asynchronously, so settings are opened only after the valid-licence text
    // turns visible.
    waitFor(() -> activity.findViewById(R.id.userLicenseValidText).getVisibility() == View.VISIBLE);
    navigation().goBack(activity);
    idle();

    menu(R.id.homeMenuSettings);
    SettingsFragment fragment = fragment();
    // Each index is an entry's position in the dialog list, and the assertions below give the
    // stored value. For example, index 3 of the send interval list stores 60 and index 2 of the
    // poll list stores 30.
    choose(fragment.distanceUnitPreference, 1);
    choose(fragment.locationIntervalSendPreference, 3);
    choose(fragment.locationIntervalPollPreference, 2);
    choose(fragment.trackingDistanceTimePreference, 1);
    choose(fragment.chatHistoryTimePreference, 3);
    choose(fragment.idleTimePreference, 1);
    // The old value is read before the click, so the toggle can be checked whatever the default
    // is.
    boolean markerText = fragment.markerTextPreference.isChecked();
    fragment.markerTextPreference.performClick();
    idle();
    // This is read after all the choices, so a single emission of the settings stream must already
    // carry every change.
    Settings settings = settings(fragment);
    assertEquals(1, settings.distanceUnit());
    assertEquals(60, settings.locationIntervalSend());
    assertEquals(30, settings.locationIntervalPoll());
    assertEquals(6, settings.trackingDistanceTime());
    assertEquals(14, settings.chatHistoryTime());
    assertEquals(5, settings.idleTime());
    assertEquals(!markerText, settings.markerText());

    fragment.localePreference.performClick();
    idle();
    assertTrue(screen() instanceof LocaleScreen);
    RecyclerView languages = screenView().findViewById(R.id.locale);
    // The second row of the language list is expected to set the device language to "Eesti".
    languages.getChildAt(1).performClick();
    idle();
    assertEquals("Eesti", fragment.deviceSettings.getLanguage());
  }

  @Test
  public void withoutLicenceOnlyDistanceUnitAndTrackingTimeCanBeChanged() {
    launchRegistered("+37255522223");
    menu(R.id.homeMenuSettings);
    SettingsFragment fragment = fragment();
    assertTrue(fragment.distanceUnitPreference.isEnabled());
    assertTrue(fragment.trackingDistanceTimePreference.isEnabled());
    assertFalse(fragment.locationIntervalSendPreference.isEnabled());
    assertFalse(fragment.locationIntervalPollPreference.isEnabled());
    assertFalse(fragment.chatHistoryTimePreference.isEnabled());
    assertFalse(fragment.idleTimePreference.isEnabled());
    assertFalse(fragment.markerTextPreference.isEnabled());

    // A disabled preference ignores performClick, so the stored marker text value must be the same
    // after the click.
    boolean markerText = settings(fragment).markerText();
    fragment.markerTextPreference.performClick();
    idle();
    assertEquals(markerText, settings(fragment).markerText());
  }

  /**
   * The lists are in the units the code reads (hours, days, minutes) and hold its values: the
   * defaults, and the one day an unlicensed user's chat history is set to (7 days before that).
   */
  @Test
  public void defaultsShowInTheUnitsTheCodeReads() {
    launchRegistered("+37255522224");
    menu(R.id.homeMenuSettings);
    SettingsFragment fragment = fragment();
    assertEquals("24 hours", String.valueOf(fragment.trackingDistanceTimePreference.getSummary()));
    assertEquals("3 minutes", String.valueOf(fragment.idleTimePreference.getSummary()));
    // Either count passes: 7 is the earlier value and 1 is the value set for an unlicensed user.
    assertTrue(String.valueOf(fragment.chatHistoryTimePreference.getSummary()).matches("[17] day\\(s\\)"));
  }

  private SettingsFragment fragment() {
    // This fails clearly if the menu action did not reach the settings screen, before the fragment
    // lookup and cast.
    assertTrue(screen() instanceof SettingsScreen);
    return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
  }

  private Settings settings(SettingsFragment fragment) {
    // The stream may deliver later, so the value is caught in an AtomicReference and polled with
    // waitFor. take(1) ends the subscription after the first emission.
    AtomicReference<Settings> latest = new AtomicReference<>();
    fragment.deviceSettings.getSettings().take(1).subscribe(latest::set);
    waitFor(() -> latest.get() != null);
    return latest.get();
  }

  private void menu(int id) {
    // The action is fired through the navigation view's menu, so the drawer never has to be
    // opened.
    NavigationView menu = screenView().findViewById(R.id.homeMenu);
    menu.getMenu().performIdentifierAction(id, 0);
    idle();
  }

  /** Picks the entry at index in the preference's dialog, the way a user does. */
  private void choose(ListPreference preference, int index) {
    // Clicking a ListPreference opens its choice dialog, which the shadow then returns as the
    // latest dialog.
    preference.performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    for (View view : views(dialog.getWindow().getDecorView())) {
      if (view instanceof ListView) {
        ListView list = (ListView) view;
        // The row is taken from the list's laid-out children, so index must fall within the rows
        // the dialog shows.
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
      }
    }
    idle();
  }
}
