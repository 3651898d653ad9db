/*
 * Frame around the dog list: it inflates a toolbar, a create button and a list slot, then shows or
 * hides content according to whether the user has a valid license. setUser runs once in the
 * constructor with the repository's current user, and again for each user emitted while the view
 * is attached, so a license change updates the screen as it happens. The navigation button goes
 * back, and the create button opens DogCreateScreen.
 */
package ee.galrazo.app.android.application.dog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.TintUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DogListScreenView extends CoordinatorLayout {

  @Inject AnalyticsService analyticsService;
  @Inject UserRepository userRepository;
  @Inject NavigationService navigationService;

  @BindView(R.id.toolbar) Toolbar toolbarView;
  @BindView(R.id.dogCreateButton) FloatingActionButton createButton;

  private CompositeDisposable disposables;

  public DogListScreenView(Context context) {
    this(context, null);
  }

  public DogListScreenView(Context context, @Nullable AttributeSet attrs) {
    this(context,attrs,0);
  }

  public DogListScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context,attrs,defStyleAttr);
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.dog_list_screen, this);
    ButterKnife.bind(this);

    toolbarView.setNavigationOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        navigationService.goBack(getContext());
      }
    });

    // Tints the button's icon with the theme's colorControlNormal.
    TintUtils.tint(
        createButton.getContext(), createButton.getDrawable(), R.attr.colorControlNormal);

    // Needs a current user, since setUser calls hasValidLicense() on it directly.
    setUser(userRepository.getCurrent());
  }

  @OnClick(R.id.dogCreateButton) void onCreateButtonClick() {
    navigationService.go(getContext(), DogCreateScreen.create());
  }

  @SuppressLint("RestrictedApi")
  void setUser(User user) {
    boolean hasValidLicense = user.hasValidLicense();

    // Without a valid license the create button is GONE and takes no layout space.
    createButton.setVisibility(hasValidLicense ? VISIBLE : GONE);

    // Hands a new DogListView and the license flag to UserLicenseView.updateFirstChild for the
    // R.id.dogList slot; every setUser call builds a new list view.
    UserLicenseView.updateFirstChild(this, R.id.dogList, new DogListView(getContext()), hasValidLicense);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Reports the screen under this view's id.
    analyticsService.sendScreen(getId());

    disposables = new CompositeDisposable();
    // The subscription is added to disposables so that detaching can end it; each user emitted
    // runs setUser again.
    disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
      @Override
      public void accept(User user) throws Exception {
        setUser(user);
      }
    }));
  }

  @Override
  public void onDetachedFromWindow() {
    if (disposables != null) {
      disposables.dispose();
    }

    super.onDetachedFromWindow();
  }
}
