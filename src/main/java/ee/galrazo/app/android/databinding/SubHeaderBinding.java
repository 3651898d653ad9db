/*
 * Binds the sub_header layout, whose root is a single TextView. That view is exposed both as the
 * root and as listSubHeader, so binding needs no lookups.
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

public final class SubHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listSubHeader;

  private SubHeaderBinding(@NonNull TextView rootView, @NonNull TextView listSubHeader) {
    this.rootView = rootView;
    this.listSubHeader = listSubHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate only takes layout parameters from parent. It attaches below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHeaderBinding bind(@NonNull View rootView) {
    // A null view fails with the message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means any view that is not a TextView fails with a
    // ClassCastException.
    TextView listSubHeader = (TextView) rootView;

    return new SubHeaderBinding((TextView) rootView, listSubHeader);
  }
}
