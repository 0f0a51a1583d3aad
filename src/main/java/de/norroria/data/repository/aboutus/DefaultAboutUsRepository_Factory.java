/*
 * Supplies DefaultAboutUsRepository objects to Dagger by combining a local and a remote about-us
 * data source. The factory keeps one provider for each; get() asks both for an instance, local
 * first then remote, and passes them to newInstance, which calls the repository constructor.
 * create and the public constructor only store the providers, so no data source is built until
 * get() runs.
 */
package de.norroria.data.repository.aboutus;

import dagger.internal.Factory;

import de.norroria.data.datasource.aboutus.LocalAboutUsDataSource;
import de.norroria.data.datasource.aboutus.RemoteAboutUsDataSource;

import javax.inject.Provider;

public final class DefaultAboutUsRepository_Factory implements Factory<DefaultAboutUsRepository> {
  private final Provider<LocalAboutUsDataSource> localDataSourceProvider;

  private final Provider<RemoteAboutUsDataSource> remoteDataSourceProvider;

  public DefaultAboutUsRepository_Factory(
      Provider<LocalAboutUsDataSource> localDataSourceProvider,
      Provider<RemoteAboutUsDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DefaultAboutUsRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DefaultAboutUsRepository_Factory create(
      Provider<LocalAboutUsDataSource> localDataSourceProvider,
      Provider<RemoteAboutUsDataSource> remoteDataSourceProvider) {
    return new DefaultAboutUsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Argument order mirrors the repository constructor: local source, then remote.
   */
  public static DefaultAboutUsRepository newInstance(LocalAboutUsDataSource localDataSource,
      RemoteAboutUsDataSource remoteDataSource) {
    return new DefaultAboutUsRepository(localDataSource, remoteDataSource);
  }
}
