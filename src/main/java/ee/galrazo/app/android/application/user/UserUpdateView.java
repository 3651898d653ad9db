/*
 * Form for the user's name, email and role, with the phone number filled in from the stored user.
 * setUser fills the fields, and onDoneButtonClick checks them and, only if all checks pass, starts
 * a repository update as a TaskManager task. When that task succeeds, the view navigates back to
 * the home screen. The task id is saved and restored with the view state, so a recreated view
 * attaches under the same id.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.util.PatternsCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class UserUpdateView extends NestedScrollView implements Stateful {
    @BindView(R.id.userUpdateNameLabel)
    TextInputLayout nameLabelView;

    @BindView(R.id.userUpdateName)
    EditText nameView;

    @BindView(R.id.userUpdateEmail)
    EditText emailView;

    @BindView(R.id.userUpdatePhoneNo)
    EditText phoneNoView;

    @BindView(R.id.userUpdateRole)
    RoleView roleView;

    @BindView(R.id.userUpdateRoleError)
    View roleErrorView;

    @Inject
    NavigationService navigationService;

    @Inject
    UserRepository userRepository;

    @Inject
    TaskManager taskManager;

    /**
     * Random for each instance and overwritten by onRestoreState; the success handler is attached
     * under this id.
     */
    private String updateTaskId = UUID.randomUUID().toString();

    private User user = User.NULL;

    public UserUpdateView(Context context) {
        this(context, null);
    }

    public UserUpdateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserUpdateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Application.getApplicationComponent(context).inject(this);
        setFillViewport(true);
        inflate(context, R.layout.user_update, this);
        ButterKnife.bind(this);
    }

    public void setUser(User user) {
        // Stored even when it is User.NULL, so the update in onDoneButtonClick is always built
        // from the latest user given.
        this.user = user;

        if (user.isNull())
            return;

        // The phone number is filled for any non-null user, but name, email and role only for a
        // registered one, so an unregistered user starts with those fields empty.
        phoneNoView.setText(user.phoneNo());

        if (!user.isRegistered())
            return;

        nameView.setText(user.name());
        emailView.setText(user.email());
        roleView.setRole(user.role());
    }

    public void onDoneButtonClick() {
        // Both texts are trimmed, so a name of only spaces becomes empty and fails the check
        // below.
        String name = nameView.getText().toString().trim();
        String email = emailView.getText().toString().trim();
        String role = roleView.getRole();
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        boolean invalid = false;

        if (TextUtils.isEmpty(name)) {
            nameLabelView.setError(getContext().getString(R.string.user_update_name_invalid));
            invalid = true;
        }

        // An empty email, or one the platform email pattern rejects, gets an error on the field
        // itself.
        if (TextUtils.isEmpty(email) || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getContext().getString(R.string.user_update_email_invalid));
            invalid = true;
        }

        // A null role counts as no choice and shows the separate role error view.
        if (role == null) {
            roleErrorView.setVisibility(VISIBLE);
            invalid = true;
        }

        if (!invalid) {
            // Built with User.builder from the stored user, with name, email and role replaced;
            // nothing is sent when any check failed.
            User user = User.builder(this.user)
                    .setName(name)
                    .setEmail(email)
                    .setRole(role)
                    .build();
            Timber.i(this.user.role());
            taskManager.start(updateTaskId, userRepository.updateUser(user));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The updated user passed in is unused; success simply navigates back to the home screen.
        taskManager.attachSingle(updateTaskId, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                navigationService.goBack(getContext(), HomeScreen.create());
            }
        });
        taskManager.windowProgress(updateTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Uses the same id as the attach in onAttachedToWindow.
        taskManager.detach(updateTaskId);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out) {
        // Only the task id is saved, and onRestoreState reads it back from the same position.
        out.writeString(updateTaskId);
    }

    @Override
    public void onRestoreState(Parcel in) {
        updateTaskId = in.readString();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }
}
