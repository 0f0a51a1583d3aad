/*
 * Creates a LocalAboutUsDataSource backed by the MyDatabase obtained from its single provider.
 * get() fetches the database, then the static provideLocalAboutUsDataSource hands it to
 * AppModule.INSTANCE and rejects a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.database.MyDatabase;
import de.norroria.data.datasource.aboutus.LocalAboutUsDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocalAboutUsDataSourceFactory implements Factory<LocalAboutUsDataSource> {
  private final Provider<MyDatabase> databaseProvider;

  public AppModule_ProvideLocalAboutUsDataSourceFactory(
      Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalAboutUsDataSource get() {
    // The database provider is resolved on every call, so sharing of the database instance is
    // decided by that provider, not by this factory.
    return provideLocalAboutUsDataSource(databaseProvider.get());
  }

  public static AppModule_ProvideLocalAboutUsDataSourceFactory create(
      Provider<MyDatabase> databaseProvider) {
    return new AppModule_ProvideLocalAboutUsDataSourceFactory(databaseProvider);
  }

  public static LocalAboutUsDataSource provideLocalAboutUsDataSource(MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalAboutUsDataSource(database));
  }
}
