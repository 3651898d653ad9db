/*
 * Builds the Gson instance by passing a map keyed by Class, with values typed Object, to
 * ApplicationModule.gson. The map is taken from its provider each time get() runs.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ApplicationModule_GsonFactory implements Factory<Gson> {
  /**
   * The map's values are plain Object, so its entries carry no compile-time serializer type.
   */
  private final Provider<Map<Class<?>, Object>> gsonSerializersProvider;

  public ApplicationModule_GsonFactory(
      Provider<Map<Class<?>, Object>> gsonSerializersProvider) {
    this.gsonSerializersProvider = gsonSerializersProvider;
  }

  /**
   * A null from the module throws a NullPointerException with the message below.
   */
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        ApplicationModule.gson(gsonSerializersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      Provider<Map<Class<?>, Object>> gsonSerializersProvider) {
    return new ApplicationModule_GsonFactory(gsonSerializersProvider);
  }

  /**
   * Calls the module directly with a map already in hand and skips the null check.
   */
  public static Gson proxyGson(Map<Class<?>, Object> gsonSerializers) {
    return ApplicationModule.gson(gsonSerializers);
  }
}
