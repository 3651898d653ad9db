/*
 * Dagger factory that supplies ApplicationModule's HlGeoFence serializer, calling the module once
 * per get().
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The serializer is typed only as Object, so no concrete type reaches callers.
 */
public final class ApplicationModule_HlGeoFenceJsonSerializerFactory implements Factory<Object> {
  @Override
  public Object get() {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(
        ApplicationModule.hlGeoFenceJsonSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Object> create() {
    // One shared instance serves every create() call. The holder class delays building it until
    // first use, and class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ApplicationModule#hlGeoFenceJsonSerializer()}. */
  public static Object proxyHlGeoFenceJsonSerializer() {
    // Calls the module directly, without the null check that get() applies.
    return ApplicationModule.hlGeoFenceJsonSerializer();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_HlGeoFenceJsonSerializerFactory INSTANCE =
        new ApplicationModule_HlGeoFenceJsonSerializerFactory();
  }
}
