/*
 * Assembles a CataloguesRepository from a local and a remote catalogues data source, each obtained
 * from its own provider. get() resolves both providers and hands the results to the static
 * provideCataloguesRepository, which delegates to AppModule.INSTANCE and rejects a null result.
 * The factory keeps no state beyond the two providers, so a new repository comes from each get()
 * call unless the module itself reuses one.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.catalogues.LocalCataloguesDataSource;
import de.norroria.data.datasource.catalogues.RemoteCataloguesDataSource;
import de.norroria.data.repository.catalogues.CataloguesRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCataloguesRepositoryFactory implements Factory<CataloguesRepository> {
  private final Provider<LocalCataloguesDataSource> localDataSourceProvider;

  // Same lifetime rule as the local provider: it is queried once per get().
  private final Provider<RemoteCataloguesDataSource> remoteDataSourceProvider;

  public AppModule_ProvideCataloguesRepositoryFactory(
      Provider<LocalCataloguesDataSource> localDataSourceProvider,
      Provider<RemoteCataloguesDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CataloguesRepository get() {
    // Java evaluates arguments left to right, so the local source is obtained before the remote
    // one on every call.
    return provideCataloguesRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideCataloguesRepositoryFactory create(
      Provider<LocalCataloguesDataSource> localDataSourceProvider,
      Provider<RemoteCataloguesDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideCataloguesRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static CataloguesRepository provideCataloguesRepository(
      LocalCataloguesDataSource localDataSource, RemoteCataloguesDataSource remoteDataSource) {
    // A null from the module becomes a NullPointerException here rather than a null injected
    // later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCataloguesRepository(localDataSource, remoteDataSource));
  }
}
