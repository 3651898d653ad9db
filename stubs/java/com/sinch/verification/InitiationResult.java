// Stand-in for the Sinch verification SDK (not served here): what onInitiated reports once a verification has started.
package com.sinch.verification;

public class InitiationResult {

  InitiationResult() {
  }
}
