/*
 * Connects a ChatView to its message list, its text field and its send button, and later
 * disconnects them. The constructor looks up each view under the source view and stores it into
 * the target's fields. It also gives the button a debounced click listener that calls
 * onSendButtonClick on the target. unbind may run only once; afterwards the fields are null and
 * the button has no listener.
 */
package ee.galrazo.app.android.application.chat;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class ChatView_ViewBinding implements Unbinder {
  private ChatView target;

  private View sendButtonView;

  @UiThread
  public ChatView_ViewBinding(ChatView target) {
    // The view itself serves as the root under which the ids are searched.
    this(target, target);
  }

  @UiThread
  public ChatView_ViewBinding(final ChatView target, View source) {
    this.target = target;

    target.messageListView = Utils.findRequiredViewAsType(source, R.id.chatMessageList, "field 'messageListView'", RecyclerView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.chatMessageText, "field 'messageTextView'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chatMessageSendButton, "method 'onSendButtonClick'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatView target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageListView = null;
    target.messageTextView = null;

    // Clearing the listener releases the anonymous listener's hold on the target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
