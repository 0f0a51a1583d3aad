/*
 * Creates a RemoteAboutUsDataSource over the NodeJSApi from its single provider, delegating to
 * AppModule.INSTANCE and rejecting a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.aboutus.RemoteAboutUsDataSource;
import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRemoteAboutUsDataSourceFactory implements Factory<RemoteAboutUsDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public AppModule_ProvideRemoteAboutUsDataSourceFactory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteAboutUsDataSource get() {
    // The API provider is resolved on every call; this factory keeps no instance of its own.
    return provideRemoteAboutUsDataSource(apiProvider.get());
  }

  public static AppModule_ProvideRemoteAboutUsDataSourceFactory create(
      Provider<NodeJSApi> apiProvider) {
    return new AppModule_ProvideRemoteAboutUsDataSourceFactory(apiProvider);
  }

  public static RemoteAboutUsDataSource provideRemoteAboutUsDataSource(NodeJSApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteAboutUsDataSource(api));
  }
}
