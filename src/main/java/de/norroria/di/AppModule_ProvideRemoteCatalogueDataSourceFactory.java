/*
 * Creates a RemoteCataloguesDataSource backed by the NodeJSApi obtained from its one provider,
 * delegating to AppModule.INSTANCE and refusing a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.catalogues.RemoteCataloguesDataSource;
import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRemoteCatalogueDataSourceFactory implements Factory<RemoteCataloguesDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public AppModule_ProvideRemoteCatalogueDataSourceFactory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCataloguesDataSource get() {
    return provideRemoteCatalogueDataSource(apiProvider.get());
  }

  public static AppModule_ProvideRemoteCatalogueDataSourceFactory create(
      Provider<NodeJSApi> apiProvider) {
    return new AppModule_ProvideRemoteCatalogueDataSourceFactory(apiProvider);
  }

  public static RemoteCataloguesDataSource provideRemoteCatalogueDataSource(NodeJSApi api) {
    // A null from the module is turned into a NullPointerException here instead of propagating to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteCatalogueDataSource(api));
  }
}
