package drug.vokrug.dagger;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.system.component.RegionsComponent;

/**
 * Keeps no instance of its own; every get() asks useCasesProvider again.
 */
public final class NetworkModule_ProvideRegionUseCasesFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 useCasesProvider;

  public NetworkModule_ProvideRegionUseCasesFactory(NetworkModule module, dn.a_2 useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static NetworkModule_ProvideRegionUseCasesFactory create(NetworkModule module, dn.a_2 useCasesProvider) {
    return new NetworkModule_ProvideRegionUseCasesFactory(module, useCasesProvider);
  }

  /**
   * The RegionsComponent itself is what callers receive as IRegionUseCases.
   */
  public static IRegionUseCases provideRegionUseCases(NetworkModule module, RegionsComponent component) {
    a.a_2.h(component);
    return component;
  }

  @Override
  public IRegionUseCases get() {
    // A value that is not a RegionsComponent makes this cast throw ClassCastException.
    return provideRegionUseCases(module, (RegionsComponent) useCasesProvider.get());
  }
}
