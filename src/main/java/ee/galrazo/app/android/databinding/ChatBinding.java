/*
 * Binds the chat layout's four controls: the message container, list, send button and text field.
 * The layout is inflated straight into a parent supplied by the caller. bind checks the controls
 * in a fixed order, stops at the first missing one and throws with its resource name; otherwise
 * every field is non-null. The root is whatever view was passed to bind, so no cast is made on it.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout chatMessageContainer;

  @NonNull
  public final RecyclerView chatMessageList;

  @NonNull
  public final ImageButton chatMessageSendButton;

  @NonNull
  public final EditText chatMessageText;

  private ChatBinding(@NonNull View rootView, @NonNull LinearLayout chatMessageContainer,
      @NonNull RecyclerView chatMessageList, @NonNull ImageButton chatMessageSendButton,
      @NonNull EditText chatMessageText) {
    this.rootView = rootView;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageList = chatMessageList;
    this.chatMessageSendButton = chatMessageSendButton;
    this.chatMessageText = chatMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. bind then searches parent, and
    // parent becomes the binding's root.
    inflater.inflate(R.layout.chat, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its id and breaks out of the labelled block. Reaching
    // the return means all four views were found. For example, if chatMessageList is missing, id
    // becomes R.id.chatMessageList and the message names it as package:id/chatMessageList, even if
    // later views are also missing.
    missingId: {
      LinearLayout chatMessageContainer = ViewBindings.findChildViewById(rootView, R.id.chatMessageContainer);
      if (chatMessageContainer == null) {
        id = R.id.chatMessageContainer;
        break missingId;
      }
      RecyclerView chatMessageList = ViewBindings.findChildViewById(rootView, R.id.chatMessageList);
      if (chatMessageList == null) {
        id = R.id.chatMessageList;
        break missingId;
      }
      ImageButton chatMessageSendButton = ViewBindings.findChildViewById(rootView, R.id.chatMessageSendButton);
      if (chatMessageSendButton == null) {
        id = R.id.chatMessageSendButton;
        break missingId;
      }
      EditText chatMessageText = ViewBindings.findChildViewById(rootView, R.id.chatMessageText);
      if (chatMessageText == null) {
        id = R.id.chatMessageText;
        break missingId;
      }
      return new ChatBinding(rootView, chatMessageContainer, chatMessageList, chatMessageSendButton,
          chatMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
