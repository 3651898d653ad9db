/*
 * Sets the navigationService and activityService fields of a SettingsScreenView from two
 * Providers, as a Dagger MembersInjector. injectMembers rejects null and then calls get on each
 * provider at injection time. The static helpers each set one field without that check.
 */
package ee.galrazo.app.android.application.settings;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class SettingsScreenView_MembersInjector implements MembersInjector<SettingsScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  public SettingsScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  public static MembersInjector<SettingsScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider) {
    return new SettingsScreenView_MembersInjector(navigationServiceProvider, activityServiceProvider);
  }

  @Override
  public void injectMembers(SettingsScreenView instance) {
    // The null check runs first, so neither assignment happens on a missing view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call runs get again, so injecting the same view twice can replace these
    // fields with new instances if the providers are unscoped.
    instance.navigationService = navigationServiceProvider.get();
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectNavigationService(
      SettingsScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectActivityService(
      SettingsScreenView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }
}
