/*
 * Dagger factory that assembles ResourceLoaderUseCasesImpl from five dependencies: the resource
 * loader repository, an Android Context, device info use cases, config use cases and prefs use
 * cases. get() resolves every provider in constructor order and hands the results to newInstance,
 * so each call yields a new use-case object. The factory keeps no state beyond its providers.
 */
package drug.vokrug.server.data.loading;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.IDeviceInfoUseCases;

public final class ResourceLoaderUseCasesImpl_Factory implements Factory<ResourceLoaderUseCasesImpl> {
  private final Provider<IResourceLoaderRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  /**
   * Providers are only stored here, not resolved; nothing is fetched until get() runs, so building
   * the factory never creates its dependencies.
   */
  public ResourceLoaderUseCasesImpl_Factory(Provider<IResourceLoaderRepository> repositoryProvider, Provider<Context> contextProvider, Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  public static ResourceLoaderUseCasesImpl_Factory create(Provider<IResourceLoaderRepository> repositoryProvider, Provider<Context> contextProvider, Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new ResourceLoaderUseCasesImpl_Factory(repositoryProvider, contextProvider, deviceInfoUseCasesProvider, configUseCasesProvider, prefUseCasesProvider);
  }

  /**
   * The order of these parameters fixes how get() must line up its provider results.
   */
  public static ResourceLoaderUseCasesImpl newInstance(IResourceLoaderRepository repository, Context context, IDeviceInfoUseCases deviceInfoUseCases, IConfigUseCases configUseCases, IPrefsUseCases prefUseCases) {
    return new ResourceLoaderUseCasesImpl(repository, context, deviceInfoUseCases, configUseCases, prefUseCases);
  }

  @Override
  public ResourceLoaderUseCasesImpl get() {
    // Providers are queried left to right, and a provider that throws stops construction before
    // the constructor runs.
    return newInstance(repositoryProvider.get(), contextProvider.get(), deviceInfoUseCasesProvider.get(), configUseCasesProvider.get(), prefUseCasesProvider.get());
  }
}
