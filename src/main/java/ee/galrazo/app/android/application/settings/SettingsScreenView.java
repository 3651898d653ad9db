/*
 * Hosts the settings screen. On construction it takes its services from the application component,
 * inflates the settings layout into itself, binds the toolbar and turns toolbar navigation clicks
 * into a back step through the navigation service. When removed from the window, it looks up a
 * fragment under the settings fragment id in the current activity's support fragment manager and
 * removes it, so that fragment does not stay behind after the view is gone.
 */
package ee.galrazo.app.android.application.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Inject;

public class SettingsScreenView extends CoordinatorLayout {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ActivityService activityService;

    @Inject
    NavigationService navigationService;

    public SettingsScreenView(final Context context) {
        this(context, null);
    }

    public SettingsScreenView(final Context context,
                              @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsScreenView(final Context context,
                              @Nullable final AttributeSet attrs,
                              final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection has to come before the click listener can fire because onClick reads
        // navigationService, and ButterKnife.bind has to come after inflate because the toolbar is
        // null until the layout exists and is bound.
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.settings_screen, this);

        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigationService.goBack(getContext());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // With no current activity, the fragment cleanup is skipped and only the superclass detach
        // runs.
        final AppCompatActivity activity = activityService.getActivity();
        if (activity != null) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final Fragment fragment = fragmentManager.findFragmentById(R.id.settingsFragment);
            // commitAllowingStateLoss is used because detaching can happen after the activity has
            // saved its state, where a plain commit throws IllegalStateException; the isDestroyed
            // check keeps the transaction off a destroyed manager.
            if (fragment != null && !fragmentManager.isDestroyed()) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        super.onDetachedFromWindow();
    }
}
