// Stand-in for Google Play services vision (not served here): one detected barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {

  public static final int QR_CODE = 256;

  public final String rawValue;
  public final String displayValue;

  public Barcode(String rawValue, String displayValue) {
    this.rawValue = rawValue;
    this.displayValue = displayValue;
  }
}
