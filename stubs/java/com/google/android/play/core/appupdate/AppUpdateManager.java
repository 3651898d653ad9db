// Stand-in for Play Core (not served here): the in-app update manager, with no Play Store behind it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

  AppUpdateManager() {
  }

  /** Complete at once, with "no update available". */
  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return new Task<>(new AppUpdateInfo());
  }

  /** Starts no flow, there being no update; false says so. */
  public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
      int requestCode) throws IntentSender.SendIntentException {
    return false;
  }

  /** No listener is ever registered, as no install runs. */
  public void unregisterListener(InstallStateUpdatedListener listener) {
  }
}
