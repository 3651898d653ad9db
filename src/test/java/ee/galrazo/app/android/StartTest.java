package ee.galrazo.app.android;

import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.home.LocaleScreen;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

  @Test
  public void firstLaunchShowsLocaleScreen() {
    launch();
    assertTrue(screen() instanceof LocaleScreen);
  }

  @Test
  public void registeredUserOpensHomeScreen() {
    launchRegistered("+37255512345");
    assertTrue(screen() instanceof HomeScreen);
  }
}
