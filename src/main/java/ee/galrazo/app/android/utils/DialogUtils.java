/*
 * Builds the shared unsaved-changes dialog; what discarding does is left to the OK listener the
 * caller passes.
 */
package ee.galrazo.app.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ee.galrazo.app.android.R;

/**
 * Dialogs shared by several views.
 */
public final class DialogUtils {

  private DialogUtils() {
  }

  /**
   * Asks whether to leave a form with unsaved changes. OK calls onDiscard; cancel keeps the form.
   */
  public static Dialog unsavedChangesDialog(Context context, DialogInterface.OnClickListener onDiscard) {
    // create() only builds the dialog; nothing shows until the caller calls show(). Cancel has no
    // listener, so it just closes the dialog.
    return new AlertDialog.Builder(context)
        .setMessage(R.string.unsaved_changes_message)
        .setPositiveButton(android.R.string.ok, onDiscard)
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
