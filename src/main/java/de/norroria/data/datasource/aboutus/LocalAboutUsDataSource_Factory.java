/*
 * Supplies LocalAboutUsDataSource objects to Dagger: get() asks the stored AboutUsDao provider for
 * a DAO and hands it to newInstance, which calls the constructor directly.
 */
package de.norroria.data.datasource.aboutus;

import dagger.internal.Factory;

import de.norroria.data.database.dao.AboutUsDao;

import javax.inject.Provider;

public final class LocalAboutUsDataSource_Factory implements Factory<LocalAboutUsDataSource> {
  private final Provider<AboutUsDao> aboutUsDaoProvider;

  public LocalAboutUsDataSource_Factory(Provider<AboutUsDao> aboutUsDaoProvider) {
    this.aboutUsDaoProvider = aboutUsDaoProvider;
  }

  @Override
  public LocalAboutUsDataSource get() {
    // Each get() builds a new data source; whether the DAO is shared depends on how its provider
    // is scoped.
    return newInstance(aboutUsDaoProvider.get());
  }

  public static LocalAboutUsDataSource_Factory create(Provider<AboutUsDao> aboutUsDaoProvider) {
    return new LocalAboutUsDataSource_Factory(aboutUsDaoProvider);
  }

  public static LocalAboutUsDataSource newInstance(AboutUsDao aboutUsDao) {
    return new LocalAboutUsDataSource(aboutUsDao);
  }
}
