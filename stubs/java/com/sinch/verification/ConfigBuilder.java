// Stand-in for the Sinch verification SDK (not served here): builds a Config.
package com.sinch.verification;

import android.content.Context;

public class ConfigBuilder {

  private Context context;
  private String applicationKey;

  ConfigBuilder() {
  }

  public ConfigBuilder context(Context context) {
    this.context = context;
    return this;
  }

  public ConfigBuilder applicationKey(String applicationKey) {
    this.applicationKey = applicationKey;
    return this;
  }

  public Config build() {
    return new Config(context, applicationKey);
  }
}
