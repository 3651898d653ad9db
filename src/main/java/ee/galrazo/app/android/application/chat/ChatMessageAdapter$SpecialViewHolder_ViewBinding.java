/*
 * Finds the one text view of a special chat row in the source view and stores it in the holder,
 * then nulls it on unbind.
 */
package ee.galrazo.app.android.application.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class ChatMessageAdapter$SpecialViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.SpecialViewHolder target;

  @UiThread
  public ChatMessageAdapter$SpecialViewHolder_ViewBinding(ChatMessageAdapter.SpecialViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: if the layout lacks this id, binding throws instead of leaving the field
    // null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.chatMessageListItemText, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageAdapter.SpecialViewHolder target = this.target;
    // Guards against a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
