/*
 * Wraps one AlertDialog with OK and Cancel buttons that is built once and shown again for each
 * question. show() formats a string resource into the message and remembers the resource id, and
 * either button hands that id back to the listener so it can tell which question was answered.
 * onSaveInstanceState and onRestoreInstanceState carry the id, the formatted text and the dialog's
 * own state across recreation. Restore must be given the bundle that save returned.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * One OK/cancel dialog reused for several questions. The message resource given to show() is
 * handed back to the listener, so the listener can tell which question was answered.
 */
public class ConfirmDialog {

  private static final String KEY_DIALOG = "dialog";
  private static final String KEY_MESSAGE = "message";
  private static final String KEY_TEXT = "text";

  public interface OnConfirmDialogListener {

    void onPositiveButtonClick(@StringRes int message);

    void onNegativeButtonClick(@StringRes int message);
  }

  private final AlertDialog dialog;
  @StringRes private int message;
  private CharSequence text = "";

  private ConfirmDialog(Context context, final OnConfirmDialogListener listener) {
    // The field initializer has already run, so the builder gets the empty text; show() sets the
    // real message before each showing.
    dialog = new AlertDialog.Builder(context)
        .setMessage(text)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int which) {
            // Reads the field at click time, so the id reported is the one from the latest show()
            // or restore, not one captured when the dialog was built.
            listener.onPositiveButtonClick(message);
          }
        })
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int which) {
            listener.onNegativeButtonClick(message);
          }
        })
        .create();
  }

  public static ConfirmDialog create(Context context, OnConfirmDialogListener listener) {
    return new ConfirmDialog(context, listener);
  }

  /**
   * Shows the message, formatted with the arguments if any.
   */
  public void show(@StringRes int message, Object... formatArgs) {
    this.message = message;
    this.text = dialog.getContext().getString(message, formatArgs);
    dialog.setMessage(text);
    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public Bundle onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_MESSAGE, message);
    // The formatted text is saved as is: the format arguments are not kept, so after a restore the
    // text cannot be rebuilt from the id alone.
    bundle.putCharSequence(KEY_TEXT, text);
    bundle.putBundle(KEY_DIALOG, dialog.onSaveInstanceState());
    return bundle;
  }

  public void onRestoreInstanceState(Bundle bundle) {
    message = bundle.getInt(KEY_MESSAGE);
    text = bundle.getCharSequence(KEY_TEXT);
    dialog.setMessage(text);
    // Shows the dialog again if it was showing when saved.
    dialog.onRestoreInstanceState(bundle.getBundle(KEY_DIALOG));
  }
}
