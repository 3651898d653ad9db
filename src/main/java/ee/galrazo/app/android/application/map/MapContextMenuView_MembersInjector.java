/*
 * Fills the four injected fields of a context menu view from providers. injectMembers calls get on
 * each provider once per injection, in the order formatter, target repository, hunt repository,
 * user repository, so each view receives whatever the providers return at that moment. The static
 * inject methods each set just one of those fields.
 */
package ee.galrazo.app.android.application.map;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class MapContextMenuView_MembersInjector
    implements MembersInjector<MapContextMenuView> {
  private final Provider<Formatter> formatterProvider;

  private final Provider<TargetRepository> targetRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Providers are stored instead of values, so nothing is resolved until injectMembers runs.
   */
  public MapContextMenuView_MembersInjector(
      Provider<Formatter> formatterProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.formatterProvider = formatterProvider;
    this.targetRepositoryProvider = targetRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MapContextMenuView> create(
      Provider<Formatter> formatterProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MapContextMenuView_MembersInjector(formatterProvider, targetRepositoryProvider, huntRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MapContextMenuView instance) {
    // Fails immediately with an explicit message for a null view, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.formatter = formatterProvider.get();
    instance.targetRepository = targetRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Each static helper calls get on the given provider and assigns the result to one field,
   * independent of any injector instance.
   */
  public static void injectFormatter(MapContextMenuView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectTargetRepository(MapContextMenuView instance,
      Provider<TargetRepository> targetRepositoryProvider) {
    instance.targetRepository = targetRepositoryProvider.get();
  }

  public static void injectHuntRepository(MapContextMenuView instance,
      Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectUserRepository(MapContextMenuView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
