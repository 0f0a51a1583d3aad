/*
 * Supplies AboutUsViewModel objects to Dagger: get() takes a DefaultAboutUsRepository from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package de.norroria.data.viewmodel;

import dagger.internal.Factory;

import de.norroria.data.repository.aboutus.DefaultAboutUsRepository;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<DefaultAboutUsRepository> repositoryProvider;

  public AboutUsViewModel_Factory(Provider<DefaultAboutUsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // Each call makes a new view model; nothing here caches it, so any reuse must come from the
    // caller.
    return newInstance(repositoryProvider.get());
  }

  public static AboutUsViewModel_Factory create(
      Provider<DefaultAboutUsRepository> repositoryProvider) {
    return new AboutUsViewModel_Factory(repositoryProvider);
  }

  public static AboutUsViewModel newInstance(DefaultAboutUsRepository repository) {
    return new AboutUsViewModel(repository);
  }
}
