/*
 * Drives the UserRepository the Activity was given against the test backend in server: a code
 * request, activation with the PIN the backend issued, an update, a reload after relaunch, and a
 * refused wrong PIN. get blocks until a Single gives a value or an error and rethrows errors as
 * AssertionError. repository() reads the Activity's private field, so it works only after launch
 * and must be called again after a relaunch.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.accounts.AccountManager;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Single;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The user repository the Activity gets from the Dagger graph, against the backend replacement. */
public class RetrofitUserRepositoryTest extends AppTestBase {

  private static final String PHONE = "+3725551234";

  @Test
  public void registerThenLoadUserReturnsWhatWasSent() {
    launch();
    UserRepository repository = repository();
    get(repository.requestActivationCode(PHONE).toSingleDefault(PHONE));
    User sent = User.builder().setPhoneNo(PHONE).setName("Mati").setEmail("mati@example.com").setRole("shooter").build();
    User activated = get(repository.activateAccount(sent, server.activationPin(PHONE)));
    assertNotNull(activated.token());
    get(repository.updateUser(activated));

    // The second launch builds a new Activity, whose repository must load the user from what the
    // first one stored.
    controller.pause().stop().destroy();
    launch();
    User loaded = get(repository().getUser().firstOrError());
    assertEquals(User.builder(sent).setToken(activated.token()).build(), loaded);
  }

  @Test
  public void wrongPinIsRefused() {
    launch();
    UserRepository repository = repository();
    get(repository.requestActivationCode(PHONE).toSingleDefault(PHONE));
    // Picks a PIN that cannot be the issued one: "1001" when the issued PIN is "1000", else
    // "1000".
    String wrong = server.activationPin(PHONE).equals("1000") ? "1001" : "1000";
    User sent = User.builder().setPhoneNo(PHONE).setName("Mati").setRole("shooter").build();
    AtomicReference<Throwable> error = new AtomicReference<>();
    // Subscribed directly rather than through get, which would turn the expected error into an
    // AssertionError.
    repository.activateAccount(sent, wrong).subscribe(user -> { }, error::set);
    waitFor(() -> error.get() != null);
    assertEquals(403, ((HttpException) error.get()).code());
    // A refused activation must leave no account and no current user behind.
    assertEquals(0, AccountManager.get(activity).getAccountsByType(activity.getString(R.string.account_type)).length);
    assertTrue(repository.getCurrent().isNull());
  }

  private <T> T get(Single<T> single) {
    AtomicReference<T> value = new AtomicReference<>();
    AtomicReference<Throwable> error = new AtomicReference<>();
    single.subscribe(value::set, error::set);
    waitFor(() -> value.get() != null || error.get() != null);
    if (error.get() != null) {
      throw new AssertionError(error.get());
    }
    return value.get();
  }

  /** The repository the Dagger graph injected into the Activity (package-private there). */
  private UserRepository repository() {
    try {
      Field field = Activity.class.getDeclaredField("userRepository");
      field.setAccessible(true);
      return (UserRepository) field.get(activity);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
