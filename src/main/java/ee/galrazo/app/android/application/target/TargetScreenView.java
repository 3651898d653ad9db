/*
 * Shows the target screen. It inflates its layout, binds the toolbar so navigation clicks go back,
 * and passes a new TargetView together with the user's license validity to
 * UserLicenseView.updateFirstChild for the target container. It does this once for the
 * repository's current user, then again for each user emitted while the view is attached. The
 * subscription is disposed on detach.
 */
package ee.galrazo.app.android.application.target;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class TargetScreenView extends CoordinatorLayout {

  @BindView(R.id.toolbar)
  Toolbar toolbarView;

  @Inject
  NavigationService navigationService;
  @Inject
  UserRepository userRepository;

  private CompositeDisposable disposables;

  public TargetScreenView(Context context) {
    this(context, null);
  }

  public TargetScreenView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TargetScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Application.getApplicationComponent(context).inject(this);
    inflate(context, R.layout.target_screen, this);

    ButterKnife.bind(this);

    toolbarView.setNavigationOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        navigationService.goBack(getContext());
      }
    });

    // Gives the screen content before it is attached; setUser dereferences the user, so a null
    // current user would throw here.
    setUser(userRepository.getCurrent());
  }

  void setUser(User user) {
    // A new TargetView is built on every call, including each user emission, even when the license
    // state has not changed.
    UserLicenseView.updateFirstChild(this, R.id.target, new TargetView(getContext()),
        user.hasValidLicense());
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A fresh container is made on each attach because a disposed CompositeDisposable disposes
    // anything added to it at once, so reusing the one from the last detach would cut the new
    // subscription immediately.
    disposables = new CompositeDisposable();
    disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
      @Override
      public void accept(User user) throws Exception {
        setUser(user);
      }
    }));
  }

  @Override
  public void onDetachedFromWindow() {
    // Covers a detach that arrives before any attach, when disposables is still null.
    if (disposables != null) {
      disposables.dispose();
    }
    super.onDetachedFromWindow();
  }
}
