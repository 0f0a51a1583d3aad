/*
 * Supplies DefaultCataloguesRepository objects to Dagger from a local and a remote catalogues data
 * source. One provider is stored per source; each get() queries the local provider before the
 * remote one, as Java evaluates arguments left to right, and hands both to newInstance, which
 * calls the repository constructor. Every get() yields a new repository, while whether the sources
 * are shared depends on their providers.
 */
package de.norroria.data.repository.catalogues;

import dagger.internal.Factory;

import de.norroria.data.datasource.catalogues.LocalCataloguesDataSource;
import de.norroria.data.datasource.catalogues.RemoteCataloguesDataSource;

import javax.inject.Provider;

public final class DefaultCataloguesRepository_Factory implements Factory<DefaultCataloguesRepository> {
  private final Provider<LocalCataloguesDataSource> localDataSourceProvider;

  private final Provider<RemoteCataloguesDataSource> remoteDataSourceProvider;

  public DefaultCataloguesRepository_Factory(
      Provider<LocalCataloguesDataSource> localDataSourceProvider,
      Provider<RemoteCataloguesDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DefaultCataloguesRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DefaultCataloguesRepository_Factory create(
      Provider<LocalCataloguesDataSource> localDataSourceProvider,
      Provider<RemoteCataloguesDataSource> remoteDataSourceProvider) {
    return new DefaultCataloguesRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Lets callers that already hold both data sources build the repository without going through
   * providers.
   */
  public static DefaultCataloguesRepository newInstance(LocalCataloguesDataSource localDataSource,
      RemoteCataloguesDataSource remoteDataSource) {
    return new DefaultCataloguesRepository(localDataSource, remoteDataSource);
  }
}
