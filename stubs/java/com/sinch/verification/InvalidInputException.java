// Stand-in for the Sinch verification SDK (not served here): the phone number or code given is not valid.
package com.sinch.verification;

public class InvalidInputException extends Exception {

  public InvalidInputException(String message) {
    super(message);
  }
}
