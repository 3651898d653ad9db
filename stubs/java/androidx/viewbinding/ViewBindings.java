// Stand-in for androidx.viewbinding (not served by the registry here): the lookup that the
// project's databinding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewBindings {

  private ViewBindings() {
  }

  /** Finds the view with the id among rootView's children and their descendants, not rootView. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {

    if (!(rootView instanceof ViewGroup)) {
      return null;
    }

    ViewGroup group = (ViewGroup) rootView;

    for (int i = 0; i < group.getChildCount(); ++i) {

      View view = group.getChildAt(i).findViewById(id);

      if (view != null) {
        return (T) view;
      }
    }

    return null;
  }
}
