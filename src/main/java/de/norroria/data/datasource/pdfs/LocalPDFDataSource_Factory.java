/*
 * Supplies LocalPDFDataSource objects to Dagger from two providers, a PDFDao and the Android
 * Application; get() fetches both at call time and hands them, in that order, to newInstance and
 * the constructor.
 */
package de.norroria.data.datasource.pdfs;

import android.app.Application;

import dagger.internal.Factory;

import de.norroria.data.database.dao.PDFDao;

import javax.inject.Provider;

public final class LocalPDFDataSource_Factory implements Factory<LocalPDFDataSource> {
  private final Provider<PDFDao> pdfDaoProvider;

  private final Provider<Application> applicationProvider;

  public LocalPDFDataSource_Factory(Provider<PDFDao> pdfDaoProvider,
      Provider<Application> applicationProvider) {
    this.pdfDaoProvider = pdfDaoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalPDFDataSource get() {
    // The argument order, DAO first and Application second, must match the LocalPDFDataSource
    // constructor signature.
    return newInstance(pdfDaoProvider.get(), applicationProvider.get());
  }

  public static LocalPDFDataSource_Factory create(Provider<PDFDao> pdfDaoProvider,
      Provider<Application> applicationProvider) {
    return new LocalPDFDataSource_Factory(pdfDaoProvider, applicationProvider);
  }

  public static LocalPDFDataSource newInstance(PDFDao pdfDao, Application application) {
    return new LocalPDFDataSource(pdfDao, application);
  }
}
