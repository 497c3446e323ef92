/*
 * Builds AdsServerDataSource objects around an IServerDataSource. get() resolves the provider at
 * call time and hands the result to the static newInstance, which callers can also use directly
 * when they already hold a server source. create only wraps a provider in a new factory.
 */
package drug.vokrug.ads.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class AdsServerDataSource_Factory implements Factory<AdsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public AdsServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AdsServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static AdsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new AdsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static AdsServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new AdsServerDataSource(serverDataSource);
  }
}
