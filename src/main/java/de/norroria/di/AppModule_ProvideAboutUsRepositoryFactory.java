/*
 * Builds an AboutUsRepository for injection by taking a local and a remote about-us data source
 * from the two providers it holds and passing them to AppModule.INSTANCE.provideAboutUsRepository.
 * Callers either construct it through create() and call get(), or call the static
 * provideAboutUsRepository directly with ready-made sources; both paths end in the same null
 * check.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.aboutus.LocalAboutUsDataSource;
import de.norroria.data.datasource.aboutus.RemoteAboutUsDataSource;
import de.norroria.data.repository.aboutus.AboutUsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAboutUsRepositoryFactory implements Factory<AboutUsRepository> {
  // Asked again on every get(), so whether repositories share one local source depends entirely on
  // the provider passed in.
  private final Provider<LocalAboutUsDataSource> localDataSourceProvider;

  private final Provider<RemoteAboutUsDataSource> remoteDataSourceProvider;

  public AppModule_ProvideAboutUsRepositoryFactory(
      Provider<LocalAboutUsDataSource> localDataSourceProvider,
      Provider<RemoteAboutUsDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AboutUsRepository get() {
    return provideAboutUsRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideAboutUsRepositoryFactory create(
      Provider<LocalAboutUsDataSource> localDataSourceProvider,
      Provider<RemoteAboutUsDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideAboutUsRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static AboutUsRepository provideAboutUsRepository(LocalAboutUsDataSource localDataSource,
      RemoteAboutUsDataSource remoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAboutUsRepository(localDataSource, remoteDataSource));
  }
}
