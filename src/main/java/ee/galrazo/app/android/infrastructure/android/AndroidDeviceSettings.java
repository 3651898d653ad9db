/*
 * Stores device-level preferences in the app's default SharedPreferences and exposes Settings and
 * MapLayers as streams. Each stream is a BehaviorSubject seeded from the saved values at
 * construction. The set methods write to preferences and then push the new value into the subject,
 * so current and later subscribers see it. Values passing through each stream also update a cached
 * field, which the getCurrent methods return. Account name, language, device id, sync times and
 * the last camera position are read and written directly, with no cache.
 */
package ee.galrazo.app.android.infrastructure.android;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.N;
import static ee.galrazo.app.android.model.Settings.DEFAULT;
import static ee.galrazo.app.android.utils.LegacyUtils.getLocaleByLanguage;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Settings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Locale;
import java.util.UUID;

public class AndroidDeviceSettings implements DeviceSettings {

  private static final String KEY_LOCALE_LANGUAGE = "localeLanguage";
  private static final String KEY_DEVICE_ID = "deviceId";
  private static final String KEY_LAST_PLACE_SYNC = "lastPlaceSync";
  private static final String KEY_ACCOUNT_NAME = "accountName";
  private static final String KEY_LAST_CHAT_MESSAGE_SYNC = "lastChatMessageSync";
  private static final String KEY_LAST_CAMERA_POSITION_LATITUDE = "lastCameraPositionLatitude";
  private static final String KEY_LAST_CAMERA_POSITION_LONGITUDE = "lastCameraPositionLongitude";
  private static final String KEY_LAST_CAMERA_POSITION_ZOOM = "lastCameraPositionZoom";
  private static final String KEY_MAP_LAYERS_TILES = "mapLayersTiles";
  private static final String KEY_MAP_LAYERS_MARKERS = "mapLayersMarkers";

  private static final String KEY_LOCATION_INTERVAL_SEND = "locationIntervalSend";
  private static final String KEY_LOCATION_INTERVAL_POLL = "locationIntervalPoll";
  private static final String KEY_DISTANCE_UNIT = "distanceUnit";
  private static final String KEY_MARKER_TEXT = "markerText";
  private static final String KEY_TRACKING_DISTANCE_TIME = "trackingDistanceTime";
  private static final String KEY_CHAT_HISTORY_TIME = "chatHistoryTime";
  private static final String KEY_IDLE_TIME = "idleTime";
  private final Application application;

  /**
   * currentSettings changes only when a value passes through the map step, that is, while
   * getSettings() has a subscriber. Until then getCurrentSettings returns DEFAULT, whatever is
   * saved. With several subscribers, the map runs once per subscriber for each value.
   */
  private final Subject<Settings> getSettingsSubject;
  private final Observable<Settings> getSettingsObservable;
  private Settings currentSettings;

  private final Subject<MapLayers> getMapLayersSubject;
  private final Observable<MapLayers> getMapLayersObservable;
  private MapLayers currentMapLayers;

  public AndroidDeviceSettings(Application application) {
    // The cached fields start at the defaults, before any subscriber has seen the values read from
    // preferences.
    currentSettings = DEFAULT;
    currentMapLayers = MapLayers.DEFAULT;
    this.application = application;
    // BehaviorSubject replays its latest value to each new subscriber, so a subscriber gets the
    // stored settings at once.
    getSettingsSubject = BehaviorSubject.createDefault(getSettingsFromCache());
    getSettingsObservable = getSettingsSubject
        .map(new Function<Settings, Settings>() {
          @Override public Settings apply(Settings settings) throws Exception {
            currentSettings = settings;
            return settings;
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
    // Map layers follow the same pattern: seed from preferences, update currentMapLayers in map,
    // deliver on the main thread.
    getMapLayersSubject = BehaviorSubject.createDefault(getMapLayersFromCache());
    getMapLayersObservable = getMapLayersSubject
        .map(new Function<MapLayers, MapLayers>() {
          @Override public MapLayers apply(MapLayers mapLayers) throws Exception {
            currentMapLayers = mapLayers;
            return mapLayers;
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Nullable
  @Override
  public String getAccountName() {
    return getPreferences().getString(KEY_ACCOUNT_NAME, null);
  }

  @Override
  public void setAccountName(@Nullable String accountName) {
    Editor editor = getPreferences().edit();
    editor.putString(KEY_ACCOUNT_NAME, accountName);
    editor.apply();
  }

  @Override
  public Settings getCurrentSettings() {
    return currentSettings;
  }

  @Override
  public Observable<Settings> getSettings() {
    return getSettingsObservable;
  }

  @Override
  public void setSettings(Settings settings) {
    saveSettingsToCache(settings);
  }

  @Override
  public MapLayers getCurrentMapLayers() {
    return currentMapLayers;
  }

  @Override
  public Observable<MapLayers> getMapLayers() {
    return getMapLayersObservable;
  }

  @Override
  public void setMapLayers(MapLayers mapLayers) {
    saveMapLayersToCache(mapLayers);
  }

  @Override
  public Locale getLocale() {
    // A saved language takes precedence. Otherwise the system's first locale is used, read through
    // getLocales() on Android N and later and through the older locale field before that.
    final String localeLanguage = getPreferences().getString(KEY_LOCALE_LANGUAGE, null);
    if (localeLanguage != null) {
      return getLocaleByLanguage(localeLanguage);
    }
    Configuration systemConfig = application.getResources().getConfiguration();
    return SDK_INT >= N ? systemConfig.getLocales().get(0) : systemConfig.locale;
  }

  @Override
  public void setLanguage(String language) {
    Editor editor = getPreferences().edit();
    editor.putString(KEY_LOCALE_LANGUAGE, language);
    editor.apply();
  }

  @Nullable
  @Override
  public String getLanguage() {
    return getPreferences().getString(KEY_LOCALE_LANGUAGE, null);
  }

  @Override
  public String getDeviceId() {
    final SharedPreferences preferences = getPreferences();
    String deviceId = preferences.getString(KEY_DEVICE_ID, null);
    // The id is created once as a random UUID and saved, so later calls return the same string
    // until the preferences are cleared.
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      Editor editor = preferences.edit();
      editor.putString(KEY_DEVICE_ID, deviceId);
      editor.apply();
    }
    return deviceId;
  }

  @Override
  public long getLastPlaceSync() {
    final SharedPreferences preferences = getPreferences();
    // Reading also stamps the current time. The call returns the time stored before (0 the first
    // time) and saves now for the next call, so calls at 1000 and 5000 return 0 and then 1000.
    long value = preferences.getLong(KEY_LAST_PLACE_SYNC, 0);
    Editor editor = preferences.edit();
    editor.putLong(KEY_LAST_PLACE_SYNC, System.currentTimeMillis());
    editor.apply();
    return value;
  }

  @Override
  public long getLastChatMessageSync() {
    return getPreferences().getLong(KEY_LAST_CHAT_MESSAGE_SYNC, 0);
  }

  @Override
  public void setLastChatMessageSync(long timeStamp) {
    Editor editor = getPreferences().edit();
    editor.putLong(KEY_LAST_CHAT_MESSAGE_SYNC, timeStamp);
    editor.apply();
  }

  @Override
  public void setLastCameraPosition(@NonNull CameraPosition cameraPosition) {
    Editor editor = getPreferences().edit();
    // Coordinates are narrowed from double to float before saving, so they keep only about seven
    // significant digits.
    editor.putFloat(KEY_LAST_CAMERA_POSITION_LATITUDE, (float) cameraPosition.target.latitude);
    editor.putFloat(KEY_LAST_CAMERA_POSITION_LONGITUDE, (float) cameraPosition.target.longitude);
    editor.putFloat(KEY_LAST_CAMERA_POSITION_ZOOM, cameraPosition.zoom);
    editor.apply();
  }

  @Nullable
  @Override
  public CameraPosition getLastCameraPosition() {
    SharedPreferences preferences = getPreferences();
    final float lat = preferences.getFloat(KEY_LAST_CAMERA_POSITION_LATITUDE, 0);
    final float lng = preferences.getFloat(KEY_LAST_CAMERA_POSITION_LONGITUDE, 0);
    final float zoom = preferences.getFloat(KEY_LAST_CAMERA_POSITION_ZOOM, 0);
    // All three reading zero is what an unsaved position gives, so it is reported as null. A saved
    // position at exactly 0,0 with zoom 0 also comes back null.
    if (lat == 0 && lng == 0 && zoom == 0) {
      return null;
    } else {
      return CameraPosition.builder()
          .target(new LatLng(lat, lng))
          .zoom(zoom)
          .build();
    }
  }

  private SharedPreferences getPreferences() {
    // Each call fetches the default preferences for the application context; nothing is held
    // between calls.
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  private Settings getSettingsFromCache() {
    SharedPreferences preferences = getPreferences();
    // Starts from DEFAULT and overrides each field with its saved value. Each key falls back to
    // its DEFAULT value, so a key never saved keeps its default.
    return Settings.builder(DEFAULT)
        .setLocationIntervalSend(preferences.getInt(KEY_LOCATION_INTERVAL_SEND, DEFAULT.locationIntervalSend()))
        .setLocationIntervalPoll(preferences.getInt(KEY_LOCATION_INTERVAL_POLL, DEFAULT.locationIntervalPoll()))
        .setDistanceUnit(preferences.getInt(KEY_DISTANCE_UNIT, DEFAULT.distanceUnit()))
        .setMarkerText(preferences.getBoolean(KEY_MARKER_TEXT, DEFAULT.markerText()))
        .setTrackingDistanceTime(preferences.getInt(KEY_TRACKING_DISTANCE_TIME, DEFAULT.trackingDistanceTime()))
        .setChatHistoryTime(preferences.getInt(KEY_CHAT_HISTORY_TIME, DEFAULT.chatHistoryTime()))
        .setIdleTime(preferences.getInt(KEY_IDLE_TIME, DEFAULT.idleTime()))
        .build();
  }

  private void saveSettingsToCache(Settings settings) {
    Editor editor = getPreferences().edit();
    editor.putInt(KEY_LOCATION_INTERVAL_SEND, settings.locationIntervalSend());
    editor.putInt(KEY_LOCATION_INTERVAL_POLL, settings.locationIntervalPoll());
    editor.putInt(KEY_DISTANCE_UNIT, settings.distanceUnit());
    editor.putBoolean(KEY_MARKER_TEXT, settings.markerText());
    editor.putInt(KEY_TRACKING_DISTANCE_TIME, settings.trackingDistanceTime());
    editor.putInt(KEY_CHAT_HISTORY_TIME, settings.chatHistoryTime());
    editor.putInt(KEY_IDLE_TIME, settings.idleTime());
    editor.apply();
    // apply updates the in-memory preferences at once and writes to disk later, so a read made
    // right after already sees the new values. The subject is fed only after that.
    getSettingsSubject.onNext(settings);
  }

  private MapLayers getMapLayersFromCache() {
    SharedPreferences preferences = getPreferences();
    // Each layer choice falls back to its MapLayers.DEFAULT value when nothing is saved.
    return MapLayers.create(
        preferences.getInt(KEY_MAP_LAYERS_TILES, MapLayers.DEFAULT.tiles()),
        preferences.getInt(KEY_MAP_LAYERS_MARKERS, MapLayers.DEFAULT.markers())
    );
  }

  private void saveMapLayersToCache(MapLayers mapLayers) {
    Editor editor = getPreferences().edit();
    editor.putInt(KEY_MAP_LAYERS_TILES, mapLayers.tiles());
    editor.putInt(KEY_MAP_LAYERS_MARKERS, mapLayers.markers());
    editor.apply();
    getMapLayersSubject.onNext(mapLayers);
  }
}
