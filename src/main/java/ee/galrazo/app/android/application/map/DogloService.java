/*
 * Runs as a foreground service that subscribes to the geofence repository when created. It folds
 * each emitted transaction into a map of fences keyed by id, then re-registers the whole set with
 * the geofencing client through a single broadcast PendingIntent. onCreate must inject the fields
 * before subscribing. onDestroy disposes the subscription, unregisters the fences and cancels the
 * notification. The service offers no binding.
 */
package ee.galrazo.app.android.application.map;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.geofence.GeofenceBroadcastReceiver;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.Transaction;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Foreground service that keeps the user's geofences registered with the geofencing client.
 * Transitions go to GeofenceBroadcastReceiver. HLGeoFenceRepository restarts it after every add
 * or refresh.
 */
public class DogloService extends Service {
    /**
     * Used both to start in the foreground and to cancel the notification in onDestroy, so the two
     * uses must match.
     */
    private static final int NOTIFICATION_ID = 2;

    @Inject NotificationManager notificationManager;
    @Inject HuntLocationRepository huntLocationRepository;
    @Inject HLGeoFenceRepository geoFenceRepository;
    @Inject DeviceSettings deviceSettings;

    /**
     * The fences known so far, by id. Every transaction updates this and re-registers all of them.
     */
    private final Map<String, HLGeoFence> geoFences = new LinkedHashMap<>();
    /**
     * Set in onCreate and used again in onDestroy. Every registration goes through the same
     * PendingIntent, which is what lets a single removeGeofences call drop them all.
     */
    private GeofencingClient geofencingClient;
    private PendingIntent geofencePendingIntent;
    private Disposable geoFenceDisposable;

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before the repository field is used below, because until then the injected
        // fields are null.
        Application.getApplicationComponent(this).inject(this);

        geofencingClient = LocationServices.getGeofencingClient(this);
        // The geofencing client fills in the transition, so from Android 12 on the intent must be
        // mutable.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // The context, request code 0 and target intent are the same every time, so a recreated
        // service gets a matching PendingIntent, and FLAG_UPDATE_CURRENT keeps a single instance.
        geofencePendingIntent = PendingIntent.getBroadcast(
                this, 0, new Intent(this, GeofenceBroadcastReceiver.class), flags);

        Notification notification = new NotificationCompat.Builder(this, Application.SECOND_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_role_dog)
                .setContentTitle(getString(R.string.application_label))
                .setContentText(getString(R.string.geofence_dialog_title))
                .setOngoing(true)
                .build();
        // startForeground is called in onCreate, before the subscription starts any work.
        startForeground(NOTIFICATION_ID, notification);

        // The first emission holds every stored fence; later ones hold the changes.
        geoFenceDisposable = geoFenceRepository.getGeoFences().subscribe(this::updateGeoFences);
    }

    @SuppressLint("MissingPermission")
    void updateGeoFences(Transaction<HLGeoFence> transaction) {
        // Created and updated fences both overwrite by id, so a repeated id keeps the last one
        // seen. Deletions run last, so a fence listed as both updated and deleted ends up removed.
        for (HLGeoFence geoFence : transaction.created()) {
            geoFences.put(geoFence.id(), geoFence);
        }
        for (HLGeoFence geoFence : transaction.updated()) {
            geoFences.put(geoFence.id(), geoFence);
        }
        for (HLGeoFence geoFence : transaction.deleted()) {
            geoFences.remove(geoFence.id());
        }

        // Every earlier registration is dropped first, so the request below replaces the set
        // instead of adding to it. When the map is empty, nothing is re-added and no fence stays
        // active.
        geofencingClient.removeGeofences(geofencePendingIntent);
        if (geoFences.isEmpty()) {
            return;
        }
        // diameter() holds the radius in metres, as the map draws it.
        List<Geofence> list = new ArrayList<>();
        for (HLGeoFence geoFence : geoFences.values()) {
            list.add(new Geofence.Builder()
                    .setRequestId(geoFence.id())
                    .setCircularRegion(geoFence.latitude(), geoFence.longitude(), geoFence.diameter())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // INITIAL_TRIGGER_ENTER gives a device that is already inside a fence an enter transition
        // as soon as that fence is added.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(list)
                .build();
        geofencingClient.addGeofences(request, geofencePendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, which reruns
        // onCreate and its subscription; the start intent itself is ignored.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The guard keeps onDestroy from throwing if the subscription was never assigned.
        if (geoFenceDisposable != null) {
            geoFenceDisposable.dispose();
        }
        // Unregistering the fences means no transitions reach the receiver after the service
        // stops.
        geofencingClient.removeGeofences(geofencePendingIntent);
        notificationManager.cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
