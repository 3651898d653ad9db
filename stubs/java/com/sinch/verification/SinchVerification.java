// Stand-in for the Sinch verification SDK (not served here): no call is made; the code reaches a run or test through getLastCode().
package com.sinch.verification;

import androidx.annotation.Nullable;

public final class SinchVerification {

  @Nullable private static Verification lastVerification;
  @Nullable private static String lastCode;

  private SinchVerification() {
  }

  public static ConfigBuilder config() {
    return new ConfigBuilder();
  }

  /** The custom token goes to the Sinch backend only, which the stand-in does not reach. */
  public static Verification createFlashCallVerification(Config config, String phoneNumber, String custom,
      VerificationListener listener) {
    // The config is ignored too, and unlike Sinch no call is placed; a code exists only after
    // initiate().
    return new Verification(phoneNumber, listener);
  }

  static synchronized void initiated(Verification verification, String code) {
    lastVerification = verification;
    lastCode = code;
  }

  /** The verification initiated last, or null before any; a run or test verifies it with the code. */
  @Nullable
  public static synchronized Verification getLastVerification() {
    return lastVerification;
  }

  /** The code of the verification initiated last, or null before any. */
  @Nullable
  public static synchronized String getLastCode() {
    return lastCode;
  }
}
