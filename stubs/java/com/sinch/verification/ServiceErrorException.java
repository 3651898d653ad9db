// Stand-in for the Sinch verification SDK (not served here): the verification service answered with an error.
package com.sinch.verification;

public class ServiceErrorException extends Exception {

  public ServiceErrorException(String message) {
    super(message);
  }
}
