/*
 * Drives the home screen through Robolectric on the map test base: each test launches a registered
 * user, may activate a licence and give a fix, then acts on views and checks what they show. The
 * compass test feeds accelerometer and magnetometer readings into shadow sensor managers. The
 * weather tests compare the screen with a second answer fetched through the same weather helper
 * the app uses. The licence-less variants check that the compass and weather stay locked, and the
 * last test checks that launching starts no other activity.
 */
package ee.galrazo.app.android.application.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.map.MapTestBase;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.application.weather.MapForecast;
import ee.galrazo.app.android.application.weather.WeatherUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends MapTestBase {

  private static final String PHONE = "+37255520002";

  @Test
  public void compassTurnsWithTheSensorsAndPointsToTheTarget() {
    launchRegistered(PHONE);
    activateLicence();
    // The fix comes before the long click, so the target lies 0.01° of latitude due north of the
    // user, about 1.11 km, which the compass shows as 1.1 km.
    fix(58.0, 24.0);
    map().performLongClick(new LatLng(58.01, 24.0));
    clickDialogItem(R.string.map_target_create_button);
    ShadowSensorManager sensors = sensors();

    screenView().findViewById(R.id.homeNavigationCompass).performClick();
    idle();
    // lying flat, the magnetic field pointing to the device's left: it faces east
    sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f));
    sensors.sendSensorEventToListeners(event(Sensor.TYPE_MAGNETIC_FIELD, -20, 0, -40));
    // Running the main looper for half a second lets the readings posted to it reach the compass
    // views before their rotations are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

    CompassView compass = screenView().findViewById(R.id.compass);
    // Facing east is a heading of 90°, so the rose turns by -90°; the target is due north, a
    // quarter turn to the device's left, so its arrow also sits at -90°.
    assertEquals(-90, compass.compassImage.getRotation(), 0.5);
    assertEquals(-90, compass.destinationImage.getRotation(), 0.5);
    assertEquals("1.1 km", compass.tvHeading.getText().toString());
  }

  @Test
  public void compassNeedsALicence() {
    launchRegistered(PHONE);
    screenView().findViewById(R.id.homeNavigationCompass).performClick();
    idle();
    assertTrue(screenView().findViewById(R.id.compass) instanceof UserLicenseView);
  }

  @Test
  public void weatherOfTheUserPositionShowsAndOpensTheForecast() throws Exception {
    launchRegistered(PHONE);
    activateLicence();
    fix(58.38, 24.5);
    TextView temperature = screenView().findViewById(R.id.weather_icon_lower_right);
    waitFor(() -> temperature.getText().length() > 0);

    // The expected values come from a fresh request for the same spot, so the test holds for
    // whatever the live answer says rather than fixed figures.
    JSONObject answer = new JSONObject(WeatherUtils.getResponseFromHttpUrl(WeatherUtils.buildUrl("weather", 58.38, 24.5, 0)));
    assertEquals(answer.getJSONObject("main").getDouble("temp") + " °C", temperature.getText().toString());
    assertEquals(answer.getJSONArray("weather").getJSONObject(0).getString("description"),
        ((TextView) screenView().findViewById(R.id.weather_icon_lower_left)).getText().toString());
    assertEquals(View.VISIBLE, temperature.getVisibility());
    // Each time beside its own icon.
    SimpleDateFormat time = new SimpleDateFormat("H:mm");
    // Sunrise and sunset arrive in seconds since the epoch, while Date counts milliseconds: 1000 s
    // becomes 1,000,000 ms.
    assertEquals(time.format(new Date(answer.getJSONObject("sys").getLong("sunrise") * 1000L)),
        ((TextView) screenView().findViewById(R.id.weather_sunrise_time)).getText().toString());
    assertEquals(time.format(new Date(answer.getJSONObject("sys").getLong("sunset") * 1000L)),
        ((TextView) screenView().findViewById(R.id.weather_sunset_time)).getText().toString());

    screenView().findViewById(R.id.weatherInfoHolderButton).performClick();
    idle();
    assertTrue(screen() instanceof MapForecast);
    ListView forecast = screenView().findViewById(R.id.forecastList);
    waitFor(() -> forecast.getAdapter().getCount() == 41);
  }

  @Test
  public void weatherStaysHiddenWithoutALicence() {
    launchRegistered(PHONE);
    fix(58.38, 24.5);
    TextView temperature = screenView().findViewById(R.id.weather_icon_lower_right);
    waitFor(() -> temperature.getText().length() > 0);
    // Without a licence the text is still filled but the view stays invisible, and the button
    // below leaves the home screen in place.
    assertEquals(View.INVISIBLE, temperature.getVisibility());

    screenView().findViewById(R.id.weatherInfoHolderButton).performClick();
    idle();
    assertTrue(screen() instanceof HomeScreen);
  }

  @Test
  public void updateCheckFindsNoUpdateAndTheHomeScreenGoesOn() {
    launchRegistered(PHONE);
    assertTrue(screen() instanceof HomeScreen);
    // No activity started for a result means nothing was opened over the home screen at launch.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    screenView().findViewById(R.id.homeMapZoomInButton).performClick();
    assertEquals(3, map().getCameraPosition().zoom, 0.01);
  }

  /** The device's accelerometer and magnetometer, on the sensor managers the views reach. */
  private ShadowSensorManager sensors() {
    ShadowSensorManager shadow = null;
    // Both the application context's and the activity's sensor managers get the two sensors, so a
    // view asking either finds them; the loop leaves the activity's shadow as the one returned,
    // which the events are sent to.
    for (Context context : new Context[] {activity.getApplicationContext(), activity}) {
      shadow = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
      shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
      shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }
    return shadow;
  }

  private static android.hardware.SensorEvent event(int type, float x, float y, float z) {
    // A reading for the given sensor type with three axis values, stamped with the current
    // nanosecond clock.
    return SensorEventBuilder.newBuilder()
        .setSensor(ShadowSensor.newInstance(type))
        .setValues(new float[] {x, y, z})
        .setTimestamp(System.nanoTime())
        .build();
  }
}
