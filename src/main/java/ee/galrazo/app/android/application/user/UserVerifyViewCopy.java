/*
 * Drives a phone-number verification screen: when first attached it starts automatic verification
 * for the current user, and it lets the user type a code to activate the account. If automatic
 * verification fails with a service or interception error, it falls back to requesting an
 * activation code. All three operations run through the shared TaskManager under random task ids,
 * so the view can detach, reattach and reconnect to tasks that are still running. The ids go into
 * saved state and come back in the same order, and a restored view reattaches without starting
 * verification again. setUser must run before attach, because both verification and the fallback
 * read the user.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.sinch.verification.CodeInterceptionException;
import com.sinch.verification.InvalidInputException;
import com.sinch.verification.ServiceErrorException;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class UserVerifyViewCopy extends NestedScrollView implements Stateful {

    @BindView(R.id.userVerifyText)
    TextView textView;
    @BindView(R.id.userVerifyCodeLabel)
    TextInputLayout codeLabelView;
    @BindView(R.id.userVerifyCode)
    EditText codeView;

    /**
     * Each view gets its own random ids, so TaskManager can keep this view's tasks apart from
     * others; onRestoreState swaps in the saved ids so that a recreated view finds the same tasks.
     */
    private String sinchVerificationTaskId = UUID.randomUUID().toString();
    private String requestActivationCodeTaskId = UUID.randomUUID().toString();
    private String activateAccountTaskId = UUID.randomUUID().toString();
    private User user;
    /**
     * This is true only for a freshly built view; onRestoreState clears it, which stops
     * verification from being started a second time.
     */
    private boolean firstAttach = true;

    @Inject
    TaskManager taskManager;
    @Inject
    UserRepository userRepository;
    @Inject
    NavigationService navigationService;

    public UserVerifyViewCopy(Context context) {
        this(context, null);
    }

    public UserVerifyViewCopy(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the user_verify layout into this scroll view and binds the three widget fields;
     * setFillViewport(true) stretches shorter content to the viewport height. The injected fields
     * are not set here, so they must be filled before attach or a done click.
     */
    public UserVerifyViewCopy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFillViewport(true);
        inflate(context, R.layout.user_verify, this);
        ButterKnife.bind(this);
    }

    /**
     * user must be non-null, because phoneNo() is read right away to fill the prompt's format
     * string.
     */
    public void setUser(User user) {
        this.user = user;
        textView.setText(getResources().getString(R.string.cellnumber_verify_message_insert_pin, user.phoneNo()));
    }

    /**
     * The typed code is trimmed, so an entry such as "  " counts as empty and puts the
     * invalid-code error on the label. Any other code starts activation, and the listeners
     * registered in onAttachedToWindow handle its outcome.
     */
    public void onDoneButtonClick() {
        String code = codeView.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            codeLabelView.setError(getResources().getString(R.string.user_verify_code_invalid));
        } else {
            taskManager.start(activateAccountTaskId, userRepository.activateAccount(user, code));
        }
    }

    /**
     * Listeners and window progress are registered for all three tasks before verification may
     * start, so a new task, or one still running from before a restore, reports to this view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        taskManager.attachCompletable(sinchVerificationTaskId,
                new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Fall back to requesting an activation code when automatic verification fails
                        if (throwable instanceof ServiceErrorException
                                || throwable instanceof CodeInterceptionException) {
                            taskManager.start(requestActivationCodeTaskId, userRepository.requestActivationCode(user.phoneNo()));
                        } else {
                            // Any other failure ends the screen: InvalidInputException maps to the
                            // invalid-phone-number message and every other error to the generic
                            // one, then the view navigates back.
                            int errorMessage;
                            if (throwable instanceof InvalidInputException) {
                                errorMessage = R.string.user_create_phone_no_invalid;
                            } else {
                                errorMessage = R.string.user_verify_other_error;
                            }

                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                            navigationService.goBack(getContext());
                        }
                    }
                });
        taskManager.windowProgress(sinchVerificationTaskId);

        taskManager.attachCompletable(requestActivationCodeTaskId, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
        taskManager.windowProgress(requestActivationCodeTaskId);

        // A successful activation replaces the current screen with the update screen for the
        // returned user, and any failure shows as an invalid code on the input label.
        taskManager.attachSingle(activateAccountTaskId,
                new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        navigationService.set(getContext(), UserUpdateScreen.create(user));
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        codeLabelView.setError(getResources().getString(R.string.user_verify_code_invalid));
                    }
                });
        taskManager.windowProgress(activateAccountTaskId);

        // Only a new view starts verification; after a restore, the listener attached above
        // already covers the task if it is still running.
        if (firstAttach) {
            taskManager.start(sinchVerificationTaskId, userRepository.sinchVerification(user));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        taskManager.detach(sinchVerificationTaskId);
        taskManager.detach(requestActivationCodeTaskId);
        taskManager.detach(activateAccountTaskId);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel parcel) {
        parcel.writeString(sinchVerificationTaskId);
        parcel.writeString(requestActivationCodeTaskId);
        parcel.writeString(activateAccountTaskId);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        sinchVerificationTaskId = parcel.readString();
        requestActivationCodeTaskId = parcel.readString();
        activateAccountTaskId = parcel.readString();

        // A restored view reattaches to its tasks instead of starting verification again
        firstAttach = false;
    }

    /**
     * Both instance-state hooks pass through ViewSavedState together with this view, which
     * implements Stateful to carry the task ids.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }


}
