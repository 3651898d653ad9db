/*
 * Supplies the business JSON serializer that the gson provider registers for Business.class. The
 * factory has no inputs, so create() always returns one shared INSTANCE, but each get() still
 * builds a new serializer through the module method.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_BusinessJsonSerializerFactory implements Factory<Object> {
  /**
   * A single factory object is enough because it holds no providers or state.
   */
  private static final ApplicationModule_BusinessJsonSerializerFactory INSTANCE = new ApplicationModule_BusinessJsonSerializerFactory();

  @Override
  public Object get() {
    Object provided = ApplicationModule.businessJsonSerializer();
    // The value is typed Object to match the class-keyed map that Gson's setup consumes.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Object> create() {
    return INSTANCE;
  }

  public static Object proxyBusinessJsonSerializer() {
    return ApplicationModule.businessJsonSerializer();
  }
}
