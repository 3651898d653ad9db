/*
 * Shows one tracker's details on a scrolling screen and sends it SMS commands. setTracker fills
 * the views from a Tracker. It also runs with the navigation temp data when the view attaches.
 * updateTrackerLocation and updateTrackerLocationView refresh the status and coordinates as
 * repository streams emit. Most commands pass through a confirm dialog whose positive button
 * dispatches on the message string resource, and sendSms then either sends directly with sent and
 * delivered reports or opens the messaging app. Subscriptions and SMS receivers exist only between
 * attach and detach, while the delete task id and both dialog states are kept through the Stateful
 * save and restore.
 */
package ee.galrazo.app.android.application.tracker;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.SmsManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class TrackerView extends NestedScrollView implements Stateful {

    @BindView(R.id.trackerIntervalButton)
    Button trackerIntervalButton;

    @BindView(R.id.trackerVersionContainer)
    LinearLayout trackerVersionContainer;

    @BindView(R.id.trackerVersionContainerLine)
    View trackerVersionContainerLine;

    @BindView(R.id.trackerSimValidUntilContainer)
    LinearLayout trackerSimValidUntilContainer;

    @BindView(R.id.trackerSimValidUntilContainerLine)
    View trackerSimValidUntilContainerLine;

    @BindView(R.id.trackerStatusTime)
    TextView statusTimeView;

    @BindView(R.id.trackerStatusVoltage)
    TextView statusVoltageView;


    /**
     * Dialog content for editing the interval: a single numeric field, padded like dialog content,
     * that also accepts a leading minus sign.
     */
    static class IntervalView extends TextInputLayout {

        private final TextInputEditText editText;


        public IntervalView(Context context) {
            super(context);

            setId(R.id.trackerIntervalLabel);

            int padding = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_horizontal);
            int paddingVert = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_vertical);
            setPadding(padding, paddingVert, padding, paddingVert);

            editText = new TextInputEditText(context);
            editText.setId(R.id.trackerInterval);
            editText.setHint(R.string.tracker_interval_hint);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            addView(editText, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        /**
         * A null interval clears the field instead of showing the text "null".
         */
        public void setInterval(Integer interval) {
            if (interval == null) {
                editText.setText(null);
            } else {
                editText.setText(String.valueOf(interval));
            }

        }

        /**
         * Parses the trimmed text. Empty, non-numeric or out-of-int-range input, such as "abc" or
         * "3000000000", yields null instead of throwing.
         */
        public Integer getInterval() {
            try {
                return Integer.parseInt(getIntervalString());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String getIntervalString() {
            return editText.getText().toString().trim();
        }

    }

    /**
     * Broadcast actions for the PendingIntents built in sendSms. The two receivers below are
     * registered for these same actions in onAttachedToWindow.
     */
    private static final String ACTION_SENT = "SMS_SENT";
    private static final String ACTION_DELIVERED = "SMS_DELIVERED";

    /**
     * Extra that carries the command text on the delivered intent, so deliveredReceiver can tell
     * which command arrived.
     */
    private static final String EXTRA_MESSAGE = "message";

    /**
     * SMS command bodies. The interval command is MESSAGE_INTERVAL followed by the typed number,
     * so an interval of 15 is sent as "115".
     */
    private static final String MESSAGE_OFF = "00";
    private static final String MESSAGE_FW_UPDATE = "fw";
    private static final String MESSAGE_TRACKING_OFF = "0";
    private static final String MESSAGE_INTERVAL = "1";

    @Inject
    NavigationService navigationService;

    @Inject
    UserRepository userRepository;

    @Inject
    Formatter formatter;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    HuntLocationRepository huntLocationRepository;

    @BindView(R.id.trackerRole)
    TextView roleView;

    @BindView(R.id.trackerDeviceId)
    TextView deviceIdView;

    @BindView(R.id.trackerPhoneNo)
    TextView phoneNoView;

    @BindView(R.id.trackerLastSignalText)
    TextView lastSignalText;

    @BindView(R.id.trackerLastLocationText)
    TextView lastLocationText;

    @BindView(R.id.trackerNotes)
    TextView notesView;

    @BindView(R.id.trackerPathButton)
    ImageButton pathButton;

    @BindView(R.id.trackerTrackingOnButton)
    Button trackerTrackingOnButton;

    @BindView(R.id.trackerTrackingOffButton)
    Button trackerTrackingOffButton;

    @BindView(R.id.trackerLocationTime)
    TextView locationTimeView;

    @BindView(R.id.trackerLocationCoords)
    TextView locationCoords;

    @Inject
    TaskManager taskManager;

    @BindView(R.id.trackerCallButton)
    ImageButton trackerCallButton;

    @BindView(R.id.trackerFwVersion)
    TextView trackerFwVersion;

    @BindView(R.id.trackerSimValidUntil)
    TextView trackerSimValidUntil;

    @Inject
    DeviceSettings deviceSettings;

    /**
     * Maps the send result code to a toast. Any code outside the five handled ones leaves message
     * at -1, and no toast is shown.
     */
    private final BroadcastReceiver sentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int message = -1;
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    message = R.string.sms_sent;
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    message = R.string.sms_generic_error;
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    message = R.string.sms_no_service;
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    message = R.string.sms_null_pdu;
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    message = R.string.sms_radio_off;
                    break;
            }

            if (message != -1) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * On a delivery report, toasts success or failure and then records a status derived from the
     * command in the extra. "0" gives IDLE, "00" gives OFF, and anything else, such as an interval
     * or firmware command, gives TRACKING_STARTED. The status is written whatever the result code
     * was.
     */
    private final BroadcastReceiver deliveredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSendingSms = false;

            int message;
            if (getResultCode() == Activity.RESULT_OK) {
                message = R.string.sms_delivered;
            } else {
                message = R.string.sms_not_delivered;
            }
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            String smsMessage = intent.getStringExtra(EXTRA_MESSAGE);
            String status;
            if (TextUtils.equals(smsMessage, MESSAGE_TRACKING_OFF)) {
                status = "IDLE";
            } else if (TextUtils.equals(smsMessage, MESSAGE_OFF)) {
                status = "OFF";
            } else {
                status = "TRACKING_STARTED";
            }
            updateTrackerStatus(status);

        }
    };

    /**
     * Tracker currently shown. Nearly every handler reads it, so setTracker must run before a
     * button or stream callback uses it. setTracker and updateTrackerLocation replace it.
     */
    private Tracker tracker;

    /**
     * Mirrors the persisted show-path flag so the path button can invert it; updatePathButton
     * keeps the two in step.
     */
    private boolean isShowPath = false;

    /**
     * Key under which the delete task runs in TaskManager. It is saved and restored, so a
     * recreated view reattaches to the same task.
     */
    private String deleteTaskId = UUID.randomUUID().toString();
    private CompositeDisposable disposables;
    /**
     * Held apart from disposables, but onDetachedFromWindow disposes it together with them.
     */
    private Disposable locationDataDisposable;
    private boolean isSendingSms = false;

    private final Dialog intervalDialog;
    private final ConfirmDialog confirmDialog;
    private final IntervalView intervalView;

    public TrackerView(Context context) {
        this(context, null);
    }

    public TrackerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection runs first so the injected fields exist, and the layout is inflated before
     * ButterKnife binds, because binding looks up views in it. The interval dialog's OK does not
     * apply the value; it opens the confirm dialog, whose listener makes the change. confirmDialog
     * and intervalView are assigned after that listener is written, which works because it reads
     * them only when clicked.
     */
    public TrackerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Application.getApplicationComponent(context).inject(this);

        setFillViewport(true);

        inflate(context, R.layout.tracker, this);
        ButterKnife.bind(this);
        findViewById(R.id.tracker_activity_view_logs_button).setOnClickListener(
                view -> navigationService.go(getContext(), TrackerLog.create(tracker)));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.show(R.string.tracker_confirm_interval, intervalView.getIntervalString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        // Built with the builder's context so the field takes the dialog's theme.
        intervalView = new IntervalView(builder.getContext());

        builder.setView(intervalView);
        intervalDialog = builder.create();
        // getWindow can return null, hence the check. When a window exists, the soft keyboard is
        // requested as soon as the dialog opens.
        Window dialogWindow = intervalDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        confirmDialog = ConfirmDialog.create(context, new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onPositiveButtonClick(@StringRes int message) {

                // Dispatches on the string resource the dialog was shown with, so the message id
                // passed to show also selects the action. A message id with no case does nothing.
                switch (message) {
                    case R.string.tracker_delete_confirm_message:
                        deleteTracker();
                        break;
                    // Records TRACKING_STARTED, then dials the tracker's number through
                    // onCallButtonClick.
                    case R.string.tracker_confirm_start_tracking:
                        updateTrackerStatus("TRACKING_STARTED");
                        onCallButtonClick();
                        break;
                    case R.string.tracker_confirm_finish_tracking:
                        sendSms(MESSAGE_TRACKING_OFF);
                        break;
                    case R.string.tracker_confirm_device_off:
                        sendSms(MESSAGE_OFF);
                        break;
                    // Saves the parsed interval, which is null when the text is not a number, and
                    // shows the returned tracker. It then sends "1" plus the trimmed text, so "30"
                    // goes out as "130".
                    case R.string.tracker_confirm_interval:
                        Tracker tracker = trackerRepository.updateTrackerInterval(TrackerView.this.tracker, intervalView.getInterval());
                        setTracker(tracker);
                        sendSms(MESSAGE_INTERVAL + intervalView.getIntervalString());
                        break;
                    case R.string.tracker_confirm_fw_update:
                        sendSms(MESSAGE_FW_UPDATE);
                        break;
                }
            }

            @Override
            public void onNegativeButtonClick(@StringRes int message) {
            }
        });
    }

    /**
     * Locale-best pattern for month, day, year and 12-hour time; getBestDateTimePattern exists
     * from API 18.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getDateFormat(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy hh:mm:ss aa");
    }

    /**
     * Date-only variant, used for the SIM validity date.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getDateFormatNoTime(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy");
    }

    /**
     * Fills every view from the tracker, then refreshes the location status and offers a firmware
     * update when a newer one is found. It is also called after an interval change, so the update
     * dialog can appear then too.
     */
    public void setTracker(Tracker tracker) {
        this.tracker = tracker;

        TrackerScreenView.setToolBarName(tracker.name());

        roleView.setText(formatter.roleStringRes(tracker.role()));
        roleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, formatter.roleDrawableRes(tracker.role()), 0, 0);
        deviceIdView.setText(tracker.deviceId());
        phoneNoView.setText(tracker.phoneNo());

        // The firmware row and its divider are hidden when there is no location or no firmware
        // version.
        if (tracker.location() == null || tracker.location().fwVersion() == null) {
            trackerVersionContainer.setVisibility(GONE);
            trackerVersionContainerLine.setVisibility(GONE);

        } else {

            String fwVersion = String.format(getResources().getString(R.string.tracker_fw_version), tracker.location().fwVersion());
            trackerFwVersion.setText(fwVersion);
        }

        // The SIM row needs both a location and a positive simValidUntil in epoch milliseconds.
        if (tracker.location() == null || tracker.simValidUntil() <= 0) {

            trackerSimValidUntilContainer.setVisibility(GONE);
            trackerSimValidUntilContainerLine.setVisibility(GONE);

        } else {

            SimpleDateFormat format = new SimpleDateFormat(getDateFormatNoTime(Locale.getDefault()));
            Date date = new Date(tracker.simValidUntil());
            // valid is true once the current time is later than simValidUntil. In that case the
            // date text is recolored and the path, call, tracking and interval buttons are
            // disabled.
            boolean valid = new Date().after(date);
            final String simValidUntil = format.format(date);

            String simInfo = String.format(getResources().getString(R.string.tracker_sim_valid_until_text), tracker.phoneNo(), simValidUntil);
            trackerSimValidUntil.setText(simInfo);

            if (valid) {
                trackerSimValidUntil.setTextColor(-65536);

                setButtonsEnabled(false);
            }
        }

        notesView.setText(tracker.notes());
        notesView.setVisibility(TextUtils.isEmpty(tracker.notes()) ? GONE : VISIBLE);

        String interval;
        if (tracker.interval() == null) {
            interval = getResources().getString(R.string.tracker_interval_default);
        } else {
            // Locale.US keeps the digits ASCII. A null interval shows the default label instead.
            interval = String.format(Locale.US, "%d", tracker.interval());
        }

        trackerIntervalButton.setText(getResources().getString(R.string.tracker_interval_button, interval));

        // Set initial path state.
        updatePathButton(huntLocationRepository.isLocationShowPath(tracker.deviceId()));

        updateTrackerLocation(tracker);

        checkForUpdate();
    }

    /**
     * Offers the update only when the location has a non-empty update version containing "_" and
     * also has a current version. The second "_"-separated part is compared: with fwUpdateVersion
     * "x_1.3.0-b" and fwVersion "1.2.9-a", "1.3.0" is compared against "1.2.9". Accepting sends
     * the firmware command directly, without the confirm dialog.
     */
    private void checkForUpdate() {
        AlertDialog fwDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.tracker_fw_update_alert)
                .setMessage(R.string.tracker_fw_update_description)
                .setPositiveButton(R.string.tracker_fw_update_button, (dlg, btn) -> sendSms("fw"))
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        if (tracker.location() != null
                && tracker.location().fwUpdateVersion() != null
                && !tracker.location().fwUpdateVersion().equals("")
                && tracker.location().fwVersion() != null
                && tracker.location().fwUpdateVersion().contains("_")
                && checkFwUpdateAvailable(tracker.location().fwVersion(), tracker.location().fwUpdateVersion().split("_")[1])) {

            // Update available
            fwDialog.show();
        }
    }

    /**
     * Returns true only when the new version compares greater than the old one, so equal versions
     * offer nothing.
     */
    private boolean checkFwUpdateAvailable(String oldVer, String newVer) {
        // Only the part before the first "-" is compared.
        String version1 = oldVer.split("-")[0];
        String version2 = newVer.split("-")[0];

        Version old = new Version(version1);
        Version current = new Version(version2);

        return current.compareTo(old) > 0;
    }

    /**
     * Switches the five action buttons together.
     */
    private void setButtonsEnabled(boolean enabled) {
        pathButton.setEnabled(enabled);
        trackerCallButton.setEnabled(enabled);
        trackerTrackingOffButton.setEnabled(enabled);
        trackerTrackingOnButton.setEnabled(enabled);
        trackerIntervalButton.setEnabled(enabled);
    }

    /**
     * Finds the shown tracker in the combined location list and shows its time and coordinates.
     * Coordinates keep up to five decimals, rounded toward positive infinity: 58.1234561 becomes
     * 58.12346 and -24.1234569 becomes -24.12345. The loop does not stop at a match, so with
     * duplicate device ids the last entry wins.
     */
    void updateTrackerLocationView(HuntLocationData huntLocationData) {

        for (HuntLocation huntLocation : huntLocationData.locations()) {
            if (huntLocation.deviceId().equals(tracker.deviceId())) {
                DecimalFormat coordFormat = new DecimalFormat("#.#####");
                coordFormat.setRoundingMode(RoundingMode.CEILING);
                long updatedAt = huntLocation.updatedAt();
                String latitudeText = coordFormat.format(huntLocation.location().getLatitude());
                String longitudeText = coordFormat.format(huntLocation.location().getLongitude());
                locationTimeView.setText(formatter.time(updatedAt));
                locationCoords.setText("Long: " + longitudeText + " Lat: " + latitudeText);
            }
        }

    }

    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Deletion waits for confirmation; the confirm listener then calls deleteTracker.
     */
    public void onDeleteButtonClick() {
        confirmDialog.show(R.string.tracker_delete_confirm_message);
    }

    @OnClick(R.id.trackerPathButton)
    void onPathButtonClick() {
        // Writes the inverted flag to the repository first, then updates the local flag and the
        // icon.
        huntLocationRepository.setLocationShowPath(tracker.deviceId(), !isShowPath);
        updatePathButton(!isShowPath);
    }

    @OnClick(R.id.trackerCallButton)
    void onCallButtonClick() {
        // Try to dial phone.
        Intent intent = new Intent();

        // With CALL_PHONE granted the call starts at once. Otherwise the dialer opens with the
        // number filled in, and the user places the call.
        intent.setData(Uri.parse("tel:" + tracker.phoneNo()));
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent.setAction(Intent.ACTION_CALL);
        } else {
            intent.setAction(Intent.ACTION_DIAL);
        }

        getContext().startActivity(intent);
    }

    @OnClick(R.id.trackerTrackingOnButton)
    void onTrackingOnButtonClick() {
        confirmDialog.show(R.string.tracker_confirm_start_tracking);
    }

    @OnClick(R.id.trackerTrackingOffButton)
    void onTrackingOffButtonClick() {
        confirmDialog.show(R.string.tracker_confirm_finish_tracking);
    }

    @OnClick(R.id.trackerSimValidUpdateButton)
    void onSimValidUpdateButtonClick() {
        // Opens whatever handles the payment URI built from the tracker's phone number, a
        // localized info text and the device locale.
        String info_pay = getResources().getString(R.string.tracker_sim_pay_info);

        Intent intent = new Intent(Intent.ACTION_VIEW, LegacyUtils.getTrackerSimUpdatePayUri(tracker.phoneNo(), info_pay, deviceSettings.getLocale()));
        getContext().startActivity(intent);
    }

    @OnClick(R.id.trackerIntervalButton)
    void onIntervalButtonClick() {
        // Prefills the field with the current interval, or empties it when none is set, before the
        // dialog opens.
        intervalView.setInterval(tracker.interval());
        // Show system keyboard.
        intervalDialog.show();
    }

    /**
     * Stores the tracker and colors the last-update time by age. With idleTime 10, an update 5
     * minutes old is green, 30 minutes old is black and 70 minutes old is red. Without a location
     * it returns early and the previous status text stays.
     */
    void updateTrackerLocation(Tracker tracker) {
        this.tracker = tracker;

        HuntLocation location = tracker.location();
        if (location == null) {
            return;
        }

        // Green is tested first, so with an idleTime above 65 minutes, ages past idleTime go
        // straight to red and black never shows.
        statusTimeView.setText(formatter.time(location.updatedAt()));
        // Green within the idle time, red after 65 minutes, black in between.
        if (System.currentTimeMillis() - location.updatedAt() <= deviceSettings.getCurrentSettings().idleTime() * 60 * 1000) {
            statusTimeView.setTextColor(getResources().getColor(R.color.material_color_green_500));
        } else if (System.currentTimeMillis() - location.updatedAt() >= 65 * 60 * 1000L) {
            statusTimeView.setTextColor(getResources().getColor(R.color.material_color_red_500));
        } else {
            statusTimeView.setTextColor(getResources().getColor(R.color.material_color_black));
        }

        try {
            // Shows the first three characters of the voltage, so "3.87" becomes "3.8", followed
            // by the signal levels. A missing or shorter voltage, or a missing position, throws
            // and blanks the line. A longitude of exactly 0 is marked as no location.
            statusVoltageView.setText(location.voltage().substring(0, 3)
                    + " | GSM:" + location.gsmSignal()
                    + " | GPS:" + location.gpsSignal()
                    + ((location.location().getLongitude() == 0) ? " (NO LOC)" : ""));
        } catch (Exception e) {
            statusVoltageView.setText("");
        }
    }

    void updatePathButton(boolean isShowPath) {
        // Updates only the local flag and the icon; nothing is written to the repository here.
        this.isShowPath = isShowPath;
        pathButton.setImageResource(isShowPath ? R.drawable.ic_map_path_on : R.drawable.ic_map_path);
    }

    void updateTrackerStatus(String status) {
        // Only records the status in the repository; no SMS is sent.
        trackerRepository.updateTrackerStatus(tracker, status);
    }

    void deleteTracker() {
        // Runs the delete under deleteTaskId, so its completion reaches the action attached in
        // onAttachedToWindow, which navigates home.
        taskManager.start(deleteTaskId, trackerRepository.deleteTracker(tracker));

    }

    /**
     * With SEND_SMS granted the message is sent at once, and its sent and delivery reports reach
     * the two receivers. Without it, the messaging app opens with the body filled in and the user
     * sends it from there.
     */
    void sendSms(String msg) {
        // Both report intents are limited to this package and use request code 0. With
        // FLAG_UPDATE_CURRENT, a later send replaces the extra of a delivered intent that is still
        // pending, so the receiver sees the latest command.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            // The telephony service fills in the reports, so from Android 12 on they must be mutable.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            String packageName = getContext().getPackageName();
            PendingIntent sent = PendingIntent.getBroadcast(getContext(), 0,
                    new Intent(ACTION_SENT).setPackage(packageName), flags);
            PendingIntent delivered = PendingIntent.getBroadcast(getContext(), 0,
                    new Intent(ACTION_DELIVERED).setPackage(packageName).putExtra(EXTRA_MESSAGE, msg), flags);
            SmsManager.getDefault().sendTextMessage(tracker.phoneNo(), null, msg, sent, delivered);
        } else {
            // The body travels in the sms_body extra of a smsto URI. No reports come back on this
            // path, so deliveredReceiver never updates the status for it.
            Uri smsTo = Uri.parse("smsto:" + tracker.phoneNo());
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsTo);
            smsIntent.putExtra("sms_body", msg);
            getContext().startActivity(smsIntent);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Registers the SMS receivers as not exported, so only broadcasts from this app, such as
        // those sent by the PendingIntents in sendSms, reach them. It then starts the
        // subscriptions and reattaches to any delete task already running.
        super.onAttachedToWindow();
        ContextCompat.registerReceiver(getContext(), sentReceiver, new IntentFilter(ACTION_SENT), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(getContext(), deliveredReceiver, new IntentFilter(ACTION_DELIVERED), ContextCompat.RECEIVER_NOT_EXPORTED);

        disposables = new CompositeDisposable();

        // combineLatest emits only after settings, user and locations have each emitted once, then
        // again on every later emission of any of them. Only the locations are read.
        locationDataDisposable = Observable.combineLatest(deviceSettings.getSettings(), userRepository.getUser(),
                huntLocationRepository.getLocations(), new Function3<Settings, User, List<HuntLocation>, HuntLocationData>() {
                    @Override
                    public HuntLocationData apply(@NonNull Settings settings, @NonNull User user, @NonNull List<HuntLocation> locations) throws Exception {
                        return HuntLocationData.create(settings, user, locations);
                    }
                }).subscribe(new Consumer<HuntLocationData>() {
                    @Override
                    public void accept(@NonNull HuntLocationData data) throws Exception {
                        Timber.i(String.valueOf(data.locations()));
                        updateTrackerLocationView(data);
                    }
                });

        // Applies the first update whose device id matches the shown tracker, so it relies on a
        // tracker already being set.
        disposables.add(trackerRepository.getTrackerLocationUpdates().subscribe(new Consumer<List<Tracker>>() {
            @Override
            public void accept(@NonNull List<Tracker> trackers) throws Exception {
                for (Tracker tracker : trackers) {
                    if (tracker.deviceId().equals(TrackerView.this.tracker.deviceId())) {
                        updateTrackerLocation(tracker);
                        break;
                    }
                }
            }
        }));

        // Subscribed without handlers; kept in disposables so that detaching stops it.
        disposables.add(trackerRepository.pingTrackers().subscribe());

        taskManager.attachCompletable(deleteTaskId, new Action() {
            @Override
            public void run() throws Exception {
                navigationService.set(getContext(), HomeScreen.create());
            }
        });

        taskManager.windowProgress(deleteTaskId);

        // A tracker handed over by navigation, if there is one, fills the view once the streams
        // are running.
        Tracker trackerData = (Tracker) navigationService.getTempData();
        if (trackerData != null) {
            setTracker(trackerData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes attach fully: the dialogs are dismissed so their windows do not outlive the view,
        // the task and streams are released, and both receivers are unregistered. Unregistering
        // throws if attach did not register them, so attach and detach calls must pair.
        intervalDialog.dismiss();
        confirmDialog.dismiss();
        taskManager.detach(deleteTaskId);
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (locationDataDisposable != null) {
            locationDataDisposable.dispose();
            locationDataDisposable = null;
        }
        getContext().unregisterReceiver(sentReceiver);
        getContext().unregisterReceiver(deliveredReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel state) {
        // Writes the delete task id, the sending flag and both dialog states; onRestoreState must
        // read them back in this exact order.
        state.writeString(deleteTaskId);
        ParcelUtils.writeBoolean(isSendingSms, state);
        state.writeBundle(intervalDialog.onSaveInstanceState());
        state.writeBundle(confirmDialog.onSaveInstanceState());
    }

    @Override
    public void onRestoreState(Parcel state) {
        deleteTaskId = state.readString();
        isSendingSms = ParcelUtils.readBoolean(state);
        intervalDialog.onRestoreInstanceState(state.readBundle(getClass().getClassLoader()));
        confirmDialog.onRestoreInstanceState(state.readBundle(getClass().getClassLoader()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Value type bundling the latest values of the three combined streams; AutoValue generates the
     * implementation.
     */
    @AutoValue
    static abstract class HuntLocationData {

        static HuntLocationData create(Settings settings, User user, List<HuntLocation> location) {
            return new AutoValue_TrackerView_HuntLocationData(settings, user, location);
        }

        abstract Settings settings();

        abstract User user();

        abstract List<HuntLocation> locations();

    }

    public void onEditButtonClick() {
        // Opens the edit screen only when the tracker's owner phone equals the current user's
        // phone; otherwise the click does nothing.
        String currentPhoneNo = userRepository.getCurrent().phoneNo();
        if (tracker.ownerPhone().equals(currentPhoneNo)) {
            navigationService.go(getContext(), TrackerUpdateScreen.create(tracker));
        }
    }

}
