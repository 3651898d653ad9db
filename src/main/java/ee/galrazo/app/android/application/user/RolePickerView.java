/*
 * Radio group that translates between role strings and its own radio button ids. setRole finds the
 * button for a role name and checks it. getRole returns the name of whichever button is checked.
 * Both directions go through the one static ROLES table.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.utils.SparseArrayUtils;

public class RolePickerView extends RadioGroup implements RoleView {

  /**
   * The key is a radio button id from the role_picker layout and the value is the role string.
   */
  private static final SparseArray<String> ROLES;

  static {
    ROLES = new SparseArray<>();
    ROLES.put(R.id.roleShooter, "shooter");
    ROLES.put(R.id.roleBeater, "beater");
    ROLES.put(R.id.roleDog, "dog");
    ROLES.put(R.id.roleCar, "car");
    ROLES.put(R.id.roleOther, "other");
  }

  public RolePickerView(Context context) {
    this(context, null);
  }

  public RolePickerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.role_picker, this);
  }

  @Override
  public void setRole(String role) {
    int roleId = SparseArrayUtils.keyOfValueEquals(ROLES, role);
    // Unknown roles fall back to "other"
    check(roleId <= 0 ? R.id.roleOther : roleId);
  }

  @Override
  public String getRole() {
    // With no button checked, getCheckedRadioButtonId returns -1, which is not a key, so the
    // result is null.
    return ROLES.get(getCheckedRadioButtonId());
  }
}
