/*
 * Exposes ApplicationModule.chatMessageJsonSerializer as a Factory of plain Object, so callers see
 * no more specific type. get() throws a NullPointerException if the module returns null, while the
 * proxy method returns the value unchecked. The class is stateless and is shared through INSTANCE.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChatMessageJsonSerializerFactory
    implements Factory<Object> {
  private static final ApplicationModule_ChatMessageJsonSerializerFactory INSTANCE =
      new ApplicationModule_ChatMessageJsonSerializerFactory();

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        ApplicationModule.chatMessageJsonSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Object> create() {
    return INSTANCE;
  }

  public static Object proxyChatMessageJsonSerializer() {
    return ApplicationModule.chatMessageJsonSerializer();
  }
}
