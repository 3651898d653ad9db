/*
 * Hosts the place editor under a toolbar. It inflates its layout, binds the toolbar and the
 * PlaceUpdateView, and routes the back arrow to navigation and the menu items to the editor's
 * delete and done handlers. setLatLng prepares it for creating a new place and setPlace for
 * editing one; each sets the matching title, hands the data to the editor and returns this for
 * chaining.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Place;

import javax.inject.Inject;

public class PlaceUpdateScreenView extends CoordinatorLayout {

  @Inject NavigationService navigationService;
  @BindView(R.id.toolbar) Toolbar toolbarView;
  @BindView(R.id.placeUpdate) PlaceUpdateView placeUpdateView;

  public PlaceUpdateScreenView(Context context) {
    this(context, null);
  }

  public PlaceUpdateScreenView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlaceUpdateScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Fills navigationService, which the back arrow listener below uses.
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.place_update_screen, this);
    // Binding must follow inflate, because it looks up the toolbar and the editor among the
    // inflated children.
    ButterKnife.bind(this);

    toolbarView.inflateMenu(R.menu.update_screen);
    toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        navigationService.goBack(getContext());
      }
    });

    toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        // Returning false for any other id leaves that item to the toolbar's default handling.
        switch (item.getItemId()) {
          case R.id.deleteButton:
            placeUpdateView.onDeleteButtonClick();
            return true;
          case R.id.doneButton:
            placeUpdateView.onDoneButtonClick();
            return true;
          default:
            return false;
        }
      }
    });
  }

  public PlaceUpdateScreenView setLatLng(boolean isHuntingLocation, LatLng latLng) {
    // A new place has nothing to delete, so the delete action is removed from the menu inflated in
    // the constructor.
    toolbarView.getMenu().removeItem(R.id.deleteButton);
    toolbarView.setTitle(isHuntingLocation
        ? R.string.place_create_title_hunting_location
        : R.string.place_create_title);
    placeUpdateView.setLatLng(isHuntingLocation, latLng);
    return this;
  }

  /**
   * Unlike setLatLng, this keeps the delete action in the menu.
   */
  public PlaceUpdateScreenView setPlace(boolean isHuntingLocation, Place place) {
    toolbarView.setTitle(isHuntingLocation
        ? R.string.place_update_title_hunting_location
        : R.string.place_update_title);
    placeUpdateView.setPlace(isHuntingLocation, place);
    return this;
  }
}
