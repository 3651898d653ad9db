/*
 * Declares the values stored on this device: account name; Settings and MapLayers, each as a
 * current value and as an Observable; language and locale; device id; sync stamps; and the last
 * map camera.
 */
package ee.galrazo.app.android.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;

import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Settings;

import io.reactivex.Observable;

import java.util.Locale;

/**
 * Values kept on this device: account, user settings, map layers, locale and sync stamps.
 */
public interface DeviceSettings {

  @Nullable
  String getAccountName();

  void setAccountName(@Nullable String accountName);

  Settings getCurrentSettings();

  Observable<Settings> getSettings();

  void setSettings(Settings settings);

  MapLayers getCurrentMapLayers();

  Observable<MapLayers> getMapLayers();

  void setMapLayers(MapLayers mapLayers);

  Locale getLocale();

  void setLanguage(String language);

  @Nullable
  String getLanguage();

  String getDeviceId();

  /**
   * Returns the previous sync time (0 the first time) and stamps the current time.
   */
  long getLastPlaceSync();

  long getLastChatMessageSync();

  void setLastChatMessageSync(long timeStamp);

  void setLastCameraPosition(@NonNull CameraPosition cameraPosition);

  @Nullable
  CameraPosition getLastCameraPosition();
}
