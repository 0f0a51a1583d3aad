/*
 * Supplies RemoteCataloguesDataSource objects to Dagger: each get() asks the stored provider for a
 * NodeJSApi and passes it to newInstance, which calls the constructor.
 */
package de.norroria.data.datasource.catalogues;

import dagger.internal.Factory;

import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

public final class RemoteCataloguesDataSource_Factory implements Factory<RemoteCataloguesDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public RemoteCataloguesDataSource_Factory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCataloguesDataSource get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create wraps the provider without calling it, so building the factory does not yet build a
   * NodeJSApi.
   */
  public static RemoteCataloguesDataSource_Factory create(Provider<NodeJSApi> apiProvider) {
    return new RemoteCataloguesDataSource_Factory(apiProvider);
  }

  public static RemoteCataloguesDataSource newInstance(NodeJSApi api) {
    return new RemoteCataloguesDataSource(api);
  }
}
