/*
 * Exposes ApplicationModule.huntJsonSerializer as a Factory typed only as Object. Every create()
 * returns the single stateless INSTANCE. get() calls the module each time and throws a
 * NullPointerException on null, while the proxy method returns the value unchecked.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_HuntJsonSerializerFactory
    implements Factory<Object> {
  private static final ApplicationModule_HuntJsonSerializerFactory INSTANCE =
      new ApplicationModule_HuntJsonSerializerFactory();

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        ApplicationModule.huntJsonSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Object> create() {
    return INSTANCE;
  }

  public static Object proxyHuntJsonSerializer() {
    return ApplicationModule.huntJsonSerializer();
  }
}
