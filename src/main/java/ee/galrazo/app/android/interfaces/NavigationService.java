/*
 * Declares screen navigation: moving forward, going back through listeners that may consume the
 * request, replacing the history, and a one-shot value handed to the next screen.
 */
package ee.galrazo.app.android.interfaces;

import android.content.Context;

/**
 * Moves between screens. Screens are the keys of the navigation history; go-back listeners may
 * consume a back request before the history is used.
 */
public interface NavigationService {

  void go(Context context, Object screen);

  /**
   * Returns false when nothing could go back (no listener consumed it and no history is left).
   */
  boolean goBack(Context context);

  void goBack(Context context, Object screenIfNoMoreHistoryItems);

  /**
   * Replaces the whole history with the given screen.
   */
  void set(Context context, Object screen);

  Object getCurrentScreen(Context context);

  void addOnGoBackListener(OnGoBackListener onGoBackListener);

  void removeOnGoBackListener(OnGoBackListener onGoBackListener);

  /**
   * Hands a value to the next screen. It can be read once with getTempData.
   */
  <T extends Object> void setTempData(T data);

  <T extends Object> T getTempData();

  interface OnGoBackListener {
    /**
     * Returns true to consume the back request.
     */
    boolean onGoBack();
  }
}
