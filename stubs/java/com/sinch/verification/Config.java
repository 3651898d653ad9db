// Stand-in for the Sinch verification SDK (not served here): the app's context and key for verifications.
package com.sinch.verification;

import android.content.Context;

public class Config {

  final Context context;
  final String applicationKey;

  Config(Context context, String applicationKey) {
    this.context = context;
    this.applicationKey = applicationKey;
  }
}
