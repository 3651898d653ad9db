/*
 * Hosts the portal login content under a toolbar and chooses that content from the current user's
 * license. On construction it injects its services, inflates portal_screen, binds the toolbar and
 * shows the state for userRepository.getCurrent(). While attached to a window, it subscribes to
 * userRepository.getUser(), so each emitted user runs setUser again. The toolbar's navigation
 * button leaves the screen through navigationService.
 */
package ee.galrazo.app.android.application.user;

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
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PortalScreenView extends CoordinatorLayout {

  @Inject NavigationService navigationService;
  @Inject UserRepository userRepository;

  @BindView(R.id.toolbar) Toolbar toolbarView;

  private CompositeDisposable disposables;

  public PortalScreenView(Context context) {
    this(context, null);
  }

  public PortalScreenView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PortalScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection has to come first, because the setUser call at the end of this constructor reads
    // userRepository.
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.portal_screen, this);
    ButterKnife.bind(this);

    toolbarView.setNavigationOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        navigationService.goBack(getContext());
      }
    });

    setUser(userRepository.getCurrent());
  }

  /**
   * Passes a new PortalView on every call, together with user.hasValidLicense(), and leaves
   * UserLicenseView.updateFirstChild to decide what fills the R.id.portal container.
   */
  void setUser(User user) {
    UserLicenseView.updateFirstChild(
      this, R.id.portal, new PortalView(getContext()), user.hasValidLicense());
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A new container is created on each attach because a disposed CompositeDisposable does not
    // keep new subscriptions, and detach disposes the old one.
    disposables = new CompositeDisposable();
    disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
      @Override public void accept(User user) throws Exception {
        setUser(user);
      }
    }));
  }

  @Override public void onDetachedFromWindow() {
    // The null check covers a detach that happens without an earlier attach.
    if (disposables != null) {
      disposables.dispose();
    }

    super.onDetachedFromWindow();
  }
}
