/*
 * Form that collects a phone number, an email and a name for a new user. The constructor injects
 * services, inflates and binds the layout, and wires the verify button. With an activity present
 * on Android 10 or later, it also requests background location access. onDoneButtonClick clears
 * old errors, checks every field, and marks each one that fails. Only when all fields pass does it
 * build a User and navigate to the verify screen for it.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.util.PatternsCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.widget.phone.PhoneView;

import javax.inject.Inject;

public class UserCreateView extends NestedScrollView {

  /**
   * Requested at runtime; the string is the platform's background location permission.
   */
  public static final String[] PERMISSIONS = {
      "android.permission.ACCESS_BACKGROUND_LOCATION"
  };

  @Inject
  ActivityService activityService;

  @BindView(R.id.userCreatePhoneNo)
  PhoneView phoneNoView;

  @BindView(R.id.userCreateEmailLabel)
  TextInputLayout emailLabelView;

  @BindView(R.id.userCreateEmail)
  EditText emailView;

  @BindView(R.id.userCreateNameLabel)
  TextInputLayout nameLabelView;

  @BindView(R.id.userCreateName)
  EditText nameView;

  @Inject
  NavigationService navigationService;

  @BindView(R.id.userVerifyButton)
  Button userVerifyButton;

  public UserCreateView(Context context) {
    this(context, null);
  }

  public UserCreateView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserCreateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection comes first because activityService is read later in this constructor.
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.user_create, this);
    // Binding must follow inflate, and the button listener below needs userVerifyButton to be set.
    ButterKnife.bind(this);

    userVerifyButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onDoneButtonClick();
      }
    });

    AppCompatActivity activity = activityService.getActivity();

    // Background location became a separate runtime permission in API 29 (Q), so earlier versions
    // skip the request. Request code 1 is passed back to the activity's permission callback.
    if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }
  }

  public void onDoneButtonClick() {
    boolean error = false;
    String phone = phoneNoView.getFullPhoneNumber();
    String emailText = emailView.getText().toString().trim();
    String nameText = nameView.getText().toString().trim();

    // Errors from an earlier attempt are reset first, so only fields that fail now show a message.
    nameLabelView.setError(null);
    phoneNoView.setNumberError(0);
    emailLabelView.setError(null);

    // A null result from getFullPhoneNumber counts as an invalid number.
    if (phone == null) {
      phoneNoView.setNumberError(R.string.user_create_phone_no_invalid);
      error = true;
    }

    // The name was trimmed above, so input made only of spaces counts as empty.
    if (TextUtils.isEmpty(nameText)) {
      nameLabelView.setError(getContext().getString(R.string.user_update_name_invalid));
      error = true;
    }

    if (TextUtils.isEmpty(emailText) || !PatternsCompat.EMAIL_ADDRESS.matcher(emailText).matches()) {
      emailLabelView.setError(getResources().getString(R.string.user_create_email_invalid));
      error = true;
    }

    // The role is fixed to shooter here, because this form offers no role choice.
    if (!error) {
      User user = User.builder()
          .setPhoneNo(phone)
          .setEmail(emailText)
          .setName(nameText)
          .setRole("shooter")
          .build();

      navigationService.go(getContext(), UserVerifyScreen.create(user));
    }
  }
}
