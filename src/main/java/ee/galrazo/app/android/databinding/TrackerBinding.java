/*
 * Binds the children of the tracker layout resource to typed, final fields, so callers can reach
 * each view without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or hands an already inflated root view straight
 * to bind. bind looks up each required child by resource ID in a fixed order and stops at the
 * first one that is absent, reporting that ID's resource name in a NullPointerException. Only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * The root itself must be a LinearLayout, since bind casts it for both getRoot and
 * trackerContainer.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

/**
 * Holds one reference per required view of the tracker layout. Instances come only from bind,
 * because the constructor is private, so each field of a live instance points at a view that bind
 * actually found or at the root itself.
 */
public final class TrackerBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind passes the same cast object here and as
   * trackerContainer, so both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final AppCompatImageView gpsIcon;

  @NonNull
  public final AppCompatImageView gsmIcon;

  @NonNull
  public final LinearLayout innerTextContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout trackerActivityContainer;

  @NonNull
  public final TextView trackerActivityDescription;

  @NonNull
  public final TextView trackerActivitySubDescription;

  @NonNull
  public final Button trackerActivityViewLogsButton;

  @NonNull
  public final LinearLayout trackerBatteryContainer;

  @NonNull
  public final TextView trackerBatteryDescription;

  @NonNull
  public final Button trackerBatteryOpenMapButton;

  @NonNull
  public final TextView trackerBatterySubDescription;

  /**
   * Never looked up by ID: bind assigns the cast root view to it, so it is identical to rootView
   * and to getRoot(), and changing its children changes the root's children.
   */
  @NonNull
  public final LinearLayout trackerContainer;

  @NonNull
  public final LinearLayout trackerControlContainer;

  @NonNull
  public final LinearLayout trackerDetailsContainer;

  @NonNull
  public final TextView trackerDeviceId;

  @NonNull
  public final LinearLayout trackerFullInfoContainer;

  @NonNull
  public final TextView trackerFwVersion;

  @NonNull
  public final TextView trackerGpsDescription;

  @NonNull
  public final Button trackerGpsOpenMapButton;

  @NonNull
  public final TextView trackerGpsSubDescription;

  @NonNull
  public final TextView trackerGsmDescription;

  @NonNull
  public final Button trackerGsmInfoButton;

  @NonNull
  public final TextView trackerGsmSubDescription;

  @NonNull
  public final AppCompatImageView trackerIcon;

  @NonNull
  public final LinearLayout trackerInfoContainer2;

  @NonNull
  public final LinearLayout trackerInfoContainerNew;

  @NonNull
  public final Button trackerIntervalButton;

  @NonNull
  public final LinearLayout trackerLastInfoContainer;

  @NonNull
  public final TextView trackerLastInfoDescription;

  @NonNull
  public final LinearLayout trackerLastInfoFullContainer;

  @NonNull
  public final TextView trackerLastInfoTime;

  @NonNull
  public final TextView trackerLastInfoTitle;

  @NonNull
  public final LinearLayout trackerLastLocationFullContainer;

  @NonNull
  public final TextView trackerLastLocationText;

  @NonNull
  public final TextView trackerLastSignalText;

  @NonNull
  public final LinearLayout trackerLocationContainer;

  /**
   * Filled from R.id.tracker_location_container, a different resource ID from
   * R.id.trackerLocationContainer used for trackerLocationContainer; the trailing 1 only keeps the
   * two field names apart.
   */
  @NonNull
  public final LinearLayout trackerLocationContainer1;

  @NonNull
  public final TextView trackerLocationCoords;

  @NonNull
  public final TextView trackerLocationTime;

  @NonNull
  public final LinearLayout trackerNetworkContainer;

  @NonNull
  public final TextView trackerNotes;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View trackerNotesDivider;

  /**
   * A SwitchCompat rather than a Button, so it has a checked state that callers read or set in
   * addition to click handling.
   */
  @NonNull
  public final SwitchCompat trackerPathButton;

  @NonNull
  public final TextView trackerPhoneNo;

  @NonNull
  public final TextView trackerRole;

  @NonNull
  public final TextView trackerShowTrackText;

  @NonNull
  public final TextView trackerSimValidUntil;

  @NonNull
  public final LinearLayout trackerSimValidUntilContainer;

  /**
   * Also a plain View; bind only checks that a view with this ID exists, not its concrete class
   * beyond View.
   */
  @NonNull
  public final View trackerSimValidUntilContainerLine;

  @NonNull
  public final Button trackerSimValidUpdateButton;

  @NonNull
  public final LinearLayout trackerStatusContainer;

  @NonNull
  public final TextView trackerStatusDescription;

  @NonNull
  public final LinearLayout trackerStatusFullContainer;

  @NonNull
  public final AppCompatImageView trackerStatusImage;

  @NonNull
  public final TextView trackerStatusTime;

  @NonNull
  public final TextView trackerStatusTitle;

  @NonNull
  public final LinearLayout trackerTrackContainer;

  @NonNull
  public final LinearLayout trackerTrackingContainer;

  @NonNull
  public final Button trackerTrackingOffButton;

  @NonNull
  public final Button trackerTrackingOnButton;

  @NonNull
  public final LinearLayout trackerVersionContainer;

  /**
   * Plain View like the other line and divider fields; any view subclass with this ID satisfies
   * the lookup.
   */
  @NonNull
  public final View trackerVersionContainerLine;

  /**
   * Parameter order must match bind's argument list exactly: many neighbouring parameters share a
   * type (runs of TextView or LinearLayout), so a swapped pair would still compile and silently
   * bind the wrong view to a field.
   */
  private TrackerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView activityIcon,
      @NonNull AppCompatImageView batteryIcon, @NonNull AppCompatImageView gpsIcon,
      @NonNull AppCompatImageView gsmIcon, @NonNull LinearLayout innerTextContainer,
      @NonNull LinearLayout statusContainer, @NonNull LinearLayout trackerActivityContainer,
      @NonNull TextView trackerActivityDescription, @NonNull TextView trackerActivitySubDescription,
      @NonNull Button trackerActivityViewLogsButton,
      @NonNull LinearLayout trackerBatteryContainer,
      @NonNull TextView trackerBatteryDescription, @NonNull Button trackerBatteryOpenMapButton,
      @NonNull TextView trackerBatterySubDescription, @NonNull LinearLayout trackerContainer,
      @NonNull LinearLayout trackerControlContainer,
      @NonNull LinearLayout trackerDetailsContainer, @NonNull TextView trackerDeviceId,
      @NonNull LinearLayout trackerFullInfoContainer, @NonNull TextView trackerFwVersion,
      @NonNull TextView trackerGpsDescription, @NonNull Button trackerGpsOpenMapButton,
      @NonNull TextView trackerGpsSubDescription, @NonNull TextView trackerGsmDescription,
      @NonNull Button trackerGsmInfoButton, @NonNull TextView trackerGsmSubDescription,
      @NonNull AppCompatImageView trackerIcon, @NonNull LinearLayout trackerInfoContainer2,
      @NonNull LinearLayout trackerInfoContainerNew, @NonNull Button trackerIntervalButton,
      @NonNull LinearLayout trackerLastInfoContainer,
      @NonNull TextView trackerLastInfoDescription,
      @NonNull LinearLayout trackerLastInfoFullContainer, @NonNull TextView trackerLastInfoTime,
      @NonNull TextView trackerLastInfoTitle,
      @NonNull LinearLayout trackerLastLocationFullContainer,
      @NonNull TextView trackerLastLocationText, @NonNull TextView trackerLastSignalText,
      @NonNull LinearLayout trackerLocationContainer,
      @NonNull LinearLayout trackerLocationContainer1, @NonNull TextView trackerLocationCoords,
      @NonNull TextView trackerLocationTime, @NonNull LinearLayout trackerNetworkContainer,
      @NonNull TextView trackerNotes, @NonNull View trackerNotesDivider,
      @NonNull SwitchCompat trackerPathButton, @NonNull TextView trackerPhoneNo,
      @NonNull TextView trackerRole, @NonNull TextView trackerShowTrackText,
      @NonNull TextView trackerSimValidUntil,
      @NonNull LinearLayout trackerSimValidUntilContainer,
      @NonNull View trackerSimValidUntilContainerLine,
      @NonNull Button trackerSimValidUpdateButton,
      @NonNull LinearLayout trackerStatusContainer,
      @NonNull TextView trackerStatusDescription,
      @NonNull LinearLayout trackerStatusFullContainer,
      @NonNull AppCompatImageView trackerStatusImage, @NonNull TextView trackerStatusTime,
      @NonNull TextView trackerStatusTitle, @NonNull LinearLayout trackerTrackContainer,
      @NonNull LinearLayout trackerTrackingContainer, @NonNull Button trackerTrackingOffButton,
      @NonNull Button trackerTrackingOnButton, @NonNull LinearLayout trackerVersionContainer,
      @NonNull View trackerVersionContainerLine) {
    // Plain assignments with no checks; the non-null guarantee of every field comes entirely from
    // bind having tested each lookup before calling here.
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.batteryIcon = batteryIcon;
    this.gpsIcon = gpsIcon;
    this.gsmIcon = gsmIcon;
    this.innerTextContainer = innerTextContainer;
    this.statusContainer = statusContainer;
    this.trackerActivityContainer = trackerActivityContainer;
    this.trackerActivityDescription = trackerActivityDescription;
    this.trackerActivitySubDescription = trackerActivitySubDescription;
    this.trackerActivityViewLogsButton = trackerActivityViewLogsButton;
    this.trackerBatteryContainer = trackerBatteryContainer;
    this.trackerBatteryDescription = trackerBatteryDescription;
    this.trackerBatteryOpenMapButton = trackerBatteryOpenMapButton;
    this.trackerBatterySubDescription = trackerBatterySubDescription;
    this.trackerContainer = trackerContainer;
    this.trackerControlContainer = trackerControlContainer;
    this.trackerDetailsContainer = trackerDetailsContainer;
    this.trackerDeviceId = trackerDeviceId;
    this.trackerFullInfoContainer = trackerFullInfoContainer;
    this.trackerFwVersion = trackerFwVersion;
    this.trackerGpsDescription = trackerGpsDescription;
    this.trackerGpsOpenMapButton = trackerGpsOpenMapButton;
    this.trackerGpsSubDescription = trackerGpsSubDescription;
    this.trackerGsmDescription = trackerGsmDescription;
    this.trackerGsmInfoButton = trackerGsmInfoButton;
    this.trackerGsmSubDescription = trackerGsmSubDescription;
    this.trackerIcon = trackerIcon;
    this.trackerInfoContainer2 = trackerInfoContainer2;
    this.trackerInfoContainerNew = trackerInfoContainerNew;
    this.trackerIntervalButton = trackerIntervalButton;
    this.trackerLastInfoContainer = trackerLastInfoContainer;
    this.trackerLastInfoDescription = trackerLastInfoDescription;
    this.trackerLastInfoFullContainer = trackerLastInfoFullContainer;
    this.trackerLastInfoTime = trackerLastInfoTime;
    this.trackerLastInfoTitle = trackerLastInfoTitle;
    this.trackerLastLocationFullContainer = trackerLastLocationFullContainer;
    this.trackerLastLocationText = trackerLastLocationText;
    this.trackerLastSignalText = trackerLastSignalText;
    this.trackerLocationContainer = trackerLocationContainer;
    this.trackerLocationContainer1 = trackerLocationContainer1;
    this.trackerLocationCoords = trackerLocationCoords;
    this.trackerLocationTime = trackerLocationTime;
    this.trackerNetworkContainer = trackerNetworkContainer;
    this.trackerNotes = trackerNotes;
    this.trackerNotesDivider = trackerNotesDivider;
    this.trackerPathButton = trackerPathButton;
    this.trackerPhoneNo = trackerPhoneNo;
    this.trackerRole = trackerRole;
    this.trackerShowTrackText = trackerShowTrackText;
    this.trackerSimValidUntil = trackerSimValidUntil;
    this.trackerSimValidUntilContainer = trackerSimValidUntilContainer;
    this.trackerSimValidUntilContainerLine = trackerSimValidUntilContainerLine;
    this.trackerSimValidUpdateButton = trackerSimValidUpdateButton;
    this.trackerStatusContainer = trackerStatusContainer;
    this.trackerStatusDescription = trackerStatusDescription;
    this.trackerStatusFullContainer = trackerStatusFullContainer;
    this.trackerStatusImage = trackerStatusImage;
    this.trackerStatusTime = trackerStatusTime;
    this.trackerStatusTitle = trackerStatusTitle;
    this.trackerTrackContainer = trackerTrackContainer;
    this.trackerTrackingContainer = trackerTrackingContainer;
    this.trackerTrackingOffButton = trackerTrackingOffButton;
    this.trackerTrackingOnButton = trackerTrackingOnButton;
    this.trackerVersionContainer = trackerVersionContainer;
    this.trackerVersionContainerLine = trackerVersionContainerLine;
  }

  /**
   * Returns the root captured at bind time, which is also the object in trackerContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout params generated from
   * a parent and is returned detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static TrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to generate the root's layout params even when attachToParent is
   * false. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater would return the
    // parent instead of the layout's root, and bind would then look for the children and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.tracker, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout's own top view;
    // parent.addView adds it at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only once the root already
    // sits in the parent.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. rootView must be a LinearLayout and must contain
   * every required ID below it; otherwise the call throws instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static TrackerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so that after a break the code below the
    // block knows which view was missing.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out of it, and the only way
    // to leave it normally is the return at the end, so any code after the block runs only on
    // failure.
    missingId: {
      id = R.id.activity_icon;
      // The generic return type is inferred from the variable, so a view with this ID but an
      // incompatible class raises ClassCastException here rather than yielding null; null means
      // only that no view with this ID was found.
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.battery_icon;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.gps_icon;
      AppCompatImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.gsm_icon;
      AppCompatImageView gsmIcon = ViewBindings.findChildViewById(rootView, id);
      if (gsmIcon == null) {
        break missingId;
      }

      id = R.id.innerTextContainer;
      LinearLayout innerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerTextContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.trackerActivityContainer;
      LinearLayout trackerActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerActivityContainer == null) {
        break missingId;
      }

      id = R.id.trackerActivityDescription;
      TextView trackerActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerActivityDescription == null) {
        break missingId;
      }

      id = R.id.trackerActivitySubDescription;
      TextView trackerActivitySubDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerActivitySubDescription == null) {
        break missingId;
      }

      // This ID is written in snake case while its neighbours use camel case; the field name is
      // camel case either way, so the exception message shows the ID as written in the layout, not
      // the field name.
      id = R.id.tracker_activity_view_logs_button;
      Button trackerActivityViewLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerActivityViewLogsButton == null) {
        break missingId;
      }

      id = R.id.trackerBatteryContainer;
      LinearLayout trackerBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerBatteryContainer == null) {
        break missingId;
      }

      id = R.id.trackerBatteryDescription;
      TextView trackerBatteryDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerBatteryDescription == null) {
        break missingId;
      }

      id = R.id.tracker_battery_open_map_button;
      Button trackerBatteryOpenMapButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerBatteryOpenMapButton == null) {
        break missingId;
      }

      id = R.id.trackerBatterySubDescription;
      TextView trackerBatterySubDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerBatterySubDescription == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-LinearLayout root fails here with
      // ClassCastException, but only after the 14 lookups above have succeeded; if one of them
      // misses first, the NullPointerException below is thrown instead.
      LinearLayout trackerContainer = (LinearLayout) rootView;

      id = R.id.trackerControlContainer;
      LinearLayout trackerControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerControlContainer == null) {
        break missingId;
      }

      id = R.id.trackerDetailsContainer;
      LinearLayout trackerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.trackerDeviceId;
      TextView trackerDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeviceId == null) {
        break missingId;
      }

      id = R.id.trackerFullInfoContainer;
      LinearLayout trackerFullInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerFullInfoContainer == null) {
        break missingId;
      }

      id = R.id.trackerFwVersion;
      TextView trackerFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (trackerFwVersion == null) {
        break missingId;
      }

      id = R.id.trackerGpsDescription;
      TextView trackerGpsDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerGpsDescription == null) {
        break missingId;
      }

      id = R.id.tracker_gps_open_map_button;
      Button trackerGpsOpenMapButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerGpsOpenMapButton == null) {
        break missingId;
      }

      id = R.id.trackerGpsSubDescription;
      TextView trackerGpsSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerGpsSubDescription == null) {
        break missingId;
      }

      id = R.id.trackerGsmDescription;
      TextView trackerGsmDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerGsmDescription == null) {
        break missingId;
      }

      id = R.id.tracker_gsm_info_button;
      Button trackerGsmInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerGsmInfoButton == null) {
        break missingId;
      }

      id = R.id.trackerGsmSubDescription;
      TextView trackerGsmSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerGsmSubDescription == null) {
        break missingId;
      }

      id = R.id.tracker_icon;
      AppCompatImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }

      id = R.id.trackerInfoContainer2;
      LinearLayout trackerInfoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (trackerInfoContainer2 == null) {
        break missingId;
      }

      id = R.id.trackerInfoContainerNew;
      LinearLayout trackerInfoContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (trackerInfoContainerNew == null) {
        break missingId;
      }

      id = R.id.trackerIntervalButton;
      Button trackerIntervalButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerIntervalButton == null) {
        break missingId;
      }

      id = R.id.trackerLastInfoContainer;
      LinearLayout trackerLastInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastInfoContainer == null) {
        break missingId;
      }

      id = R.id.trackerLastInfoDescription;
      TextView trackerLastInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastInfoDescription == null) {
        break missingId;
      }

      id = R.id.trackerLastInfoFullContainer;
      LinearLayout trackerLastInfoFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastInfoFullContainer == null) {
        break missingId;
      }

      id = R.id.trackerLastInfoTime;
      TextView trackerLastInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastInfoTime == null) {
        break missingId;
      }

      id = R.id.trackerLastInfoTitle;
      TextView trackerLastInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastInfoTitle == null) {
        break missingId;
      }

      id = R.id.trackerLastLocationFullContainer;
      LinearLayout trackerLastLocationFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastLocationFullContainer == null) {
        break missingId;
      }

      id = R.id.trackerLastLocationText;
      TextView trackerLastLocationText = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastLocationText == null) {
        break missingId;
      }

      id = R.id.trackerLastSignalText;
      TextView trackerLastSignalText = ViewBindings.findChildViewById(rootView, id);
      if (trackerLastSignalText == null) {
        break missingId;
      }

      id = R.id.trackerLocationContainer;
      LinearLayout trackerLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerLocationContainer == null) {
        break missingId;
      }

      // Looked up by R.id.tracker_location_container, whereas the lookup just above used
      // R.id.trackerLocationContainer; each ID is checked separately, so the layout must define
      // both.
      id = R.id.tracker_location_container;
      LinearLayout trackerLocationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (trackerLocationContainer1 == null) {
        break missingId;
      }

      id = R.id.trackerLocationCoords;
      TextView trackerLocationCoords = ViewBindings.findChildViewById(rootView, id);
      if (trackerLocationCoords == null) {
        break missingId;
      }

      id = R.id.trackerLocationTime;
      TextView trackerLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (trackerLocationTime == null) {
        break missingId;
      }

      id = R.id.trackerNetworkContainer;
      LinearLayout trackerNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerNetworkContainer == null) {
        break missingId;
      }

      id = R.id.trackerNotes;
      TextView trackerNotes = ViewBindings.findChildViewById(rootView, id);
      if (trackerNotes == null) {
        break missingId;
      }

      // A plain View is enough here; any subclass the layout uses under this ID passes the check.
      id = R.id.trackerNotesDivider;
      View trackerNotesDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackerNotesDivider == null) {
        break missingId;
      }

      // The view with this ID must be a SwitchCompat or a subclass of it; a plain Switch or Button
      // under the same ID would fail the implicit cast at this assignment.
      id = R.id.trackerPathButton;
      SwitchCompat trackerPathButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerPathButton == null) {
        break missingId;
      }

      id = R.id.trackerPhoneNo;
      TextView trackerPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (trackerPhoneNo == null) {
        break missingId;
      }

      id = R.id.trackerRole;
      TextView trackerRole = ViewBindings.findChildViewById(rootView, id);
      if (trackerRole == null) {
        break missingId;
      }

      id = R.id.trackerShowTrackText;
      TextView trackerShowTrackText = ViewBindings.findChildViewById(rootView, id);
      if (trackerShowTrackText == null) {
        break missingId;
      }

      id = R.id.trackerSimValidUntil;
      TextView trackerSimValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (trackerSimValidUntil == null) {
        break missingId;
      }

      id = R.id.trackerSimValidUntilContainer;
      LinearLayout trackerSimValidUntilContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerSimValidUntilContainer == null) {
        break missingId;
      }

      id = R.id.trackerSimValidUntilContainerLine;
      View trackerSimValidUntilContainerLine = ViewBindings.findChildViewById(rootView, id);
      if (trackerSimValidUntilContainerLine == null) {
        break missingId;
      }

      id = R.id.trackerSimValidUpdateButton;
      Button trackerSimValidUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerSimValidUpdateButton == null) {
        break missingId;
      }

      id = R.id.trackerStatusContainer;
      LinearLayout trackerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusContainer == null) {
        break missingId;
      }

      id = R.id.trackerStatusDescription;
      TextView trackerStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusDescription == null) {
        break missingId;
      }

      id = R.id.trackerStatusFullContainer;
      LinearLayout trackerStatusFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusFullContainer == null) {
        break missingId;
      }

      // Another snake-case ID mixed in among camel-case ones; only the field name is converted to
      // camel case.
      id = R.id.tracker_status_image;
      AppCompatImageView trackerStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusImage == null) {
        break missingId;
      }

      id = R.id.trackerStatusTime;
      TextView trackerStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusTime == null) {
        break missingId;
      }

      id = R.id.trackerStatusTitle;
      TextView trackerStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackerStatusTitle == null) {
        break missingId;
      }

      id = R.id.trackerTrackContainer;
      LinearLayout trackerTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerTrackContainer == null) {
        break missingId;
      }

      id = R.id.trackerTrackingContainer;
      LinearLayout trackerTrackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerTrackingContainer == null) {
        break missingId;
      }

      id = R.id.trackerTrackingOffButton;
      Button trackerTrackingOffButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerTrackingOffButton == null) {
        break missingId;
      }

      id = R.id.trackerTrackingOnButton;
      Button trackerTrackingOnButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerTrackingOnButton == null) {
        break missingId;
      }

      id = R.id.trackerVersionContainer;
      LinearLayout trackerVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackerVersionContainer == null) {
        break missingId;
      }

      // Last lookup: reaching past this check means every required view was found and the binding
      // can be built.
      id = R.id.trackerVersionContainerLine;
      View trackerVersionContainerLine = ViewBindings.findChildViewById(rootView, id);
      if (trackerVersionContainerLine == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, matching the earlier cast stored as
      // trackerContainer. The argument order mirrors the constructor's parameter list one for one.
      return new TrackerBinding((LinearLayout) rootView, activityIcon, batteryIcon, gpsIcon,
          gsmIcon, innerTextContainer, statusContainer, trackerActivityContainer,
          trackerActivityDescription, trackerActivitySubDescription, trackerActivityViewLogsButton,
          trackerBatteryContainer, trackerBatteryDescription, trackerBatteryOpenMapButton,
          trackerBatterySubDescription, trackerContainer, trackerControlContainer,
          trackerDetailsContainer, trackerDeviceId, trackerFullInfoContainer, trackerFwVersion,
          trackerGpsDescription, trackerGpsOpenMapButton, trackerGpsSubDescription,
          trackerGsmDescription, trackerGsmInfoButton, trackerGsmSubDescription, trackerIcon,
          trackerInfoContainer2, trackerInfoContainerNew, trackerIntervalButton,
          trackerLastInfoContainer, trackerLastInfoDescription, trackerLastInfoFullContainer,
          trackerLastInfoTime, trackerLastInfoTitle, trackerLastLocationFullContainer,
          trackerLastLocationText, trackerLastSignalText, trackerLocationContainer,
          trackerLocationContainer1, trackerLocationCoords, trackerLocationTime,
          trackerNetworkContainer, trackerNotes, trackerNotesDivider, trackerPathButton,
          trackerPhoneNo, trackerRole, trackerShowTrackText, trackerSimValidUntil,
          trackerSimValidUntilContainer, trackerSimValidUntilContainerLine,
          trackerSimValidUpdateButton, trackerStatusContainer, trackerStatusDescription,
          trackerStatusFullContainer, trackerStatusImage, trackerStatusTime, trackerStatusTitle,
          trackerTrackContainer, trackerTrackingContainer, trackerTrackingOffButton,
          trackerTrackingOnButton, trackerVersionContainer, trackerVersionContainerLine);
    }
    // Reached only through a break, when id holds the first ID that was not found. For example, if
    // every view up to trackerNotes exists but trackerNotes does not, id equals R.id.trackerNotes,
    // and getResourceName returns a string of the form package:id/trackerNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing required view with a NullPointerException whose message names the ID;
    // because bind stops at the first miss, only one missing ID is reported per call even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
