/*
 * Shares the device location through one BehaviorSubject. requestLocation registers a GPS listener
 * for as long as it is subscribed and pushes every fix both to its own subscriber and into the
 * subject. getLocation reads the subject and seeds it from the newest last-known fix while the
 * subject is still empty. getLocation sees new fixes only while something holds a requestLocation
 * subscription.
 */
package ee.galrazo.app.android.interfaces;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The device location. getLocation replays the latest fix to every subscriber; fixes arrive while
 * someone is subscribed to requestLocation.
 */
public class LocationService {

  /**
   * A location with no fix. Locations built from plain coordinates start as a copy of it.
   */
  public static final Location UNKNOWN = new Location("unknown");

  private final Application application;
  private final GoogleApiService googleApiService;

  private final BehaviorSubject<Location> locationSubject = BehaviorSubject.create();

  public LocationService(Application application, GoogleApiService googleApiService) {
    this.application = application;
    this.googleApiService = googleApiService;
  }

  /**
   * Emits the latest fix, and each new one. Before any update the last location the device knows
   * is used; with none, nothing is emitted until the first fix.
   */
  public Observable<Location> getLocation() {
    // defer moves the last-known lookup to subscription time, by which point the permission may
    // have been granted.
    return Observable.defer(() -> {
      // The subject is seeded only while empty, so a fix already in it is never replaced by an
      // older last-known one.
      if (!locationSubject.hasValue()) {
        Location lastKnownLocation = getLastKnownLocation();
        if (lastKnownLocation != null) {
          locationSubject.onNext(lastKnownLocation);
        }
      }
      return locationSubject;
    });
  }

  /**
   * Receives updates at the request's interval on the main thread while subscribed. Every fix
   * also reaches getLocation.
   */
  public Observable<Location> requestLocation(final LocationRequest request) {
    return Observable.create(emitter -> {
      final LocationManager locationManager = googleApiService.getLocationManager();
      final LocationListener listener = location -> {
        locationSubject.onNext(location);
        emitter.onNext(location);
      };
      // The cancellable is set before registering, so disposing always removes the listener and
      // updates stop.
      emitter.setCancellable(() -> locationManager.removeUpdates(listener));
      // Only the GPS provider is used, with the request's interval in milliseconds and a minimum
      // distance of 0, so updates are driven by time alone.
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener,
          Looper.getMainLooper());
    });
  }

  /**
   * The newest last-known fix over the enabled providers, or null without one or without the
   * location permission.
   */
  @Nullable
  private Location getLastKnownLocation() {
    if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    LocationManager locationManager = googleApiService.getLocationManager();
    Location newest = null;
    // Only enabled providers are checked, and the largest getTime wins, e.g. a network fix 10 s
    // old beats a GPS fix 5 minutes old.
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return newest;
  }
}
