/*
 * Shows the hunt screen layout with a toolbar whose navigation button goes back. The
 * three-argument constructor works in a fixed order: inject services, inflate the layout into this
 * view, then bind the toolbar. Binding needs the inflated views, and the click listener needs both
 * the bound toolbar and the injected navigation service. Each time the view is attached it reports
 * a screen view to analytics.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class HuntScreenView extends CoordinatorLayout {

    @Inject NavigationService navigationService;
    @Inject AnalyticsService analyticsService;
    @BindView(R.id.toolbar) Toolbar toolbar;

    public HuntScreenView(Context context) {
        this(context, null);
    }

    public HuntScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuntScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs first so navigationService is set before the listener that uses it can
        // fire.
        Application.getApplicationComponent(context).inject(this);

        // The layout is inflated with this view as its root, so ButterKnife.bind(this) below can
        // find the toolbar among its children.
        inflate(context, R.layout.hunt_screen, this);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so a view that is detached and attached again is reported
        // again.
        analyticsService.sendScreen(getId());
    }
}
