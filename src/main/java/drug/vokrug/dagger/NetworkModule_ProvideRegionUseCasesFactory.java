/*
 * Makes a RegionsComponent available as IRegionUseCases. get reads one instance from
 * useCasesProvider, casts it, and returns it through provideRegionUseCases, which only checks that
 * it is non-null.
 */
package drug.vokrug.dagger;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.system.component.RegionsComponent;

public final class NetworkModule_ProvideRegionUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_ProvideRegionUseCasesFactory(NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static NetworkModule_ProvideRegionUseCasesFactory create(NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_ProvideRegionUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Usable without a factory instance when a RegionsComponent is already at hand; a null input
   * ends in NullPointerException.
   */
  public static IRegionUseCases provideRegionUseCases(NetworkModule module, RegionsComponent component) {
    dagger.internal.Preconditions.checkNotNullFromProvides(component);
    return component;
  }

  @Override
  public IRegionUseCases get() {
    return provideRegionUseCases(module, (RegionsComponent) useCasesProvider.get());
  }
}
