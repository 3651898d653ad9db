/*
 * Immutable holder for one Tracker, serving as the concrete TrackerLog; the constructor rejects
 * null, so equals, hashCode and toString can use the field without null checks.
 */
package ee.galrazo.app.android.application.tracker;

import ee.galrazo.app.android.model.Tracker;

final class AutoValue_TrackerLog extends TrackerLog {

  private final Tracker tracker;

  AutoValue_TrackerLog(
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
    return "TrackerLog{"
         + "tracker=" + tracker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any TrackerLog and reads the other side through its tracker() accessor, not its
    // field, so equality rests only on Tracker.equals.
    if (o instanceof TrackerLog) {
      TrackerLog that = (TrackerLog) o;
      return (this.tracker.equals(that.tracker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1, this gives 1000003 XOR the tracker hash; a tracker hash of 0 yields
    // 1000003.
    h *= 1000003;
    h ^= this.tracker.hashCode();
    return h;
  }

}
