package ee.galrazo.app.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.stubs.server.BackendServer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its start does (Application, then Activity) against the backend replacement on
 * 127.0.0.1:8080, where the app's API base URL points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase {

  protected BackendServer server;
  protected ActivityController<Activity> controller;
  protected Activity activity;

  @Before
  public void startServer() throws Exception {
    server = new BackendServer();
    server.start(8080);
    System.setProperty("weather.api.base", "http://127.0.0.1:8080");
  }

  @After
  public void stopServer() {
    // Runs what a last click posted (ButterKnife re-enables clicks from the main looper).
    try {
      idle();
    } finally {
      server.stop();
    }
  }

  protected Activity launch() {
    controller = Robolectric.buildActivity(Activity.class).setup();
    activity = controller.get();
    idle();
    return activity;
  }

  /**
   * Starts the app with a language chosen, the permissions granted and a registered user, signed
   * in the way UserVerifyView does it after the phone check (saveFirebaseUser, then updateUser):
   * the app opens on its home screen.
   */
  protected User launchRegistered(String phoneNo) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsScreenView.PERMISSIONS);
    launch();
    activity.deviceSettings.setLanguage("English");
    User user = User.builder().setPhoneNo(phoneNo).setEmail("hunter@example.com").setName("Hunter")
        .setRole("shooter").setToken(UUID.randomUUID().toString()).build();
    AtomicReference<User> saved = new AtomicReference<>();
    activity.userRepository.saveFirebaseUser(user)
        .flatMap(firebaseUser -> activity.userRepository.updateUser(firebaseUser))
        .subscribe(saved::set);
    waitFor(() -> saved.get() != null);
    controller.pause().stop().destroy();
    // The home screen refreshes the licence as it opens. Its answer is stored and emitted before
    // the test goes on, so it can't overwrite a licence code given later.
    AtomicInteger emitted = new AtomicInteger();
    Disposable users = activity.userRepository.getUser().skip(1).subscribe(u -> emitted.incrementAndGet());
    launch();
    waitFor(() -> emitted.get() > 0);
    users.dispose();
    return saved.get();
  }

  protected void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main looper until the condition holds: network answers arrive on other threads. Each
   * round moves the main clock on as time passes, so the app's delayed posts and frames run.
   */
  protected void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("condition not met in time");
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }

  /**
   * Opens a list and waits until it shows the rows expected, then returns it. A repository's list
   * stream reads its table and only then listens, while the list starts its refresh at the same
   * time: a refresh that ends in between is missed, or its new item comes twice, and later
   * refreshes only update the rows there. So while the list shows other rows, it is left and
   * opened again once a second, as a user would. A list that never shows them still fails.
   */
  protected RecyclerView listRows(Runnable open, Runnable leave, int listId, Predicate<RecyclerView> expected) {
    open.run();
    long[] reopen = {System.currentTimeMillis() + 1000};
    waitFor(() -> {
      RecyclerView list = screenView().findViewById(listId);
      if (list != null && expected.test(list)) {
        return true;
      }
      if (System.currentTimeMillis() > reopen[0]) {
        leave.run();
        idle();
        open.run();
        reopen[0] = System.currentTimeMillis() + 1000;
      }
      return false;
    });
    return screenView().findViewById(listId);
  }

  /** The list of the screen shown, opened from the previous screen (listRows). */
  protected RecyclerView listRows(Runnable open, int listId, Predicate<RecyclerView> expected) {
    return listRows(open, () -> navigation().goBack(activity), listId, expected);
  }

  /**
   * One request to the backend replacement as another device would send it, with the user's token
   * (or none); throws on an error status. An answer without content gives "".
   */
  protected String request(String token, String method, String path, String json) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
      connection.setRequestMethod(method);
      if (token != null) {
        connection.setRequestProperty("auth-token", token);
      }
      if (json != null) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = connection.getResponseCode();
      if (status >= 400) {
        throw new IOException(method + " " + path + ": " + status);
      }
      if (status == 204) {
        return "";
      }
      try (InputStream in = connection.getInputStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  protected NavigationService navigation() {
    return activity.navigationService;
  }

  protected Object screen() {
    return navigation().getCurrentScreen(activity);
  }

  /** A view and every view under it. */
  protected static List<View> views(View view) {
    List<View> views = new ArrayList<>();
    views.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        views.addAll(views(((ViewGroup) view).getChildAt(i)));
      }
    }
    return views;
  }

  /** The view of the screen shown: the container's last child. */
  @SuppressWarnings("unchecked")
  protected <T extends View> T screenView() {
    ViewGroup container = activity.findViewById(R.id.container);
    return (T) container.getChildAt(container.getChildCount() - 1);
  }
}
