/*
 * Screen layout for creating a dog: a toolbar above a DogCreateView form. The constructor injects
 * the navigation service, inflates and binds the layout, and reuses the update-screen menu with
 * the delete item removed. The navigation icon goes back, and the done item hands off to the
 * form's onDoneButtonClick.
 */
package ee.galrazo.app.android.application.dog;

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

public class DogCreateScreenView extends CoordinatorLayout {
    @Inject
    NavigationService navigationService;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.dogCreate)
    DogCreateView dogCreateView;

    public DogCreateScreenView(Context context) {
        super(context);
        // Injection runs first so that navigationService is set before any listener below can
        // fire.
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.dog_create_screen, this);
        // Binding needs the inflated children, so it follows inflate.
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.update_screen);
        // Of the shared menu, only the done item is handled below; the delete item is dropped.
        toolbarView.getMenu().removeItem(R.id.deleteButton);

        toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationService.goBack(getContext());
            }
        });

        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.doneButton:
                        dogCreateView.onDoneButtonClick();
                        return true;
                    default:
                        // Unknown items are reported as not handled.
                        return false;
                }
            }
        });
    }
}
