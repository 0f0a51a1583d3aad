/*
 * Supplies CatalogueViewModel objects to Dagger: get() takes a DefaultCataloguesRepository from
 * the stored provider and passes it to newInstance, which calls the view model constructor.
 */
package de.norroria.data.viewmodel;

import dagger.internal.Factory;

import de.norroria.data.repository.catalogues.DefaultCataloguesRepository;

import javax.inject.Provider;

public final class CatalogueViewModel_Factory implements Factory<CatalogueViewModel> {
  private final Provider<DefaultCataloguesRepository> repositoryProvider;

  public CatalogueViewModel_Factory(Provider<DefaultCataloguesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogueViewModel get() {
    // No caching here: each call creates a new view model and asks the provider for a repository
    // again.
    return newInstance(repositoryProvider.get());
  }

  public static CatalogueViewModel_Factory create(
      Provider<DefaultCataloguesRepository> repositoryProvider) {
    return new CatalogueViewModel_Factory(repositoryProvider);
  }

  public static CatalogueViewModel newInstance(DefaultCataloguesRepository repository) {
    return new CatalogueViewModel(repository);
  }
}
