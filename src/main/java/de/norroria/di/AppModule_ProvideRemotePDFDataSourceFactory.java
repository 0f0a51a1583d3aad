/*
 * Creates a RemotePDFDataSource over the NodeJSApi from its single provider; the static
 * provideRemotePDFDataSource delegates to AppModule.INSTANCE and rejects a null result.
 */
package de.norroria.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.norroria.data.datasource.pdfs.RemotePDFDataSource;
import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRemotePDFDataSourceFactory implements Factory<RemotePDFDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public AppModule_ProvideRemotePDFDataSourceFactory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePDFDataSource get() {
    // Fetches the API on each call before building the data source, so sharing is controlled by
    // the provider.
    return provideRemotePDFDataSource(apiProvider.get());
  }

  public static AppModule_ProvideRemotePDFDataSourceFactory create(Provider<NodeJSApi> apiProvider) {
    return new AppModule_ProvideRemotePDFDataSourceFactory(apiProvider);
  }

  public static RemotePDFDataSource provideRemotePDFDataSource(NodeJSApi api) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemotePDFDataSource(api));
  }
}
