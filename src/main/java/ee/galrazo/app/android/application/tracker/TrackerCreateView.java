/*
 * Lets the user register a tracker device, either by typing its device id and phone number or by
 * scanning a QR code with the camera. Both paths build a Tracker owned by the current user and
 * hand the repository's create operation to the task manager under createTrackerTaskId. The user
 * arrives through the repository subscription started on attach. When the create task completes,
 * the callback attached in onAttachedToWindow navigates back. The task id is carried through saved
 * state, and the camera path starts only after the camera permission is granted, either already or
 * through the permission listener callback.
 */
package ee.galrazo.app.android.application.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

public class TrackerCreateView extends NestedScrollView implements Stateful, ActivityService.PermissionRequestListener {
    public static final String[] PERMISSIONS = new String[] {Manifest.permission.CAMERA};
    @BindView(R.id.trackerCreateDeviceId) EditText deviceIdView;
    @BindView(R.id.trackerCreatePhoneNo) EditText phoneNoView;
    @BindView(R.id.trackerCreateDeviceIdLabel) TextInputLayout deviceIdLabelView;
    @BindView(R.id.trackerCreatePhoneNoLabel) TextInputLayout phoneNoLabelView;
    @Inject ActivityService activityService;
    @Inject TaskManager taskManager;
    @Inject UserRepository userRepository;
    @Inject TrackerRepository trackerRepository;
    @Inject NavigationService navigationService;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The id is random for each new instance, so each view gets its own task slot. onRestoreState
     * overwrites it with the saved id so a recreated view uses the same task as before.
     */
    private String createTrackerTaskId = UUID.randomUUID().toString();
    private SurfaceView scannerView;
    /**
     * Built in setUpCameraViews and set to null once a complete scan releases it. The surface and
     * processor callbacks check for null before stopping it.
     */
    private CameraSource cameraSource;

    /**
     * Starts as the User.NULL placeholder so both submit paths can test isNull() until the
     * repository emits a real user.
     */
    private User user = User.NULL;
    private BarcodeDetector barcodeDetector;

    public TrackerCreateView(Context context) {
        this(context, null);
    }

    public TrackerCreateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerCreateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fields are injected in the constructor, so they are set before onAttachedToWindow uses
        // them.
        Application.getApplicationComponent(context).inject(this);
        // Stretches the form to the full height of the scroll view when its content is shorter.
        setFillViewport(true);

        inflate(context, R.layout.tracker_create, this);
        // Binding has to follow inflate, because the bound ids belong to the tracker_create layout
        // that was just added as children.
        ButterKnife.bind(this);
    }

    /**
     * Runs on the main thread with the tokens taken from a scan. It does nothing if either token
     * is missing or no user has arrived yet. Unlike onDoneButtonClick, it applies no IMEI or
     * phone-number check before starting the same create task.
     */
    private void onQrScan(String deviceId, String phoneNo) {
        if (user.isNull() || deviceId == null || phoneNo == null) {
            return;
        }
        Tracker tracker = Tracker
                .builder()
                .setType("HLT")
                .setDeviceId(deviceId)
                .setPhoneNo(phoneNo)
                .setName("Tracker")
                .setOwner(user.name())
                .setOwnerPhone(user.phoneNo())
                .setSharedPhones(user.phoneNo())
                .setSimValidUntil(0L)
                .build();

        // Starting under the shared task id means completion runs the navigate-back callback
        // attached in onAttachedToWindow.
        taskManager.start(createTrackerTaskId, trackerRepository.createTracker(tracker));

    }

    /**
     * Validates both fields, shows an error under each one that fails, and starts the create task
     * only if every check passes and a user is known. Example: "+12345678" (9 characters, contains
     * '+') passes the phone check, while "12345678" fails for lacking '+'.
     */
    public void onDoneButtonClick() {
        // Errors from a previous attempt are cleared first so only the current failures stay
        // visible.
        deviceIdLabelView.setError(null);
        phoneNoLabelView.setError(null);

        String deviceId = deviceIdView.getText().toString().trim();
        String phoneNo = phoneNoView.getText().toString().trim();
        // Every check runs even after one fails, so both fields can show their errors at once.
        boolean cancel = false;

        if (!LegacyUtils.isValidImeiCode(deviceId)) {
            deviceIdLabelView.setError(getResources().getString(R.string.error_not_valid_imei));
            cancel = true;
        }

        // After trimming, the length must be 7 to 19 characters and the text must contain a '+'
        // somewhere, not necessarily at the start.
        if (phoneNo.length() <= 6 || phoneNo.length() >= 20 || !phoneNo.contains("+")) {
            phoneNoLabelView.setError(getResources().getString(R.string.error_insert_tracker_gsm));
            cancel = true;
        }

        String trackerName = "Tracker";

        if (TextUtils.isEmpty(trackerName)) {
            cancel = true;
        }

        // If no user has been emitted yet, the click does nothing and shows no error.
        if (!cancel && !user.isNull()) {
            Tracker tracker = Tracker
                    .builder()
                    .setType("HLT")
                    .setDeviceId(deviceId)
                    .setPhoneNo(phoneNo)
                    .setName(trackerName)
                    .setOwner(user.name())
                    .setOwnerPhone(user.phoneNo())
                    .setSimValidUntil(0L)
                    .setSharedPhones(user.phoneNo())
                    .build();

            taskManager.start(createTrackerTaskId, trackerRepository.createTracker(tracker));
        }
    }

    /**
     * Each emission from the user repository replaces the owner used for trackers created
     * afterwards.
     */
    void setUser(User user) {
        this.user = user;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The subscription goes into disposables, which onDetachedFromWindow disposes.
        disposables.add(userRepository.getUser().subscribe(this::setUser));
        taskManager.attachCompletable(createTrackerTaskId, () -> {
            navigationService.goBack(getContext());
        });

        taskManager.windowProgress(createTrackerTaskId);

        Button scanButton = findViewById(R.id.trackerCameraButton);
        scanButton.setOnClickListener(view -> {
                // Without the permission, the view registers itself as listener and requests the
                // permission under the same request code 25, so onPermissionRequestResult
                // continues the flow. With the permission, the scanner is set up at once.
                if (!activityService.isPermissionGranted(Manifest.permission.CAMERA)) {
                    activityService.registerPermissionListener(25, this);
                    activityService.requestPermission(25, Manifest.permission.CAMERA);
                } else {
                    setUpCameraViews();
                    setupScannerListener();
                }
        });
    }

    /**
     * Swaps the scan button for the preview surface and builds a QR-only detector with a camera
     * source that feeds it. The camera is not started here; that happens when the surface is
     * created. setupScannerListener must run after this method because it uses scannerView,
     * barcodeDetector and cameraSource.
     */
    private void setUpCameraViews() {
        Button scanButton = findViewById(R.id.trackerCameraButton);
        scannerView = findViewById(R.id.trackerCameraScanner);
        scanButton.setVisibility(INVISIBLE);
        scannerView.setVisibility(VISIBLE);

        barcodeDetector = new BarcodeDetector.Builder(getContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        // Asks for a 480 by 480 preview with continuous focus for the detector's frames.
        cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                .setRequestedPreviewSize(480, 480)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build();
    }

    /**
     * Ties the camera to the preview surface's lifecycle and turns each detection into a device id
     * and phone number.
     */
    private void setupScannerListener() {
        scannerView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // The permission is checked again because CameraSource.start needs it; without it
                // the camera is simply not started.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    // An IOException is only printed, so the preview then gets no camera frames.
                    cameraSource.start(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The null check covers the case where a complete scan has already released and
                // cleared cameraSource.
                if (cameraSource != null) {
                    cameraSource.stop();
                }
            }
        });
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                if (cameraSource != null) {
                    cameraSource.stop();
                }
            }

            @Override
            public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
                // Only the first detected code in each batch is used.
                SparseArray<Barcode> qrCodes = detections.getDetectedItems();
                if (qrCodes.size() != 0) {
                    String scannedValue = qrCodes.valueAt(0).displayValue;
                    // The phone number token starts with '+', the device id is the plain numeric token
                    String[] tokens = scannedValue.split("\\s+");
                    // Slot 0 holds the phone number and slot 1 the device id, and a later matching
                    // token overwrites an earlier one. Example: "+3721234567 123456789012345"
                    // gives phone "+3721234567" and device id "123456789012345".
                    String[] cleanedTokens = new String[]{null, null};
                    for (String token : tokens) {
                        if (token.startsWith("+")) {
                            cleanedTokens[0] = token;
                        }
                        // Long.parseLong accepts a leading '+', so the '+' test keeps the phone
                        // token out of the device-id slot. Digit runs too long for a long fail to
                        // parse and are skipped.
                        if (isNumeric(token) && !token.contains("+")) {
                            cleanedTokens[1] = token;
                        }
                    }
                    String deviceId = cleanedTokens[1];
                    String phoneNo = cleanedTokens[0];
                    // Detections arrive on the detector's processing thread, so the result is
                    // posted to the main looper before cameraSource is touched and the task
                    // starts.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        // The camera is released only when both tokens were found, so an
                        // incomplete scan keeps scanning. onQrScan still runs in that case but
                        // returns early.
                        if (phoneNo != null && deviceId != null) {
                            if (cameraSource != null) {
                                try {
                                    cameraSource.release();
                                } catch (NullPointerException exception) {
                                }
                                // Clearing the field makes the later stop calls in
                                // surfaceDestroyed and release skip the camera.
                                cameraSource = null;
                            }
                        }
                        onQrScan(deviceId, phoneNo);
                    });
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        taskManager.detach(createTrackerTaskId);
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out) {
        // The task id is the only field saved, so onRestoreState must read exactly one string, in
        // the same order.
        out.writeString(createTrackerTaskId);
    }

    @Override
    public void onRestoreState(Parcel in) {
        createTrackerTaskId = in.readString();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Hands this view, as the Stateful, to ViewSavedState along with the superclass state.
        // Restoring goes through the same helper before the result reaches super.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Returns true when the text parses as a long, so an optional sign and up to 19 digits within
     * the long range are accepted. Example: "-5" gives true, while "", null and "12a" give false.
     */
    public static boolean isNumeric(String stringData) {
        try{
            Long.parseLong(stringData);
            return true;
        }catch(NumberFormatException | NullPointerException e){
            return false;
        }
    }

    @Override
    public void onPermissionRequestResult(boolean granted) {
        // Continues the scan-button flow once the permission request is answered.
        if (granted) {
            setUpCameraViews();
            setupScannerListener();
        } else {
            showPermissionDenied();
        }
    }

    /**
     * On denial, the scan button is hidden and nothing in this class shows it again. A dialog
     * explains the denial, and typing the values by hand still works.
     */
    private void showPermissionDenied() {
        Button scanButton = findViewById(R.id.trackerCameraButton);
        scanButton.setVisibility(INVISIBLE);

        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(getContext().getString(R.string.camera_permission_denied));
        alertDialog.setMessage(getContext().getString(R.string.camera_permission_denied_message));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                (dialog, which) -> dialog.dismiss());

        alertDialog.show();
    }
}
