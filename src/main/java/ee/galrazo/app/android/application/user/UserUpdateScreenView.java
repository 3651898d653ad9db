/*
 * Wraps UserUpdateView in a layout with a toolbar. The toolbar's done item triggers the form's
 * submit, and its back arrow navigates back. The title and the back arrow depend on whether the
 * user is already registered. The user is handed to the form at the end of construction, and
 * attaching the view sends a screen hit to analytics.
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
public class UserUpdateScreenView extends CoordinatorLayout {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.userUpdate)
    UserUpdateView userUpdateView;

    @Inject
    NavigationService navigationService;

    @Inject
    AnalyticsService analyticsService;

    public UserUpdateScreenView(final Context context, User user) {
        super(context, null, 0);
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.user_update_screen, this);
        ButterKnife.bind(this);

        // Registered users see the "my data" title; everyone else sees the register title.
        toolbar.setTitle(user.isRegistered() ? R.string.menu_mydata: R.string.user_update_register_title);
        toolbar.inflateMenu(R.menu.update_screen);
        // The shared menu also contains a delete item, which this screen removes.
        toolbar.getMenu().removeItem(R.id.deleteButton);

        // Unregistered users get no back arrow, so the navigation listener below has no icon to be
        // tapped.
        if (!user.isRegistered())
            toolbar.setNavigationIcon(null);

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(context);
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the done item is consumed by returning true; any other item returns false
                // and is left to default handling.
                if (item.getItemId() == R.id.doneButton) {
                    userUpdateView.onDoneButtonClick();
                    return true;
                }
                return false;
            }
        });

        userUpdateView.setUser(user);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The screen is reported by this view's own id.
        analyticsService.sendScreen(getId());
    }
}
