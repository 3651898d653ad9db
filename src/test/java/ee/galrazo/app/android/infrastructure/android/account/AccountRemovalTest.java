/*
 * Plays the system asking the app whether its account may be removed. After a registered launch
 * and a pause for start-up requests, the test binds AuthenticatorService through the authenticator
 * intent. It then calls getAccountRemovalAllowed with a response that records the returned Bundle,
 * and waits for the sign-out that the call starts. It passes when the screen is UserCreateScreen,
 * no account of the app's type is left and the result allows removal.
 */
package ee.galrazo.app.android.infrastructure.android.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserCreateScreen;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Removing the app's account in the system settings, which asks the app's authenticator first. */
public class AccountRemovalTest extends AppTestBase {

  @Test
  public void removingAccountSignsOutToRegistration() throws Exception {
    launchRegistered("+3725551234");
    // The start's own requests (the licence refresh) end first: one ending after the sign-out
    // would store the user again.
    long started = System.currentTimeMillis();
    // The condition turns true only once 2000 ms of wall-clock time have passed since started, so
    // this is a fixed pause, not a check of app state.
    waitFor(() -> System.currentTimeMillis() - started > 2000);
    AccountManager accountManager = AccountManager.get(activity);
    String type = activity.getString(R.string.account_type);
    // Index 0 throws if the registered launch left no account of the app's type.
    Account account = accountManager.getAccountsByType(type)[0];

    Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(activity.getPackageName());
    // Checks that the authenticator intent resolves to AuthenticatorService, so the service bound
    // below is the one the system would pick.
    assertEquals(AuthenticatorService.class.getName(),
        activity.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
    AuthenticatorService service = Robolectric.setupService(AuthenticatorService.class);
    IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(intent));

    AtomicReference<Bundle> result = new AtomicReference<>();
    authenticator.getAccountRemovalAllowed(new IAccountAuthenticatorResponse.Stub() {
      @Override public void onResult(Bundle bundle) {
        result.set(bundle);
      }

      @Override public void onRequestContinued() {
      }

      @Override public void onError(int code, String message) {
      }
    }, account);

    // The sign-out runs in the background: the screen and the account change when it ends.
    waitFor(() -> screen() instanceof UserCreateScreen && accountManager.getAccountsByType(type).length == 0);
    // A true KEY_BOOLEAN_RESULT is the authenticator's answer that the account may be removed, as
    // set through onResult above.
    assertTrue(result.get().getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
  }
}
