/*
 * Exposes FusedLocationDataSourceImpl as ILocationDataSource: each get() resolves the
 * implementation from its provider and passes it through NetworkModule.getLocationDataSource,
 * whose result is returned. Nothing is cached here, so whether callers share one data source
 * depends on the provider and the module.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.location.data.FusedLocationDataSourceImpl;
import drug.vokrug.location.data.ILocationDataSource;

import javax.inject.Provider;

public final class NetworkModule_GetLocationDataSourceFactory implements Factory<ILocationDataSource> {
  private final NetworkModule module;

  private final Provider<FusedLocationDataSourceImpl> dsProvider;

  public NetworkModule_GetLocationDataSourceFactory(NetworkModule module,
      Provider<FusedLocationDataSourceImpl> dsProvider) {
    this.module = module;
    this.dsProvider = dsProvider;
  }

  @Override
  public ILocationDataSource get() {
    return provideInstance(module, dsProvider);
  }

  public static ILocationDataSource provideInstance(NetworkModule module,
      Provider<FusedLocationDataSourceImpl> dsProvider) {
    // The implementation is resolved first; the module chooses what ILocationDataSource to return
    // for it.
    return proxyGetLocationDataSource(module, dsProvider.get());
  }

  public static NetworkModule_GetLocationDataSourceFactory create(NetworkModule module,
      Provider<FusedLocationDataSourceImpl> dsProvider) {
    return new NetworkModule_GetLocationDataSourceFactory(module, dsProvider);
  }

  public static ILocationDataSource proxyGetLocationDataSource(NetworkModule instance,
      FusedLocationDataSourceImpl ds) {
    // Null from the module throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.getLocationDataSource(ds), "Cannot return null from a non-@Nullable @Provides method");
  }
}
