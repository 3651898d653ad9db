/*
 * Shows the user's license state: the phone number, a valid-until or invalid-since date, and
 * buttons to pay in a browser or to enter a code in a dialog. While the view is attached it
 * subscribes to the user repository, and each user it emits goes through setUser. setUser also
 * shows a toast when the valid time has moved forward by at least a whole day. Posting a code runs
 * as a TaskManager task, and both task ids and the dialog state are saved and restored through the
 * Stateful hooks. The static updateFirstChild swaps this view and another view in and out of a
 * CoordinatorLayout.
 */
package ee.galrazo.app.android.application.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntJoinView;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class UserLicenseView extends NestedScrollView implements Stateful {
    @BindView(R.id.userLicensePhoneNumberText)
    TextView phoneNumberView;

    @BindView(R.id.userLicenseValidText)
    TextView validView;

    @BindView(R.id.userLicenseInvalidText)
    TextView invalidView;

    @Inject
    UserRepository userRepository;

    @Inject
    TaskManager taskManager;

    @Inject
    Formatter formatter;

    @Inject
    DeviceSettings deviceSettings;

    /**
     * Entry view shown inside codeDialog; its code is read on OK and cleared on both OK and
     * dismiss.
     */
    private final HuntJoinView codeView;

    private final Dialog codeDialog;

    /**
     * Random for each instance but overwritten in onRestoreState, so a restored view attaches
     * under the id saved by the earlier instance.
     */
    private String refreshTaskId = UUID.randomUUID().toString();

    private String postCodeTaskId = UUID.randomUUID().toString();

    /**
     * Created fresh in each onAttachedToWindow and disposed in onDetachedFromWindow.
     */
    private CompositeDisposable disposables;

    /**
     * Starts as User.NULL so the first user from the repository is only displayed, never compared
     * for added days.
     */
    private User user = User.NULL;

    public UserLicenseView(Context context) {
        this(context, null);
    }

    public UserLicenseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLicenseView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs first so the repository, formatter and task manager are set before
        // binding or any listener can fire.
        Application.getApplicationComponent(context).inject(this);
        setFillViewport(true);
        inflate(context, R.layout.user_license, this);
        // Must follow inflate, since the bound TextViews and buttons live in the inflated layout.
        ButterKnife.bind(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        codeView = new HuntJoinView(context);
        codeDialog = builder
                .setView(codeView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is posted before clearCode, because clearing first would send
                        // an empty code.
                        postCode(codeView.getCode());
                        codeView.clearCode();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        codeView.clearCode();
                    }
                })
                .create();

        Window window = codeDialog.getWindow();
        // getWindow can return null here; when a window exists, the keyboard is asked to show as
        // soon as the dialog opens.
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @OnClick(R.id.userLicensePayButton)
    void onPayButtonClick() {
        // The pay URI is built from the current user, the device locale and the app name, then
        // opened with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, LegacyUtils.getUserLicensePayUri(user, deviceSettings.getLocale(), getResources().getString(R.string.app_name)));
        getContext().startActivity(intent);
    }

    @OnClick(R.id.userLicenseCodeButton)
    void onCodeButtonClick() {
        codeDialog.show();
    }

    /**
     * Starts the repository's license-code completable under postCodeTaskId; a failure reaches the
     * error handler attached in onAttachedToWindow.
     */
    void postCode(String code) {
        taskManager.start(postCodeTaskId, userRepository.postLicenseCode(code));
    }

    void setUser(User user) {
        // Exactly one of validView and invalidView is shown, and the phone number turns green for
        // a valid license and red otherwise; either text ends with the formatted licenseValidTime.
        final boolean valid = user.hasValidLicense();
        final CharSequence time = formatter.date(user.licenseValidTime());

        phoneNumberView.setText(user.phoneNo());
        validView.setVisibility(valid ? VISIBLE : GONE);
        invalidView.setVisibility(valid ? GONE : VISIBLE);
        if (valid) {
            validView.setText(getResources().getString(R.string.licence_valid_to) + " " + time);
            phoneNumberView.setTextColor(getResources().getColor(R.color.material_color_green_primary_dark));
        } else {
            invalidView.setText(getResources().getString(R.string.licence_not_valid_from) + " " + time);
            phoneNumberView.setTextColor(getResources().getColor(R.color.material_color_red_primary_dark));
        }

        // Compares against the previously shown user, so it must run before this.user is replaced.
        // The millisecond gap is divided by 86,400,000 and truncated: a two-day extension gives
        // 172,800,000 / 86,400,000 = 2 and a toast, twelve hours gives 0 and no toast, and an
        // earlier time gives a negative count and no toast.
        if (!this.user.isNull() && user.licenseValidTime() != this.user.licenseValidTime()) {
            int days = (int) ((user.licenseValidTime() - this.user.licenseValidTime()) / (24 * 60 * 60 * 1000L));
            if (days > 0)
                Toast.makeText(getContext(), R.string.licence_gongrats_added_days, Toast.LENGTH_LONG).show();
        }

        this.user = user;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new composite on each attach, because a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        disposables = new CompositeDisposable();
        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User userResponse) throws Exception {
                setUser(userResponse);
            }
        }));

        taskManager.attachCompletable(refreshTaskId, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
        taskManager.windowProgress(refreshTaskId);

        // Only a failed code post has a visible effect here: it shows an error toast.
        taskManager.attachCompletable(postCodeTaskId, new Action() {
            @Override
            public void run() throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(getContext(), R.string.licence_error_code, Toast.LENGTH_LONG).show();
            }
        });
        taskManager.windowProgress(postCodeTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The dialog is dismissed so it does not outlive the view, and the detaches and disposal
        // stop callbacks into a detached view.
        codeDialog.dismiss();
        taskManager.detach(refreshTaskId);
        taskManager.detach(postCodeTaskId);

        if (disposables != null)
            disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out) {
        // Written in the same order onRestoreState reads them: refresh id, post id, then the
        // dialog's bundle.
        out.writeString(refreshTaskId);
        out.writeString(postCodeTaskId);
        out.writeBundle(codeDialog.onSaveInstanceState());
    }

    @Override
    public void onRestoreState(Parcel in) {
        refreshTaskId = in.readString();
        postCodeTaskId = in.readString();
        codeDialog.onRestoreInstanceState(in.readBundle(getClass().getClassLoader()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Hands itself, as a Stateful, to ViewSavedState together with the superclass state.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Chooses which view fills the CoordinatorLayout's first slot. With value false and no
     * userLicense view present, the view with the given id is removed and a new UserLicenseView
     * goes in at index 0. With value true and no view with that id present, the license view is
     * removed and the given view gets the id and goes in at index 0. In every other case nothing
     * changes, so a repeated call with the same value does nothing.
     */
    public static void updateFirstChild(CoordinatorLayout coordinatorLayout, @IdRes int id, View view, boolean value) {
        // Either inserted view gets full-size params with the app bar scrolling behavior; the
        // params are built even when nothing is added.
        AppBarLayout.ScrollingViewBehavior behavior = new AppBarLayout.ScrollingViewBehavior();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setBehavior(behavior);

        if (!value && coordinatorLayout.findViewById(R.id.userLicense) == null) {
            View child = coordinatorLayout.findViewById(id);
            if (child != null)
                coordinatorLayout.removeView(child);

            UserLicenseView userLicenseView = new UserLicenseView(coordinatorLayout.getContext());
            userLicenseView.setId(R.id.userLicense);
            coordinatorLayout.addView(userLicenseView, 0, params);
        } else if (value && coordinatorLayout.findViewById(id) == null) {
            View child = coordinatorLayout.findViewById(R.id.userLicense);
            if (child != null)
                coordinatorLayout.removeView(child);

            view.setId(id);
            coordinatorLayout.addView(view, 0, params);
        }
    }
}
