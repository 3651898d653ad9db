/*
 * Hosts the team list screen layout under a toolbar whose navigation button asks NavigationService
 * to go back. All constructors funnel into the three-argument one, which injects dependencies
 * before inflating and binding the layout.
 */
package ee.galrazo.app.android.application.team;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class TeamListScreenView extends CoordinatorLayout {
  @Inject NavigationService navigationService;

  @BindView(R.id.toolbar) Toolbar toolbar;

  public TeamListScreenView(Context context) {
    this(context, null);
  }

  public TeamListScreenView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TeamListScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs first, so navigationService is set before the toolbar listener that uses it
    // exists.
    Application.getApplicationComponent(context).inject(this);
    // inflate attaches team_list_screen to this view, so ButterKnife.bind(this) can then find the
    // toolbar among its children.
    inflate(context, R.layout.team_list_screen, this);
    ButterKnife.bind(this);

    toolbar.setNavigationOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        navigationService.goBack(getContext());
      }
    });
  }
}
