/*
 * Tracks the app's current AppCompatActivity through Application lifecycle callbacks and brokers
 * runtime permission requests. A caller first registers a listener under a request code and then
 * calls requestPermission. The activity must forward its result to onRequestPermissionsResult,
 * which hands the result to that listener once and then forgets the listener.
 */
package ee.galrazo.app.android.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Keeps the activity that is currently alive, through the lifecycle callbacks of the
 * Application, and routes permission results to the listener registered for the request code.
 */
public class ActivityService {

  private final Application application;

  /**
   * Listeners are keyed by request code; registering a second listener under the same code
   * replaces the first.
   */
  private final SparseArray<PermissionRequestListener> permissionListeners = new SparseArray<>();

  @Nullable
  private AppCompatActivity activity;

  public ActivityService(Application application) {
    this.application = application;
    // Created, started and resumed all set the activity, so the most recent one to come forward
    // wins. Paused, stopped and state saving leave it unchanged.
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        setActivity(activity);
      }

      @Override public void onActivityStarted(@NonNull Activity activity) {
        setActivity(activity);
      }

      @Override public void onActivityResumed(@NonNull Activity activity) {
        setActivity(activity);
      }

      @Override public void onActivityPaused(@NonNull Activity activity) {
      }

      @Override public void onActivityStopped(@NonNull Activity activity) {
      }

      @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      }

      @Override public void onActivityDestroyed(@NonNull Activity activity) {
        // A newer activity may already have taken the place; only the current one is dropped.
        if (ActivityService.this.activity == activity) {
          ActivityService.this.activity = null;
        }
      }
    });
  }

  private void setActivity(Activity activity) {
    // Activities that are not AppCompatActivity are ignored, and the previous AppCompatActivity
    // stays in place.
    if (activity instanceof AppCompatActivity) {
      this.activity = (AppCompatActivity) activity;
    }
  }

  /**
   * Null while no activity is alive.
   */
  @Nullable
  public AppCompatActivity getActivity() {
    return activity;
  }

  public boolean isPermissionGranted(String permission) {
    // The check runs against the Application context, so it gives an answer even when no activity
    // is alive.
    return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * The listener gets the result of the next request made with the same code, once.
   */
  public void registerPermissionListener(int requestCode, PermissionRequestListener listener) {
    permissionListeners.put(requestCode, listener);
  }

  /**
   * Asks the current activity for the permission. Without an activity nothing is asked.
   */
  public void requestPermission(int requestCode, String permission) {
    if (activity != null) {
      // The result arrives later through the activity's onRequestPermissionsResult, so the
      // listener has to be registered before this call.
      ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }
  }

  /**
   * Called by the activity with every permission result. Granted means every permission in the
   * result was granted.
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    PermissionRequestListener listener = permissionListeners.get(requestCode);
    if (listener == null) {
      return;
    }
    // The listener is removed before its callback runs, so a listener that registers again for the
    // same code from inside the callback is kept for the next request.
    permissionListeners.remove(requestCode);
    // An empty result counts as denied. Otherwise a single denied entry makes the whole result
    // false, e.g. {GRANTED, DENIED} gives false.
    boolean granted = grantResults.length > 0;
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        granted = false;
      }
    }
    listener.onPermissionRequestResult(granted);
  }

  public interface PermissionRequestListener {
    void onPermissionRequestResult(boolean granted);
  }
}
