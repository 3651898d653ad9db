/*
 * Supplies a TargetRepository to the Dagger graph by passing the Application and a Gson from their
 * providers to ApplicationModule.targetRepository. Each get call repeats that call; this class
 * caches nothing.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.model.TargetRepository;

import javax.inject.Provider;

public final class ApplicationModule_TargetRepositoryFactory implements Factory<TargetRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_TargetRepositoryFactory(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TargetRepository get() {
    // The Application provider is queried before the Gson provider, and a null return from the
    // module method is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.targetRepository(applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TargetRepository> create(
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new ApplicationModule_TargetRepositoryFactory(applicationProvider, gsonProvider);
  }

  /** Proxies {@link ApplicationModule#targetRepository(Application,Gson)}. */
  public static TargetRepository proxyTargetRepository(Application application, Gson gson) {
    // No null check on this path.
    return ApplicationModule.targetRepository(application, gson);
  }
}
