/*
 * Connects the app to Android's AccountManager: adding an account opens the app's main Activity,
 * and removing one also logs the user out through UserRepository. Every other authenticator
 * request returns null and is left unhandled.
 */
package ee.galrazo.app.android.infrastructure.android.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.model.UserRepository;

class AccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;
    private final UserRepository userRepository;

    AccountAuthenticator(Context context, UserRepository userRepository) {
        super(context);
        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response,
        String accountType,
        String authTokenType,
        String[] requiredFeatures,
        Bundle options) throws NetworkErrorException
    {
        // AccountManager starts the intent stored under KEY_INTENT; the response object is never
        // used, so this method itself adds no account.
        final Bundle result = new Bundle();
        final Intent intent = new Intent(context, Activity.class);
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
        Account account, Bundle options) throws NetworkErrorException
    {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
        Account account,
        String authTokenType,
        Bundle loginOptions) throws NetworkErrorException
    {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
        Account account,
        String authTokenType,
        Bundle loginOptions) throws NetworkErrorException
    {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
        Account account,
        String[] features) throws NetworkErrorException
    {
        return null;
    }

    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response,
        Account account) throws NetworkErrorException
    {
        // Fire-and-forget: subscribe() with no handlers does not delay the removal, and any logout
        // error goes to RxJava's global error handler.
        userRepository.logout().subscribe();
        // Delegates to the base class, whose default answer allows the removal.
        return super.getAccountRemovalAllowed(response, account);
    }

}
