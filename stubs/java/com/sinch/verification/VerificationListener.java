// Stand-in for the Sinch verification SDK (not served here): told how a verification goes.
package com.sinch.verification;

public interface VerificationListener {

  void onInitiated(InitiationResult result);

  void onInitiationFailed(Exception cause);

  void onVerified();

  void onVerificationFailed(Exception cause);

  void onVerificationFallback();
}
