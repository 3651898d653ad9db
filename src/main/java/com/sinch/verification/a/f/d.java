/*
 * Failure listener for a Google Play services task: on failure it calls b() on the held object,
 * logs the exception under the "SmsInterceptor" tag and passes a failure message to its a(String).
 */
package com.sinch.verification.a.f;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

final class d implements OnFailureListener {

  private b a;

  d(b interceptor) {
    this.a = interceptor;
  }

  @Override
  public final void onFailure(@NonNull Exception exception) {
    a.b();
    a.a.f("SmsInterceptor", "Failure when initializing gms task: " + exception);
    a.a("Did not register for sms retrieval properly.");
  }
}
