// Stand-in for the Sinch verification SDK (not served here): one phone number's verification, checked against the code made on initiate().
package com.sinch.verification;

import androidx.annotation.Nullable;

import java.security.SecureRandom;

public class Verification {

  private static final SecureRandom RANDOM = new SecureRandom();

  private final String phoneNumber;
  private final VerificationListener listener;
  @Nullable private String code;

  Verification(String phoneNumber, VerificationListener listener) {
    this.phoneNumber = phoneNumber;
    this.listener = listener;
  }

  /** Makes a new 6-digit code, hands it over through SinchVerification.getLastCode() and reports onInitiated. */
  public void initiate() {
    code = String.format("%06d", RANDOM.nextInt(1000000));
    SinchVerification.initiated(this, code);
    // onInitiated comes before initiate() returns, and this stub never calls onInitiationFailed or
    // onVerificationFallback, which Sinch can.
    listener.onInitiated(new InitiationResult());
  }

  /** onVerified when the code is the one made on initiate(), else onVerificationFailed. */
  public void verify(String code) {
    if (this.code != null && this.code.equals(code)) {
      listener.onVerified();
    } else {
      listener.onVerificationFailed(new InvalidInputException("Wrong verification code for " + phoneNumber));
    }
  }
}
