// Stand-in for Play Core (not served here): the states of an update install.
package com.google.android.play.core.install.model;

public final class InstallStatus {

  public static final int INSTALLED = 4;
  public static final int DOWNLOADED = 11;

  private InstallStatus() {
  }
}
