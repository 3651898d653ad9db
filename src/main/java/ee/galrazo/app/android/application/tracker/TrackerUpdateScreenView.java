/*
 * Hosts a TrackerUpdateView under a toolbar for editing one tracker. The constructor injects
 * dependencies, inflates and binds the layout, and reuses the update_screen menu with its delete
 * item removed. It routes the navigation click back and the done item to the child view, then
 * passes the tracker to that child.
 */
package ee.galrazo.app.android.application.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;

import javax.inject.Inject;

/**
 * Built only in code with a Tracker argument, so lint's warning about the missing standard
 * inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public class TrackerUpdateScreenView extends CoordinatorLayout {

    @Inject
    NavigationService navigationService;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.trackerUpdate)
    TrackerUpdateView trackerUpdateView;

    public TrackerUpdateScreenView(Context context, Tracker tracker) {
        super(context);

        Application.getApplicationComponent(context).inject(this);

        inflate(getContext(), R.layout.tracker_update_screen, this);
        // Binding must follow inflation, since the bound ids are in the layout inflated just
        // above.
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.update_screen);

        Menu menu = toolbarView.getMenu();
        // Removal by id after inflation leaves the other items of the shared update_screen menu in
        // place.
        menu.removeItem(R.id.deleteButton);

        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });

        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only doneButton is handled; any other item returns false and is not treated as
                // consumed.
                switch (item.getItemId()) {
                    case R.id.doneButton:
                        trackerUpdateView.onDoneButtonClick();
                        return true;

                    default:
                        return false;
                }
            }
        });

        // The tracker is passed last, after the child has been bound and the listeners are wired.
        trackerUpdateView.setTracker(tracker);
    }

}
