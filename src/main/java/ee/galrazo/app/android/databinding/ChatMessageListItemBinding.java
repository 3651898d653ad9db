/*
 * Binds one chat message row. Its LinearLayout root also serves as chatMessageListItem and holds
 * an info container, a creation-time text, the message text and a user label. bind casts the root,
 * then looks up the four children in order and throws on the first absent one, so a returned
 * binding never holds null. The self and special row bindings follow this pattern with fewer
 * views.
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

public final class ChatMessageListItemBinding implements ViewBinding {
  /**
   * rootView and chatMessageListItem refer to the same view, and getRoot returns it.
   */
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

  @NonNull
  public final TextView chatMessageListItemUser;

  private ChatMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageListItem,
      @NonNull TextView chatMessageListItemCreatedAt,
      @NonNull LinearLayout chatMessageListItemInfoContainer,
      @NonNull TextView chatMessageListItemText, @NonNull TextView chatMessageListItemUser) {
    this.rootView = rootView;
    this.chatMessageListItem = chatMessageListItem;
    this.chatMessageListItemCreatedAt = chatMessageListItemCreatedAt;
    this.chatMessageListItemInfoContainer = chatMessageListItemInfoContainer;
    this.chatMessageListItemText = chatMessageListItemText;
    this.chatMessageListItemUser = chatMessageListItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.chat_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageListItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check.
    LinearLayout chatMessageListItem = (LinearLayout) rootView;

    int id;
    // The lookup order decides which id is reported. For example, if both the created-at and user
    // views are absent, id becomes R.id.chatMessageListItemCreatedAt and the first break leaves
    // the block, so only that name appears in the message.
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
      TextView chatMessageListItemUser = ViewBindings.findChildViewById(rootView, R.id.chatMessageListItemUser);
      if (chatMessageListItemUser == null) {
        id = R.id.chatMessageListItemUser;
        break missingId;
      }
      return new ChatMessageListItemBinding((LinearLayout) rootView, chatMessageListItem,
          chatMessageListItemCreatedAt, chatMessageListItemInfoContainer, chatMessageListItemText,
          chatMessageListItemUser);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
