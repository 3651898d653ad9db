/*
 * Screen layout for one team, with a toolbar above a TeamView. The constructor injects the
 * NavigationService, inflates the team_screen layout into itself, binds the toolbar and team view,
 * and makes the toolbar's navigation button go back. setTeam then passes the team to the inner
 * TeamView and uses its name as the toolbar title.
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
import ee.galrazo.app.android.model.Team;

import javax.inject.Inject;

public class TeamScreenView extends CoordinatorLayout {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.placeUpdate)
    TeamView teamView;

    @Inject
    NavigationService navigationService;

    public TeamScreenView(Context context) {
        this(context, null);
    }

    public TeamScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs first, so navigationService is set before the click listener can use it.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.team_screen, this);
        // Binding must follow inflate, because the bound views exist only once the layout has been
        // inflated into this view.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });
    }

    /**
     * Returns this so a caller can create the view and set its team in one expression, as
     * TeamScreen.createView does.
     */
    public TeamScreenView setTeam(Team team) {
        teamView.setTeam(team);

        // A null team fails here, because name() is called on it.
        toolbar.setTitle(team.name());

        return this;
    }
}
