/*
 * Keeps hunt work running in the background. It posts the device's location to the hunt repository
 * at the interval from device settings, fetches chat messages for the current hunt at a second
 * interval, and shows an ongoing notification when the hunt code changes. onCreate injects
 * dependencies and builds three subscriptions held in one CompositeDisposable, which onDestroy
 * disposes. The service is used only by starting it, not by binding, and asks to be recreated
 * after it is killed.
 */
package ee.galrazo.app.android.application.hunt;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.LocationRequest;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HuntService extends Service {
    @Inject UserRepository userRepository;
    @Inject HuntRepository huntRepository;
    @Inject ChatRepository chatRepository;
    @Inject DeviceSettings deviceSettings;
    @Inject LocationService locationService;
    @Inject NotificationManager notificationManager;
    private CompositeDisposable disposables;
    /**
     * Starts as Hunt.NULL so the first real hunt is compared against its code when updateHunt
     * decides whether to post a notification.
     */
    private Hunt hunt = Hunt.NULL;

    @Override
    public void onCreate() {
        super.onCreate();
        Application.getApplicationComponent(this).inject(this);

        // Any earlier subscriptions are disposed before new ones are made, so setup never leaves
        // two sets running.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();

        disposables.add(huntRepository.getHunt().subscribe(this::updateHunt));

        // switchMap drops the previous location request when settings change, so only the request
        // with the current interval stays active. locationIntervalSend is in seconds; for example,
        // 30 becomes 30000 ms for both the normal and the fastest interval.
        disposables.add(deviceSettings.getSettings().switchMap(settings -> {
            LocationRequest request = new LocationRequest();
            request.setInterval(settings.locationIntervalSend() * 1000L);
            request.setFastestInterval(settings.locationIntervalSend() * 1000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            return locationService.requestLocation(request);
        })
                .withLatestFrom(huntRepository.getHunt(), userRepository.getUser(), (location, hunt, user) -> {
                    // Each fix is tagged with the latest hunt code, the latest user and the device
                    // id, then posted. Fixes that arrive before both the hunt and the user have
                    // emitted are dropped by withLatestFrom.
                    return HuntLocation.createMyLocation(
                            hunt.code(),
                            location,
                            user,
                            deviceSettings.getDeviceId()
                    );
                })
                .flatMapSingle(location -> huntRepository.postLocation(location))
                .subscribe()
        );

        // Ticks at once and then every locationIntervalPoll seconds, restarting the timer when
        // settings change; a value of 10 ticks at 0, 10 and 20 s. Each tick is mapped to the
        // latest hunt, and share lets one timer serve its subscribers.
        Observable<Hunt> user = deviceSettings.getSettings()
                .switchMap(settings -> Observable.interval(0, settings.locationIntervalPoll(), TimeUnit.SECONDS))
                .withLatestFrom(huntRepository.getHunt(), (o, hunt) -> hunt).share();

        // Fetches the hunt's chat messages on every tick; the results are not consumed here.
        disposables.add(user.flatMapSingle(hunt -> chatRepository.findMessages(hunt)).subscribe());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        notificationManager.cancel(0);

        super.onDestroy();
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    void updateHunt(Hunt hunt) {
        // A notification is built only when the code differs from the stored one, so repeated
        // emissions of the same hunt do not post it again. TextUtils.equals treats two null codes
        // as equal.
        if (!TextUtils.equals(hunt.code(), this.hunt.code())) {
            Intent likeIntent = new Intent(this, Activity.class);

            // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_MUTABLE
            // is used there and FLAG_UPDATE_CURRENT on older versions.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_MUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent mainIntent = PendingIntent.getActivity(
                    this, 0, likeIntent, flags
            );

            Notification notification = new NotificationCompat.Builder(this, "locationPostingChannel")
                    .setSmallIcon(R.drawable.ic_action_rifle)
                    .setContentTitle(getString(R.string.application_label))
                    .setContentText(getString(R.string.hunting_active_desc, hunt.code()))
                    .setContentIntent(mainIntent)
                    .setOngoing(true)
                    .build();

            // Makes this a foreground service showing the ongoing notification. A later code
            // change posts a new notification under the same id 1, replacing the old one.
            startForeground(1, notification);
        }

        // The hunt is stored after the check, so the next emission is compared against this one.
        this.hunt = hunt;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service runs only through start calls.
        return null;
    }
}
