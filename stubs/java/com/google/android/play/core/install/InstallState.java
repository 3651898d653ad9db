// Stand-in for Play Core (not served here): the state of an update install.
package com.google.android.play.core.install;

public interface InstallState {

  int installStatus();
}
