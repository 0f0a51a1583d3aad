/*
 * Supplies RemoteAboutUsDataSource objects to Dagger by taking a NodeJSApi from the stored
 * provider on every get() and passing it to the constructor through newInstance.
 */
package de.norroria.data.datasource.aboutus;

import dagger.internal.Factory;

import de.norroria.data.remote.NodeJSApi;

import javax.inject.Provider;

public final class RemoteAboutUsDataSource_Factory implements Factory<RemoteAboutUsDataSource> {
  private final Provider<NodeJSApi> apiProvider;

  public RemoteAboutUsDataSource_Factory(Provider<NodeJSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteAboutUsDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteAboutUsDataSource_Factory create(Provider<NodeJSApi> apiProvider) {
    return new RemoteAboutUsDataSource_Factory(apiProvider);
  }

  /**
   * Static entry point that skips the provider, for callers already holding a NodeJSApi.
   */
  public static RemoteAboutUsDataSource newInstance(NodeJSApi api) {
    return new RemoteAboutUsDataSource(api);
  }
}
