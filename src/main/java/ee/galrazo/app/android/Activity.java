/*
 * Hosts the app's screens in one activity, with Flow navigation installed when the base context is
 * attached. The user is routed to locale, permission, user-creation or user-update screens
 * depending on state. onCreate injects dependencies, copies legacy settings, applies the stored
 * locale and only then inflates the layout. Each onStart and each permission result runs
 * checkPermissions, which checks in order that a language is chosen and that every permission in
 * PermissionsScreenView.PERMISSIONS is granted. Only then does it subscribe to
 * userRepository.getUser() so setUser can redirect. That subscription lives in disposables and is
 * disposed on stop and before each resubscribe.
 */
package ee.galrazo.app.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.home.LocaleScreen;
import ee.galrazo.app.android.application.home.PermissionsScreen;
import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.application.user.UserCreateScreen;
import ee.galrazo.app.android.application.user.UserUpdateScreen;
import ee.galrazo.app.android.application.user.UserVerifyScreen;
import ee.galrazo.app.android.infrastructure.flow.ActivityDispatcher;
import ee.galrazo.app.android.infrastructure.flow.ParcelableKeyParceler;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;

import flow.Flow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;

public class Activity extends AppCompatActivity {

  // region Fields

  @Inject
  ActivityService activityService;
  @Inject
  UserRepository userRepository;
  @Inject
  DeviceSettings deviceSettings;
  @Inject
  NavigationService navigationService;

  private CompositeDisposable disposables;

  // endregion

  // region Lifecycle

  @Override
  protected void attachBaseContext(Context newBase) {

    // Install Flow navigation on the base context
    Context newContext = Flow.configure(newBase, this)
      .dispatcher(new ActivityDispatcher(this, R.id.container))
      .keyParceler(new ParcelableKeyParceler())
      .defaultKey(HomeScreen.create())
      .install();

    // The Flow-wrapped context is what the activity gets as its base, so HomeScreen is the first
    // screen when there is no saved history.
    super.attachBaseContext(newContext);
  }

  @Override
  public void onBackPressed() {

    // Falls back to the platform default, which finishes the activity, only when the navigation
    // service reports it did not handle the back press.
    if (!navigationService.goBack(this)) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedState) {

    // The theme is set before super.onCreate so it applies to everything created during creation.
    setTheme(R.style.Theme_Application);

    super.onCreate(savedState);

    // Injected fields stay null until this call, so it must come before deviceSettings is read on
    // the next lines.
    Application.getApplicationComponent(this).inject(this);

    LegacyUtils.copyLegacySettings(this, deviceSettings);

    Locale locale = deviceSettings.getLocale();

    // The locale is applied both as the JVM default and to the resources configuration before
    // setContentView, so the inflated layout uses localized strings.
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    setContentView(R.layout.activity);
  }

  @Override
  protected void onStart() {

    super.onStart();

    checkPermissions(false);
  }

  @Override
  protected void onStop() {

    // There may be no subscription here, because checkPermissions returns early before
    // subscribing; the field is nulled so the next check starts fresh.
    if (disposables != null) {

      disposables.dispose();
      disposables = null;
    }

    super.onStop();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    activityService.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    // This becomes true only at the first denied permission for which the system would not show a
    // rationale; for example, if A and B are both denied and a rationale applies to A but not B, A
    // is skipped and B sets it.
    boolean showRationale = false;

    for (int i = 0; i < permissions.length; ++i) {

      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {

          continue;
        }

        showRationale = true;
        break;
      }
    }

    checkPermissions(showRationale);
  }

  /**
   * Each early return leaves the current navigation in place and sets up no user subscription.
   */
  void checkPermissions(boolean showRationale) {

    // This is null when the current screen has no map view, so the location permission refresh is
    // skipped.
    MapView map = this.findViewById(R.id.mapview);

    if (map != null) {

      map.updateLocationPermission();
    }

    if (deviceSettings.getLanguage() == null) {

      // Re-setting LocaleScreen when it is already shown is avoided.
      if (!(navigationService.getCurrentScreen(this) instanceof LocaleScreen)) {

        navigationService.set(this, LocaleScreen.create());
      }

      return;
    }

    // The first permission not granted sends the user to PermissionsScreen and stops; later
    // permissions are not checked.
    for (String permission : PermissionsScreenView.PERMISSIONS) {

      if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

        navigationService.set(this, PermissionsScreen.create(showRationale));
        return;
      }
    }

    // PermissionsScreen is left for HomeScreen only when the user is registered; otherwise the
    // subscription below decides through setUser.
    if (navigationService.getCurrentScreen(this) instanceof PermissionsScreen && userRepository.getCurrent().isRegistered()) { // Permissions granted and user is registered. Go to home screen

      navigationService.set(this, HomeScreen.create());
    }

    // The previous subscription is disposed so repeated calls from onStart and permission results
    // don't stack subscribers.
    if (disposables != null) {

      disposables.dispose();
    }

    disposables = new CompositeDisposable();
    // Users are observed on the main thread because setUser performs navigation.
    disposables.add(userRepository.getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<User>() {

      @Override
      public void accept(User user) throws Exception {
        setUser(user);
      }
    }));
  }

  /**
   * With no user, UserCreateScreen is shown unless verification is already in progress; an
   * unregistered user goes to UserUpdateScreen. A registered user causes no navigation.
   */
  void setUser(User user) {

    if (user.isNull()) {

      if (!(navigationService.getCurrentScreen(this) instanceof UserVerifyScreen)) {

        navigationService.set(this, UserCreateScreen.create());
      }
    } else if (!user.isRegistered()) {

      navigationService.set(this, UserUpdateScreen.create(user));
    }
  }

  // endregion
}
