/*
 * Starts the server and sets the API property before the Activity is built. It idles the main
 * looper before reading anything, so the screen printed and drawn is the one the app settles on.
 * The try keeps the server stopped even when start fails.
 */
package ee.galrazo.app.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.galrazo.app.android.stubs.server.BackendServer;

import flow.Flow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (its host): starts the backend replacement on 127.0.0.1:8080,
 * then the Application and the Activity, prints the screen shown (its Flow key and visible texts)
 * and saves it as target/screen.png. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  @Test
  public void start() throws Exception {

    BackendServer server = new BackendServer();
    server.start(8080);
    System.setProperty("weather.api.base", server.getBaseUrl().replaceAll("/$", ""));

    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();

      Object key = Flow.get(activity).getHistory().top();
      System.out.println("Screen: " + key.getClass().getSuperclass().getSimpleName());

      // The screen shown is the container's last child; a persistent home screen stays below it.
      ViewGroup container = activity.findViewById(R.id.container);
      printTexts(container.getChildAt(container.getChildCount() - 1));

      View root = activity.getWindow().getDecorView();

      // The decor fills the configured screen: 360 by 640 dp at xhdpi, two pixels per dp, gives
      // 720 by 1280 pixels. Native graphics mode makes the draw produce real pixels.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File file = new File("target/screen.png");
      try (OutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved: " + file.getAbsolutePath());
    } finally {
      server.stop();
    }
  }

  private static void printTexts(View view) {

    // A hidden or gone view is skipped with all its children, so only texts a user could see are
    // printed.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }

    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }

    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
