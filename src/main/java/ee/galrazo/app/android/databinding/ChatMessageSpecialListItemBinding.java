/*
 * Binds a row whose whole layout is a single TextView. bind does no child lookup, so it cannot
 * fail on a missing id; it only casts the root. rootView and chatMessageListItemText hold that
 * same TextView.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.galrazo.app.android.R;

public final class ChatMessageSpecialListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatMessageListItemText;

  private ChatMessageSpecialListItemBinding(@NonNull TextView rootView,
      @NonNull TextView chatMessageListItemText) {
    this.rootView = rootView;
    this.chatMessageListItemText = chatMessageListItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageSpecialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageSpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_special_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSpecialListItemBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, and casting null does not throw. Without this check, a
    // null root would be stored silently; with it, bind fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView chatMessageListItemText = (TextView) rootView;

    return new ChatMessageSpecialListItemBinding((TextView) rootView, chatMessageListItemText);
  }
}
