/*
 * Provides a Formatter by handing the Application to ApplicationModule.formatter. Construction
 * only stores the provider, and the Application is fetched inside get(), which builds through the
 * module anew on every call. A null from the module makes get() throw a NullPointerException,
 * while proxyFormatter returns the module's value directly.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.Formatter;

import javax.inject.Provider;

public final class ApplicationModule_FormatterFactory
    implements Factory<Formatter> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_FormatterFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Formatter get() {
    return Preconditions.checkNotNull(
        ApplicationModule.formatter(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Formatter> create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_FormatterFactory(applicationProvider);
  }

  public static Formatter proxyFormatter(Application application) {
    return ApplicationModule.formatter(application);
  }
}
