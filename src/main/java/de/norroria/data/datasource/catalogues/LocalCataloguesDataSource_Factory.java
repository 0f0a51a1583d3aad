/*
 * Supplies LocalCataloguesDataSource objects to Dagger; get() pulls a CategoryDao from the stored
 * provider and builds a new data source through newInstance each time it runs.
 */
package de.norroria.data.datasource.catalogues;

import dagger.internal.Factory;

import de.norroria.data.database.dao.CategoryDao;

import javax.inject.Provider;

public final class LocalCataloguesDataSource_Factory implements Factory<LocalCataloguesDataSource> {
  /**
   * Holds the CategoryDao provider; the DAO is only requested when get() runs, not when this
   * factory is built.
   */
  private final Provider<CategoryDao> catalogueDaoProvider;

  public LocalCataloguesDataSource_Factory(Provider<CategoryDao> catalogueDaoProvider) {
    this.catalogueDaoProvider = catalogueDaoProvider;
  }

  @Override
  public LocalCataloguesDataSource get() {
    return newInstance(catalogueDaoProvider.get());
  }

  public static LocalCataloguesDataSource_Factory create(
      Provider<CategoryDao> catalogueDaoProvider) {
    return new LocalCataloguesDataSource_Factory(catalogueDaoProvider);
  }

  public static LocalCataloguesDataSource newInstance(CategoryDao catalogueDao) {
    return new LocalCataloguesDataSource(catalogueDao);
  }
}
