/*
 * Fills UserCreateView's two injected fields from providers. injectMembers sets both at once and
 * rejects a null target. The static helpers set one field each. Every injection calls get on the
 * provider, so which instance arrives depends on that provider's scope.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class UserCreateView_MembersInjector implements MembersInjector<UserCreateView> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until injection.
   */
  public UserCreateView_MembersInjector(Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<UserCreateView> create(
      Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new UserCreateView_MembersInjector(activityServiceProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(UserCreateView instance) {
    // Fails early with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityService = activityServiceProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null instance, so one fails on the
   * field write.
   */
  public static void injectActivityService(UserCreateView instance,
      Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectNavigationService(UserCreateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
