/*
 * Hides the soft keyboard for a view's window through the system InputMethodManager.
 */
package ee.galrazo.app.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class InputMethodUtils {

  private InputMethodUtils() {
  }

  /**
   * Hides the keyboard if it is open for the window the view is in.
   */
  public static void hideSoftKeyboard(View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService may return null, and then the call is skipped; flag 0 hides without extra
    // conditions.
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
