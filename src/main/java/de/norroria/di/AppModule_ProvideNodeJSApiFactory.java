/*
 * Supplies the NodeJSApi, which takes no dependencies, so a single shared factory instance serves
 * every caller and each get() asks AppModule.INSTANCE for the API, rejecting a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.remote.NodeJSApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNodeJSApiFactory implements Factory<NodeJSApi> {
  @Override
  public NodeJSApi get() {
    return provideNodeJSApi();
  }

  public static AppModule_ProvideNodeJSApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NodeJSApi provideNodeJSApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNodeJSApi());
  }

  // Initialized only when create() first reads INSTANCE; JVM class initialization makes that
  // one-time creation thread-safe without locks.
  private static final class InstanceHolder {
    private static final AppModule_ProvideNodeJSApiFactory INSTANCE = new AppModule_ProvideNodeJSApiFactory();
  }
}
