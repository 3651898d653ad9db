/*
 * Defines a service that asks the application component to fill its four injected fields when
 * created, and declines binding.
 */
package ee.galrazo.app.android.application.map;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;

import javax.inject.Inject;

/**
 * Background service known to the application component. Nothing in the app starts it; it only
 * takes its injected members when created.
 */
public class HuntlocBackgroundService extends Service {
    @Inject NotificationManager notificationManager;
    @Inject HuntLocationRepository huntLocationRepository;
    @Inject HLGeoFenceRepository geoFenceRepository;
    @Inject DeviceSettings deviceSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, so the fields are null in any code that runs before it.
        Application.getApplicationComponent(this).inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells callers of bindService that no binder is offered.
        return null;
    }
}
