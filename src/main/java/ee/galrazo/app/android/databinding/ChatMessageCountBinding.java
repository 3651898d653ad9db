/*
 * Binds the chat message count layout: a FrameLayout root wrapping a count TextView. inflate
 * creates the view and can add it to a parent. bind then finds the TextView and returns a binding,
 * or throws NullPointerException naming the missing id.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class ChatMessageCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeNavigationChatCount;

  @NonNull
  public final FrameLayout homeNavigationChatCountContainer;

  private ChatMessageCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeNavigationChatCount,
      @NonNull FrameLayout homeNavigationChatCountContainer) {
    this.rootView = rootView;
    this.homeNavigationChatCount = homeNavigationChatCount;
    this.homeNavigationChatCountContainer = homeNavigationChatCountContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.chat_message_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView homeNavigationChatCount = ViewBindings.findChildViewById(rootView, R.id.homeNavigationChatCount);
      if (homeNavigationChatCount == null) {
        id = R.id.homeNavigationChatCount;
        break missingId;
      }

      // The container field is the root itself, cast, so it is the same object as rootView. This
      // cast runs only after the TextView lookup has succeeded, so a root of another type throws
      // ClassCastException here.
      FrameLayout homeNavigationChatCountContainer = (FrameLayout) rootView;

      return new ChatMessageCountBinding((FrameLayout) rootView, homeNavigationChatCount,
          homeNavigationChatCountContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
