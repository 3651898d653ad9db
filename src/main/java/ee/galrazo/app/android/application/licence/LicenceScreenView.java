/*
 * Lays out the licence screen from R.layout.licence_screen, which holds a toolbar, a user licence
 * view and a tracker licences list, and makes the toolbar's navigation button go back through the
 * injected NavigationService.
 */
package ee.galrazo.app.android.application.licence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class LicenceScreenView extends CoordinatorLayout {

    @Inject NavigationService navigationService;
    @BindView(R.id.toolbar) Toolbar toolbarView;
    @BindView(R.id.userLicense) UserLicenseView userLicenseView;
    @BindView(R.id.trackerLicence) TrackerLicencesView trackerLicencesView;
    private Toolbar toolbar;

    public LicenceScreenView(Context context) {
        super(context);
        // navigationService is filled here, before any click can reach the listener that reads it.
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.licence_screen, this);
        // Binding has to follow inflate, since each bound view is required and must already be a
        // child of this view.
        ButterKnife.bind(this);

        this.toolbar = this.toolbarView;

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });
    }

}
