/*
 * Supplies a FusedLocationProviderClient: each get() resolves a LocationManagerProvider from its
 * provider and passes it to CoreModule.getFusedLocationProviderClient, caching nothing. A null
 * result from the module throws NullPointerException with the message shown, so callers never
 * receive null.
 */
package drug.vokrug.dagger;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.location.data.LocationManagerProvider;

import javax.inject.Provider;

public final class CoreModule_GetFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final CoreModule module;

  /**
   * Read only inside get(), so the provider is resolved on every call, not when the factory is
   * built.
   */
  private final Provider<LocationManagerProvider> providerProvider;

  public CoreModule_GetFusedLocationProviderClientFactory(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideInstance(module, providerProvider);
  }

  public static FusedLocationProviderClient provideInstance(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    return proxyGetFusedLocationProviderClient(module, providerProvider.get());
  }

  public static CoreModule_GetFusedLocationProviderClientFactory create(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    return new CoreModule_GetFusedLocationProviderClientFactory(module, providerProvider);
  }

  public static FusedLocationProviderClient proxyGetFusedLocationProviderClient(CoreModule instance,
      LocationManagerProvider provider) {
    // The static proxy lets callers that already hold both objects skip the provider.
    return Preconditions.checkNotNull(instance.getFusedLocationProviderClient(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
