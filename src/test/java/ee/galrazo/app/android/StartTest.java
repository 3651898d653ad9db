/*
 * Tests the app's start-up paths on Robolectric: the first language choice and the permission
 * screen with its terms, denial and rationale states. They also cover navigation history with Back
 * and the home screen's map with its licence-gated tiles. Each test launches through AppTestBase
 * and drives views directly, playing animations frame by frame with animate and reading screen
 * keys through the navigation service. Permission answers are fed in either as
 * onRequestPermissionsResult calls or, where the request went out as an activity start, as a
 * result for that intent.
 */
package ee.galrazo.app.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.home.HomeScreenView;
import ee.galrazo.app.android.application.home.LocaleScreen;
import ee.galrazo.app.android.application.home.PermissionsScreen;
import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.application.user.UserCreateScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.application.user.UserUpdateScreen;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

  /**
   * One result per entry of PermissionsScreenView.PERMISSIONS, in the same order.
   */
  private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
  private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

  @Test
  public void firstLaunchShowsLocaleScreen() {
    launch();
    // No language is saved yet, so the app opens on the language list.
    assertTrue(screen() instanceof LocaleScreen);
  }

  @Test
  public void registeredUserOpensHomeScreen() {
    launchRegistered("+37255512345");
    assertTrue(screen() instanceof HomeScreen);
  }

  @Test
  public void choosingLanguageSavesItAndRestartsInIt() {
    launch();
    RecyclerView list = screenView().findViewById(R.id.locale);
    // Position 1 is the row for Eesti, as the assertion below checks.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertEquals("Eesti", activity.deviceSettings.getLanguage());
    assertTrue(activity.isFinishing());
    Intent restart = shadowOf(activity).getNextStartedActivity();
    // The restart intent is what the app started while finishing; building a new Activity from it
    // plays the restart.
    controller = Robolectric.buildActivity(Activity.class, restart).setup();
    activity = controller.get();
    idle();
    assertEquals("et", Locale.getDefault().getLanguage());
    // The language is set but the permissions are not granted, so the permissions screen comes
    // next.
    assertTrue(screen() instanceof PermissionsScreen);
  }

  @Test
  public void deniedPermissionsShowRationaleThenGrantedOpenUserCreation() {
    launchWithLanguage();
    acceptTermsAndAsk();
    assertEquals(PermissionsScreenView.PERMISSIONS[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    activity.onRequestPermissionsResult(0, PermissionsScreenView.PERMISSIONS, DENIED);
    idle();
    assertTrue(screen() instanceof PermissionsScreen);
    // The rationale state sends the user to the app's settings page instead of asking again.
    acceptTermsAndAsk();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsScreenView.PERMISSIONS);
    activity.onRequestPermissionsResult(0, PermissionsScreenView.PERMISSIONS, GRANTED);
    // A user who is not registered goes on to user creation once the permissions are granted.
    waitFor(() -> screen() instanceof UserCreateScreen);
  }

  @Test
  public void grantedPermissionsOpenHomeScreenForRegisteredUser() {
    launchRegistered("+37255512346");
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionsScreenView.PERMISSIONS);
    // Pausing and resuming makes the app check the permissions again, and it falls back to the
    // permissions screen.
    controller.pause().stop().start().resume();
    idle();
    assertTrue(screen() instanceof PermissionsScreen);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsScreenView.PERMISSIONS);
    activity.onRequestPermissionsResult(0, PermissionsScreenView.PERMISSIONS, GRANTED);
    idle();
    // The user is still registered, so granting returns straight to the home screen.
    assertTrue(screen() instanceof HomeScreen);
  }

  @Test
  public void deniedWithRationaleAvailableAsksAgain() {
    launchWithLanguage();
    for (String permission : PermissionsScreenView.PERMISSIONS) {
      shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
    }
    acceptTermsAndAsk();
    // answerPermissions also asserts that the first ask went out as a permission request.
    answerPermissions(DENIED);
    acceptTermsAndAsk();
    // The system's permission dialog again, not the app's settings page.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void termsDialogShowsTheTerms() {
    launchWithLanguage();
    screenView().findViewById(R.id.terms_and_condition_text).performClick();
    idle();
    WebView terms = (WebView) views(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
        .filter(view -> view instanceof WebView).findFirst().get();
    // The WebView gets its page asynchronously, so the test polls until something was loaded.
    waitFor(() -> shadowOf(terms).getLastLoadData() != null);
    assertTrue(shadowOf(terms).getLastLoadData().data.contains("<h1>Terms of service</h1>"));
  }

  @Test
  public void termsNotAcceptedAsksNothing() {
    launchWithLanguage();
    screenView().findViewById(R.id.permissionsButton).performClick();
    // The checkbox is left unchecked, so the button only shows the error toast.
    assertNull(shadowOf(activity).getLastRequestedPermission());
    assertEquals(activity.getString(R.string.privacy_policy_error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backGoesThroughHistoryThenLeavesTheApp() {
    launchRegistered("+37255512347");
    // The user menu's header opens the user's own screen.
    openMenu().getHeaderView(0).performClick();
    animate();
    assertTrue(screen() instanceof UserUpdateScreen);
    // The history survives the activity being recreated.
    controller.recreate();
    activity = controller.get();
    idle();
    // The first Back returns to the home screen and keeps the app open; the second, with nothing
    // left in the history, finishes the Activity.
    activity.onBackPressed();
    animate();
    assertTrue(screen() instanceof HomeScreen);
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void secondBackDuringTheFirstBacksAnimationLeavesOnlyTheHomeScreen() {
    launchRegistered("+37255512346");
    openMenu().getHeaderView(0).performClick();
    animate();
    // A third screen goes on top, so two Backs are needed to reach home.
    navigation().go(activity, LocaleScreen.create());
    animate();
    activity.onBackPressed();
    // The second Back arrives while the first one's transition is still running, since no frames
    // are played in between.
    activity.onBackPressed();
    animate();
    assertTrue(screen() instanceof HomeScreen);
    // Checks the view as well as the key, so the screen shown matches the history top.
    assertTrue(screenView() instanceof HomeScreenView);
  }

  @Test
  public void backOnHomeScreenClosesOpenDrawerFirst() {
    launchRegistered("+37255512349");
    openMenu();
    // The first Back with the drawer open goes to the drawer, not to the history.
    activity.onBackPressed();
    animate();
    assertFalse(this.<HomeScreenView>screenView().isDrawerOpen(Gravity.END));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void homeScreenShowsMapAndLicensedLandBoardTiles() {
    launchRegistered("+37255512348");
    HomeScreenView home = screenView();
    assertEquals(R.id.homeNavigationMap, ((BottomNavigationView) home.findViewById(R.id.homeNavigation)).getSelectedItemId());
    assertEquals(activity.getString(R.string.application_label), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
    GoogleMap map = map(home);
    assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    assertTrue(map.isMyLocationEnabled());

    // Land board tiles need a licence: the layers dialog leads to it.
    server.addLicenceCode("7788", 30);
    home.findViewById(R.id.homeMapMapLayersButton).performClick();
    idle();
    AlertDialog layers = (AlertDialog) ShadowDialog.getLatestDialog();
    // Disabled because the user has no licence yet.
    assertFalse(layers.findViewById(R.id.mapLayersTilesEstoniaLandBoard).isEnabled());
    layers.findViewById(R.id.mapLayersLicenseText).performClick();
    idle();
    assertTrue(screen() instanceof UserLicenseScreen);
    screenView().findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    // The dialog's code field is filled and confirmed as a user would.
    AlertDialog codeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((TextView) codeDialog.findViewById(R.id.huntJoinCode)).setText("7788");
    codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Polls until the current user holds a valid licence, which depends on the server's answer.
    waitFor(() -> activity.userRepository.getCurrent().hasValidLicense());
    // Back is refused while the code's task still shows its progress.
    waitFor(() -> {
      activity.onBackPressed();
      animate();
      return screenView() instanceof HomeScreenView;
    });

    home = screenView();
    home.findViewById(R.id.homeMapMapLayersButton).performClick();
    idle();
    layers = (AlertDialog) ShadowDialog.getLatestDialog();
    // Selecting land board tiles and confirming switches off the base map and adds one tile
    // overlay.
    layers.findViewById(R.id.mapLayersTilesEstoniaLandBoard).performClick();
    layers.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    map = map(home);
    // MAP_TYPE_NONE leaves only the overlay tiles visible.
    assertEquals(GoogleMap.MAP_TYPE_NONE, map.getMapType());
    TileOverlay overlay = map.getTileOverlays().get(0);
    // Tile x 1, y 0 at zoom 1 is the north-east quarter of the Web Mercator world: longitudes 0 to
    // 180 and latitudes 0 to about 85.051129, the BBOX the URL must end with.
    String url = ((UrlTileProvider) overlay.getTileProvider()).getTileUrl(1, 0, 1).toString();
    assertTrue(url, url.startsWith("http://kaart.maaamet.ee/wms/alus-geo?"));
    assertTrue(url, url.endsWith("BBOX=0.000000,0.000000,180.000000,85.051129"));

    // A location fix reaches the home screen, which shows the weather there.
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(58.38);
    fix.setLongitude(26.72);
    fix.setTime(System.currentTimeMillis());
    shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
    TextView weather = home.findViewById(R.id.weather_icon_lower_left);
    // The weather is fetched asynchronously, so the test polls until the icon shows text.
    waitFor(() -> weather.getText().length() > 0);
  }

  @After
  public void emptyMainLooper() {
    // ButterKnife's click debouncer re-enables clicks from a message on the main looper.
    idle();
  }

  /** Opens the user menu drawer from the home screen's toolbar. */
  private NavigationView openMenu() {
    // The menu button's action is run directly on the toolbar menu, as a tap on it would.
    HomeScreenView home = screenView();
    ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.homeMenuButton, 0);
    animate();
    assertTrue(home.isDrawerOpen(Gravity.END));
    return home.findViewById(R.id.homeMenu);
  }

  /** Chooses the language the way a restart after LocaleScreen does: saved, then a new start. */
  private void launchWithLanguage() {
    launch();
    activity.deviceSettings.setLanguage("English");
    // The first Activity is destroyed before the second launch, so only one Activity is live.
    controller.pause().stop().destroy();
    launch();
  }

  private void acceptTermsAndAsk() {
    PermissionsScreenView view = screenView();
    // Terms must be accepted first; without the check the button only shows an error.
    view.<CheckBox>findViewById(R.id.accept_terms_and_conditions).setChecked(true);
    view.findViewById(R.id.permissionsButton).performClick();
    idle();
  }

  /** Answers the app's open permission request as Android does: a result for the request's intent. */
  private void answerPermissions(int[] results) {
    Intent request = shadowOf(activity).getNextStartedActivity();
    // Reading the intent consumes it, so each request is answered once.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
    Intent answer = new Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PermissionsScreenView.PERMISSIONS)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, answer);
    idle();
  }

  /**
   * Plays the frames of running view animations: Robolectric draws nothing, and the drawer slides
   * only while it is drawn.
   */
  private void animate() {
    View decor = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
    // 40 frames of 16 ms move the main clock 640 ms, each followed by a draw of the whole window.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      decor.draw(canvas);
    }
  }

  private GoogleMap map(HomeScreenView home) {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((MapView) home.findViewById(R.id.mapview)).getMapAsync(map::set);
    // getMapAsync delivers on the main looper, so idle runs the callback; if it has not run, this
    // returns null.
    idle();
    return map.get();
  }
}
