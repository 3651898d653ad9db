/*
 * Hosts the phone-number picker under a toolbar and wires the toolbar actions to it. The
 * constructor injects dependencies, inflates the layout and binds views in that order, so the
 * toolbar and picker fields exist before listeners are set on them. The back arrow goes through
 * the injected NavigationService, and the done item is handed to the picker.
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

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;

import java.util.List;

import javax.inject.Inject;

public class PlaceSharesScreenView extends CoordinatorLayout {
  @BindView(R.id.toolbar) Toolbar toolbarView;
  @BindView(R.id.placeSharesPicker) PlaceSharesPickerView placeSharesPickerView;

  @Inject NavigationService navigationService;

  public PlaceSharesScreenView(Context context) {
    this(context, null);
  }

  public PlaceSharesScreenView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlaceSharesScreenView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    Application.getApplicationComponent(context).inject(this);
    inflate(context, R.layout.place_shares_screen, this);
    ButterKnife.bind(this);

    toolbarView.inflateMenu(R.menu.update_screen);
    // Drops the delete item from the shared update menu so this screen offers only the remaining
    // actions, such as done.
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
        if (item.getItemId() == R.id.doneButton) {
          placeSharesPickerView.onDoneButtonClick();
          return true;
        }

        // Any other item is reported as unhandled so the toolbar can pass it on.
        return false;
      }
    });
  }

  /**
   * Returns this so the call can be chained straight after construction, as
   * PlaceSharesScreen.createView does.
   */
  public PlaceSharesScreenView setPhoneNos(List<String> phoneNos) {
    placeSharesPickerView.setPhoneNos(phoneNos);
    return this;
  }
}
