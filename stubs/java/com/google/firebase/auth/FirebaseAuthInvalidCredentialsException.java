// Stand-in for Firebase Authentication (not served here): a wrong verification code or a malformed credential.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Firebase's class extends FirebaseAuthException, not FirebaseException directly.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

  public FirebaseAuthInvalidCredentialsException(String message) {
    super(message);
  }
}
