/*
 * Wraps the tracker add form in a screen with a toolbar. The constructor injects the navigation
 * service, inflates the screen layout, binds the toolbar and the TrackerAddView child, and then
 * wires the toolbar's buttons. Back navigation goes to the navigation service, and the done menu
 * item is passed to the child form, which does the checking.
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

public class TrackerAddScreenView extends CoordinatorLayout {

    @Inject
    NavigationService navigationService;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.trackerAdd)
    TrackerAddView trackerAddView;

    public TrackerAddScreenView(Context context) {
        super(context);
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.tracker_add_screen, this);
        // Binding must follow inflation, or the required toolbar and form views are not found and
        // the lookup throws.
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.update_screen);
        // The shared update_screen menu is reused here, and its delete item is removed, so this
        // screen offers done but not delete.
        toolbarView.getMenu().removeItem(R.id.deleteButton);
        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });
        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the done click as handled; any other item returns false, so
                // the toolbar may pass it on.
                if (item.getItemId() == R.id.doneButton) {
                    trackerAddView.onDoneButtonClick();
                    return true;
                }
                return false;
            }
        });
    }
}
