/*
 * Creates a LocalCataloguesDataSource over the MyDatabase taken from its one provider, delegating
 * construction to AppModule.INSTANCE and failing with a NullPointerException if the module returns
 * null.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.database.MyDatabase;
import de.norroria.data.datasource.catalogues.LocalCataloguesDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocalCatalogueDataSourceFactory implements Factory<LocalCataloguesDataSource> {
  private final Provider<MyDatabase> databaseProvider;

  public AppModule_ProvideLocalCatalogueDataSourceFactory(
      Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalCataloguesDataSource get() {
    // Each call resolves the database provider afresh before asking the module for a data source,
    // so this factory caches nothing itself.
    return provideLocalCatalogueDataSource(databaseProvider.get());
  }

  public static AppModule_ProvideLocalCatalogueDataSourceFactory create(
      Provider<MyDatabase> databaseProvider) {
    return new AppModule_ProvideLocalCatalogueDataSourceFactory(databaseProvider);
  }

  public static LocalCataloguesDataSource provideLocalCatalogueDataSource(MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalCatalogueDataSource(database));
  }
}
