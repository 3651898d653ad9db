/*
 * Verifies a user's phone number by SMS through Firebase Auth, then saves and updates the user in
 * background tasks. On first attach it asks Firebase to send a code. onCodeSent keeps the
 * verification id, and onDoneButtonClick combines that id with the typed code to sign in;
 * automatic verification signs in directly. A successful sign-in starts saveFirebaseUser under
 * activateFirebaseTaskId, the result of that task starts updateUser under createUserId, and
 * success of updateUser navigates to HomeScreen. Task ids and the verification id are saved and
 * restored with the view state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class UserVerifyView extends NestedScrollView implements Stateful {
  @BindView(R.id.userVerifyText) TextView textView;
  @BindView(R.id.userVerifyCodeLabel) TextInputLayout codeLabelView;
  @BindView(R.id.userVerifyCode) EditText codeView;

  @Inject NavigationService navigationService;
  @Inject ActivityService activityService;

  @Inject TaskManager taskManager;
  @Inject UserRepository userRepository;

  /**
   * Random ids name this view's tasks in TaskManager. Attach, start and detach must use the same
   * id, so the saved ids are read back in onRestoreState.
   */
  private String requestActivationCodeTaskId = UUID.randomUUID().toString();
  private String activateAccountTaskId = UUID.randomUUID().toString();
  private String activateFirebaseTaskId = UUID.randomUUID().toString();
  private String refreshTaskId = UUID.randomUUID().toString();
  /**
   * Tags the updateUser task that is started once the Firebase save returns a user.
   */
  private String createUserId = UUID.randomUUID().toString();

  /**
   * Cleared by onRestoreState, so a view rebuilt from saved state does not request another SMS
   * when it attaches.
   */
  private boolean firstAttach = true;

  private User user;


  /**
   * The verification id from onCodeSent, which is combined with the typed code to build a
   * credential.
   */
  private String mVerificationId;
  private FirebaseAuth mAuth;

  /**
   * Resend token from onCodeSent; resendVerificationCode passes it to Firebase.
   */
  private PhoneAuthProvider.ForceResendingToken mResendToken;
  /**
   * Of these callbacks, only onCodeSent stores state. mVerificationId stays null until it has run
   * or has been restored in onRestoreState.
   */
  private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
      new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
          Timber.d("onVerificationCompleted:%s", credential);
          // Firebase verified the number without a typed code, so the credential goes straight to
          // sign-in.
          signInWithPhoneAuthCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
          Timber.d("onVerificationFailed");

          // Only these two exception types show a toast; any other failure is only logged.
          if (e instanceof FirebaseAuthInvalidCredentialsException) {
            Timber.d("FirebaseAuthInvalidCredentialsException");
            Toast.makeText(getContext(), "Invalid Firebase...", Toast.LENGTH_SHORT).show();
          } else if (e instanceof FirebaseTooManyRequestsException) {
            Timber.d("FirebaseTooManyRequestsException");
            Toast.makeText(getContext(), "SMS Quota exceeded...", Toast.LENGTH_SHORT).show();

          }
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
          Timber.d("onCodeSent...");
          mVerificationId = verificationId;
          mResendToken = token;
          Timber.d("onCodeSent mVerificationId = " + mVerificationId);
        }
      };


  private void resendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {
    // Requests the code again with a 40-second timeout and passes the resend token.
    PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 40, TimeUnit.SECONDS, activityService.getActivity(), mCallbacks, token);
  }

  private void verifyPhoneNumberWithCode(String verificationId, String code) {
    // Any exception thrown while building the credential or starting sign-in is logged and
    // dropped, and nothing appears on screen.
    try{
      PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
      signInWithPhoneAuthCredential(credential);
    }catch(Exception e){
      Timber.i("caught exception");
    }
  }

  private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
    // The listener is tied to the activity, so Firebase removes it when that activity stops.
    mAuth.signInWithCredential(credential)
        .addOnCompleteListener(activityService.getActivity(), new OnCompleteListener<AuthResult>() {
          @Override
          public void onComplete(@NonNull Task<AuthResult> task) {
            if (task.isSuccessful()) {
              Timber.d("signInWithCredential SUCCESS");
              // The saved user is a copy of the current one with a fresh random token. Its result
              // goes to the activateFirebaseTaskId handler attached in onAttachedToWindow.
              String uniqueToken = UUID.randomUUID().toString();
              User newuser = User.builder(user).setToken(uniqueToken).build();
              taskManager.start(activateFirebaseTaskId, userRepository.saveFirebaseUser(newuser));
            } else {
              // A failed sign-in shows a message only when the code was rejected as an invalid
              // credential.
              if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                Toast.makeText(getContext(), R.string.user_verify_code_invalid, Toast.LENGTH_SHORT).show();
                Timber.d("signInWithCredential - The verification code entered was invalid");
              }
            }
          }
        });
  }

  public UserVerifyView(Context context) {
    this(context, null);
  }

  public UserVerifyView(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public UserVerifyView(Context context, @Nullable AttributeSet attributeSet, int defaultStyle) {
    super(context, attributeSet, defaultStyle);

    Application.getApplicationComponent(context).inject(this);

    // The FirebaseAuth instance is fetched during construction, before any sign-in can use mAuth.
    mAuth = FirebaseAuth.getInstance();
    setFillViewport(true);

    inflate(context, R.layout.user_verify, this);
    // Binding follows inflate so that the three ids resolve among the inflated children.
    ButterKnife.bind(this);
  }

  /**
   * Must run before the view is attached, because onAttachedToWindow reads user.phoneNo() on the
   * first attach.
   */
  public void setUser(User user) {
    this.user = user;

    textView.setText(getResources().getString(R.string.cellnumber_verify_message_insert_pin, user.phoneNo()));
  }

  public void onDoneButtonClick() {
    // Surrounding whitespace is trimmed, so input of only spaces counts as empty and shows the
    // error instead of calling Firebase.
    String code = codeView.getText().toString().trim();

    if (TextUtils.isEmpty(code)) {
      codeLabelView.setError(getResources().getString(R.string.user_verify_code_invalid));
    } else {
      verifyPhoneNumberWithCode(mVerificationId, code);
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();


    // Handlers are attached on every attach, paired with the detach calls in onDetachedFromWindow.
    taskManager.attachCompletable(requestActivationCodeTaskId, new Action() {
      @Override public void run() throws Exception {

      }
    });

    taskManager.windowProgress(requestActivationCodeTaskId);

    // A User result navigates to HomeScreen; an error marks the code field as invalid.
    taskManager.attachSingle(activateAccountTaskId, new Consumer<User>() {
      @Override public void accept(User user) throws Exception {
        navigationService.set(getContext(), HomeScreen.create());
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        codeLabelView.setError(getResources().getString(R.string.user_verify_code_invalid));
      }
    });

    taskManager.windowProgress(activateAccountTaskId);

    // The user saved to Firebase is passed on to updateUser under createUserId, which chains the
    // two tasks.
    taskManager.attachSingle(activateFirebaseTaskId, new Consumer<User>() {
      @Override public void accept(User user) throws Exception {
        taskManager.start(createUserId, userRepository.updateUser(user));
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
      }
    });

    // Only a success handler is attached here; on success the app moves to HomeScreen.
    taskManager.attachSingle(createUserId, new Consumer<User>() {
      @Override public void accept(User user) throws Exception {
        navigationService.set(getContext(), HomeScreen.create());
        Timber.i(user.name() + " authed");
      }
    });

    taskManager.windowProgress(createUserId);


    // The SMS request runs once per view with a 60-second timeout. A restored view skips it and
    // relies on the restored mVerificationId.
    if (firstAttach) {
      PhoneAuthProvider.getInstance().verifyPhoneNumber(
          user.phoneNo(),
          60,
          TimeUnit.SECONDS,
          activityService.getActivity(),
          mCallbacks
      );
    }

  }

  @Override protected void onDetachedFromWindow() {
    // Each time the view leaves the window, a no-op handler is attached for refreshTaskId and
    // refreshLicense is started.
    taskManager.attachCompletable(refreshTaskId, new Action() {
      @Override public void run() throws Exception {

      }
    });

    taskManager.start(refreshTaskId, userRepository.refreshLicense());

    // Each id attached in either method is detached before the superclass call.
    taskManager.detach(requestActivationCodeTaskId);
    taskManager.detach(activateAccountTaskId);
    taskManager.detach(activateFirebaseTaskId);
    taskManager.detach(refreshTaskId);
    taskManager.detach(createUserId);

    super.onDetachedFromWindow();
  }


  @Override
  public void onSaveState(Parcel parcel) {
    // The write order must match the read order in onRestoreState. refreshTaskId is not written,
    // so a restored view keeps its own new random id.
    parcel.writeString(requestActivationCodeTaskId);
    parcel.writeString(activateAccountTaskId);
    parcel.writeString(activateFirebaseTaskId);
    parcel.writeString(createUserId);
    parcel.writeString(mVerificationId);
  }

  @Override
  public void onRestoreState(Parcel parcel) {
    requestActivationCodeTaskId = parcel.readString();
    activateAccountTaskId = parcel.readString();
    activateFirebaseTaskId = parcel.readString();
    createUserId = parcel.readString();
    mVerificationId = parcel.readString();

    // Marks the view as restored, so onAttachedToWindow skips sending a new code.
    firstAttach = false;
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Delegates to ViewSavedState together with the superclass state. The restore method below
    // unwraps that state before passing the rest to super.
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override protected void onRestoreInstanceState(Parcelable parcelable) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, parcelable));
  }
}
