// Stand-in for Firebase Authentication (not served here): signs in when the credential carries the code that was sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseAuth() {
  }

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  /** Succeeds when the code matches the one sent for the verification id, else fails with FirebaseAuthInvalidCredentialsException. */
  public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
    // Completes before returning; the real sign-in finishes later, after a network call.
    TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
    if (PhoneAuthProvider.isValid(credential)) {
      source.setResult(new AuthResult() {
      });
    } else {
      source.setException(new FirebaseAuthInvalidCredentialsException(
          "The sms verification code used to create the phone auth credential is invalid."));
    }
    return source.getTask();
  }
}
