/*
 * Screen view that inflates the user_license_screen layout and sends presses of the toolbar's
 * navigation button to navigationService.goBack.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class UserLicenseScreenView extends CoordinatorLayout {

  @Inject
  NavigationService navigationService;

  @BindView(R.id.toolbar)
  Toolbar toolbarView;

  public UserLicenseScreenView(Context context) {
    super(context);
    // Injection runs before the listener is set, so navigationService is already filled when a
    // click arrives.
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.user_license_screen, this);
    // Binding must follow inflate, because the toolbar is found by id.
    ButterKnife.bind(this);

    toolbarView.setNavigationOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        navigationService.goBack(getContext());
      }
    });
  }
}
