/*
 * Helpers for home screen map tests, built on AppTestBase's launched activity. map() fetches the
 * GoogleMap, and fix() feeds a GPS location through the LocationManager shadow. findText and
 * clickDialogItem find dialog items by their shown text and tap them. activateLicence walks the
 * whole licence flow and returns home. enableClicks runs before every test so that debounce state
 * left by an earlier test cannot swallow taps.
 */
package ee.galrazo.app.android.application.map;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;

import butterknife.internal.DebouncingOnClickListener;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen map helpers shared by the map and home tests: the map, a GPS fix, taps on texts, a licence. */
public abstract class MapTestBase extends AppTestBase {

  /**
   * ButterKnife lets one click through until its main-thread "enable again" message runs; a test
   * that ended before that message left every later click ignored.
   */
  @Before
  public void enableClicks() throws Exception {
    // The field is static, so setBoolean takes null as the instance; setAccessible lets the
    // reflective write through regardless of the field's declared access.
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  /** The map the home screen's MapView holds. */
  protected GoogleMap map() {
    MapView mapView = activity.findViewById(R.id.mapview);
    AtomicReference<GoogleMap> ref = new AtomicReference<>();
    // The callback stores the map, and idle() runs the main looper so the callback fires before
    // the reference is read; otherwise the result would be null.
    mapView.getMapAsync(ref::set);
    idle();
    return ref.get();
  }

  /** A GPS fix, as the device's LocationManager reports it. */
  protected void fix(double latitude, double longitude) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // An accuracy of 5 m and the current time make this a fresh, precise fix.
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    // The LocationManager shadow hands the location to the app's registered listeners, and idle()
    // then lets the app handle it.
    shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    idle();
  }

  /** The view under root showing exactly text, or null. */
  protected static TextView findText(View root, String text) {
    // contentEquals compares the characters of the shown CharSequence, so styled text still
    // matches its plain string.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return (TextView) root;
    }
    // Searches depth-first with children in index order; the first match is returned.
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the item of the latest dialog that shows the string. */
  protected void clickDialogItem(int textRes) {
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView item = findText(dialog.getWindow().getDecorView(), activity.getString(textRes));
    // Fails with the sought text as the message when no item shows it.
    assertNotNull(activity.getString(textRes), item);
    item.performClick();
    idle();
  }

  /**
   * Activates a licence the way a user does: the measure button sends an unlicensed user to the
   * licence screen, where a code (added on the server) is entered; then back home.
   */
  protected void activateLicence() {
    // The code is put on the server first so that entering it is accepted.
    server.addLicenceCode("424242", 30);
    screenView().findViewById(R.id.homeMapMeasureButton).performClick();
    idle();
    assertTrue(screen() instanceof UserLicenseScreen);
    screenView().findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText("424242");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> screenView().findViewById(R.id.userLicenseValidText).getVisibility() == View.VISIBLE);
    // Back is refused while the code's task still shows its progress.
    waitFor(() -> {
      // Each attempt presses back and runs the looper, and attempts repeat until the home screen
      // is current.
      navigation().goBack(activity);
      idle();
      return screen() instanceof HomeScreen;
    });
  }
}
