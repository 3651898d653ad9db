/*
 * Exposes the five role radio buttons of the role_picker layout. The layout is inflated into a
 * required parent, which becomes the root. bind requires all five buttons and fails on the first
 * one missing, in the order beater, car, dog, other, shooter. Only references are held here; this
 * class reads and sets no checked state.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class RolePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton roleBeater;

  @NonNull
  public final RadioButton roleCar;

  @NonNull
  public final RadioButton roleDog;

  @NonNull
  public final RadioButton roleOther;

  @NonNull
  public final RadioButton roleShooter;

  private RolePickerBinding(@NonNull View rootView, @NonNull RadioButton roleBeater,
      @NonNull RadioButton roleCar, @NonNull RadioButton roleDog, @NonNull RadioButton roleOther,
      @NonNull RadioButton roleShooter) {
    this.rootView = rootView;
    this.roleBeater = roleBeater;
    this.roleCar = roleCar;
    this.roleDog = roleDog;
    this.roleOther = roleOther;
    this.roleShooter = roleShooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RolePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The buttons are added straight into parent, so parent is both the inflation target and the
    // root that bind searches.
    inflater.inflate(R.layout.role_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static RolePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search. If, for example, roleDog and roleShooter are both missing,
    // only roleDog is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.roleBeater;
      RadioButton roleBeater = ViewBindings.findChildViewById(rootView, id);
      if (roleBeater == null) {
        break missingId;
      }

      id = R.id.roleCar;
      RadioButton roleCar = ViewBindings.findChildViewById(rootView, id);
      if (roleCar == null) {
        break missingId;
      }

      id = R.id.roleDog;
      RadioButton roleDog = ViewBindings.findChildViewById(rootView, id);
      if (roleDog == null) {
        break missingId;
      }

      id = R.id.roleOther;
      RadioButton roleOther = ViewBindings.findChildViewById(rootView, id);
      if (roleOther == null) {
        break missingId;
      }

      id = R.id.roleShooter;
      RadioButton roleShooter = ViewBindings.findChildViewById(rootView, id);
      if (roleShooter == null) {
        break missingId;
      }

      return new RolePickerBinding(rootView, roleBeater, roleCar, roleDog, roleOther, roleShooter);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
