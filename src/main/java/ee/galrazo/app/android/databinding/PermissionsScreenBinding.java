/*
 * Binds the permissions screen by inflating its views straight into a container the caller
 * supplies, which then becomes the root. Eleven child views are looked up below that container,
 * from the app bar and toolbar to the terms checkbox and the permissions button. inflate adds the
 * layout and then calls bind, while bind alone works on a container that already holds these
 * views. Every child is required, so one missing view stops binding with an exception naming that
 * view's resource.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.Toolbar;

public final class PermissionsScreenBinding implements ViewBinding {
  /**
   * The container passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox acceptTermsAndConditions;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button changeLanguageButton;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final NestedScrollView permissions;

  @NonNull
  public final Button permissionsButton;

  @NonNull
  public final LinearLayout permissionsContainer;

  @NonNull
  public final TextView permissionsDetailText;

  @NonNull
  public final TextView permissionsText;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final Toolbar toolbar;

  private PermissionsScreenBinding(@NonNull View rootView,
      @NonNull CheckBox acceptTermsAndConditions, @NonNull AppBarLayout appBar,
      @NonNull Button changeLanguageButton, @NonNull LinearLayout checkboxLayout,
      @NonNull NestedScrollView permissions, @NonNull Button permissionsButton,
      @NonNull LinearLayout permissionsContainer, @NonNull TextView permissionsDetailText,
      @NonNull TextView permissionsText, @NonNull TextView termsAndConditionText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptTermsAndConditions = acceptTermsAndConditions;
    this.appBar = appBar;
    this.changeLanguageButton = changeLanguageButton;
    this.checkboxLayout = checkboxLayout;
    this.permissions = permissions;
    this.permissionsButton = permissionsButton;
    this.permissionsContainer = permissionsContainer;
    this.permissionsDetailText = permissionsDetailText;
    this.permissionsText = permissionsText;
    this.termsAndConditionText = termsAndConditionText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: the layout is always added into parent, so a null parent is
   * rejected before inflating.
   */
  @NonNull
  public static PermissionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated views to parent. bind
    // then searches parent for them, and the binding's root is the container itself, along with
    // anything else it already held.
    inflater.inflate(R.layout.permissions_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static PermissionsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. If several views are missing, only the first in this order
    // is reported. On success the method returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.accept_terms_and_conditions;
      // findChildViewById searches only below rootView, so every view here must be a descendant of
      // the container. The declared type is not checked: a view with this id but of another class
      // fails with ClassCastException, not with the missing-id error.
      CheckBox acceptTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      Button changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.checkbox_Layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.permissions;
      NestedScrollView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.permissionsButton;
      Button permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissionsContainer;
      LinearLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.permissionsDetailText;
      TextView permissionsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDetailText == null) {
        break missingId;
      }

      id = R.id.permissionsText;
      TextView permissionsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsText == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      TextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PermissionsScreenBinding(rootView, acceptTermsAndConditions, appBar,
          changeLanguageButton, checkboxLayout, permissions, permissionsButton, permissionsContainer,
          permissionsDetailText, permissionsText, termsAndConditionText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing toolbar
    // is reported by the name of R.id.toolbar rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
