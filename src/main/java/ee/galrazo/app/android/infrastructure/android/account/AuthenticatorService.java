/*
 * Bound service that hands the system the binder of an AccountAuthenticator built with an injected
 * UserRepository.
 */
package ee.galrazo.app.android.infrastructure.android.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Inject;

public class AuthenticatorService extends Service {

    @Inject
    UserRepository userRepository;

    private AccountAuthenticator accountAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Has to run before the authenticator is built; otherwise the authenticator would receive
        // a null repository.
        Application.getApplicationComponent(this).inject(this);
        accountAuthenticator = new AccountAuthenticator(this, userRepository);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so the authenticator already exists here.
        return accountAuthenticator.getIBinder();
    }

}
