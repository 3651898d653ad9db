/*
 * Hosts the verification screen: a toolbar above a UserVerifyView. The constructor injects
 * services, inflates the layout, binds the two children, configures the toolbar and passes the
 * user to the inner view. The toolbar's done item forwards to UserVerifyView.onDoneButtonClick,
 * the navigation icon goes back, and each attach reports the screen to analytics.
 */
package ee.galrazo.app.android.application.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class UserVerifyScreenView extends CoordinatorLayout {
  @BindView(R.id.toolbar) Toolbar toolbarView;
  @BindView(R.id.userVerify) UserVerifyView userVerifyView;

  @Inject NavigationService navigationService;
  @Inject AnalyticsService analyticsService;

  public UserVerifyScreenView(Context context, User user) {
    super(context, null, 0);

    // Injection comes first because the click listeners below and onAttachedToWindow read the
    // injected services.
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.user_verify_screen, this);

    // Binding has to follow inflate, since it searches this view's children for the toolbar and
    // userVerify ids.
    ButterKnife.bind(this);

    toolbarView.inflateMenu(R.menu.update_screen);
    // Reuses the update screen's menu but removes its delete item, leaving the done item that is
    // handled below.
    toolbarView.getMenu().removeItem(R.id.deleteButton);

    toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        navigationService.goBack(getContext());
      }
    });

    toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.doneButton:
            userVerifyView.onDoneButtonClick();
            return true;
        }

        // Items other than done return false, so the toolbar treats them as not consumed.
        return false;
      }
    });

    userVerifyView.setUser(user);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Sends this view's id to analytics every time the view is attached to a window.
    analyticsService.sendScreen(getId());
  }
}
