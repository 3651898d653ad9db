/*
 * Immutable holder for one non-null Tracker, serving as the concrete TrackerScreen, with value
 * equality, hashing and text form all based on that tracker.
 */
package ee.galrazo.app.android.application.tracker;

import ee.galrazo.app.android.model.Tracker;

final class AutoValue_TrackerScreen extends TrackerScreen {

  private final Tracker tracker;

  AutoValue_TrackerScreen(
      Tracker tracker) {
    if (tracker == null) {
      throw new NullPointerException("Null tracker");
    }
    this.tracker = tracker;
  }

  @Override
  protected Tracker tracker() {
    return tracker;
  }

  @Override
  public String toString() {
    return "TrackerScreen{"
         + "tracker=" + tracker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object may be any TrackerScreen; its tracker comes from the accessor, so two
    // screens are equal exactly when their trackers are equal.
    if (o instanceof TrackerScreen) {
      TrackerScreen that = (TrackerScreen) o;
      return (this.tracker.equals(that.tracker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The result is 1000003 XOR tracker.hashCode(), consistent with equals.
    h *= 1000003;
    h ^= this.tracker.hashCode();
    return h;
  }

}
