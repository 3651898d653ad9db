/*
 * Shows one dog under a toolbar titled with its nickname and hands the dog to the inflated
 * DogView. The toolbar uses the tracker screen menu with the update item removed; back navigation
 * calls dogView.onGoBackButtonClick and the delete item calls onDeleteButtonClick. Setup must run
 * in the order inject, inflate, bind, configure, because the toolbar and dogView fields stay null
 * until ButterKnife.bind has run.
 */
package ee.galrazo.app.android.application.dog;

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
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class DogScreenView extends CoordinatorLayout {
    @Inject NavigationService navigationService;

    @BindView(R.id.toolbar) Toolbar toolbarView;
    @BindView(R.id.dog) DogView dogView;

    public DogScreenView(Context context, Dog dog) {
        super(context);
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.dog_screen, this);

        // Binding must come after inflate, since the bound ids exist only in the dog_screen layout
        // added just above.
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.tracker_screen);
        toolbarView.getMenu().removeItem(R.id.updateButton);
        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dogView.onGoBackButtonClick();
            }
        });
        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.updateButton:
                        dogView.onGoBackButtonClick();
                        return true;
                    case R.id.deleteButton:
                        dogView.onDeleteButtonClick();
                        return true;
                }
                // Items not matched above return false, so the toolbar treats them as not handled.
                return false;
            }
        });
        toolbarView.setTitle(dog.nickName());

        // setDog is given the dog only after bind has filled dogView.
        dogView.setDog(dog, context);
    }
}
