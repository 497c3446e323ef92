package drug.vokrug.saa.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonUIProvider;

/**
 * Asks the navigation module on every get(), so each caller gets the presenter's shared UI
 * provider as it is at that moment.
 */
public final class NavigationModule_ProvideICommonUIProviderFactory implements Factory<ICommonUIProvider> {
  private final NavigationModule module;

  public NavigationModule_ProvideICommonUIProviderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ICommonUIProvider get() {
    return proxyProvideICommonUIProvider(module);
  }

  public static NavigationModule_ProvideICommonUIProviderFactory create(NavigationModule module) {
    return new NavigationModule_ProvideICommonUIProviderFactory(module);
  }

  public static ICommonUIProvider proxyProvideICommonUIProvider(NavigationModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, not
    // later where it is injected.
    return Preconditions.checkNotNull(instance.provideICommonUIProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
