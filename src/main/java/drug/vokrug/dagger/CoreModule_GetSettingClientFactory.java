/*
 * Supplies a SettingsClient by handing a freshly resolved LocationManagerProvider to
 * CoreModule.getSettingClient on each get(); nothing is cached here, so whether callers share a
 * client depends on the module.
 */
package drug.vokrug.dagger;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.location.data.LocationManagerProvider;

import javax.inject.Provider;

public final class CoreModule_GetSettingClientFactory implements Factory<SettingsClient> {
  private final CoreModule module;

  private final Provider<LocationManagerProvider> providerProvider;

  public CoreModule_GetSettingClientFactory(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsClient get() {
    return provideInstance(module, providerProvider);
  }

  public static SettingsClient provideInstance(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    // Resolves the provider on every call before delegating.
    return proxyGetSettingClient(module, providerProvider.get());
  }

  public static CoreModule_GetSettingClientFactory create(CoreModule module,
      Provider<LocationManagerProvider> providerProvider) {
    // Same as calling the constructor; keeps the module and provider as given.
    return new CoreModule_GetSettingClientFactory(module, providerProvider);
  }

  public static SettingsClient proxyGetSettingClient(CoreModule instance,
      LocationManagerProvider provider) {
    // A null from the module throws NullPointerException here, so SettingsClient consumers never
    // see null.
    return Preconditions.checkNotNull(instance.getSettingClient(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
