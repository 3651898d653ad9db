/*
 * Performs process-wide setup on creation: it initializes Firebase, forces light mode, runs the
 * logging hook and builds the Dagger component. It also installs a global RxJava error handler
 * and, from Android O on, registers three notification channels. getApplicationComponent hands
 * activities the component built in setupDagger, so it returns null if called before onCreate has
 * run. setupTimber and setupDagger are protected hooks that a subclass can override.
 */
package ee.galrazo.app.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import ee.galrazo.app.android.infrastructure.dagger.AndroidModule;
import ee.galrazo.app.android.infrastructure.dagger.ApplicationComponent;
import ee.galrazo.app.android.infrastructure.dagger.ApplicationModule;
import ee.galrazo.app.android.infrastructure.dagger.DaggerApplicationComponent;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class Application extends MultiDexApplication {

  /**
   * Channels are identified by these ids, so changing one creates a new channel and leaves the
   * user's settings for the old one behind.
   */
  public static final String CHANNEL_ID = "locationPostingChannel";
  public static final String SECOND_CHANNEL_ID = "dogloChannel";
  public static final String THIRD_CHANNEL_ID = "huntlocNotificationChannel";

  /**
   * Assigned only in setupDagger; null until then.
   */
  protected ApplicationComponent applicationComponent;

  @Override
  public void onCreate() {

    super.onCreate();

    // Firebase is initialized explicitly with the base context before any other setup runs.
    FirebaseApp.initializeApp(getBaseContext());
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    setupTimber();
    setupDagger();

    // Errors that RxJava cannot deliver to a subscriber are logged here instead of going to the
    // default handling, which passes them to the thread's uncaught exception handler.
    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {

      @Override
      public void accept(Throwable throwable) throws Exception {

        Timber.e(throwable, "Error in Rx stream");
      }
    });

    // NotificationChannel exists only from API 26, and the three @RequiresApi methods are only
    // called inside this check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel();
      createDogloNotificationChannel();
      createHuntlocNotificationChannel();
    };
  }

  protected void setupDagger() {

    applicationComponent = DaggerApplicationComponent.builder()
      .androidModule(new AndroidModule(this))
      .applicationModule(new ApplicationModule(this))
      .build();
  }

  protected void setupTimber() {
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createNotificationChannel() {

    // The id of the channel.
    String id = CHANNEL_ID;
      // The user-visible name of the channel.
    String name = getResources().getString(R.string.app_name) + " background job, do not disable!";
      // The user-visible description of the channel.
    String description = "Location posting in background";
    // The background location channel uses default importance, while the two geofence channels use
    // high importance.
    int importance = NotificationManager.IMPORTANCE_DEFAULT;
    NotificationChannel mChannel = new NotificationChannel(id, name,importance);
      // Configure the notification channel.
    mChannel.setBypassDnd(true);
    mChannel.setDescription(description);

    NotificationManager nm = getSystemService(NotificationManager.class);
    // Creating a channel whose id already exists on each start does not reset settings the user
    // changed; only the name and description are updated.
    nm.createNotificationChannel(mChannel);
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createDogloNotificationChannel() {
    // The id of the channel.
    String id = SECOND_CHANNEL_ID;
      // The user-visible name of the channel.
    String name = getResources().getString(R.string.app_name) + " notifications for geofence";
      // The user-visible description of the channel.
    String description = "Notifying for geofence";
    // This channel and the third one differ only in id; name, description, importance and flags
    // are the same.
    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel mChannel = new NotificationChannel(id, name,importance);
      // Configure the notification channel.
    mChannel.setBypassDnd(true);
    mChannel.setShowBadge(true);
    mChannel.setDescription(description);

    NotificationManager nm = getSystemService(NotificationManager.class);
    nm.createNotificationChannel(mChannel);
  }


  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createHuntlocNotificationChannel() {
    // The id of the channel.
    String id = THIRD_CHANNEL_ID;
    // The user-visible name of the channel.
    String name = getResources().getString(R.string.app_name) + " notifications for geofence";
    // The user-visible description of the channel.
    String description = "Notifying for geofence";
    // These values match the second channel, so both show to the user under the same name.
    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel mChannel = new NotificationChannel(id, name,importance);
    // Configure the notification channel.
    mChannel.setBypassDnd(true);
    mChannel.setShowBadge(true);
    mChannel.setDescription(description);

    NotificationManager nm = getSystemService(NotificationManager.class);
    nm.createNotificationChannel(mChannel);
  }



  public static ApplicationComponent getApplicationComponent(Context context) {
    // The cast assumes the application context is this class or a subclass; any other application
    // class throws ClassCastException.
    return ((Application) context.getApplicationContext()).applicationComponent;
  }
}
