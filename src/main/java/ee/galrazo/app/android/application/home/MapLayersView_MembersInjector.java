/*
 * Fills a MapLayersView's injected repository and navigation fields from providers. injectMembers
 * sets both fields and rejects a null view. The static helpers each set a single field and do no
 * null check.
 */
package ee.galrazo.app.android.application.home;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; create and the constructor build the same object.
 */
public final class MapLayersView_MembersInjector implements MembersInjector<MapLayersView> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public MapLayersView_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<MapLayersView> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new MapLayersView_MembersInjector(userRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(MapLayersView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so whether instances are shared depends on how
    // each provider supplies them.
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      MapLayersView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      MapLayersView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
