/*
 * Screen container for tracker creation. The constructor injects the navigation service, inflates
 * a layout with a toolbar and a TrackerCreateView, binds both, and then wires the toolbar. Back
 * navigation calls the navigation service, and the done menu item is handed to the
 * TrackerCreateView.
 */
package ee.galrazo.app.android.application.tracker;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class TrackerCreateScreenView extends CoordinatorLayout {

    @Inject
    NavigationService navigationService;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.trackerCreate)
    TrackerCreateView trackerCreateView;

    public TrackerCreateScreenView(final Context context) {
        super(context);

        // Injection comes before the listeners are wired, and binding must follow inflation, or
        // the required views are not found.
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.tracker_create_screen, this);
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.update_screen);
        // The reused update_screen menu has its delete item removed, so this screen keeps done
        // without delete.
        toolbarView.getMenu().removeItem(R.id.deleteButton);
        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationService.goBack(getContext());
            }
        });
        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true consumes the done click; any other item returns false and is left
                // unhandled here.
                if (item.getItemId() == R.id.doneButton) {
                    trackerCreateView.onDoneButtonClick();
                    return true;
                }

                return false;
            }
        });
    }
}
