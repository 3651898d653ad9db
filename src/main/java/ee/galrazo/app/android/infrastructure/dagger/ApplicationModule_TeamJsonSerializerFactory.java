/*
 * Hands the Dagger graph the object built by ApplicationModule.teamJsonSerializer(), which takes
 * no inputs. One shared instance of this stateless factory is returned by create(), and each get()
 * asks the module again and fails on null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_TeamJsonSerializerFactory implements Factory<Object> {
  private static final ApplicationModule_TeamJsonSerializerFactory INSTANCE = new ApplicationModule_TeamJsonSerializerFactory();

  @Override
  public Object get() {
    return teamJsonSerializer();
  }

  public static ApplicationModule_TeamJsonSerializerFactory create() {
    return INSTANCE;
  }

  public static Object teamJsonSerializer() {
    return Preconditions.checkNotNull(ApplicationModule.teamJsonSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
