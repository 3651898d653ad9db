/*
 * Supplies the result of the no-argument ApplicationModule.placeGsonSerializer method under the
 * static type Object, so callers must cast it to use it as anything more specific.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_PlaceGsonSerializerFactory implements Factory<Object> {
  /**
   * This one stateless instance is shared by every create call.
   */
  private static final ApplicationModule_PlaceGsonSerializerFactory INSTANCE =
      new ApplicationModule_PlaceGsonSerializerFactory();

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        ApplicationModule.placeGsonSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Object> create() {
    return INSTANCE;
  }

  public static Object proxyPlaceGsonSerializer() {
    return ApplicationModule.placeGsonSerializer();
  }
}
