/*
 * Immutable holder for one non-null Tracker, serving as the concrete TrackerUpdateScreen, so
 * screens holding equal trackers compare equal and hash alike.
 */
package ee.galrazo.app.android.application.tracker;

import ee.galrazo.app.android.model.Tracker;

final class AutoValue_TrackerUpdateScreen extends TrackerUpdateScreen {

  private final Tracker tracker;

  AutoValue_TrackerUpdateScreen(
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
    return "TrackerUpdateScreen{"
         + "tracker=" + tracker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Other TrackerUpdateScreen subtypes are accepted and compared only through tracker(); objects
    // of any unrelated type return false, including a TrackerScreen holding the same tracker.
    if (o instanceof TrackerUpdateScreen) {
      TrackerUpdateScreen that = (TrackerUpdateScreen) o;
      return (this.tracker.equals(that.tracker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying the starting 1 gives 1000003, which is XORed with the tracker hash.
    h *= 1000003;
    h ^= this.tracker.hashCode();
    return h;
  }

}
