/*
 * Looks up the three text views of a chat message row inside a source view and writes them into
 * the holder's fields, then clears those fields on unbind. The constructor must run on the UI
 * thread, and unbind may run only once per binding.
 */
package ee.galrazo.app.android.application.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class ChatMessageAdapter$ChatMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ChatMessageViewHolder target;

  @UiThread
  public ChatMessageAdapter$ChatMessageViewHolder_ViewBinding(
      ChatMessageAdapter.ChatMessageViewHolder target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves userView null instead of throwing.
    target.userView = Utils.findOptionalViewAsType(source, R.id.chatMessageListItemUser, "field 'userView'", TextView.class);
    target.createdAtView = Utils.findRequiredViewAsType(source, R.id.chatMessageListItemCreatedAt, "field 'createdAtView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.chatMessageListItemText, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageAdapter.ChatMessageViewHolder target = this.target;
    // The first unbind nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.createdAtView = null;
    target.textView = null;
  }
}
