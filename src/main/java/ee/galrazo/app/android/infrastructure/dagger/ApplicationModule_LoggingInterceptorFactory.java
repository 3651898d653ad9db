/*
 * Supplies an OkHttp Interceptor from the no-argument ApplicationModule.loggingInterceptor method,
 * checking the result for null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_LoggingInterceptorFactory implements Factory<Interceptor> {
  /**
   * The class has no state, so this one shared instance serves every create call.
   */
  private static final ApplicationModule_LoggingInterceptorFactory INSTANCE =
      new ApplicationModule_LoggingInterceptorFactory();

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        ApplicationModule.loggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create() {
    return INSTANCE;
  }

  public static Interceptor proxyLoggingInterceptor() {
    return ApplicationModule.loggingInterceptor();
  }
}
