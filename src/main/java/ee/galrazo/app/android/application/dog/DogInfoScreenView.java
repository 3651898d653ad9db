/*
 * Full-screen view for one dog: after injection it inflates its layout, binds the toolbar and the
 * info view, sets up a toolbar menu, and fills DogInfoView with the dog. The toolbar's navigation
 * button goes to DogScreen for the same dog, and the update item goes to DogUpdateScreen; other
 * menu items are not handled.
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

import timber.log.Timber;

@SuppressLint("ViewConstructor")
public class DogInfoScreenView extends CoordinatorLayout {

  @Inject NavigationService navigationService;

  @BindView(R.id.toolbar) Toolbar toolbarView;
  @BindView(R.id.dogInfo) DogInfoView dogInfoView;

  public DogInfoScreenView(final Context context, final Dog dog) {
    super(context);
    // Injection runs before anything else, so navigationService is set before any listener can
    // fire.
    Application.getApplicationComponent(context).inject(this);

    // Inflating must come before ButterKnife.bind, because binding looks up R.id.toolbar and
    // R.id.dogInfo among the inflated children and throws if either is absent.
    inflate(context, R.layout.dog_info_screen, this);
    ButterKnife.bind(this);

    toolbarView.inflateMenu(R.menu.tracker_screen);
    // Reuses the tracker screen menu without its delete item, which leaves the update item.
    toolbarView.getMenu().removeItem(R.id.deleteButton);

    toolbarView.setNavigationOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            navigationService.go(getContext(), DogScreen.create(dog));

          }
        });

    toolbarView.setOnMenuItemClickListener(
        new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.updateButton:
                Timber.i("Editing dog");
                navigationService.go(getContext(), DogUpdateScreen.create(dog));
                return true;

              default:
                // Returning false reports the click as not consumed.
                return false;
            }
          }
        });
    toolbarView.setTitle(dog.nickName());

    dogInfoView.setDog(dog);
  }

}
