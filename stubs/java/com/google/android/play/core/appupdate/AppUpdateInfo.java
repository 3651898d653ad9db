// Stand-in for Play Core (not served here): the answer to "is there an update?", which here is always no.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

  AppUpdateInfo() {
  }

  public int updateAvailability() {
    return UpdateAvailability.UPDATE_NOT_AVAILABLE;
  }

  /** No update type is allowed when there is no update. */
  public boolean isUpdateTypeAllowed(int appUpdateType) {
    return false;
  }
}
