/*
 * Connects a TrackerView to the widgets of its layout, wires its click handlers, and undoes both
 * on unbind. The constructor looks up each required view by id under the source view, casts it to
 * the field's type and stores it on the target. Six clickable views also get a debouncing listener
 * that forwards to a handler method on the target. Those six views are kept in fields here so that
 * unbind can detach their listeners. unbind works once: it clears the target reference first, so a
 * second call throws.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private TrackerView target;

  /**
   * Kept only so unbind can remove the click listener. The target holds its own typed reference to
   * the same view as pathButton.
   */
  private View pathButtonView;

  private View callButtonView;

  private View trackingOffButtonView;

  private View trackingOnButtonView;

  private View intervalButtonView;

  private View simValidUpdateButtonView;

  @UiThread
  public TrackerView_ViewBinding(TrackerView target) {
    // Uses the TrackerView itself as the search root, so every id below must be inside its own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public TrackerView_ViewBinding(final TrackerView target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped lookup result, which is both cast into
    // the target field and given the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.roleView = Utils.findRequiredViewAsType(source, R.id.trackerRole, "field 'roleView'", TextView.class);
    target.deviceIdView = Utils.findRequiredViewAsType(source, R.id.trackerDeviceId, "field 'deviceIdView'", TextView.class);
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.trackerPhoneNo, "field 'phoneNoView'", TextView.class);
    target.trackerFwVersion = Utils.findRequiredViewAsType(source, R.id.trackerFwVersion, "field 'trackerFwVersion'", TextView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.trackerNotes, "field 'notesView'", TextView.class);
    target.trackerVersionContainer = Utils.findRequiredViewAsType(source, R.id.trackerVersionContainer, "field 'trackerVersionContainer'", LinearLayout.class);
    target.trackerVersionContainerLine = Utils.findRequiredView(source, R.id.trackerVersionContainerLine, "field 'trackerVersionContainerLine'");
    target.trackerSimValidUntilContainerLine = Utils.findRequiredView(source, R.id.trackerSimValidUntilContainerLine, "field 'trackerSimValidUntilContainerLine'");
    target.trackerSimValidUntilContainer = Utils.findRequiredViewAsType(source, R.id.trackerSimValidUntilContainer, "field 'trackerSimValidUntilContainer'", LinearLayout.class);
    target.trackerSimValidUntil = Utils.findRequiredViewAsType(source, R.id.trackerSimValidUntil, "field 'trackerSimValidUntil'", TextView.class);
    // The description names both the field and the handler, so an error for a missing id says what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.trackerPathButton, "field 'pathButton' and method 'onPathButtonClick'");
    target.pathButton = Utils.castView(view, R.id.trackerPathButton, "field 'pathButton'", ImageButton.class);
    pathButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, so rapid taps do not run onPathButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackerCallButton, "field 'trackerCallButton' and method 'onCallButtonClick'");
    target.trackerCallButton = Utils.castView(view, R.id.trackerCallButton, "field 'trackerCallButton'", ImageButton.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackerTrackingOffButton, "field 'trackerTrackingOffButton' and method 'onTrackingOffButtonClick'");
    target.trackerTrackingOffButton = Utils.castView(view, R.id.trackerTrackingOffButton, "field 'trackerTrackingOffButton'", Button.class);
    trackingOffButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackingOffButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackerTrackingOnButton, "field 'trackerTrackingOnButton' and method 'onTrackingOnButtonClick'");
    target.trackerTrackingOnButton = Utils.castView(view, R.id.trackerTrackingOnButton, "field 'trackerTrackingOnButton'", Button.class);
    trackingOnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackingOnButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trackerIntervalButton, "field 'trackerIntervalButton' and method 'onIntervalButtonClick'");
    target.trackerIntervalButton = Utils.castView(view, R.id.trackerIntervalButton, "field 'trackerIntervalButton'", Button.class);
    intervalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalButtonClick();
      }
    });
    target.lastSignalText = Utils.findRequiredViewAsType(source, R.id.trackerLastSignalText, "field 'lastSignalText'", TextView.class);
    target.statusTimeView = Utils.findRequiredViewAsType(source, R.id.trackerStatusTime, "field 'statusTimeView'", TextView.class);
    target.statusVoltageView = Utils.findRequiredViewAsType(source, R.id.trackerStatusVoltage, "field 'statusVoltageView'", TextView.class);
    target.lastLocationText = Utils.findRequiredViewAsType(source, R.id.trackerLastLocationText, "field 'lastLocationText'", TextView.class);
    target.locationTimeView = Utils.findRequiredViewAsType(source, R.id.trackerLocationTime, "field 'locationTimeView'", TextView.class);
    target.locationCoords = Utils.findRequiredViewAsType(source, R.id.trackerLocationCoords, "field 'locationCoords'", TextView.class);
    // This button has no field on the target. Only its click handler is wired, and the view is
    // stored here just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.trackerSimValidUpdateButton, "method 'onSimValidUpdateButtonClick'");
    simValidUpdateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSimValidUpdateButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so a repeated
    // call fails at the check instead of touching the views again.
    TrackerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every widget field drops the target's references to them. Any later code on the
    // target that uses these fields will see null.
    target.roleView = null;
    target.deviceIdView = null;
    target.phoneNoView = null;
    target.trackerFwVersion = null;
    target.notesView = null;
    target.trackerVersionContainer = null;
    target.trackerVersionContainerLine = null;
    target.trackerSimValidUntilContainerLine = null;
    target.trackerSimValidUntilContainer = null;
    target.trackerSimValidUntil = null;
    target.pathButton = null;
    target.trackerCallButton = null;
    target.trackerTrackingOffButton = null;
    target.trackerTrackingOnButton = null;
    target.trackerIntervalButton = null;
    target.lastSignalText = null;
    target.statusTimeView = null;
    target.statusVoltageView = null;
    target.lastLocationText = null;
    target.locationTimeView = null;
    target.locationCoords = null;

    // Removing the listeners relies on the saved views being non-null. That holds only on the
    // first unbind, which the target check above guarantees.
    pathButtonView.setOnClickListener(null);
    pathButtonView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    trackingOffButtonView.setOnClickListener(null);
    trackingOffButtonView = null;
    trackingOnButtonView.setOnClickListener(null);
    trackingOnButtonView = null;
    intervalButtonView.setOnClickListener(null);
    intervalButtonView = null;
    simValidUpdateButtonView.setOnClickListener(null);
    simValidUpdateButtonView = null;
  }
}
