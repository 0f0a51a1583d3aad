/*
 * Supplies PDFViewModel objects to Dagger: get() pulls a DefaultPDFRepository from the stored
 * provider and builds the view model via newInstance.
 */
package de.norroria.data.viewmodel;

import dagger.internal.Factory;

import de.norroria.data.repository.pdfs.DefaultPDFRepository;

import javax.inject.Provider;

public final class PDFViewModel_Factory implements Factory<PDFViewModel> {
  private final Provider<DefaultPDFRepository> repositoryProvider;

  public PDFViewModel_Factory(Provider<DefaultPDFRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PDFViewModel get() {
    // The repository is requested anew on each call, and a new view model is returned every time.
    return newInstance(repositoryProvider.get());
  }

  public static PDFViewModel_Factory create(Provider<DefaultPDFRepository> repositoryProvider) {
    return new PDFViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds a PDFViewModel directly when the caller already holds a repository, bypassing the
   * provider.
   */
  public static PDFViewModel newInstance(DefaultPDFRepository repository) {
    return new PDFViewModel(repository);
  }
}
