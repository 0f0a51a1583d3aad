/*
 * Produces the MyDatabase instance from the Application supplied by its single provider, passing
 * it to AppModule.provideDataBase and refusing a null result.
 */
package de.norroria.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.database.MyDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDataBaseFactory implements Factory<MyDatabase> {
  private final Provider<Application> appContextProvider;

  public AppModule_ProvideDataBaseFactory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MyDatabase get() {
    return provideDataBase(appContextProvider.get());
  }

  public static AppModule_ProvideDataBaseFactory create(Provider<Application> appContextProvider) {
    return new AppModule_ProvideDataBaseFactory(appContextProvider);
  }

  public static MyDatabase provideDataBase(Application appContext) {
    // Unlike the other factories, this calls a static method on AppModule instead of going through
    // AppModule.INSTANCE; a null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideDataBase(appContext));
  }
}
