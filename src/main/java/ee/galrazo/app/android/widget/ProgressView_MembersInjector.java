/*
 * Fills ProgressView's two injected fields from Dagger providers. injectMembers sets both fields
 * in one call, while each static helper sets a single field. Every assignment takes its value from
 * the provider's get() at the time of the call.
 */
package ee.galrazo.app.android.widget;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;

import javax.inject.Provider;

public final class ProgressView_MembersInjector implements MembersInjector<ProgressView> {

  private final Provider<WindowService> windowServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Stores the providers only; no service is fetched until injectMembers or a static helper runs.
   */
  public ProgressView_MembersInjector(
      Provider<WindowService> windowServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.windowServiceProvider = windowServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<ProgressView> create(
      Provider<WindowService> windowServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new ProgressView_MembersInjector(windowServiceProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(ProgressView instance) {
    // A null target is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.windowService = windowServiceProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only windowService and leaves navigationService as it was.
   */
  public static void injectWindowService(
      ProgressView instance, Provider<WindowService> windowServiceProvider) {
    instance.windowService = windowServiceProvider.get();
  }

  public static void injectNavigationService(
      ProgressView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
