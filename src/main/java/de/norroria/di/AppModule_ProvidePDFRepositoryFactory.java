/*
 * Builds a PDFRepository from a local and a remote PDF data source drawn from two providers. get()
 * resolves both, local then remote, and passes them to the static providePDFRepository, which
 * delegates to AppModule.INSTANCE and throws a NullPointerException on a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.pdfs.LocalPDFDataSource;
import de.norroria.data.datasource.pdfs.RemotePDFDataSource;
import de.norroria.data.repository.pdfs.PDFRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePDFRepositoryFactory implements Factory<PDFRepository> {
  private final Provider<LocalPDFDataSource> localDataSourceProvider;

  // Queried on every get(); reuse of the remote source is up to this provider.
  private final Provider<RemotePDFDataSource> remoteDataSourceProvider;

  public AppModule_ProvidePDFRepositoryFactory(Provider<LocalPDFDataSource> localDataSourceProvider,
      Provider<RemotePDFDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PDFRepository get() {
    // Both providers are resolved on each call, so two calls may yield repositories over different
    // or the same sources depending on the providers supplied.
    return providePDFRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvidePDFRepositoryFactory create(
      Provider<LocalPDFDataSource> localDataSourceProvider,
      Provider<RemotePDFDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvidePDFRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static PDFRepository providePDFRepository(LocalPDFDataSource localDataSource,
      RemotePDFDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePDFRepository(localDataSource, remoteDataSource));
  }
}
