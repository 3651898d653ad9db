/*
 * Builds the application's object graph and fills the dependency fields of activities, screens,
 * views and services on request. The Builder collects an AndroidModule and an ApplicationModule,
 * and build() refuses to continue if either is missing. The constructor then runs initialize and
 * then initialize2, which connect providers to one another in dependency order without creating
 * any service yet. Most bindings are wrapped in DoubleCheck, so each object is created on its
 * first get and reused after that. Each inject method passes its target to a stored
 * MembersInjector that reads those shared providers, so injected objects receive the same
 * repositories, settings and HTTP stack.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.Activity_MembersInjector;
import ee.galrazo.app.android.application.chat.ChatView;
import ee.galrazo.app.android.application.chat.ChatView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogCreateScreenView;
import ee.galrazo.app.android.application.dog.DogCreateScreenView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogCreateView;
import ee.galrazo.app.android.application.dog.DogCreateView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogInfoScreenView;
import ee.galrazo.app.android.application.dog.DogInfoScreenView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogInfoView;
import ee.galrazo.app.android.application.dog.DogInfoView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogListScreenView;
import ee.galrazo.app.android.application.dog.DogListScreenView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogListView;
import ee.galrazo.app.android.application.dog.DogListView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogScreenView;
import ee.galrazo.app.android.application.dog.DogScreenView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogUpdateScreenView;
import ee.galrazo.app.android.application.dog.DogUpdateScreenView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogUpdateView;
import ee.galrazo.app.android.application.dog.DogUpdateView_MembersInjector;
import ee.galrazo.app.android.application.dog.DogView;
import ee.galrazo.app.android.application.dog.DogView_MembersInjector;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreen;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreenView;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreenView_MembersInjector;
import ee.galrazo.app.android.application.geofence.GeoFenceListView;
import ee.galrazo.app.android.application.geofence.GeoFenceListView_MembersInjector;
import ee.galrazo.app.android.application.home.CompassView;
import ee.galrazo.app.android.application.home.CompassView_MembersInjector;
import ee.galrazo.app.android.application.home.HomeScreenView;
import ee.galrazo.app.android.application.home.HomeScreenView_MembersInjector;
import ee.galrazo.app.android.application.home.LocaleScreenView;
import ee.galrazo.app.android.application.home.LocaleScreenView_MembersInjector;
import ee.galrazo.app.android.application.home.MapLayersView;
import ee.galrazo.app.android.application.home.MapLayersView_MembersInjector;
import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.application.home.PermissionsScreenView_MembersInjector;
import ee.galrazo.app.android.application.hunt.HuntInfoView;
import ee.galrazo.app.android.application.hunt.HuntInfoView_MembersInjector;
import ee.galrazo.app.android.application.hunt.HuntScreenView;
import ee.galrazo.app.android.application.hunt.HuntScreenView_MembersInjector;
import ee.galrazo.app.android.application.hunt.HuntService;
import ee.galrazo.app.android.application.hunt.HuntService_MembersInjector;
import ee.galrazo.app.android.application.hunt.HuntView;
import ee.galrazo.app.android.application.hunt.HuntView_MembersInjector;
import ee.galrazo.app.android.application.licence.LicenceScreen;
import ee.galrazo.app.android.application.licence.LicenceScreenView;
import ee.galrazo.app.android.application.licence.LicenceScreenView_MembersInjector;
import ee.galrazo.app.android.application.licence.TrackerLicencesView;
import ee.galrazo.app.android.application.licence.TrackerLicencesView_MembersInjector;
import ee.galrazo.app.android.application.map.BusinessMapUtils;
import ee.galrazo.app.android.application.map.DogloService;
import ee.galrazo.app.android.application.map.DogloService_MembersInjector;
import ee.galrazo.app.android.application.map.HuntLocationMapUtils;
import ee.galrazo.app.android.application.map.HuntlocBackgroundService;
import ee.galrazo.app.android.application.map.HuntlocBackgroundService_MembersInjector;
import ee.galrazo.app.android.application.map.MapContextMenuView;
import ee.galrazo.app.android.application.map.MapContextMenuView_MembersInjector;
import ee.galrazo.app.android.application.map.MapScaleView;
import ee.galrazo.app.android.application.map.MapScaleView_MembersInjector;
import ee.galrazo.app.android.application.map.MapUtils;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.application.map.MapView_MembersInjector;
import ee.galrazo.app.android.application.map.PlaceMapUtils;
import ee.galrazo.app.android.application.map.TargetMapUtils;
import ee.galrazo.app.android.application.place.PlaceListScreenView;
import ee.galrazo.app.android.application.place.PlaceListScreenView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceListView;
import ee.galrazo.app.android.application.place.PlaceListView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceSharesPickerView;
import ee.galrazo.app.android.application.place.PlaceSharesPickerView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceSharesScreenView;
import ee.galrazo.app.android.application.place.PlaceSharesScreenView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceSharesView;
import ee.galrazo.app.android.application.place.PlaceSharesView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceTypeListView;
import ee.galrazo.app.android.application.place.PlaceTypeListView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceTypeView;
import ee.galrazo.app.android.application.place.PlaceUpdateScreenView;
import ee.galrazo.app.android.application.place.PlaceUpdateScreenView_MembersInjector;
import ee.galrazo.app.android.application.place.PlaceUpdateView;
import ee.galrazo.app.android.application.place.PlaceUpdateView_MembersInjector;
import ee.galrazo.app.android.application.settings.SettingsFragment;
import ee.galrazo.app.android.application.settings.SettingsFragment_MembersInjector;
import ee.galrazo.app.android.application.settings.SettingsScreenView;
import ee.galrazo.app.android.application.settings.SettingsScreenView_MembersInjector;
import ee.galrazo.app.android.application.target.TargetScreenView;
import ee.galrazo.app.android.application.target.TargetScreenView_MembersInjector;
import ee.galrazo.app.android.application.target.TargetView;
import ee.galrazo.app.android.application.target.TargetView_MembersInjector;
import ee.galrazo.app.android.application.team.TeamListScreen;
import ee.galrazo.app.android.application.team.TeamListScreenView;
import ee.galrazo.app.android.application.team.TeamListScreenView_MembersInjector;
import ee.galrazo.app.android.application.team.TeamListView;
import ee.galrazo.app.android.application.team.TeamListView_MembersInjector;
import ee.galrazo.app.android.application.team.TeamScreen;
import ee.galrazo.app.android.application.team.TeamScreenView;
import ee.galrazo.app.android.application.team.TeamScreenView_MembersInjector;
import ee.galrazo.app.android.application.team.TeamView;
import ee.galrazo.app.android.application.team.TeamView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerAddScreenView;
import ee.galrazo.app.android.application.tracker.TrackerAddScreenView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerAddView;
import ee.galrazo.app.android.application.tracker.TrackerAddView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerCreateScreenView;
import ee.galrazo.app.android.application.tracker.TrackerCreateScreenView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerCreateView;
import ee.galrazo.app.android.application.tracker.TrackerCreateView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerListScreenView;
import ee.galrazo.app.android.application.tracker.TrackerListScreenView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerListView;
import ee.galrazo.app.android.application.tracker.TrackerListView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerLogView;
import ee.galrazo.app.android.application.tracker.TrackerLogView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerScreenView;
import ee.galrazo.app.android.application.tracker.TrackerScreenView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerUpdateScreenView;
import ee.galrazo.app.android.application.tracker.TrackerUpdateScreenView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerUpdateView;
import ee.galrazo.app.android.application.tracker.TrackerUpdateView_MembersInjector;
import ee.galrazo.app.android.application.tracker.TrackerView;
import ee.galrazo.app.android.application.tracker.TrackerView_MembersInjector;
import ee.galrazo.app.android.application.user.PortalScreenView;
import ee.galrazo.app.android.application.user.PortalScreenView_MembersInjector;
import ee.galrazo.app.android.application.user.PortalView;
import ee.galrazo.app.android.application.user.PortalView_MembersInjector;
import ee.galrazo.app.android.application.user.UserCreateView;
import ee.galrazo.app.android.application.user.UserCreateView_MembersInjector;
import ee.galrazo.app.android.application.user.UserLicenseScreenView;
import ee.galrazo.app.android.application.user.UserLicenseScreenView_MembersInjector;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.application.user.UserLicenseView_MembersInjector;
import ee.galrazo.app.android.application.user.UserUpdateScreenView;
import ee.galrazo.app.android.application.user.UserUpdateScreenView_MembersInjector;
import ee.galrazo.app.android.application.user.UserUpdateView;
import ee.galrazo.app.android.application.user.UserUpdateView_MembersInjector;
import ee.galrazo.app.android.application.user.UserVerifyScreenView;
import ee.galrazo.app.android.application.user.UserVerifyScreenView_MembersInjector;
import ee.galrazo.app.android.application.user.UserVerifyView;
import ee.galrazo.app.android.application.user.UserVerifyView_MembersInjector;
import ee.galrazo.app.android.application.user.UserView;
import ee.galrazo.app.android.application.user.UserView_MembersInjector;
import ee.galrazo.app.android.application.weather.ForecastView;
import ee.galrazo.app.android.application.weather.ForecastView_MembersInjector;
import ee.galrazo.app.android.infrastructure.android.account.AuthenticatorService;
import ee.galrazo.app.android.infrastructure.android.account.AuthenticatorService_MembersInjector;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.GoogleApiService;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.model.Business;
import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.RegionRepository;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.ProgressView_MembersInjector;
import ee.galrazo.app.android.widget.phone.RegionListView;
import ee.galrazo.app.android.widget.phone.RegionListView_MembersInjector;
import ee.galrazo.app.android.widget.phone.RegionView;
import ee.galrazo.app.android.widget.phone.RegionView_MembersInjector;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent with one provider field per binding and one MembersInjector
 * field per injectable type. The constructor assigns every field exactly once, and after that the
 * inject methods only read them. Each component instance owns its own memoized objects, so two
 * built components do not share repositories or clients.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized string built from the Application. Only the Retrofit factory reads it, and it is
   * resolved when Retrofit is first requested.
   */
  private Provider<String> apiBaseUrlProvider;

  /**
   * The factory builds this from the account manager and the account type. Because it is memoized,
   * every interceptor set assembled below contains this same interceptor object.
   */
  private Provider<Interceptor> authInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck. Each get goes back to the AndroidModule factory with the
   * Application, and this component keeps no cached AccountManager.
   */
  private Provider<AccountManager> accountManagerProvider;

  /**
   * Memoized account type. The auth interceptor and UserRepository both read it, so they see the
   * same value.
   */
  private Provider<String> accountTypeProvider;

  private Provider<Interceptor> loggingInterceptorProvider;

  /**
   * Set-valued provider that is not memoized, so each get builds a new set. Both element providers
   * are memoized, so every such set contains the same interceptor objects.
   */
  private Provider<Set<Interceptor>> setOfInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The serializer providers are typed as Object so that all ten can share one value type in the
   * class-keyed map below. The Gson factory receives them only through that map.
   */
  private Provider<Object> placeGsonSerializerProvider;

  private Provider<Object> huntJsonSerializerProvider;

  private Provider<Object> huntLocationJsonSerializerProvider;

  private Provider<Object> targetJsonSerializerProvider;

  private Provider<Object> chatMessageJsonSerializerProvider;

  private Provider<Object> businessJsonSerializerProvider;

  private Provider<Object> trackerJsonSerializerProvider;

  private Provider<Object> teamJsonSerializerProvider;

  private Provider<Object> dogJsonSerializerProvider;

  private Provider<Object> hlGeoFenceJsonSerializerProvider;

  /**
   * Maps each model class to the provider of its serializer. The values are providers, so reading
   * this map does not build any serializer.
   */
  private Provider<Map<Class<?>, Provider<Object>>> mapOfClassOfAndProviderOfObjectProvider;

  /**
   * Same ten keys, but each value is the serializer itself. MapFactory gets the values by calling
   * each provider from the map above.
   */
  private Provider<Map<Class<?>, Object>> mapOfClassOfAndObjectProvider;

  /**
   * One Gson instance built from the serializer map. Retrofit and several repositories use it, so
   * they all share one JSON configuration.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Memoized Retrofit built from the base URL, the OkHttp client and Gson. The user, chat, hunt,
   * tracker, place, geofence, dog and team bindings all depend on it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Root of most bindings, taken from the AndroidModule instance. It is not memoized here, so each
   * get asks the module again.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized device settings built from the Application. Most injectors and many repositories
   * receive this provider.
   */
  private Provider<DeviceSettings> deviceSettingsProvider;

  private Provider<Formatter> formatterProvider;

  /**
   * Memoized user repository. Many views and the other repositories depend on it, so it sits near
   * the centre of the graph.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Like every MembersInjector field below, this holds only providers. The providers are read when
   * injectMembers runs, not when the field is assigned.
   */
  private MembersInjector<AuthenticatorService> authenticatorServiceMembersInjector;

  /**
   * Memoized. Apart from the Application, this is the only binding built from a module instance
   * passed to the Builder.
   */
  private Provider<ActivityService> activityServiceProvider;

  /**
   * Memoized with no inputs, so every screen and view injected by this component shares one
   * navigation service.
   */
  private Provider<NavigationService> navigationServiceProvider;

  private MembersInjector<Activity> activityMembersInjector;

  private MembersInjector<PermissionsScreenView> permissionsScreenViewMembersInjector;

  private MembersInjector<LocaleScreenView> localeScreenViewMembersInjector;

  private MembersInjector<UserCreateView> userCreateViewMembersInjector;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private MembersInjector<UserVerifyScreenView> userVerifyScreenViewMembersInjector;

  private Provider<WindowService> windowServiceProvider;

  /**
   * Memoized task manager that depends on the window service. Views that run background work share
   * this one instance.
   */
  private Provider<TaskManager> taskManagerProvider;

  private MembersInjector<UserVerifyView> userVerifyViewMembersInjector;

  private MembersInjector<UserView> userViewMembersInjector;

  private MembersInjector<UserLicenseScreenView> userLicenseScreenViewMembersInjector;

  private MembersInjector<UserLicenseView> userLicenseViewMembersInjector;

  /**
   * Not memoized. Each get obtains the TelephonyManager through the AndroidModule factory from the
   * Application.
   */
  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<RegionRepository> regionRepositoryProvider;

  private MembersInjector<RegionListView> regionListViewMembersInjector;

  private MembersInjector<RegionView> regionViewMembersInjector;

  private MembersInjector<ProgressView> progressViewMembersInjector;

  private MembersInjector<UserUpdateScreenView> userUpdateScreenViewMembersInjector;

  private MembersInjector<UserUpdateView> userUpdateViewMembersInjector;

  /**
   * Table providers are memoized and take no inputs. Their only consumer is the table set passed
   * to DatabaseHelper.
   */
  private Provider<DatabaseHelper.Table> businessTableProvider;

  private Provider<DatabaseHelper.Table> dogTableProvider;

  private Provider<DatabaseHelper.Table> geoFenceTableProvider;

  private Provider<DatabaseHelper.Table> chatMessageTableProvider;

  private Provider<DatabaseHelper.Table> placeTableProvider;

  private Provider<DatabaseHelper.Table> teamTableProvider;

  private Provider<DatabaseHelper.Table> trackerTableProvider;

  /**
   * Not memoized, so each get assembles a new set. The set always holds the same seven memoized
   * table objects.
   */
  private Provider<Set<DatabaseHelper.Table>> setOfTableProvider;

  /**
   * Single database helper. The chat, tracker, place, geofence, dog and team repositories all
   * receive this provider.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<HuntRepository> huntRepositoryProvider;

  private Provider<TrackerRepository> trackerRepositoryProvider;

  private Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private Provider<GoogleApiService> googleApiServiceProvider;

  private Provider<LocationService> locationServiceProvider;

  private MembersInjector<HomeScreenView> homeScreenViewMembersInjector;

  private MembersInjector<SettingsScreenView> settingsScreenViewMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Not memoized. The MapView and CompassView injectors reach the SensorManager through the
   * AndroidModule factory on each get.
   */
  private Provider<SensorManager> sensorManagerProvider;

  private Provider<PlaceRepository> placeRepositoryProvider;

  private Provider<TargetRepository> targetRepositoryProvider;

  private Provider<HLGeoFenceRepository> hlGeoFenceRepositoryProvider;

  /**
   * Each of the four map utility factory providers is memoized. They are combined into one list by
   * mapUtilFactoriesProvider.
   */
  private Provider<BusinessMapUtils.Factory> businessMapUtilsFactoryProvider;

  private Provider<PlaceMapUtils.Factory> placeMapUtilsFactoryProvider;

  private Provider<HuntLocationMapUtils.Factory> huntLocationMapUtilsFactoryProvider;

  private Provider<TargetMapUtils.Factory> targetMapUtilsFactoryProvider;

  /**
   * Memoized list of the four map utility factories, passed as a whole to the MapView injector.
   */
  private Provider<List<MapUtils.Factory>> mapUtilFactoriesProvider;

  private MembersInjector<MapView> mapViewMembersInjector;

  private MembersInjector<MapScaleView> mapScaleViewMembersInjector;

  private MembersInjector<MapContextMenuView> mapContextMenuViewMembersInjector;

  private MembersInjector<MapLayersView> mapLayersViewMembersInjector;

  private MembersInjector<PlaceUpdateScreenView> placeUpdateScreenViewMembersInjector;

  private MembersInjector<PlaceTypeListView> placeTypeListViewMembersInjector;

  private MembersInjector<PlaceUpdateView> placeUpdateViewMembersInjector;

  private MembersInjector<PlaceListScreenView> placeListScreenViewMembersInjector;

  private MembersInjector<PlaceListView> placeListViewMembersInjector;

  private MembersInjector<PlaceSharesScreenView> placeSharesScreenViewMembersInjector;

  private MembersInjector<PlaceSharesView> placeSharesViewMembersInjector;

  private MembersInjector<PlaceSharesPickerView> placeSharesPickerViewMembersInjector;

  private MembersInjector<HuntScreenView> huntScreenViewMembersInjector;

  private MembersInjector<HuntView> huntViewMembersInjector;

  private MembersInjector<HuntInfoView> huntInfoViewMembersInjector;

  /**
   * Not memoized. HuntService, DogloService and HuntlocBackgroundService each receive this
   * provider.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private MembersInjector<HuntService> huntServiceMembersInjector;

  private MembersInjector<TargetScreenView> targetScreenViewMembersInjector;

  private MembersInjector<TargetView> targetViewMembersInjector;

  private MembersInjector<ChatView> chatViewMembersInjector;

  private MembersInjector<CompassView> compassViewMembersInjector;

  private MembersInjector<PortalScreenView> portalScreenViewMembersInjector;

  private MembersInjector<PortalView> portalViewMembersInjector;

  private MembersInjector<TrackerListScreenView> trackerListScreenViewMembersInjector;

  private MembersInjector<TrackerCreateScreenView> trackerCreateScreenViewMembersInjector;

  private MembersInjector<TrackerCreateView> trackerCreateViewMembersInjector;

  private MembersInjector<TrackerListView> trackerListViewMembersInjector;

  private MembersInjector<TrackerScreenView> trackerScreenViewMembersInjector;

  private MembersInjector<TrackerView> trackerViewMembersInjector;

  private MembersInjector<TrackerUpdateScreenView> trackerUpdateScreenViewMembersInjector;

  private MembersInjector<TrackerUpdateView> trackerUpdateViewMembersInjector;

  private MembersInjector<TrackerLogView> trackerLogViewMembersInjector;

  private MembersInjector<ForecastView> forecastViewMembersInjector;

  /**
   * Provides the DogRepository binding. The dog list, create, update and detail views read it.
   */
  private Provider<DogRepository> apdogRepositoryProvider;

  private MembersInjector<DogListView> dogListViewMembersInjector;

  private MembersInjector<DogListScreenView> dogListScreenViewMembersInjector;

  private MembersInjector<DogCreateView> dogCreateViewMembersInjector;

  private MembersInjector<DogCreateScreenView> dogCreateScreenViewMembersInjector;

  private MembersInjector<DogUpdateScreenView> dogUpdateScreenViewMembersInjector;

  private MembersInjector<DogUpdateView> dogUpdateViewMembersInjector;

  private MembersInjector<DogView> dogViewMembersInjector;

  private MembersInjector<DogScreenView> dogScreenViewMembersInjector;

  private MembersInjector<DogInfoScreenView> dogInfoScreenViewMembersInjector;

  private MembersInjector<DogInfoView> dogInfoViewMembersInjector;

  private MembersInjector<TrackerAddScreenView> trackerAddScreenViewMembersInjector;

  private MembersInjector<TrackerAddView> trackerAddViewMembersInjector;

  private MembersInjector<LicenceScreenView> licenceScreenViewMembersInjector;

  private MembersInjector<TrackerLicencesView> trackerLicencesViewMembersInjector;

  private MembersInjector<DogloService> dogloServiceMembersInjector;

  /**
   * Team repository. It is assigned in initialize2, before the team view injectors that need it.
   */
  private Provider<TeamRepository> teamRepositoryProvider;

  private MembersInjector<TeamListView> teamListViewMembersInjector;

  private MembersInjector<TeamListScreenView> teamListScreenViewMembersInjector;

  private MembersInjector<TeamView> teamViewMembersInjector;

  private MembersInjector<TeamScreenView> teamScreenViewMembersInjector;

  private MembersInjector<HuntlocBackgroundService> huntlocBackgroundServiceMembersInjector;

  private MembersInjector<GeoFenceListScreenView> geoFenceListScreenViewMembersInjector;

  private MembersInjector<GeoFenceListView> geoFenceListViewMembersInjector;

  /**
   * Runs the two wiring halves in this order. initialize2 passes providers that initialize
   * assigns, such as navigation, task manager and the repositories. Swapping the calls would give
   * the factories in initialize2 null references instead of providers.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private. Both modules must be set on
   * it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: every provider handed to a factory or injector was
   * assigned earlier in this method. Nothing here calls get, so no client, database or repository
   * exists when construction finishes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AndroidModule instance supplies the Application. The AccountManager, TelephonyManager,
    // SensorManager and NotificationManager providers below are all derived from it.
    this.applicationProvider = AndroidModule_ApplicationFactory.create(builder.androidModule);
    this.apiBaseUrlProvider =
        DoubleCheck.provider(ApplicationModule_ApiBaseUrlFactory.create(applicationProvider));
    // Unscoped system service provider. Each dependent that calls get receives whatever the
    // AndroidModule factory returns at that moment.
    this.accountManagerProvider = AndroidModule_AccountManagerFactory.create(applicationProvider);
    // Memoized, so the interceptor and UserRepository both rely on the same account type string.
    this.accountTypeProvider =
        DoubleCheck.provider(ApplicationModule_AccountTypeFactory.create(applicationProvider));
    // Depends on the account manager and account type. The first get of the interceptor set
    // therefore reaches the AccountManager through the Application.
    this.authInterceptorProvider =
        DoubleCheck.provider(
            ApplicationModule_AuthInterceptorFactory.create(
                accountManagerProvider, accountTypeProvider));
    // Takes no inputs and is memoized, so one logging interceptor appears in every assembled
    // interceptor set.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(ApplicationModule_LoggingInterceptorFactory.create());
    // The arguments mean 2 individual providers and 0 collection providers. They size the builder
    // and should match the addProvider calls, so adding a third interceptor means raising 2 to 3.
    this.setOfInterceptorProvider =
        SetFactory.<Interceptor>builder(2, 0)
            .addProvider(authInterceptorProvider)
            .addProvider(loggingInterceptorProvider)
            .build();
    // Memoized client built from the interceptor set. Retrofit is memoized as well, so all API
    // calls made through it share this one client.
    this.okHttpClientProvider =
        DoubleCheck.provider(ApplicationModule_OkHttpClientFactory.create(setOfInterceptorProvider));
    // These serializers take no inputs and are memoized. Nothing builds them until Gson is first
    // requested through the map below.
    this.placeGsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_PlaceGsonSerializerFactory.create());
    this.huntJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_HuntJsonSerializerFactory.create());
    this.huntLocationJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_HuntLocationJsonSerializerFactory.create());
    this.targetJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_TargetJsonSerializerFactory.create());
    this.chatMessageJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_ChatMessageJsonSerializerFactory.create());
    this.businessJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_BusinessJsonSerializerFactory.create());
    this.trackerJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_TrackerJsonSerializerFactory.create());
    this.teamJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_TeamJsonSerializerFactory.create());
    this.dogJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_DogJsonSerializerFactory.create());
    this.hlGeoFenceJsonSerializerProvider =
        DoubleCheck.provider(ApplicationModule_HlGeoFenceJsonSerializerFactory.create());
    // Holds one entry per serializer, keyed by model class. The 10 is the expected entry count and
    // should track the put calls. Every value is memoized, so each serializer is built once no
    // matter how often the map is read. Supporting a new type means adding a provider field, a
    // DoubleCheck assignment above, a put here and a higher count.
    this.mapOfClassOfAndProviderOfObjectProvider =
        MapProviderFactory.<Class<?>, Object>builder(10)
            .put(Place.class, placeGsonSerializerProvider)
            .put(Hunt.class, huntJsonSerializerProvider)
            .put(HuntLocation.class, huntLocationJsonSerializerProvider)
            .put(Target.class, targetJsonSerializerProvider)
            .put(ChatMessage.class, chatMessageJsonSerializerProvider)
            .put(Business.class, businessJsonSerializerProvider)
            .put(Tracker.class, trackerJsonSerializerProvider)
            .put(Team.class, teamJsonSerializerProvider)
            .put(Dog.class, dogJsonSerializerProvider)
            .put(HLGeoFence.class, hlGeoFenceJsonSerializerProvider)
            .build();
    // Converts the provider-valued map into a value map by calling each provider. Because all ten
    // are memoized, repeated reads return the same serializer objects.
    this.mapOfClassOfAndObjectProvider = MapFactory.create(mapOfClassOfAndProviderOfObjectProvider);
    // Memoized. Its factory reads the serializer map, so creating Gson builds all ten serializers
    // at once.
    this.gsonProvider =
        DoubleCheck.provider(ApplicationModule_GsonFactory.create(mapOfClassOfAndObjectProvider));
    // Needs the URL, client and Gson. The first get of Retrofit builds the interceptors, the
    // OkHttp client and every serializer, in addition to the Retrofit object itself.
    this.retrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_RetrofitFactory.create(
                apiBaseUrlProvider, okHttpClientProvider, gsonProvider));
    // Memoized and built only from the Application. Repositories and views share one
    // DeviceSettings object.
    this.deviceSettingsProvider =
        DoubleCheck.provider(ApplicationModule_DeviceSettingsFactory.create(applicationProvider));
    // Memoized formatter built from the Application. It is shared by views, map utilities and
    // UserRepository.
    this.formatterProvider =
        DoubleCheck.provider(ApplicationModule_FormatterFactory.create(applicationProvider));
    // Takes six providers, including Retrofit and the account bindings. Its first creation
    // therefore brings up the whole HTTP stack.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_UserRepositoryFactory.create(
                applicationProvider,
                retrofitProvider,
                accountManagerProvider,
                accountTypeProvider,
                deviceSettingsProvider,
                formatterProvider));
    // The authenticator service receives only the user repository.
    this.authenticatorServiceMembersInjector =
        AuthenticatorService_MembersInjector.create(userRepositoryProvider);
    // Passes the ApplicationModule instance kept by the Builder. build() has already checked it is
    // non-null, so the factory never receives a missing module.
    this.activityServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ActivityServiceFactory.create(builder.applicationModule));
    // No inputs and memoized. Every injector below that takes navigation receives this same
    // provider.
    this.navigationServiceProvider =
        DoubleCheck.provider(ApplicationModule_NavigationServiceFactory.create());
    // The Activity injector receives activity service, user repository, settings and navigation.
    this.activityMembersInjector =
        Activity_MembersInjector.create(
            activityServiceProvider,
            userRepositoryProvider,
            deviceSettingsProvider,
            navigationServiceProvider);
    this.permissionsScreenViewMembersInjector =
        PermissionsScreenView_MembersInjector.create(
            activityServiceProvider, deviceSettingsProvider, navigationServiceProvider);
    this.localeScreenViewMembersInjector =
        LocaleScreenView_MembersInjector.create(
            deviceSettingsProvider, activityServiceProvider, navigationServiceProvider);
    this.userCreateViewMembersInjector =
        UserCreateView_MembersInjector.create(activityServiceProvider, navigationServiceProvider);
    // Memoized analytics service built from the Application. Hunt, user, tracker, dog and geofence
    // screens and the hunt and business map code use it.
    this.analyticsServiceProvider =
        DoubleCheck.provider(ApplicationModule_AnalyticsServiceFactory.create(applicationProvider));
    this.userVerifyScreenViewMembersInjector =
        UserVerifyScreenView_MembersInjector.create(navigationServiceProvider, analyticsServiceProvider);
    // Memoized window service with no inputs. The task manager below is built on top of it.
    this.windowServiceProvider =
        DoubleCheck.provider(ApplicationModule_WindowServiceFactory.create());
    // Task manager wraps the window service. Both are memoized, so one pair serves every view that
    // runs tasks.
    this.taskManagerProvider =
        DoubleCheck.provider(ApplicationModule_TaskManagerFactory.create(windowServiceProvider));
    this.userVerifyViewMembersInjector =
        UserVerifyView_MembersInjector.create(
            activityServiceProvider,
            taskManagerProvider,
            userRepositoryProvider,
            navigationServiceProvider);
    this.userViewMembersInjector =
        UserView_MembersInjector.create(userRepositoryProvider, formatterProvider);
    this.userLicenseScreenViewMembersInjector =
        UserLicenseScreenView_MembersInjector.create(navigationServiceProvider);
    this.userLicenseViewMembersInjector =
        UserLicenseView_MembersInjector.create(
            userRepositoryProvider,
            taskManagerProvider,
            formatterProvider,
            deviceSettingsProvider);
    // Unscoped TelephonyManager provider. Only the region repository below receives it.
    this.telephonyManagerProvider =
        AndroidModule_TelephonyManagerFactory.create(applicationProvider);
    // Memoized region repository built from the TelephonyManager provider. The region list and
    // region views share it.
    this.regionRepositoryProvider =
        DoubleCheck.provider(ApplicationModule_RegionRepositoryFactory.create(telephonyManagerProvider));
    this.regionListViewMembersInjector =
        RegionListView_MembersInjector.create(
            taskManagerProvider, regionRepositoryProvider, formatterProvider);
    this.regionViewMembersInjector =
        RegionView_MembersInjector.create(regionRepositoryProvider, formatterProvider);
    // The progress widget receives only window service and navigation.
    this.progressViewMembersInjector =
        ProgressView_MembersInjector.create(windowServiceProvider, navigationServiceProvider);
    this.userUpdateScreenViewMembersInjector =
        UserUpdateScreenView_MembersInjector.create(navigationServiceProvider, analyticsServiceProvider);
    this.userUpdateViewMembersInjector =
        UserUpdateView_MembersInjector.create(
            taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
    // One memoized table definition per stored model type. Each is created the first time the
    // table set is assembled.
    this.businessTableProvider = DoubleCheck.provider(ApplicationModule_BusinessTableFactory.create());
    this.dogTableProvider = DoubleCheck.provider(ApplicationModule_DogTableFactory.create());
    this.geoFenceTableProvider = DoubleCheck.provider(ApplicationModule_GeoFenceTableFactory.create());
    this.chatMessageTableProvider =
        DoubleCheck.provider(ApplicationModule_ChatMessageTableFactory.create());
    this.placeTableProvider = DoubleCheck.provider(ApplicationModule_PlaceTableFactory.create());
    this.teamTableProvider = DoubleCheck.provider(ApplicationModule_TeamTableFactory.create());
    this.trackerTableProvider = DoubleCheck.provider(ApplicationModule_TrackerTableFactory.create());
    // The 7 must equal the number of addProvider calls. All seven providers have the same type, so
    // order here carries no meaning. A table left out of this set is never passed to
    // DatabaseHelper.
    this.setOfTableProvider =
        SetFactory.<DatabaseHelper.Table>builder(7, 0)
            .addProvider(businessTableProvider)
            .addProvider(dogTableProvider)
            .addProvider(geoFenceTableProvider)
            .addProvider(chatMessageTableProvider)
            .addProvider(placeTableProvider)
            .addProvider(teamTableProvider)
            .addProvider(trackerTableProvider)
            .build();
    // Memoized helper from the Application and the table set. Its factory runs once per component,
    // so the set is assembled for it only on that first creation.
    this.databaseHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_DatabaseHelperFactory.create(applicationProvider, setOfTableProvider));
    // Chat repository on Retrofit, settings, Gson and the database helper. The hunt repository
    // below depends on it.
    this.chatRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ChatRepositoryFactory.create(
                retrofitProvider, deviceSettingsProvider, gsonProvider, databaseHelperProvider));
    // Depends on the chat and user repositories among others. Creating the hunt repository first
    // creates those two and the shared HTTP stack.
    this.huntRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_HuntRepositoryFactory.create(
                retrofitProvider,
                userRepositoryProvider,
                deviceSettingsProvider,
                applicationProvider,
                gsonProvider,
                chatRepositoryProvider,
                analyticsServiceProvider));
    // Tracker repository on Retrofit, user repository, database helper and Gson. The dog and team
    // repositories use the same four inputs.
    this.trackerRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_TrackerRepositoryFactory.create(
                retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider));
    // Combines settings with the hunt and tracker repositories. Its first get builds the user,
    // chat, hunt and tracker repositories and the database helper if they do not exist yet.
    this.huntLocationRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_HuntLocationRepositoryFactory.create(
                deviceSettingsProvider, huntRepositoryProvider, trackerRepositoryProvider));
    // Memoized Google API service built from the Application. The location service below depends
    // on it.
    this.googleApiServiceProvider =
        DoubleCheck.provider(ApplicationModule_GoogleApiServiceFactory.create(applicationProvider));
    // Location service on the Application and the Google API service. The map, hunt, compass,
    // chat, forecast and background services share it.
    this.locationServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_LocationServiceFactory.create(
                applicationProvider, googleApiServiceProvider));
    // Takes twelve providers, the widest set among the screen injectors apart from MapView. It
    // touches almost every shared service in this component.
    this.homeScreenViewMembersInjector =
        HomeScreenView_MembersInjector.create(
            userRepositoryProvider,
            chatRepositoryProvider,
            huntRepositoryProvider,
            navigationServiceProvider,
            huntLocationRepositoryProvider,
            windowServiceProvider,
            deviceSettingsProvider,
            taskManagerProvider,
            formatterProvider,
            analyticsServiceProvider,
            locationServiceProvider,
            activityServiceProvider);
    this.settingsScreenViewMembersInjector =
        SettingsScreenView_MembersInjector.create(navigationServiceProvider, activityServiceProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            deviceSettingsProvider, userRepositoryProvider, formatterProvider, navigationServiceProvider);
    // Unscoped. Every get reaches the AndroidModule factory for the SensorManager.
    this.sensorManagerProvider = AndroidModule_SensorManagerFactory.create(applicationProvider);
    // Memoized place repository built from Retrofit, settings and the database helper. The
    // business and place map factories and the place views share it.
    this.placeRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_PlaceRepositoryFactory.create(
                retrofitProvider,
                deviceSettingsProvider,
                databaseHelperProvider));
    // Target repository built from the Application and Gson only. Unlike the other domain
    // repositories here, it receives no Retrofit.
    this.targetRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_TargetRepositoryFactory.create(applicationProvider, gsonProvider));
    // Geofence repository. It depends on the tracker and user repositories and the database
    // helper, as well as Retrofit and settings.
    this.hlGeoFenceRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_HlGeoFenceRepositoryFactory.create(
                applicationProvider,
                retrofitProvider,
                deviceSettingsProvider,
                trackerRepositoryProvider,
                databaseHelperProvider,
                userRepositoryProvider));
    // The business map factory uses formatter, tasks, settings, places and analytics. Each map
    // utility factory is memoized independently.
    this.businessMapUtilsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_BusinessMapUtilsFactoryFactory.create(
                formatterProvider,
                taskManagerProvider,
                deviceSettingsProvider,
                placeRepositoryProvider,
                analyticsServiceProvider));
    this.placeMapUtilsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_PlaceMapUtilsFactoryFactory.create(
                formatterProvider,
                navigationServiceProvider,
                taskManagerProvider,
                locationServiceProvider,
                deviceSettingsProvider,
                placeRepositoryProvider,
                userRepositoryProvider,
                gsonProvider));
    // Takes nine providers, including the hunt location, tracker and geofence repositories.
    // Building it brings in most of the tracking side of the graph.
    this.huntLocationMapUtilsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_HuntLocationMapUtilsFactoryFactory.create(
                formatterProvider,
                navigationServiceProvider,
                locationServiceProvider,
                deviceSettingsProvider,
                userRepositoryProvider,
                trackerRepositoryProvider,
                huntLocationRepositoryProvider,
                taskManagerProvider,
                hlGeoFenceRepositoryProvider));
    this.targetMapUtilsFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_TargetMapUtilsFactoryFactory.create(
                locationServiceProvider,
                huntLocationRepositoryProvider,
                targetRepositoryProvider));
    // Gathers the four memoized factories into one list. The list's order is decided by the module
    // method that receives the providers.
    this.mapUtilFactoriesProvider =
        DoubleCheck.provider(
            ApplicationModule_MapUtilFactoriesFactory.create(
                businessMapUtilsFactoryProvider,
                placeMapUtilsFactoryProvider,
                huntLocationMapUtilsFactoryProvider,
                targetMapUtilsFactoryProvider));
    // Fourteen providers, including the unscoped SensorManager and the factory list. MapView has
    // the largest dependency set in this component.
    this.mapViewMembersInjector =
        MapView_MembersInjector.create(
            formatterProvider,
            navigationServiceProvider,
            taskManagerProvider,
            locationServiceProvider,
            sensorManagerProvider,
            deviceSettingsProvider,
            userRepositoryProvider,
            placeRepositoryProvider,
            huntRepositoryProvider,
            targetRepositoryProvider,
            hlGeoFenceRepositoryProvider,
            trackerRepositoryProvider,
            windowServiceProvider,
            mapUtilFactoriesProvider);
    this.mapScaleViewMembersInjector =
        MapScaleView_MembersInjector.create(deviceSettingsProvider, formatterProvider);
    this.mapContextMenuViewMembersInjector =
        MapContextMenuView_MembersInjector.create(
            formatterProvider,
            targetRepositoryProvider,
            huntRepositoryProvider,
            userRepositoryProvider);
    this.mapLayersViewMembersInjector =
        MapLayersView_MembersInjector.create(userRepositoryProvider, navigationServiceProvider);
    // Place, share and picker screen injectors below mostly need only navigation.
    // PlaceSharesPickerView also receives the activity service.
    this.placeUpdateScreenViewMembersInjector =
        PlaceUpdateScreenView_MembersInjector.create(navigationServiceProvider);
    this.placeTypeListViewMembersInjector =
        PlaceTypeListView_MembersInjector.create(taskManagerProvider, placeRepositoryProvider);
    this.placeUpdateViewMembersInjector =
        PlaceUpdateView_MembersInjector.create(
            taskManagerProvider,
            placeRepositoryProvider,
            huntRepositoryProvider,
            userRepositoryProvider,
            navigationServiceProvider,
            deviceSettingsProvider);
    this.placeListScreenViewMembersInjector =
        PlaceListScreenView_MembersInjector.create(navigationServiceProvider);
    this.placeListViewMembersInjector =
        PlaceListView_MembersInjector.create(
            taskManagerProvider, placeRepositoryProvider, navigationServiceProvider);
    this.placeSharesScreenViewMembersInjector =
        PlaceSharesScreenView_MembersInjector.create(navigationServiceProvider);
    this.placeSharesViewMembersInjector =
        PlaceSharesView_MembersInjector.create(navigationServiceProvider);
    this.placeSharesPickerViewMembersInjector =
        PlaceSharesPickerView_MembersInjector.create(navigationServiceProvider, activityServiceProvider);
    this.huntScreenViewMembersInjector =
        HuntScreenView_MembersInjector.create(navigationServiceProvider, analyticsServiceProvider);
    this.huntViewMembersInjector =
        HuntView_MembersInjector.create(
            formatterProvider,
            locationServiceProvider,
            deviceSettingsProvider,
            userRepositoryProvider,
            huntRepositoryProvider,
            huntLocationRepositoryProvider,
            navigationServiceProvider);
    this.huntInfoViewMembersInjector =
        HuntInfoView_MembersInjector.create(
            taskManagerProvider,
            huntRepositoryProvider,
            userRepositoryProvider,
            formatterProvider,
            navigationServiceProvider,
            deviceSettingsProvider);
    // Unscoped NotificationManager provider derived from the Application.
    this.notificationManagerProvider =
        AndroidModule_NotificationManagerFactory.create(applicationProvider);
    // The hunt service receives notifications, settings, location and the hunt, user and chat
    // repositories.
    this.huntServiceMembersInjector =
        HuntService_MembersInjector.create(
            notificationManagerProvider,
            deviceSettingsProvider,
            locationServiceProvider,
            huntRepositoryProvider,
            userRepositoryProvider,
            chatRepositoryProvider);
    this.targetScreenViewMembersInjector =
        TargetScreenView_MembersInjector.create(navigationServiceProvider, userRepositoryProvider);
    this.targetViewMembersInjector =
        TargetView_MembersInjector.create(
            deviceSettingsProvider,
            userRepositoryProvider,
            huntRepositoryProvider,
            targetRepositoryProvider,
            locationServiceProvider,
            huntLocationRepositoryProvider,
            formatterProvider,
            navigationServiceProvider);
    this.chatViewMembersInjector =
        ChatView_MembersInjector.create(
            formatterProvider,
            chatRepositoryProvider,
            huntRepositoryProvider,
            huntLocationRepositoryProvider,
            userRepositoryProvider,
            activityServiceProvider,
            deviceSettingsProvider,
            navigationServiceProvider);
    // Compass view combines location, the unscoped SensorManager and the target repository with
    // settings and formatter.
    this.compassViewMembersInjector =
        CompassView_MembersInjector.create(
            locationServiceProvider,
            sensorManagerProvider,
            targetRepositoryProvider,
            deviceSettingsProvider,
            formatterProvider,
            activityServiceProvider,
            navigationServiceProvider);
    this.portalScreenViewMembersInjector =
        PortalScreenView_MembersInjector.create(navigationServiceProvider, userRepositoryProvider);
    this.portalViewMembersInjector =
        PortalView_MembersInjector.create(
            taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
    this.trackerListScreenViewMembersInjector =
        TrackerListScreenView_MembersInjector.create(
            navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
    this.trackerCreateScreenViewMembersInjector =
        TrackerCreateScreenView_MembersInjector.create(navigationServiceProvider);
    this.trackerCreateViewMembersInjector =
        TrackerCreateView_MembersInjector.create(
            activityServiceProvider,
            taskManagerProvider,
            userRepositoryProvider,
            trackerRepositoryProvider,
            navigationServiceProvider);
    this.trackerListViewMembersInjector =
        TrackerListView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            formatterProvider,
            navigationServiceProvider,
            userRepositoryProvider);
    this.trackerScreenViewMembersInjector =
        TrackerScreenView_MembersInjector.create(navigationServiceProvider);
    this.trackerViewMembersInjector =
        TrackerView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            huntLocationRepositoryProvider,
            navigationServiceProvider,
            formatterProvider,
            deviceSettingsProvider,
            userRepositoryProvider);
    // Last assignment in initialize. The remaining injectors and the dog and team repositories are
    // assigned in initialize2.
    this.trackerUpdateScreenViewMembersInjector =
        TrackerUpdateScreenView_MembersInjector.create(navigationServiceProvider);
  }

  /**
   * Second half of the wiring. Apart from the dog and team repositories it assigns itself, every
   * provider it passes was set by initialize, so it must run after initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    this.trackerUpdateViewMembersInjector =
        TrackerUpdateView_MembersInjector.create(
            navigationServiceProvider, taskManagerProvider, trackerRepositoryProvider);
    this.trackerLogViewMembersInjector =
        TrackerLogView_MembersInjector.create(
            navigationServiceProvider,
            activityServiceProvider,
            trackerRepositoryProvider,
            locationServiceProvider,
            deviceSettingsProvider,
            huntLocationRepositoryProvider,
            userRepositoryProvider,
            taskManagerProvider);
    this.forecastViewMembersInjector =
        ForecastView_MembersInjector.create(
            userRepositoryProvider,
            chatRepositoryProvider,
            huntRepositoryProvider,
            navigationServiceProvider,
            huntLocationRepositoryProvider,
            activityServiceProvider,
            locationServiceProvider,
            deviceSettingsProvider);
    // DogRepository binding built from Retrofit, user repository, database helper and Gson. It
    // must be assigned before the dog view injectors that follow.
    this.apdogRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ApdogRepositoryFactory.create(
                retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider));
    // The dog list receives both the tracker repository and the dog repository, plus tasks,
    // formatter and navigation.
    this.dogListViewMembersInjector =
        DogListView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            formatterProvider,
            navigationServiceProvider,
            apdogRepositoryProvider);
    this.dogListScreenViewMembersInjector =
        DogListScreenView_MembersInjector.create(
            navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
    this.dogCreateViewMembersInjector =
        DogCreateView_MembersInjector.create(
            taskManagerProvider,
            userRepositoryProvider,
            navigationServiceProvider,
            apdogRepositoryProvider);
    this.dogCreateScreenViewMembersInjector =
        DogCreateScreenView_MembersInjector.create(navigationServiceProvider);
    this.dogUpdateScreenViewMembersInjector =
        DogUpdateScreenView_MembersInjector.create(navigationServiceProvider);
    this.dogUpdateViewMembersInjector =
        DogUpdateView_MembersInjector.create(
            taskManagerProvider,
            userRepositoryProvider,
            navigationServiceProvider,
            apdogRepositoryProvider);
    this.dogViewMembersInjector =
        DogView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            apdogRepositoryProvider,
            navigationServiceProvider,
            formatterProvider,
            deviceSettingsProvider);
    this.dogScreenViewMembersInjector =
        DogScreenView_MembersInjector.create(navigationServiceProvider);
    this.dogInfoScreenViewMembersInjector =
        DogInfoScreenView_MembersInjector.create(navigationServiceProvider);
    this.dogInfoViewMembersInjector =
        DogInfoView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            navigationServiceProvider,
            formatterProvider,
            deviceSettingsProvider);
    this.trackerAddScreenViewMembersInjector =
        TrackerAddScreenView_MembersInjector.create(navigationServiceProvider);
    this.trackerAddViewMembersInjector =
        TrackerAddView_MembersInjector.create(
            taskManagerProvider,
            userRepositoryProvider,
            trackerRepositoryProvider,
            navigationServiceProvider);
    this.licenceScreenViewMembersInjector =
        LicenceScreenView_MembersInjector.create(navigationServiceProvider);
    this.trackerLicencesViewMembersInjector =
        TrackerLicencesView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            formatterProvider,
            navigationServiceProvider,
            userRepositoryProvider,
            deviceSettingsProvider);
    // DogloService receives notifications, the hunt location and geofence repositories, and
    // settings. HuntlocBackgroundService below receives the same four.
    this.dogloServiceMembersInjector =
        DogloService_MembersInjector.create(
            notificationManagerProvider,
            huntLocationRepositoryProvider,
            hlGeoFenceRepositoryProvider,
            deviceSettingsProvider);
    // Assigned before the four team injectors, since two of them take this provider.
    this.teamRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_TeamRepositoryFactory.create(
                retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider));
    this.teamListViewMembersInjector =
        TeamListView_MembersInjector.create(
            taskManagerProvider,
            teamRepositoryProvider,
            navigationServiceProvider,
            formatterProvider,
            deviceSettingsProvider);
    this.teamListScreenViewMembersInjector =
        TeamListScreenView_MembersInjector.create(navigationServiceProvider);
    this.teamViewMembersInjector =
        TeamView_MembersInjector.create(
            taskManagerProvider,
            teamRepositoryProvider,
            navigationServiceProvider,
            formatterProvider,
            deviceSettingsProvider);
    this.teamScreenViewMembersInjector =
        TeamScreenView_MembersInjector.create(navigationServiceProvider);
    // Same four providers as DogloService, so both background services share the same hunt
    // location and geofence repositories.
    this.huntlocBackgroundServiceMembersInjector =
        HuntlocBackgroundService_MembersInjector.create(
            notificationManagerProvider,
            huntLocationRepositoryProvider,
            hlGeoFenceRepositoryProvider,
            deviceSettingsProvider);
    this.geoFenceListScreenViewMembersInjector =
        GeoFenceListScreenView_MembersInjector.create(
            navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
    // The geofence list view combines the tracker and geofence repositories with tasks, formatter
    // and navigation.
    this.geoFenceListViewMembersInjector =
        GeoFenceListView_MembersInjector.create(
            taskManagerProvider,
            trackerRepositoryProvider,
            formatterProvider,
            navigationServiceProvider,
            hlGeoFenceRepositoryProvider);
  }

  /**
   * Each inject overload forwards to the injector built for its parameter type. Java selects the
   * overload from the argument's compile-time type.
   */
  @Override
  public void inject(AuthenticatorService authenticatorService) {
    authenticatorServiceMembersInjector.injectMembers(authenticatorService);
  }

  /**
   * Fills the activity service, user repository, device settings and navigation provided to the
   * Activity injector.
   */
  @Override
  public void inject(Activity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PermissionsScreenView permissionsScreenView) {
    permissionsScreenViewMembersInjector.injectMembers(permissionsScreenView);
  }

  @Override
  public void inject(LocaleScreenView localeScreenView) {
    localeScreenViewMembersInjector.injectMembers(localeScreenView);
  }

  @Override
  public void inject(UserCreateView userCreateView) {
    userCreateViewMembersInjector.injectMembers(userCreateView);
  }

  @Override
  public void inject(UserVerifyScreenView userVerifyScreenView) {
    userVerifyScreenViewMembersInjector.injectMembers(userVerifyScreenView);
  }

  @Override
  public void inject(UserVerifyView userVerifyView) {
    userVerifyViewMembersInjector.injectMembers(userVerifyView);
  }

  @Override
  public void inject(UserView userView) {
    userViewMembersInjector.injectMembers(userView);
  }

  @Override
  public void inject(UserLicenseScreenView userLicenseScreenView) {
    userLicenseScreenViewMembersInjector.injectMembers(userLicenseScreenView);
  }

  @Override
  public void inject(UserLicenseView userLicenseView) {
    userLicenseViewMembersInjector.injectMembers(userLicenseView);
  }

  @Override
  public void inject(RegionListView regionListView) {
    regionListViewMembersInjector.injectMembers(regionListView);
  }

  @Override
  public void inject(RegionView regionView) {
    regionViewMembersInjector.injectMembers(regionView);
  }

  @Override
  public void inject(ProgressView progressView) {
    progressViewMembersInjector.injectMembers(progressView);
  }

  @Override
  public void inject(UserUpdateScreenView userUpdateScreenView) {
    userUpdateScreenViewMembersInjector.injectMembers(userUpdateScreenView);
  }

  @Override
  public void inject(UserUpdateView userUpdateView) {
    userUpdateViewMembersInjector.injectMembers(userUpdateView);
  }

  @Override
  public void inject(HomeScreenView homeScreenView) {
    homeScreenViewMembersInjector.injectMembers(homeScreenView);
  }

  @Override
  public void inject(SettingsScreenView settingsScreenView) {
    settingsScreenViewMembersInjector.injectMembers(settingsScreenView);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Uses the fourteen-provider injector assembled in initialize, including the shared list of map
   * utility factories.
   */
  @Override
  public void inject(MapView mapView) {
    mapViewMembersInjector.injectMembers(mapView);
  }

  @Override
  public void inject(MapScaleView mapScaleView) {
    mapScaleViewMembersInjector.injectMembers(mapScaleView);
  }

  @Override
  public void inject(MapContextMenuView mapContextMenuView) {
    mapContextMenuViewMembersInjector.injectMembers(mapContextMenuView);
  }

  @Override
  public void inject(MapLayersView mapLayersView) {
    mapLayersViewMembersInjector.injectMembers(mapLayersView);
  }

  @Override
  public void inject(PlaceUpdateScreenView placeUpdateScreenView) {
    placeUpdateScreenViewMembersInjector.injectMembers(placeUpdateScreenView);
  }

  /**
   * Uses a no-op injector, so the view is accepted but no field on it is set by this component.
   */
  @Override
  public void inject(PlaceTypeView placeTypeView) {
    MembersInjectors.<PlaceTypeView>noOp().injectMembers(placeTypeView);
  }

  @Override
  public void inject(PlaceTypeListView placeTypeListView) {
    placeTypeListViewMembersInjector.injectMembers(placeTypeListView);
  }

  @Override
  public void inject(PlaceUpdateView placeUpdateView) {
    placeUpdateViewMembersInjector.injectMembers(placeUpdateView);
  }

  @Override
  public void inject(PlaceListScreenView placeListScreenView) {
    placeListScreenViewMembersInjector.injectMembers(placeListScreenView);
  }

  @Override
  public void inject(PlaceListView placeListView) {
    placeListViewMembersInjector.injectMembers(placeListView);
  }

  @Override
  public void inject(PlaceSharesScreenView placeSharesScreenView) {
    placeSharesScreenViewMembersInjector.injectMembers(placeSharesScreenView);
  }

  @Override
  public void inject(PlaceSharesView placeSharesView) {
    placeSharesViewMembersInjector.injectMembers(placeSharesView);
  }

  @Override
  public void inject(PlaceSharesPickerView placeSharesPickerView) {
    placeSharesPickerViewMembersInjector.injectMembers(placeSharesPickerView);
  }

  @Override
  public void inject(HuntScreenView huntScreenView) {
    huntScreenViewMembersInjector.injectMembers(huntScreenView);
  }

  @Override
  public void inject(HuntView huntView) {
    huntViewMembersInjector.injectMembers(huntView);
  }

  @Override
  public void inject(HuntInfoView huntInfoView) {
    huntInfoViewMembersInjector.injectMembers(huntInfoView);
  }

  /**
   * Gives the hunt service the notification, settings, location, hunt, user and chat providers.
   */
  @Override
  public void inject(HuntService huntService) {
    huntServiceMembersInjector.injectMembers(huntService);
  }

  @Override
  public void inject(TargetScreenView targetScreenView) {
    targetScreenViewMembersInjector.injectMembers(targetScreenView);
  }

  @Override
  public void inject(TargetView targetView) {
    targetViewMembersInjector.injectMembers(targetView);
  }

  @Override
  public void inject(ChatView chatView) {
    chatViewMembersInjector.injectMembers(chatView);
  }

  @Override
  public void inject(CompassView compassView) {
    compassViewMembersInjector.injectMembers(compassView);
  }

  @Override
  public void inject(PortalScreenView portalScreenView) {
    portalScreenViewMembersInjector.injectMembers(portalScreenView);
  }

  @Override
  public void inject(PortalView portalView) {
    portalViewMembersInjector.injectMembers(portalView);
  }

  @Override
  public void inject(TrackerListScreenView trackerListScreenView) {
    trackerListScreenViewMembersInjector.injectMembers(trackerListScreenView);
  }

  @Override
  public void inject(TrackerCreateScreenView trackerCreateScreenView) {
    trackerCreateScreenViewMembersInjector.injectMembers(trackerCreateScreenView);
  }

  @Override
  public void inject(TrackerCreateView trackerCreateView) {
    trackerCreateViewMembersInjector.injectMembers(trackerCreateView);
  }

  @Override
  public void inject(TrackerListView trackerListView) {
    trackerListViewMembersInjector.injectMembers(trackerListView);
  }

  @Override
  public void inject(TrackerScreenView trackerScreenView) {
    trackerScreenViewMembersInjector.injectMembers(trackerScreenView);
  }

  @Override
  public void inject(TrackerView trackerView) {
    trackerViewMembersInjector.injectMembers(trackerView);
  }

  @Override
  public void inject(TrackerUpdateScreenView trackerUpdateScreenView) {
    trackerUpdateScreenViewMembersInjector.injectMembers(trackerUpdateScreenView);
  }

  @Override
  public void inject(TrackerUpdateView trackerUpdateView) {
    trackerUpdateViewMembersInjector.injectMembers(trackerUpdateView);
  }

  @Override
  public void inject(TrackerLogView trackerLogView) {
    trackerLogViewMembersInjector.injectMembers(trackerLogView);
  }

  @Override
  public void inject(ForecastView forecastView) {
    forecastViewMembersInjector.injectMembers(forecastView);
  }

  @Override
  public void inject(DogListView dogListView) {
    dogListViewMembersInjector.injectMembers(dogListView);
  }

  @Override
  public void inject(DogListScreenView dogListScreenView) {
    dogListScreenViewMembersInjector.injectMembers(dogListScreenView);
  }

  @Override
  public void inject(DogCreateView dogCreateView) {
    dogCreateViewMembersInjector.injectMembers(dogCreateView);
  }

  @Override
  public void inject(DogCreateScreenView dogCreateScreenView) {
    dogCreateScreenViewMembersInjector.injectMembers(dogCreateScreenView);
  }

  @Override
  public void inject(DogUpdateScreenView dogUpdateScreenView) {
    dogUpdateScreenViewMembersInjector.injectMembers(dogUpdateScreenView);
  }

  @Override
  public void inject(DogUpdateView dogUpdateView) {
    dogUpdateViewMembersInjector.injectMembers(dogUpdateView);
  }

  @Override
  public void inject(DogView dogView) {
    dogViewMembersInjector.injectMembers(dogView);
  }

  @Override
  public void inject(DogScreenView dogScreenView) {
    dogScreenViewMembersInjector.injectMembers(dogScreenView);
  }

  @Override
  public void inject(DogInfoScreenView dogInfoScreenView) {
    dogInfoScreenViewMembersInjector.injectMembers(dogInfoScreenView);
  }

  @Override
  public void inject(DogInfoView dogInfoView) {
    dogInfoViewMembersInjector.injectMembers(dogInfoView);
  }

  @Override
  public void inject(TrackerAddScreenView trackerAddScreenView) {
    trackerAddScreenViewMembersInjector.injectMembers(trackerAddScreenView);
  }

  @Override
  public void inject(TrackerAddView trackerAddView) {
    trackerAddViewMembersInjector.injectMembers(trackerAddView);
  }

  /**
   * No-op, like the PlaceTypeView overload: the screen object passes through without any field
   * being set.
   */
  @Override
  public void inject(LicenceScreen licenceScreen) {
    MembersInjectors.<LicenceScreen>noOp().injectMembers(licenceScreen);
  }

  @Override
  public void inject(LicenceScreenView licenceScreenView) {
    licenceScreenViewMembersInjector.injectMembers(licenceScreenView);
  }

  @Override
  public void inject(TrackerLicencesView trackerLicencesView) {
    trackerLicencesViewMembersInjector.injectMembers(trackerLicencesView);
  }

  /**
   * Fills DogloService from its four providers, which match those given to
   * HuntlocBackgroundService.
   */
  @Override
  public void inject(DogloService dogloService) {
    dogloServiceMembersInjector.injectMembers(dogloService);
  }

  @Override
  public void inject(TeamListView teamListView) {
    teamListViewMembersInjector.injectMembers(teamListView);
  }

  /**
   * No-op injector; TeamListScreen receives nothing, while TeamListScreenView gets navigation from
   * its own injector.
   */
  @Override
  public void inject(TeamListScreen teamListScreen) {
    MembersInjectors.<TeamListScreen>noOp().injectMembers(teamListScreen);
  }

  @Override
  public void inject(TeamListScreenView teamListScreenView) {
    teamListScreenViewMembersInjector.injectMembers(teamListScreenView);
  }

  @Override
  public void inject(TeamView teamView) {
    teamViewMembersInjector.injectMembers(teamView);
  }

  /**
   * No-op injector; TeamScreen is left untouched here.
   */
  @Override
  public void inject(TeamScreen teamScreen) {
    MembersInjectors.<TeamScreen>noOp().injectMembers(teamScreen);
  }

  @Override
  public void inject(TeamScreenView teamScreenView) {
    teamScreenViewMembersInjector.injectMembers(teamScreenView);
  }

  @Override
  public void inject(HuntlocBackgroundService huntlocBackgroundService) {
    huntlocBackgroundServiceMembersInjector.injectMembers(huntlocBackgroundService);
  }

  /**
   * No-op injector; GeoFenceListScreen receives no fields from this component.
   */
  @Override
  public void inject(GeoFenceListScreen geoFenceListScreen) {
    MembersInjectors.<GeoFenceListScreen>noOp().injectMembers(geoFenceListScreen);
  }

  @Override
  public void inject(GeoFenceListScreenView geoFenceListScreenView) {
    geoFenceListScreenViewMembersInjector.injectMembers(geoFenceListScreenView);
  }

  @Override
  public void inject(GeoFenceListView geoFenceListView) {
    geoFenceListViewMembersInjector.injectMembers(geoFenceListView);
  }

  /**
   * Collects the two modules. Each setter rejects null immediately, and build() rejects a module
   * that was never set.
   */
  public static final class Builder {
    /**
     * Null until androidModule is called. build() checks for that before constructing the
     * component.
     */
    private AndroidModule androidModule;

    private ApplicationModule applicationModule;

    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Checks both modules and then constructs a component. Calling build twice on one Builder
     * yields two independent components, each with its own memoized singletons sharing nothing.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        // For example, a missing AndroidModule gives a message made of that class's canonical name
        // followed by " must be set".
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The constructor wires all providers at this point, but no repository or client is created
      // until something calls get or inject.
      return new DaggerApplicationComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so the failure
      // happens here rather than in build(). A second call replaces the stored module.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Same null check as androidModule. The returned Builder allows chaining, and only the last
      // module set before build() is used.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
