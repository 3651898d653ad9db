/*
 * Screen layout for the place list: it injects the navigation service, inflates the list layout
 * into itself and makes the toolbar's navigation button go back.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class PlaceListScreenView extends CoordinatorLayout {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    NavigationService navigationService;

    /**
     * The shorter constructors pass null attributes and style 0 down to the three-argument one,
     * where all setup happens.
     */
    public PlaceListScreenView(Context context) {
        this(context, null);
    }

    public PlaceListScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceListScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs before the click listener exists, so navigationService is set before any
        // tap can use it.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.place_list_screen, this);

        // Binding must follow inflate, since the toolbar exists only once the layout has been
        // added.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                navigationService.goBack(getContext());
            }
        });
    }

}
