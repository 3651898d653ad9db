/*
 * Screen view that shows the geofence list according to the user's licence. The constructor
 * injects services, inflates the layout, binds the toolbar and renders once for the current user.
 * While attached, each user emitted by the repository triggers a new render, and that subscription
 * is disposed on detach. Each render passes a new GeoFenceListView, with the toolbar, and the
 * licence flag to UserLicenseView.updateFirstChild.
 */
package ee.galrazo.app.android.application.geofence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GeoFenceListScreenView extends CoordinatorLayout {
    @BindView(R.id.toolbar) Toolbar toolbarView;
    @Inject AnalyticsService analyticsService;
    @Inject NavigationService navigationService;
    @Inject UserRepository userRepository;

    private CompositeDisposable disposables;

    public GeoFenceListScreenView(Context context) {
        this(context, null);
    }

    public GeoFenceListScreenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeoFenceListScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection has to come first, because setUser below reads userRepository.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.geofence_list_screen, this);
        // Binding happens after inflate so that toolbarView is set before setUser hands it to the
        // list view.
        ButterKnife.bind(this);
        setUser(userRepository.getCurrent());

    }
    @SuppressLint("RestrictedApi")
    void setUser(final User user) {
        boolean isValid = user.hasValidLicense();

        // A new GeoFenceListView is constructed on every call, including each user emission while
        // attached.
        UserLicenseView.updateFirstChild(
                this,
                R.id.geoFenceList,
                new GeoFenceListView(getContext(), toolbarView),
                isValid
        );
    }
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        analyticsService.sendScreen(getId());

        // A fresh CompositeDisposable is created on each attach, because the one from the previous
        // detach is already disposed.
        disposables = new CompositeDisposable();

        disposables.add(
                userRepository.getUser().subscribe(new Consumer<User>() {
                    @Override public void accept(User user) throws Exception {
                        setUser(user);
                    }
                })
        );
    }


    @Override public void onDetachedFromWindow() {
        // The null check covers a detach that had no attach before it.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDetachedFromWindow();
    }
}
