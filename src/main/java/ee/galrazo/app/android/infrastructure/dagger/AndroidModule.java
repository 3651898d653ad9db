/*
 * Dagger module that exposes the Application passed to its constructor and four system services
 * looked up from it.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {
    /**
     * Read only by application(); the static providers get the Application back through the graph
     * as a parameter instead.
     */
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    Application application() {
        return application;
    }

    @Provides
    static AccountManager accountManager(Application application) {
        return (AccountManager) getSystemService(application, Context.ACCOUNT_SERVICE);
    }

    @Provides
    static TelephonyManager telephonyManager(Application application) {
        return (TelephonyManager) getSystemService(application, Context.TELEPHONY_SERVICE);
    }

    @Provides
    static NotificationManager notificationManager(Application application) {
        return (NotificationManager)getSystemService(application, Context.NOTIFICATION_SERVICE);
    }

    @Provides
    static SensorManager sensorManager(Application application) {
        return (SensorManager) getSystemService(application, Context.SENSOR_SERVICE);
    }

    /**
     * The unchecked generic cast lets each provider use one explicit cast; for a name with no
     * matching service the lookup returns null, which the matching factory rejects through
     * checkNotNull.
     */
    @SuppressWarnings("unchecked")
    private static <T> T getSystemService(Application application, String name) {
        return (T) application.getSystemService(name);
    }

}
