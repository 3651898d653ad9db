/*
 * Screen layout for creating a user. It inflates a toolbar and a UserCreateView, binds both, and
 * routes the toolbar's done item to the form's onDoneButtonClick. The menu item and the form's own
 * button therefore run the same validation.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;

public class UserCreateScreenView extends CoordinatorLayout {

  @BindView(R.id.toolbar)
  Toolbar toolbarView;

  @BindView(R.id.userCreate)
  UserCreateView userCreateView;

  public UserCreateScreenView(Context context) {
    super(context, null, 0);

    inflate(context, R.layout.user_create_screen, this);
    // Binding must follow inflate, because the child views are found by id.
    ButterKnife.bind(this);

    toolbarView.inflateMenu(R.menu.user_create_screen);
    toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.doneButton) {
          userCreateView.onDoneButtonClick();
          return true;
        }

        // Returning false leaves any other menu item unhandled.
        return false;
      }
    });
  }
}
