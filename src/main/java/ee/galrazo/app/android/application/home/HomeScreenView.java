/*
 * Hosts the home screen: a drawer layout around a map, with a bottom bar that switches between the
 * map and compass or chat overlays, a side menu of other screens, hunt create and join actions, a
 * weather panel and an animated immersive mode. The constructor injects services, binds views,
 * wires listeners, builds dialogs and ends by calling onEnter. onMapReady records bar sizes and
 * positions, which setIsInImmersiveMode later animates between. onAttachedToWindow opens the
 * stream subscriptions and task callbacks, and onDetachedFromWindow tears them down. Hunt create
 * and join run through TaskManager under ids saved in the parcel, so their results can reach a
 * recreated view.
 */
package ee.galrazo.app.android.application.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.chat.ChatView;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreen;
import ee.galrazo.app.android.application.hunt.HuntCreateView;
import ee.galrazo.app.android.application.hunt.HuntJoinView;
import ee.galrazo.app.android.application.hunt.HuntScreen;
import ee.galrazo.app.android.application.licence.LicenceScreen;
import ee.galrazo.app.android.application.map.MapScaleView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.application.place.PlaceListScreen;
import ee.galrazo.app.android.application.settings.SettingsScreen;
import ee.galrazo.app.android.application.target.TargetScreen;
import ee.galrazo.app.android.application.team.TeamListScreen;
import ee.galrazo.app.android.application.tracker.TrackerListScreen;
import ee.galrazo.app.android.application.user.PortalScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.application.user.UserUpdateScreen;
import ee.galrazo.app.android.application.user.UserView;
import ee.galrazo.app.android.application.weather.Forecast;
import ee.galrazo.app.android.application.weather.Weather;
import ee.galrazo.app.android.application.weather.WeatherFetcher;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.InputMethodUtils;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.TintUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ProgressView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers itself as a back listener only while attached, and writes its own fields through the
 * Stateful parcel hooks wrapped by ViewSavedState.
 */
public class HomeScreenView extends DrawerLayout
        implements NavigationService.OnGoBackListener,
        Stateful, OnMapReadyCallback {

    @BindView(R.id.homeMapHuntZoomButton)
    ImageButton huntZoomButton;
    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.appBar)
    AppBarLayout appBarView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorView;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.mapCrosshair)
    ImageView mapCrosshair;
    @BindView(R.id.homeMapToolbar)
    LinearLayout mapToolbarView;
    @BindView(R.id.homeMapInteractionButton)
    ImageButton mapInteractionButton;
    @BindView(R.id.homeMapMapLayersButton)
    ImageButton mapLayersButton;
    @BindView(R.id.homeMapZoomToolbar)
    LinearLayout mapZoomToolbarView;
    @BindView(R.id.homeMapMapScale)
    MapScaleView mapScaleView;
    @BindView(R.id.homeMapMeasureButton)
    ImageButton measureButton;

    @BindView(R.id.homeMapZoomInButton)
    ImageButton zoomInButton;
    @BindView(R.id.homeMapZoomOutButton)
    ImageButton zoomOutButton;
    @BindView(R.id.homeMapMeasureDistance)
    TextView measureDistanceView;
    @BindView(R.id.homeMapHuntMenu)
    FloatingActionMenu huntMenuButton;
    @BindView(R.id.progress)
    ProgressView progressView;
    @BindView(R.id.homeMenu)
    NavigationView menuView;
    @BindView(R.id.homeNavigation)
    BottomNavigationView navigationView;
    @Inject
    ActivityService activityService;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    LocationService locationService;
    @Inject
    NavigationService navigationService;
    @Inject
    WindowService windowService;
    @Inject
    Formatter formatter;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    TaskManager taskManager;
    @Inject
    HuntRepository huntRepository;
    @Inject
    HuntLocationRepository huntLocationRepository;
    @Inject
    ChatRepository chatRepository;
    @Inject
    UserRepository userRepository;

    /**
     * Every drawer open, close and open-check uses this gravity, so the menu drawer is the one on
     * the end edge.
     */
    private static final int MENU_DRAWER = Gravity.END;
    /**
     * Shared by all instances and set up once in the static block at the end of the class. Because
     * this field is declared earlier in the text, it is initialized before that block runs.
     */
    private static final LocationRequest locationRequest = new LocationRequest();

    private final TextView chatMessageCountView;
    private final MapLayersView mapLayersView;
    private final Dialog mapLayersDialog;

    private final HuntJoinView huntJoinView;
    private final Dialog huntJoinDialog;
    private Dialog huntCreateDialog;
    private HuntCreateView huntCreateView;
    /**
     * Stays false until the first emission of chatRepository.getMessages arrives. That first batch
     * is skipped so it never counts toward the unread badge.
     */
    private boolean firstChatMessagesConsumed = false;
    /**
     * Value shown on the chat badge. It rises with each batch of newly created messages while
     * another tab is selected, resets to 0 when the chat tab is chosen, and is kept across state
     * saves.
     */
    private int unreadChatMessagesCount = 0;
    /**
     * Fed by the windowService stream. onMapReady also reads it to place the bars at once, without
     * animation, when the view starts out immersive.
     */
    private boolean isInImmersiveMode = false;
    /**
     * The four geometry fields below are captured in onMapReady and act as the start and end
     * points for the immersive animation. They stay 0 until the map is ready.
     */
    private float appBarY;
    private int appBarHeight;
    private float navigationViewY;
    private int navigationViewHeight;
    /**
     * Margin of the map toolbar outside immersive mode: its end margin in landscape, its bottom
     * margin in portrait.
     */
    private int toolbarMargin;
    private int googleMapToolbarMargin;
    /**
     * A random id per instance, replaced by the saved id on restore, so a create task started
     * before recreation keeps the same key for attachSingle and detach.
     */
    private String huntCreateTaskId = UUID.randomUUID().toString();
    private String huntJoinTaskId = UUID.randomUUID().toString();
    private CompositeDisposable disposables;
    private GoogleMap googleMap;
    private Hunt hunt;
    /**
     * Empty until weather arrives. setWeatherLocale only fetches while it is empty, so every
     * location update retries until a non-empty result is stored.
     */
    private ArrayList<Weather> weatherArrayList = new ArrayList<>();
    private HuntLocation huntLocation;
    /**
     * True when the display is wider than it is tall. It decides whether the map toolbar's end
     * margin or bottom margin is animated.
     */
    boolean landscape;
    /**
     * Request code passed to startUpdateFlowForResult for the immediate update flow.
     */
    private final int RC_APP_UPDATE = 999;
    private AppUpdateManager mAppUpdateManager;

    public HomeScreenView(Context context) {
        this(context, null);
    }

    public HomeScreenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Application.getApplicationComponent(context).inject(this);

        // The layout is inflated into this view before ButterKnife binds the @BindView fields,
        // because binding looks the ids up among the children.
        inflate(context, R.layout.home_screen, this);
        ButterKnife.bind(this);

        // Starts from the repository's current hunt. It sets the initial title and is the previous
        // value that updateHunt compares against.
        this.hunt = huntRepository.getCurrent();

        toolbarView.inflateMenu(R.menu.home);
        // Only the home menu button is handled, and it opens the drawer. Returning false for other
        // items leaves them unhandled.
        toolbarView.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();

            if (id == R.id.homeMenuButton) {
                openMenuDrawer();
                return true;
            }

            return false;
        });

        // The map is delivered asynchronously to onMapReady, so googleMap stays null until then
        // and the zoom and interaction handlers check for that.
        mapView.setOnMapReadyCallback(this);

        // Inflates the badge layout into the chat item of the bottom bar, so the count view can be
        // looked up by id on the next line.
        inflate(context, R.layout.chat_message_count, findViewById(R.id.homeNavigationChat));
        chatMessageCountView = this.findViewById(R.id.homeNavigationChatCount);

        // Each tab removes the other overlay and adds its own only when no child with that id
        // exists, so selecting a tab again never stacks duplicates. The map tab removes both
        // overlays and restores the title from the current hunt.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            InputMethodUtils.hideSoftKeyboard(HomeScreenView.this);

            int id = item.getItemId();

            if (id == R.id.homeNavigationMap) {
                if (hunt.isNull()) {
                    toolbarView.setTitle(R.string.application_label);
                } else {
                    toolbarView.setTitle(context.getString(R.string.hunting_active_desc, hunt.code()));
                }

                coordinatorView.removeView(coordinatorView.findViewById(R.id.compass));
                coordinatorView.removeView(coordinatorView.findViewById(R.id.chat));
            } else if (id == R.id.homeNavigationCompass) {
                toolbarView.setTitle(R.string.home_navigation_compass);

                coordinatorView.removeView(coordinatorView.findViewById(R.id.chat));

                if (coordinatorView.findViewById(R.id.compass) == null) {
                    View compassView;

                    // Users without a valid licence get a licence prompt view in the compass slot
                    // instead of the compass.
                    if (userRepository.getCurrent().hasValidLicense()) {
                        compassView = new CompassView(context);
                    } else {
                        compassView = new UserLicenseView(context);
                    }

                    compassView.setId(R.id.compass);
                    addCoordinatorChild(compassView);
                    // The compass analytics event is sent only when a new compass overlay is
                    // created, not when the tab is selected again over an existing one.
                    analyticsService.sendEvent(AnalyticsService.EVENT_COMPASS);
                }
            } else if (id == R.id.homeNavigationChat) {
                // Opening chat clears the badge. While this tab stays selected, the chat
                // subscription skips incoming counts.
                updateChatUnreadMessageCount(0);

                toolbarView.setTitle(R.string.home_navigation_chat);

                coordinatorView.removeView(coordinatorView.findViewById(R.id.compass));

                if (coordinatorView.findViewById(R.id.chat) == null) {
                    ChatView chatView = new ChatView(context, HomeScreenView.this);

                    chatView.setId(R.id.chat);
                    addCoordinatorChild(chatView);
                }
            }

            return true;
        });
        navigationView.setSelectedItemId(R.id.homeNavigationMap);

        // The drawer closes without animation before any navigation. The listener returns false,
        // so NavigationView does not show the tapped item as checked.
        menuView.setNavigationItemSelectedListener(item -> {
            closeMenuDrawer(false);

            int id = item.getItemId();

            switch (id) {
                case R.id.homeMenuGeoFences:
                    navigationService.go(getContext(), GeoFenceListScreen.create());
                    break;
                case R.id.homeMenuHelp:
                    // Opens the help link from string resources in whatever activity handles
                    // ACTION_VIEW for that URI.
                    String url = getResources().getString(R.string.help_link);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    getContext().startActivity(i);
                    break;
                case R.id.homeMenuLicences:
                    navigationService.go(getContext(), LicenceScreen.create());
                    break;
                case R.id.homeMenuPlaces:
                    navigationService.go(getContext(), PlaceListScreen.create());
                    break;
                case R.id.homeMenuPortal:
                    navigationService.go(getContext(), PortalScreen.create());
                    break;
                case R.id.homeMenuSettings:
                    navigationService.go(getContext(), SettingsScreen.create());
                    break;
                case R.id.homeMenuTargets:
                    navigationService.go(getContext(), TargetScreen.create());
                    break;
                case R.id.homeMenuTeams:
                    navigationService.go(getContext(), TeamListScreen.create());
                    break;
                case R.id.homeMenuTrackers:
                    navigationService.go(getContext(), TrackerListScreen.create());
                    break;
            }

            return false;
        });

        huntMenuButton.setIconAnimated(false);
        huntMenuButton.setClosedOnTouchOutside(true);
        // While the hunt menu is open, the map toolbar is made INVISIBLE. It keeps its space in
        // the layout and comes back when the menu closes.
        huntMenuButton.setOnMenuToggleListener(opened ->
                mapToolbarView.setVisibility(opened ? INVISIBLE : VISIBLE)
        );

        TintUtils.tint(context, mapLayersButton.getDrawable(), R.attr.colorControlNormal);
        TintUtils.tint(context, huntZoomButton.getDrawable(), R.attr.colorControlNormal);

        AlertDialog.Builder mapLayersBuilder = new AlertDialog.Builder(context)
                .setTitle(R.string.map_layers_activity)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deviceSettings.setMapLayers(mapLayersView.getMapLayers());
                        mapLayersView.getMapLayers().tiles();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        // Built with the builder's context so the view takes the dialog's themed context rather
        // than the screen's.
        mapLayersView = new MapLayersView(mapLayersBuilder.getContext());
        mapLayersView.setId(R.id.mapLayers);

        mapLayersBuilder.setView(mapLayersView);
        mapLayersDialog = mapLayersBuilder.create();

        AlertDialog.Builder huntJoinBuilder = new AlertDialog.Builder(context);

        huntJoinView = new HuntJoinView(context);

        // OK joins with the entered code. Both OK and any dismissal clear the field, so a reopened
        // dialog starts empty.
        huntJoinDialog = huntJoinBuilder
                .setView(huntJoinView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    joinHunt(huntJoinView.getCode());
                    huntJoinView.clearCode();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> huntJoinView.clearCode())
                .create();

        // getWindow can return null, so the soft-input mode that shows the keyboard when the
        // dialog opens is set only when a window exists.
        Window huntJoinDialogWindow = huntJoinDialog.getWindow();

        if (huntJoinDialogWindow != null) {
            huntJoinDialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // DOWNLOADED is ignored. On INSTALLED the listener unregisters itself from
        // mAppUpdateManager when that field is set, and any other status is logged as an error.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() != InstallStatus.DOWNLOADED) {
                    if (installState.installStatus() == InstallStatus.INSTALLED) {
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        Timber.e("some sort of problem");
                    }
                }
            }
        };

        // Runs last, so any temp data from navigation is applied only after all views, listeners
        // and dialogs are in place.
        onEnter();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // From here on, the zoom, interaction and immersive handlers can use the map.
        this.googleMap = googleMap;
        mapScaleView.setGoogleMap(googleMap);


        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Example: a 1080×2280 display gives false (portrait), so the bottom margin is the one
        // later animated. A 2280×1080 display gives true, and the end margin is animated.
        landscape = (metrics.widthPixels > metrics.heightPixels);

        appBarHeight = appBarView.getHeight();
        appBarY = appBarView.getY();

        navigationViewHeight = navigationView.getHeight();
        navigationViewY = navigationView.getY();

        ViewGroup.MarginLayoutParams mapToolbarLayoutParams = (ViewGroup.MarginLayoutParams) mapToolbarView.getLayoutParams();

        // Records the layout's own margin as the non-immersive position. googleMapToolbarMargin is
        // the immersive position.
        toolbarMargin = landscape ? mapToolbarLayoutParams.getMarginEnd() : mapToolbarLayoutParams.bottomMargin;
        googleMapToolbarMargin = resources.getDimensionPixelSize(R.dimen.google_map_toolbar_margin);

        // Padding equal to the app bar and bottom bar heights keeps the map's content and controls
        // clear of those bars. In immersive mode the padding is zero.
        googleMap.setPadding(0, isInImmersiveMode ? 0 : appBarHeight, 0, isInImmersiveMode ? 0 : navigationViewHeight);

        // If the view is already immersive when the map arrives, the bars are moved off screen,
        // the hunt menu is hidden and the toolbar margin is set, all directly instead of animated.
        if (isInImmersiveMode) {
            appBarView.setY(-appBarHeight);
            navigationView.setY(navigationViewY + navigationViewHeight);
            huntMenuButton.hideMenuButton(false);

            mapToolbarLayoutParams = (ViewGroup.MarginLayoutParams) mapToolbarView.getLayoutParams();

            if (landscape) {
                mapToolbarLayoutParams.setMarginEnd(googleMapToolbarMargin);
            } else {
                mapToolbarLayoutParams.bottomMargin = googleMapToolbarMargin;
            }

            mapToolbarView.setLayoutParams(mapToolbarLayoutParams);
        }

        // Re-selecting the current tab runs the navigation listener again. The title is refreshed,
        // and an overlay that is missing is added with margins from the bar heights measured by
        // now.
        navigationView.setSelectedItemId(navigationView.getSelectedItemId());
    }

    /**
     * Asks Play for update info through a freshly created manager. The immediate full-screen flow
     * is started only when an update is available and the immediate type is allowed, using the
     * activity from activityService and RC_APP_UPDATE. Every other outcome is just logged. This
     * runs on every attach.
     */
    void checkForAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getContext());

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activityService.getActivity(), RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Timber.i("some problem with update availability");
            }
        });

        appUpdateInfoTask.addOnFailureListener((value) -> {
            Timber.i("failed update");
            Timber.i(value);
        });
    }

    @OnClick(R.id.homeMapMeasureButton)
    void onMeasureButtonClick() {
        // Measuring requires a valid licence. Without one, the user is sent to the licence screen
        // and the toggle stays as it was.
        if (!userRepository.getCurrent().hasValidLicense()) {
            navigationService.go(getContext(), UserLicenseScreen.create());
            return;
        }

        // The button's selected state is the single source for measure mode. The map mode and the
        // background tint both follow it, and it is saved in the parcel.
        measureButton.setSelected(!measureButton.isSelected());
        mapView.setMeasureMode(measureButton.isSelected());

        setButtonTint(measureButton, measureButton.isSelected());
    }

    /**
     * Orange selected background when selected, the normal button background otherwise.
     */
    private void setButtonTint(ImageButton imageButton, boolean selected) {
        if (selected) {
            imageButton.setBackgroundColor(getResources().getColor(R.color.button_orange_bg_selected));
        } else {
            imageButton.setBackgroundColor(getResources().getColor(R.color.button_bg));
        }
    }

    @OnClick(R.id.homeMapInteractionButton)
    void onHomeMapInteractionButtonClick() {
        if (googleMap == null) {
            return;
        }
        // Uses the camera target, the geographic point at the centre of the map's padded viewport,
        // as the location for the map's context menu.
        double mapLatitude = googleMap.getCameraPosition().target.latitude;
        double mapLongitude = googleMap.getCameraPosition().target.longitude;
        LatLng latLng = new LatLng(mapLatitude, mapLongitude);

        mapView.contextMenuView.setLatLng(latLng);
        mapView.contextMenuDialog.show();
    }

    @OnClick(R.id.homeMapMapLayersButton)
    void onMapLayersButtonClick() {
        mapLayersView.setMapLayers(deviceSettings.getCurrentMapLayers());
        mapLayersDialog.show();
    }


    @OnClick(R.id.homeMapHuntZoomButton)
    void onHuntZoomButtonClick() {
        mapView.huntAutoZoom();
    }

    @OnClick(R.id.homeMapZoomInButton)
    void onHomeMapZoomInButtonClick() {
        // Taps before onMapReady are ignored.
        if (googleMap == null) {
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.homeMapZoomOutButton)
    void onHomeMapZoomOutButtonClick() {
        if (googleMap == null) {
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    @OnClick(R.id.homeMapHuntCreateButton)
    void onHuntCreateButtonClick() {
        huntMenuButton.close(true);

        createHunt();
    }

    @OnClick(R.id.homeMapHuntJoinButton)
    void onHuntJoinButtonClick() {
        huntMenuButton.close(true);

        huntJoinDialog.show();
    }

    @OnClick(R.id.weather_max_view)
    void onWeatherClick() {
        // Without a valid licence, a tap on the weather panel does nothing.
        if (userRepository.getCurrent().hasValidLicense()) {
            navigationService.go(getContext(), Forecast.create());
        }
    }

    /**
     * Starts hunt creation under huntCreateTaskId. The result is handled by the callback attached
     * under the same id in onAttachedToWindow, which opens createHuntDialog.
     */
    void createHunt() {
        taskManager.start(huntCreateTaskId, huntRepository.createHunt());
    }

    /**
     * Starts a join with the code from the dialog under huntJoinTaskId. Success opens the hunt
     * screen, and an error shows a toast, both through the callbacks attached in
     * onAttachedToWindow.
     */
    void joinHunt(String code) {
        taskManager.start(huntJoinTaskId, huntRepository.joinHunt(code));
    }

    void goToHuntScreen() {
        navigationService.go(getContext(), HuntScreen.create());
    }

    void openMenuDrawer() {
        if (!isDrawerOpen(MENU_DRAWER)) {
            openDrawer(MENU_DRAWER);
        }
    }

    /**
     * Returns whether a drawer was actually closed, so onGoBack can consume the back press only in
     * that case.
     */
    boolean closeMenuDrawer(boolean animate) {
        if (isDrawerOpen(MENU_DRAWER)) {
            closeDrawer(MENU_DRAWER, animate);
            return true;
        }

        return false;
    }

    void addCoordinatorChild(View view) {
        // Resolves the theme's windowBackground as a resource id. The overlay gets an opaque
        // background over the map, and the TypedArray is recycled at once. If the attribute is not
        // a resource, the id is 0 and no background is set.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{
                android.R.attr.windowBackground
        });
        int colorBackground = a.getResourceId(0, 0);
        a.recycle();

        view.setBackgroundResource(colorBackground);
        // A clickable overlay takes the touches itself, so taps do not fall through to the map
        // underneath.
        view.setClickable(true);

        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // Margins match the current bar heights, so the overlay fills the space between the app
        // bar and the bottom bar. They are not updated later when the bars move.
        params.topMargin = appBarView.getHeight();
        params.bottomMargin = navigationView.getHeight();

        coordinatorView.addView(view, params);
        // Keeps the progress view above any overlay just added, because addView puts new children
        // on top.
        coordinatorView.bringChildToFront(progressView);
    }

    void updateChatUnreadMessageCount(int unreadChatMessagesCount) {
        this.unreadChatMessagesCount = unreadChatMessagesCount;

        // 0 hides the badge entirely (GONE). Any other count, for example 5, shows the text "5".
        chatMessageCountView.setVisibility(unreadChatMessagesCount == 0 ? GONE : VISIBLE);
        chatMessageCountView.setText(String.valueOf(unreadChatMessagesCount));
    }

    void setIsInImmersiveMode(boolean isInImmersiveMode) {
        this.isInImmersiveMode = isInImmersiveMode;

        // Entering immersive mode moves the app bar from appBarY to -appBarHeight, just above the
        // top edge. Leaving runs the same values in reverse.
        ObjectAnimator appBarAnimator = ObjectAnimator.ofFloat(appBarView, "y", isInImmersiveMode ? appBarY : -appBarHeight, isInImmersiveMode ? -appBarHeight : appBarY);
        // The bottom bar slides down by its own height to leave the screen, or back up to
        // navigationViewY when immersive mode ends.
        ObjectAnimator navigationViewAnimator = ObjectAnimator.ofFloat(navigationView, "y", isInImmersiveMode ? navigationViewY : navigationViewY + navigationViewHeight, isInImmersiveMode ? navigationViewY + navigationViewHeight : navigationViewY);
        // Fraction of full padding: 1 to 0 when entering, 0 to 1 when leaving. Example: with
        // appBarHeight 168 and a fraction of 0.5, the top padding is (int)(168 × 0.5) = 84.
        ValueAnimator googleMapAnimator = ValueAnimator.ofFloat(isInImmersiveMode ? 1 : 0, isInImmersiveMode ? 0 : 1);
        googleMapAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();

            int top = (int) (appBarHeight * animatedValue);
            int bottom = (int) (navigationViewHeight * animatedValue);

            googleMap.setPadding(0, top, 0, bottom);
        });

        // Moves the map toolbar between its layout margin and googleMapToolbarMargin, on the end
        // edge in landscape or the bottom edge in portrait. setLayoutParams on each frame makes
        // the new margin take effect.
        ValueAnimator toolbarAnimator = ValueAnimator.ofInt(isInImmersiveMode ? toolbarMargin : googleMapToolbarMargin, isInImmersiveMode ? googleMapToolbarMargin : toolbarMargin);
        toolbarAnimator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue();

            ViewGroup.MarginLayoutParams mapToolbarLayoutParams = (ViewGroup.MarginLayoutParams) mapToolbarView.getLayoutParams();

            if (landscape) {
                mapToolbarLayoutParams.setMarginEnd(margin);
            } else {
                mapToolbarLayoutParams.bottomMargin = margin;
            }

            mapToolbarView.setLayoutParams(mapToolbarLayoutParams);
        });

        // The hunt menu button hides and shows with its own animation, separate from the
        // AnimatorSet below.
        if (isInImmersiveMode) {
            huntMenuButton.hideMenuButton(true);
        } else {
            huntMenuButton.showMenuButton(true);
        }

        AnimatorSet animator = new AnimatorSet();

        animator.playTogether(
                appBarAnimator,
                navigationViewAnimator,
                googleMapAnimator,
                toolbarAnimator
        );

        // All four animators share a 195 ms duration. Entering uses an accelerating curve as the
        // bars leave, and leaving uses a decelerating curve as they settle.
        animator.setDuration(195);
        animator.setInterpolator(isInImmersiveMode ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the field rather than the parameter, so a later call made during the
                // animation decides. If the view is still immersive and a tab other than the map
                // is selected, windowService toggles immersive mode.
                if (HomeScreenView.this.isInImmersiveMode) {
                    if (navigationView.getSelectedItemId() != R.id.homeNavigationMap) {
                        windowService.toggleImmersiveMode();
                    }
                }
            }
        });

        animator.start();
    }

    public void setWeatherLocale(Location location) {
        // Skips a missing location, and skips any request once weather has been stored. Repeated
        // location updates therefore fetch only until the list is filled.
        if (location == null || weatherArrayList.size() >= 1) {
            return;
        }

        // Units follow the user's distance unit: 0 requests metric, anything else imperial.
        // getWeather then labels temperatures with the same rule.
        String weatherUrl = "https://api.openweathermap.org/data/2.5/weather?lat="
                + String.valueOf(location.getLatitude()) + "&lon="
                + String.valueOf(location.getLongitude()) + "&units="
                + ((deviceSettings.getCurrentSettings().distanceUnit() == 0) ? "metric" : "imperial")
                + "&appid=YOUR_OPENWEATHERMAP_API_KEY";

        try {
            URL url = new URL(weatherUrl);
            // The fetch runs in a WeatherFetcher that receives this view. A malformed URL is only
            // printed, and no weather is requested.
            new WeatherFetcher(this).execute(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    void updateHunt(Hunt hunt) {
        if (hunt.isNull()) {
            // With no hunt, the menu button opens the create and join choices. With a hunt, it
            // goes straight to the hunt screen.
            huntMenuButton.setOnMenuButtonClickListener((v) -> huntMenuButton.toggle(true));
        } else {
            huntMenuButton.setOnMenuButtonClickListener((v) -> goToHuntScreen());
        }

        // The title changes only when switching between having no hunt and having one. Emitting
        // the same state again, or swapping one active hunt for another, leaves the title as it
        // is.
        if (hunt.isNull() && !this.hunt.isNull()) {
            toolbarView.setTitle(R.string.application_label);
        } else if (!hunt.isNull() && this.hunt.isNull()) {
            toolbarView.setTitle(getContext().getString(R.string.hunting_active_desc, hunt.code()));
        }

        // Stored last, because the comparisons above need the previous hunt.
        this.hunt = hunt;
    }

    @Override
    public boolean onGoBack() {
        // Back presses are only handled while the home screen is the current screen.
        if (!(navigationService.getCurrentScreen(getContext()) instanceof HomeScreen)) {
            return false;
        }

        // Each back press undoes one layer, in this order: the open drawer, then a non-map tab,
        // then the open hunt menu. Returning false when none applies leaves the press to the
        // navigation service.
        if (closeMenuDrawer(true)) {
            return true;
        }

        if (navigationView.getSelectedItemId() != R.id.homeNavigationMap) {
            navigationView.setSelectedItemId(R.id.homeNavigationMap);
            return true;
        }

        if (huntMenuButton.isOpened()) {
            huntMenuButton.close(true);
            return true;
        }

        return false;
    }

    public void getData(HuntLocation huntLocation) {
        // Forwards a hunt location to the map for selection.
        mapView.selectHuntLocation(huntLocation);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public void getWeather(ArrayList<Weather> weatherArrayList) throws IOException {
        // Stored even when empty. setWeatherLocale only stops fetching once this list holds at
        // least one entry.
        this.weatherArrayList = weatherArrayList;

        ImageView weatherIcon = this.findViewById(R.id.weather_image_icon);
        ImageView sunSetIcon = this.findViewById(R.id.weather_sunset_icon);
        ImageView sunRiseIcon = this.findViewById(R.id.weather_sunrise_icon);
        TextView weatherStatusText = this.findViewById(R.id.weather_icon_lower_left);
        TextView weatherMaxTemp = this.findViewById(R.id.weather_icon_lower_right);
        TextView sunriseTime = this.findViewById(R.id.weather_sunrise_time);
        TextView sunsetTime = this.findViewById(R.id.weather_sunset_time);
        TextView windLabel = this.findViewById(R.id.weather_wind_right_text);

        // Only the first entry is shown. An empty list leaves the panel unchanged.
        if (weatherArrayList.size() != 0) {
            try {
                // The icon code is used as the name of a field on R.drawable, read by reflection
                // to get its resource id. If no such field exists, the exception is logged and the
                // icons keep their previous images.
                int iconNum = R.drawable.class.getField(weatherArrayList.get(0).getIconCode()).getInt(null);
                weatherIcon.setImageResource(iconNum);
                sunRiseIcon.setImageResource(R.drawable.sunrise);
                sunSetIcon.setImageResource(R.drawable.sunset);
            } catch (Exception e) {
                Timber.i("Random error");
            }

            // Maps degrees onto eight compass points 45° apart. Example: 350° gives 350 / 45 =
            // 7.78, which rounds to 8, and 8 % 8 = 0 gives "N". 100° gives 2.22, which rounds to
            // 2, giving "E".
            String[] winds = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
            double direction = weatherArrayList.get(0).getWindDirectionDeg();
            direction = direction % 360;
            direction = direction / 45;
            long roundD = Math.round(direction);
            roundD = roundD % 8;

            // The C or F label follows the same distance-unit rule as the units requested in
            // setWeatherLocale.
            String measuringUnit = deviceSettings.getCurrentSettings().distanceUnit() == 0 ? "C" : "F";

            weatherStatusText.setText(weatherArrayList.get(0).getWeatherStatusDescription());
            weatherMaxTemp.setText(weatherArrayList.get(0).getTemperature() + " °" + measuringUnit);
            // Sunrise and sunset arrive in seconds and are scaled to milliseconds for Date. They
            // are formatted in the device's default time zone as, for example, "6:05".
            sunriseTime.setText(new SimpleDateFormat("H:mm").format(new Date(weatherArrayList.get(0).getSunRiseTime() * 1000L)));
            sunsetTime.setText(new SimpleDateFormat("H:mm").format(new Date(weatherArrayList.get(0).getSunSetTime() * 1000L)));
            windLabel.setText(weatherArrayList.get(0).getWindSpeed() + " m/s | " + winds[(int) roundD]);

            // Unlicensed users have the values filled in but hidden. INVISIBLE keeps the panel's
            // layout space, and the "more" button is hidden as well.
            if (!userRepository.getCurrent().hasValidLicense()) {
                weatherStatusText.setVisibility(View.INVISIBLE);
                weatherMaxTemp.setVisibility(View.INVISIBLE);
                weatherIcon.setVisibility(View.INVISIBLE);
                sunriseTime.setVisibility(View.INVISIBLE);
                sunSetIcon.setVisibility(View.INVISIBLE);
                sunsetTime.setVisibility(View.INVISIBLE);
                sunRiseIcon.setVisibility(View.INVISIBLE);
                windLabel.setVisibility(View.INVISIBLE);

                TextView min = this.findViewById(R.id.weather_more_button);

                min.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onEnter() {
        // Runs each time the screen is entered, and from the constructor. It also refreshes the
        // map's view of location permission.
        mapView.updateLocationPermission();

        // The screen is reported by this view's id.
        analyticsService.sendScreen(getId());

        // One-off data from the previous screen decides what the map selects. A place or a hunt
        // location also switches to the map tab. A plain Location is selected without changing the
        // tab. Any ArrayList is passed on as geofences.
        Object screenData = navigationService.getTempData();

        if (screenData instanceof Place) {
            navigationView.setSelectedItemId(R.id.homeNavigationMap);
            mapView.selectPlace((Place) screenData);
        } else if (screenData instanceof HuntLocation) {
            navigationView.setSelectedItemId(R.id.homeNavigationMap);
            mapView.selectHuntLocation((HuntLocation) screenData);
        } else if (screenData instanceof Location) {
            mapView.selectLocation((Location) screenData);
        } else if (screenData instanceof ArrayList) {
            mapView.updateGeoFences((ArrayList) screenData);
        }

        // If a compass overlay exists, it is replaced 200 ms later by a new CompassView.
        // onAttachedToWindow is called on it by hand before addCoordinatorChild adds it.
        if (findViewById(R.id.compass) != null) {
            new Handler().postDelayed(() -> {
                coordinatorView.removeView(coordinatorView.findViewById(R.id.compass));
                CompassView compassView;

                compassView = new CompassView((getContext()));

                compassView.setId(R.id.compass);
                compassView.onAttachedToWindow();
                addCoordinatorChild(compassView);

            }, 200);
        }
    }

    public void onExit() {
        // Pairs with onEnter: a real CompassView gets onDetachedFromWindow called by hand when
        // leaving. A licence prompt in the compass slot is skipped.
        View compassView = findViewById(R.id.compass);

        if (compassView instanceof CompassView) {
            ((CompassView) compassView).onDetachedFromWindow();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The back listener is registered only while attached and removed again in
        // onDetachedFromWindow.
        navigationService.addOnGoBackListener(HomeScreenView.this);

        // Any earlier subscriptions are disposed before a new container is made, so attaching
        // twice does not leave duplicate subscribers.
        if (disposables != null) {
            disposables.dispose();
        }

        disposables = new CompositeDisposable();

        // Tapping the drawer header with a signed-in (non-null) user closes the drawer and opens
        // that user's update screen.
        disposables.add(((UserView) menuView.getHeaderView(0))
                .getOnClick()
                .subscribe(user -> {
                    if (!user.isNull()) {
                        closeMenuDrawer(false);

                        navigationService.go(getContext(), UserUpdateScreen.create(user));
                    }
                })
        );

        // Each location update asks for weather through setWeatherLocale, whether or not the user
        // is licensed. The licence check only controls a log line, and getWeather later hides the
        // values for unlicensed users.
        disposables.add(locationService.requestLocation(locationRequest)
                .subscribe(new Consumer<Location>() {
                    @Override
                    public void accept(Location location) {
                        if (userRepository.getCurrent().hasValidLicense()) {
                            if (weatherArrayList.size() < 1) {
                                Timber.i("Got the weather!: COUNT: %s", weatherArrayList.size());
                            }
                        }

                        setWeatherLocale(location);
                    }
                })
        );

        // Example: with the badge at 2 and the map tab selected, a batch with 3 created messages
        // makes it 5. Batches with nothing created, and any batch while chat is selected, leave it
        // unchanged.
        disposables.add(chatRepository.getMessages().subscribe(transaction -> {
            if (!firstChatMessagesConsumed) {
                firstChatMessagesConsumed = true;
                return;
            }

            if (navigationView.getSelectedItemId() == R.id.homeNavigationChat) {
                return;
            }

            int count = transaction.created().size();

            if (count == 0) {
                return;
            }

            updateChatUnreadMessageCount(unreadChatMessagesCount + count);
        }));

        // Each immersive-mode change from the window service runs the bar animation.
        disposables.add(windowService.isInImmersiveMode().subscribe(this::setIsInImmersiveMode));
        // Hunt changes update the hunt menu's click action and the title.
        disposables.add(huntRepository.getHunt().subscribe(this::updateHunt));

        // Recomputes the measured distance whenever the settings or the measure path change. The
        // text is hidden while the path is empty, and the combiner's return value is a throwaway
        // object because only its side effects matter.
        disposables.add(Observable.combineLatest(deviceSettings.getSettings(), mapView.getMeasurePath(), (settings, measurePath) -> {
            measureDistanceView.setVisibility(measurePath.size() > 0 ? VISIBLE : GONE);
            measureDistanceView.setText(formatter.distance(measurePath, settings.distanceUnit()));

            return new Object();
        }).subscribe());

        // The licence link inside the layers dialog closes the dialog before opening the licence
        // screen.
        disposables.add(mapLayersView.onLicenseTextClick().subscribe(o -> {
            mapLayersDialog.dismiss();

            navigationService.go(getContext(), UserLicenseScreen.create());
        }));

        // Results of hunt creation, including ones finished while detached, are routed to the
        // dialog under the same id used by createHunt and onDetachedFromWindow.
        taskManager.attachSingle(huntCreateTaskId, (Hunt hunt) -> {
            createHuntDialog(hunt);
        });

        taskManager.windowProgress(huntCreateTaskId);

        // A successful join opens the hunt screen, and a failure shows a long toast instead.
        taskManager.attachSingle(huntJoinTaskId, hunt -> {
            goToHuntScreen();
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                Toast.makeText(getContext(), R.string.join_hunting_failed, Toast.LENGTH_LONG).show();
            }
        });

        taskManager.windowProgress(huntJoinTaskId);

        // Every attach starts a new Play update check.
        checkForAppUpdate();
    }

    private void createHuntDialog(Hunt hunt) {
        // Replaces any earlier create dialog and view. The new view shows the created hunt.
        huntCreateView = new HuntCreateView(getContext(), hunt);
        huntCreateDialog = new AlertDialog.Builder(getContext())
                .setView(huntCreateView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The dismiss listener is cleared before OK navigates. Without this, the
                    // dismissal that follows OK would call goToHuntScreen a second time. Cancel,
                    // back or an outside tap reach the hunt screen through the dismiss listener
                    // instead.
                    huntCreateDialog.setOnDismissListener(null);
                    goToHuntScreen();
                })
                .setOnDismissListener(dialog -> {
                    goToHuntScreen();
                })
                .create();

        huntMenuButton.close(true);
        huntCreateDialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches both task callbacks first, so results arriving after this point are not
        // delivered to a view that is leaving the window.
        taskManager.detach(huntJoinTaskId);
        taskManager.detach(huntCreateTaskId);

        // Disposes every subscription made in onAttachedToWindow. The field is set to null so the
        // next attach starts a fresh container.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        navigationService.removeOnGoBackListener(HomeScreenView.this);

        // The update listener is unregistered only when mAppUpdateManager is set.
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel parcel) {
        // onRestoreState must read these values in exactly this order and with these types: int,
        // boolean, two bundles, two strings, boolean. Changing one side without the other corrupts
        // every value after it.
        parcel.writeInt(unreadChatMessagesCount);
        ParcelUtils.writeBoolean(isInImmersiveMode, parcel);
        parcel.writeBundle(mapLayersDialog.onSaveInstanceState());
        parcel.writeBundle(huntJoinDialog.onSaveInstanceState());
        parcel.writeString(huntCreateTaskId);
        parcel.writeString(huntJoinTaskId);
        ParcelUtils.writeBoolean(measureButton.isSelected(), parcel);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        // Goes through the updater so the badge's visibility and text match the restored count.
        updateChatUnreadMessageCount(parcel.readInt());
        // Only the flag is restored here. onMapReady applies the matching bar positions and
        // padding without animation.
        isInImmersiveMode = ParcelUtils.readBoolean(parcel);
        mapLayersDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
        huntJoinDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
        // Restored ids replace the random ones from construction, so attach and detach use the
        // keys of tasks started before the state was saved.
        huntCreateTaskId = parcel.readString();
        huntJoinTaskId = parcel.readString();
        measureButton.setSelected(ParcelUtils.readBoolean(parcel));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state through ViewSavedState, which is given this Stateful view.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // ViewSavedState unwraps the state, and the superclass gets back the state it saved in
        // onSaveInstanceState.
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }


    static {
        // Both intervals are 5000 ms, so location updates arrive about every five seconds at high
        // accuracy for every instance sharing this request.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private final InstallStateUpdatedListener installStateUpdatedListener;
}
