/*
 * Builds FusedLocationDataSourceImpl objects from a provider of FusedLocationProviderClient, so
 * they can be handed out through Dagger's Factory interface. The constructor and create only store
 * the provider. A client is requested only when get runs, so each get call resolves a client anew
 * and returns a fresh data source.
 */
package drug.vokrug.location.data;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FusedLocationDataSourceImpl_Factory implements Factory<FusedLocationDataSourceImpl> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public FusedLocationDataSourceImpl_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public FusedLocationDataSourceImpl get() {
    // Nothing is cached, so every call constructs a new instance.
    return provideInstance(fusedLocationProviderClientProvider);
  }

  public static FusedLocationDataSourceImpl provideInstance(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new FusedLocationDataSourceImpl(fusedLocationProviderClientProvider.get());
  }

  public static FusedLocationDataSourceImpl_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new FusedLocationDataSourceImpl_Factory(fusedLocationProviderClientProvider);
  }

  /**
   * Takes a client that is already resolved and skips the provider entirely.
   */
  public static FusedLocationDataSourceImpl newFusedLocationDataSourceImpl(
      FusedLocationProviderClient fusedLocationProviderClient) {
    return new FusedLocationDataSourceImpl(fusedLocationProviderClient);
  }
}
