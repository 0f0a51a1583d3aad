/*
 * Supplies DefaultPDFRepository objects to Dagger by pairing a LocalPDFDataSource with a
 * RemotePDFDataSource. get() pulls one of each from the stored providers and forwards them to
 * newInstance, which calls the repository constructor; nothing is resolved until get() is called,
 * so create and the constructor only store references.
 */
package de.norroria.data.repository.pdfs;

import dagger.internal.Factory;

import de.norroria.data.datasource.pdfs.LocalPDFDataSource;
import de.norroria.data.datasource.pdfs.RemotePDFDataSource;

import javax.inject.Provider;

public final class DefaultPDFRepository_Factory implements Factory<DefaultPDFRepository> {
  private final Provider<LocalPDFDataSource> localDataSourceProvider;

  private final Provider<RemotePDFDataSource> remoteDataSourceProvider;

  public DefaultPDFRepository_Factory(Provider<LocalPDFDataSource> localDataSourceProvider,
      Provider<RemotePDFDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DefaultPDFRepository get() {
    // A new repository comes back on every call; the two providers are queried local first, then
    // remote.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DefaultPDFRepository_Factory create(
      Provider<LocalPDFDataSource> localDataSourceProvider,
      Provider<RemotePDFDataSource> remoteDataSourceProvider) {
    return new DefaultPDFRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static DefaultPDFRepository newInstance(LocalPDFDataSource localDataSource,
      RemotePDFDataSource remoteDataSource) {
    return new DefaultPDFRepository(localDataSource, remoteDataSource);
  }
}
