// Stand-in for Firebase Authentication (not served here): "sends" a random SMS code, handed over through getLastCode().
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

  private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
  private static final SecureRandom RANDOM = new SecureRandom();

  /** The code sent for each verification id. */
  private static final Map<String, String> codes = new HashMap<>();
  @Nullable private static String lastCode;

  public abstract static class OnVerificationStateChangedCallbacks {

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(FirebaseException e);

    public void onCodeSent(String verificationId, ForceResendingToken token) {
    }
  }

  public static class ForceResendingToken {

    ForceResendingToken() {
    }
  }

  private PhoneAuthProvider() {
  }

  public static PhoneAuthProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Makes a new 6-digit code under a new verification id and calls onCodeSent at once. The code
   * reaches the "phone" through {@link #getLastCode()}.
   */
  public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
      OnVerificationStateChangedCallbacks callbacks) {
    // Firebase texts the number and calls back later, and may call onVerificationCompleted or
    // onVerificationFailed. Here the number, timeout, unit and activity are ignored, and
    // onCodeSent is the only callback, made before returning.
    String verificationId = UUID.randomUUID().toString();
    String code = String.format("%06d", RANDOM.nextInt(1000000));
    synchronized (codes) {
      codes.put(verificationId, code);
      lastCode = code;
    }
    callbacks.onCodeSent(verificationId, new ForceResendingToken());
  }

  /** A resend makes a new code, as a first request does. */
  public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
      OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
    // Firebase uses the token to force a fresh SMS; here it is ignored.
    verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
  }

  public static PhoneAuthCredential getCredential(String verificationId, String code) {
    return new PhoneAuthCredential(verificationId, code);
  }

  /** The code of the last SMS "sent", or null before any; what a run or test types in. */
  @Nullable
  public static String getLastCode() {
    synchronized (codes) {
      return lastCode;
    }
  }

  static boolean isValid(PhoneAuthCredential credential) {
    synchronized (codes) {
      String code = codes.get(credential.verificationId);
      return code != null && code.equals(credential.smsCode);
    }
  }
}
