/*
 * Binds the chat_message_self_list_item layout. It matches the message row binding but has no user
 * view: a LinearLayout root that doubles as chatMessageListItem, plus the created-at text, the
 * info container and the message text. A returned binding has every field set; otherwise bind
 * throws naming the first absent child.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class ChatMessageSelfListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatMessageListItem;

  @NonNull
  public final TextView chatMessageListItemCreatedAt;

  @NonNull
  public final LinearLayout chatMessageListItemInfoContainer;

  @NonNull
  public final TextView chatMessageListItemText;

  private ChatMessageSelfListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageListItem,
      @NonNull TextView chatMessageListItemCreatedAt,
      @NonNull LinearLayout chatMessageListItemInfoContainer,
      @NonNull TextView chatMessageListItemText) {
    this.rootView = rootView;
    this.chatMessageListItem = chatMessageListItem;
    this.chatMessageListItemCreatedAt = chatMessageListItemCreatedAt;
    this.chatMessageListItemInfoContainer = chatMessageListItemInfoContainer;
    this.chatMessageListItemText = chatMessageListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageSelfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageSelfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params of the inflated root. Adding the root to parent happens
    // only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_self_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSelfListItemBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root of another type throws ClassCastException before any
    // lookup runs.
    LinearLayout chatMessageListItem = (LinearLayout) rootView;

    int id;
    // There are three lookups in fixed order, and the first null one decides the message. For
    // example, if only the info container is missing, id becomes
    // R.id.chatMessageListItemInfoContainer and the text lookup never runs.
    missingId: {
      TextView chatMessageListItemCreatedAt = ViewBindings.findChildViewById(rootView, R.id.chatMessageListItemCreatedAt);
      if (chatMessageListItemCreatedAt == null) {
        id = R.id.chatMessageListItemCreatedAt;
        break missingId;
      }
      LinearLayout chatMessageListItemInfoContainer = ViewBindings.findChildViewById(rootView, R.id.chatMessageListItemInfoContainer);
      if (chatMessageListItemInfoContainer == null) {
        id = R.id.chatMessageListItemInfoContainer;
        break missingId;
      }
      TextView chatMessageListItemText = ViewBindings.findChildViewById(rootView, R.id.chatMessageListItemText);
      if (chatMessageListItemText == null) {
        id = R.id.chatMessageListItemText;
        break missingId;
      }
      return new ChatMessageSelfListItemBinding((LinearLayout) rootView, chatMessageListItem,
          chatMessageListItemCreatedAt, chatMessageListItemInfoContainer, chatMessageListItemText);
    }
    // The message carries the resource name rather than the bare int, so a layout mismatch is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
