/*
 * Declares account operations on the user: reading, updating and saving the user, licence refresh
 * and code submission, logout, phone verification and activation, and portal login.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface UserRepository {

    Observable<User> getUser();

    User getCurrent();

    Single<User> updateUser(User user);

    Completable refreshLicense();

    Completable logout();

    Completable postLicenseCode(String code);

    Single<User> saveFirebaseUser(User user);

    Completable sinchVerification(User user);

    Single<Object> portalLogin(String portalToken);

    Completable requestActivationCode(String phoneNo);

    Single<User> activateAccount(User user, String code);
}
