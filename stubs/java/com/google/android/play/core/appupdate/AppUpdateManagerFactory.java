// Stand-in for Play Core (not served here): makes the in-app update manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

  private AppUpdateManagerFactory() {
  }

  public static AppUpdateManager create(Context context) {
    return new AppUpdateManager();
  }
}
