/*
 * A full-screen container for editing a dog. It inflates a layout holding a toolbar and a
 * DogUpdateView, and wires the toolbar's navigation icon to going back and its done item to
 * saving. It then passes the dog into the form. Injection runs first so that navigationService is
 * set before any listener can fire.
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

/**
 * The only constructor takes a Dog, so this view cannot be inflated from XML; the lint warning
 * about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class DogUpdateScreenView extends CoordinatorLayout
{
    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.dogUpdate)
    DogUpdateView dogUpdateView;


    @Inject
    NavigationService navigationService;



    public DogUpdateScreenView(Context context, Dog dog)
    {
        // The two-step order below matters: the layout must be inflated before ButterKnife can
        // find the required toolbar and form views, otherwise binding throws.
        super(context);

        // инициализация
        Application.getApplicationComponent(context).inject(this);
        // компановка
        inflate(context, R.layout.dog_update_screen, this);

        // связывание
        ButterKnife.bind(this);

        toolbarView.inflateMenu(R.menu.update_screen);
        // The menu resource carries a delete item; this screen drops it, leaving done as the only
        // action.
        toolbarView.getMenu().removeItem(R.id.deleteButton);
        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                navigationService.goBack(getContext());
            }
        });

        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only done is consumed (true); any other item returns false so the toolbar treats
                // it as unhandled.
                switch (item.getItemId())
                {
                    case R.id.doneButton:

                        dogUpdateView.onDoneButtonClick();
                        return true;
                }
                return false;
            }
        });


        // Runs last, once DogUpdateView has bound its own fields, because setDog writes straight
        // into them.
        dogUpdateView.setDog(dog);
    }

}
