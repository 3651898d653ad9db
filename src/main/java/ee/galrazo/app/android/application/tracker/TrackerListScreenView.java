/*
 * Hosts the tracker list under a toolbar and a create button, both of which depend on the user's
 * license. The user is applied once from getCurrent() in the constructor, and again on each
 * emission of getUser() while the view is attached, so the button and the list follow license
 * changes. The toolbar's navigation icon uses navigationService.set to show the home screen, while
 * the create button uses go to open the create screen.
 */
package ee.galrazo.app.android.application.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.TintUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class TrackerListScreenView extends CoordinatorLayout {
    @Inject NavigationService navigationService;
    @Inject UserRepository userRepository;
    @Inject AnalyticsService analyticsService;
    @BindView(R.id.toolbar) Toolbar toolbarView;
    @BindView(R.id.trackerCreateButton) FloatingActionButton createButton;
    /**
     * Recreated on each attach, because a disposed CompositeDisposable also disposes anything
     * added to it later.
     */
    private CompositeDisposable disposables;

    public TrackerListScreenView(Context context) {
        this(context, null);
    }

    public TrackerListScreenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerListScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection has to happen before the setUser call below, which reads userRepository.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.tracker_list_screen, this);
        ButterKnife.bind(this);

        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationService.set(getContext(), HomeScreen.create());
            }
        });

        Drawable drawable = createButton.getDrawable();
        // Tints the button's icon with the theme's colorControlNormal attribute.
        TintUtils.tint(createButton.getContext(), drawable, R.attr.colorControlNormal);

        // The current user is applied right away, so the layout is correct before the first
        // emission arrives after attach.
        setUser(userRepository.getCurrent());
    }

    @OnClick(R.id.trackerCreateButton)
    void onCreateButtonClick() {
        navigationService.go(this.getContext(), TrackerCreateScreen.create());
    }

    @SuppressLint("RestrictedApi")
    void setUser(User user) {
        // Without a valid license, the create button is set to GONE. updateFirstChild receives the
        // same flag together with a new TrackerListView for the trackerList container.
        boolean valid = user.hasValidLicense();
        createButton.setVisibility(valid ? VISIBLE : GONE);
        UserLicenseView.updateFirstChild(this, R.id.trackerList, new TrackerListView(getContext()), valid);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        analyticsService.sendScreen(getId());

        disposables = new CompositeDisposable();
        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                setUser(user);
            }
        }));
    }

    @Override
    public void onDetachedFromWindow() {
        // disposables is still null if the view is detached without ever having been attached.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDetachedFromWindow();
    }
}
