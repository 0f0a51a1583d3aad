/*
 * Supplies RemotePDFDataSource objects to Dagger; get() takes a NodeJSApi from the stored provider
 * and builds a new data source through newInstance on every call.
 */
package de.norroria.data.datasource.pdfs;

import dagger.internal.Factory;

import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

public final class RemotePDFDataSource_Factory implements Factory<RemotePDFDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public RemotePDFDataSource_Factory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePDFDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemotePDFDataSource_Factory create(Provider<NodeJSApi> apiProvider) {
    return new RemotePDFDataSource_Factory(apiProvider);
  }

  /**
   * Builds the data source directly from a NodeJSApi the caller already has.
   */
  public static RemotePDFDataSource newInstance(NodeJSApi api) {
    return new RemotePDFDataSource(api);
  }
}
