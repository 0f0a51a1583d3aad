/*
 * Creates a LocalPDFDataSource that needs both the MyDatabase and the Application, each supplied
 * by its own provider. get() resolves the two and passes them, database first, to the module
 * through the static provideLocalPDFDataSource, which rejects a null result.
 */
package de.norroria.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.database.MyDatabase;
import de.norroria.data.datasource.pdfs.LocalPDFDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocalPDFDataSourceFactory implements Factory<LocalPDFDataSource> {
  private final Provider<MyDatabase> databaseProvider;

  // Supplies the Application passed as the second argument to the module method.
  private final Provider<Application> appContextProvider;

  public AppModule_ProvideLocalPDFDataSourceFactory(Provider<MyDatabase> databaseProvider,
      Provider<Application> appContextProvider) {
    this.databaseProvider = databaseProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPDFDataSource get() {
    // Argument order must match provideLocalPDFDataSource(database, appContext); the database
    // provider is resolved before the application provider.
    return provideLocalPDFDataSource(databaseProvider.get(), appContextProvider.get());
  }

  public static AppModule_ProvideLocalPDFDataSourceFactory create(
      Provider<MyDatabase> databaseProvider, Provider<Application> appContextProvider) {
    return new AppModule_ProvideLocalPDFDataSourceFactory(databaseProvider, appContextProvider);
  }

  public static LocalPDFDataSource provideLocalPDFDataSource(MyDatabase database,
      Application appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalPDFDataSource(database, appContext));
  }
}
