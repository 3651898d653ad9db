// Stand-in for Google Play services vision (not served here): a barcode detector with no camera; runs and tests feed it the scanned text.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {

  /** The detector built last, which {@link #feed} feeds. */
  @Nullable private static BarcodeDetector last;

  private BarcodeDetector() {
  }

  /**
   * One frame showing a barcode with this text, handed as a detection to the processor of the
   * detector built last. Nothing happens before a detector was built.
   */
  public static void feed(String rawValue) {
    if (last != null) {
      SparseArray<Barcode> barcodes = new SparseArray<>();
      barcodes.put(0, new Barcode(rawValue, rawValue));
      last.detected(barcodes);
    }
  }

  public static class Builder {

    public Builder(Context context) {
    }

    /**
     * Formats are ignored; fed text is always reported, whatever its format.
     */
    public Builder setBarcodeFormats(int formats) {
      return this;
    }

    public BarcodeDetector build() {
      last = new BarcodeDetector();
      return last;
    }
  }
}
