/*
 * Builds the app's object graph for Dagger: shared infrastructure (Gson, one OkHttp client, one
 * Retrofit instance, a SQLite DatabaseHelper) first, then the repositories, services and
 * map-utility factories built from it. Multibindings gather pieces from separate methods. Each
 * @IntoSet table goes into the Set given to databaseHelper, each @IntoMap @ClassKey serializer
 * goes into the Map that gson registers, and each @IntoSet Interceptor goes into the Set added to
 * the OkHttp client. String resources supply the base URL and account type, which flow through the
 * interceptors and client into Retrofit and from there into the network repositories. Every
 * provider here is scoped @Singleton, so the component reuses one instance of each binding.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.map.BusinessMapUtils;
import ee.galrazo.app.android.application.map.HuntLocationMapUtils;
import ee.galrazo.app.android.application.map.MapUtils;
import ee.galrazo.app.android.application.map.PlaceMapUtils;
import ee.galrazo.app.android.application.map.TargetMapUtils;
import ee.galrazo.app.android.infrastructure.android.AndroidDeviceSettings;
import ee.galrazo.app.android.infrastructure.android.AndroidWindowService;
import ee.galrazo.app.android.infrastructure.android.FileTargetRepository;
import ee.galrazo.app.android.infrastructure.flow.FlowNavigationService;
import ee.galrazo.app.android.infrastructure.gson.BusinessJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.ChatMessageJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.HuntJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.HLGeoFenceJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.HuntLocationJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.PlaceJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.TargetJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.TeamJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.DogJsonSerializer;
import ee.galrazo.app.android.infrastructure.gson.TrackerJsonSerializer;
import ee.galrazo.app.android.infrastructure.libphonenumber.PhoneNumberUtilRegionRepository;
import ee.galrazo.app.android.infrastructure.okhttp.AuthInterceptor;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitChatRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitDogRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitHLGeoFenceRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitHuntLocationRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitHuntRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitPlaceRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitTeamRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitTrackerRepository;
import ee.galrazo.app.android.infrastructure.retrofit.RetrofitUserRepository;
import ee.galrazo.app.android.infrastructure.sqlite.BusinessTable;
import ee.galrazo.app.android.infrastructure.sqlite.ChatMessageTable;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.DogTable;
import ee.galrazo.app.android.infrastructure.sqlite.GeoFenceTable;
import ee.galrazo.app.android.infrastructure.sqlite.PlaceTable;
import ee.galrazo.app.android.infrastructure.sqlite.TeamTable;
import ee.galrazo.app.android.infrastructure.sqlite.TrackerTable;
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

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Including AndroidModule adds its bindings to any component that installs this one.
 * AccountManager and TelephonyManager are taken as parameters here but not provided in this class,
 * so another module in the component has to supply them.
 */
@Module(includes = AndroidModule.class)
public class ApplicationModule {
  /**
   * This is the only binding that needs a module instance; every other provider is static. Because
   * the constructor takes an Application, the component cannot create this module by itself and
   * must be handed an ApplicationModule object.
   */
  private final ActivityService activityService;

  /**
   * The ActivityService is created eagerly, when the module is built, so it exists before any
   * injection and activityService() always returns this same object.
   */
  public ApplicationModule(Application application) {
    activityService = new ActivityService(application);
  }

  @Singleton @Provides
  ActivityService activityService() {
    return activityService;
  }

  @Singleton @Provides
  static GoogleApiService googleApiService(Application application) {
    return new GoogleApiService(application);
  }

  @Singleton @Provides
  static Formatter formatter(Application application) {
    return new Formatter(application);
  }

  @Singleton @Provides @AccountType
  static String accountType(Application application) {
    return application.getString(R.string.account_type);
  }

  @Singleton @Provides
  static NavigationService navigationService() {
    return new FlowNavigationService();
  }

  @Singleton @Provides
  static WindowService windowService() {
    return new AndroidWindowService();
  }

  @Singleton @Provides
  static AnalyticsService analyticsService(Application application) {
    return new AnalyticsService(application);
  }

  @Singleton @Provides
  static DatabaseHelper databaseHelper(Application application, Set<DatabaseHelper.Table> tables) {
    return new DatabaseHelper(application, tables);
  }

  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table businessTable() {
    return new BusinessTable();
  }

  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table dogTable() {
    return new DogTable();
  }


  /**
   * Like the other table providers, this adds one entry to the Set<DatabaseHelper.Table>. Each
   * call builds a new object, so entries never collapse as duplicates.
   */
  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table geoFenceTable() {
    return new GeoFenceTable();
  }

  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table chatMessageTable() {
    return new ChatMessageTable();
  }

  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table placeTable() {
    return new PlaceTable();
  }

  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table teamTable() {
    return new TeamTable();
  }

  @Singleton @Provides
  static DeviceSettings deviceSettings(Application application) {
    return new AndroidDeviceSettings(application);
  }

  /**
   * LocationService depends on the GoogleApiService singleton, so both share one GoogleApiService
   * instance.
   */
  @Singleton @Provides
  static LocationService locationService(Application application, GoogleApiService googleApiService) {
    return new LocationService(application, googleApiService);
  }

  /**
   * TaskManager is built on the WindowService binding, which here is an AndroidWindowService.
   */
  @Singleton @Provides
  static TaskManager taskManager(WindowService windowService) {
    return new TaskManager(windowService);
  }

  /**
   * Region lookup is built from a TelephonyManager that this module takes as input rather than
   * creating.
   */
  @Singleton @Provides
  static RegionRepository regionRepository(TelephonyManager telephonyManager) {
    return new PhoneNumberUtilRegionRepository(telephonyManager);
  }

  @Singleton @Provides
  static UserRepository userRepository(Application application,
                                       Retrofit retrofit,
                                       AccountManager accountManager,
                                       @AccountType String accountType,
                                       DeviceSettings deviceSettings,
                                       Formatter formatter) {
    return new RetrofitUserRepository(retrofit, application, accountManager, accountType, deviceSettings, formatter);
  }

  @Singleton @Provides
  static PlaceRepository placeRepository(Retrofit retrofit, DeviceSettings deviceSettings, DatabaseHelper databaseHelper) {
    return new RetrofitPlaceRepository(retrofit, deviceSettings, databaseHelper);
  }

  /**
   * Takes ChatRepository, Gson and AnalyticsService as well as Retrofit. Dagger rejects dependency
   * cycles when it builds the graph. This works because ChatRepository does not depend on
   * HuntRepository, so adding that dependency later would stop the graph from building.
   */
  @Singleton @Provides
  static HuntRepository huntRepository(Retrofit retrofit,
                                       UserRepository userRepository,
                                       DeviceSettings deviceSettings,
                                       Application application,
                                       Gson gson,
                                       ChatRepository chatRepository,
                                       AnalyticsService analyticsService) {
    return new RetrofitHuntRepository(retrofit, userRepository, deviceSettings, application, gson, chatRepository,analyticsService);
  }

  /**
   * Built only from the Application and Gson, without Retrofit or DatabaseHelper. Targets are
   * still serialised through the same customised Gson, which includes the Target serializer.
   */
  @Singleton @Provides
  static TargetRepository targetRepository(Application application, Gson gson) {
    return new FileTargetRepository(application, gson);
  }

  /**
   * Shares the same DatabaseHelper as the other repositories, so its chat message table is one of
   * the tables in the helper's set.
   */
  @Singleton @Provides
  static ChatRepository chatRepository(Retrofit retrofit, DeviceSettings deviceSettings, Gson gson, DatabaseHelper helper) {
    return new RetrofitChatRepository(retrofit, deviceSettings, gson, helper);
  }

  @Singleton @Provides
  static Retrofit retrofit(@ApiBaseUrl String apiBaseUrl, OkHttpClient okHttpClient, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  /**
   * Registers each map entry as a type adapter for its class key. For example, the Place.class
   * entry makes this Gson serialise any Place through PlaceJsonSerializer. registerTypeAdapter
   * matches the exact class only, so subclasses of a key do not use the adapter. GsonBuilder
   * throws if a value is not a serializer, deserializer, instance creator or TypeAdapter.
   */
  @Singleton @Provides
  static Gson gson(Map<Class<?>, Object> gsonSerializers) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    for (Map.Entry<Class<?>, Object> entry : gsonSerializers.entrySet()) {
      gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());
    }
    return gsonBuilder.create();
  }

  @Singleton @Provides @IntoMap @ClassKey(Place.class)
  static Object placeGsonSerializer() {
    return new PlaceJsonSerializer();
  }


  @Singleton @Provides @IntoMap @ClassKey(Hunt.class)
  static Object huntJsonSerializer() {
    return new HuntJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(HuntLocation.class)
  static Object huntLocationJsonSerializer() {
    return new HuntLocationJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(Target.class)
  static Object targetJsonSerializer() {
    return new TargetJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(ChatMessage.class)
  static Object chatMessageJsonSerializer() {
    return new ChatMessageJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(Business.class)
  static Object businessJsonSerializer() {
    return new BusinessJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(Team.class)
  static Object teamJsonSerializer() {
    return new TeamJsonSerializer();
  }

  @Singleton @Provides @ApiBaseUrl
  static String apiBaseUrl(Application application) {
    return application.getString(R.string.api_base_url);
  }

  /**
   * This String has no qualifier, so an unqualified String injection receives it. Its value comes
   * from the pg_api_base_url resource.
   */
  @Singleton @Provides
  static String pgApiBaseUrl(Application application) {
    return application.getString(R.string.pg_api_base_url);
  }

  /**
   * Sets connect, read and write timeouts to 90 seconds each, then adds every Interceptor from the
   * set as an application interceptor. Application interceptors run once per call, even across
   * redirects. The set's iteration order decides the order in which the interceptors see each
   * request.
   */
  @Singleton @Provides
  static OkHttpClient okHttpClient(Set<Interceptor> interceptors) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(90, TimeUnit.SECONDS);
    builder.readTimeout(90, TimeUnit.SECONDS);
    builder.writeTimeout(90, TimeUnit.SECONDS);
    for (Interceptor interceptor : interceptors) {
      builder.addInterceptor(interceptor);
    }
    return builder.build();
  }

  @Singleton @Provides @IntoSet
  static Interceptor authInterceptor(AccountManager accountManager, @AccountType String accountType) {
    return new AuthInterceptor(accountManager, accountType);
  }

  /**
   * Sends OkHttp's log lines to Timber at info level. At HEADERS level it logs request and
   * response lines with their headers, but not bodies.
   */
  @Singleton @Provides @IntoSet
  static Interceptor loggingInterceptor() {
    HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        Timber.i(message);
      }
    };
    return new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.HEADERS);
  }

  /**
   * Each map-utility factory is a singleton that holds the shared services and repositories it is
   * given. These factories are later collected into one list.
   */
  @Singleton @Provides
  static BusinessMapUtils.Factory businessMapUtilsFactory(Formatter formatter,
                                                          TaskManager taskManager,
                                                          DeviceSettings deviceSettings,
                                                          PlaceRepository placeRepository,
                                                          AnalyticsService analyticsService) {
    return new BusinessMapUtils.Factory(formatter, taskManager, deviceSettings, placeRepository,analyticsService);
  }

  @Singleton @Provides
  static PlaceMapUtils.Factory placeMapUtilsFactory(Formatter formatter,
                                                    NavigationService navigationService,
                                                    TaskManager taskManager,
                                                    LocationService locationService,
                                                    DeviceSettings deviceSettings,
                                                    PlaceRepository placeRepository,
                                                    UserRepository userRepository,
                                                    Gson gson) {
    return new PlaceMapUtils.Factory(formatter, navigationService, taskManager, locationService, deviceSettings,
        placeRepository, userRepository, gson);
  }

  /**
   * The TrackerRepository parameter is named locatorRepository here, but it receives the same
   * singleton that trackerRepository provides.
   */
  @Singleton @Provides
  static HuntLocationMapUtils.Factory huntLocationMapUtilsFactory(Formatter formatter,
                                                                  NavigationService navigationService,
                                                                  LocationService locationService,
                                                                  DeviceSettings deviceSettings,
                                                                  UserRepository userRepository,
                                                                  TrackerRepository locatorRepository,
                                                                  HuntLocationRepository huntLocationRepository,
                                                                  TaskManager taskManager,
                                                                  HLGeoFenceRepository hlGeoFenceRepository) {
    return new HuntLocationMapUtils.Factory(formatter, navigationService, locationService, deviceSettings, userRepository,
        locatorRepository, huntLocationRepository, taskManager,hlGeoFenceRepository);
  }

  @Singleton @Provides
  static TargetMapUtils.Factory targetMapUtilsFactory(LocationService locationService,
                                                      HuntLocationRepository huntLocationRepository,
                                                      TargetRepository targetRepository) {
    return new TargetMapUtils.Factory(locationService, huntLocationRepository, targetRepository);
  }

  /**
   * Puts the four factories into one list in a fixed order: business, place, hunt location,
   * target. Arrays.asList returns a fixed-size list, so callers cannot add or remove factories
   * from it.
   */
  @Singleton @Provides
  static List<MapUtils.Factory> mapUtilFactories(BusinessMapUtils.Factory businessMapUtilsFactory,
                                                 PlaceMapUtils.Factory placeMapUtilsFactory,
                                                 HuntLocationMapUtils.Factory huntLocationMapUtilsFactory,
                                                 TargetMapUtils.Factory targetMapUtilsFactory) {
    return Arrays.asList(businessMapUtilsFactory, placeMapUtilsFactory,
        huntLocationMapUtilsFactory, targetMapUtilsFactory);
  }

  @Singleton @Provides
  static TrackerRepository trackerRepository(Retrofit retrofit, UserRepository userRepository,
                                             DatabaseHelper databaseHelper, Gson gson) {
    return new RetrofitTrackerRepository(retrofit, userRepository, databaseHelper, gson);
  }

  @Singleton @Provides
  static DogRepository apdogRepository(Retrofit retrofit,UserRepository userRepository,
                                       DatabaseHelper databaseHelper, Gson gson){
    return new RetrofitDogRepository(retrofit, userRepository, databaseHelper, gson);
  }

  /**
   * Built from the hunt and tracker repositories plus device settings, with no direct Retrofit
   * dependency.
   */
  @Singleton @Provides
  static HuntLocationRepository huntLocationRepository(DeviceSettings deviceSettings, HuntRepository huntRepository,
                                                       TrackerRepository trackerRepository) {
    return new RetrofitHuntLocationRepository(deviceSettings, huntRepository, trackerRepository);
  }

  /**
   * Uses the Application, Retrofit, DatabaseHelper and UserRepository, and reuses the tracker
   * repository singleton.
   */
  @Singleton @Provides
  static HLGeoFenceRepository hlGeoFenceRepository(Application application, Retrofit retrofit,
                                                   DeviceSettings deviceSettings, TrackerRepository trackerRepository,
                                                   DatabaseHelper databaseHelper, UserRepository userRepository) {
    return new RetrofitHLGeoFenceRepository(application, retrofit, deviceSettings, trackerRepository, databaseHelper,
        userRepository);
  }

  @Singleton @Provides 
  static TeamRepository teamRepository(Retrofit retrofit, UserRepository userRepository, DatabaseHelper databaseHelper,
                                       Gson gson) {
    return new RetrofitTeamRepository(retrofit, userRepository, databaseHelper, gson);
  }

  @Singleton @Provides @IntoMap @ClassKey(Tracker.class)
  static Object trackerJsonSerializer() {
    return new TrackerJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(Dog.class)
  static Object dogJsonSerializer() {
    return new DogJsonSerializer();
  }

  @Singleton @Provides @IntoMap @ClassKey(HLGeoFence.class)
  static Object hlGeoFenceJsonSerializer() {
    return new HLGeoFenceJsonSerializer();
  }

  /**
   * The tracker table joins the same Set<DatabaseHelper.Table> as the tables declared earlier; its
   * position in the file does not matter.
   */
  @Singleton @Provides @IntoSet
  static DatabaseHelper.Table trackerTable() {
    return new TrackerTable();
  }
}
