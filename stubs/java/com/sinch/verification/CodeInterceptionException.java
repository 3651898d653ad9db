// Stand-in for the Sinch verification SDK (not served here): the verification call or SMS could not be intercepted.
package com.sinch.verification;

public class CodeInterceptionException extends Exception {

  public CodeInterceptionException(String message) {
    super(message);
  }
}
