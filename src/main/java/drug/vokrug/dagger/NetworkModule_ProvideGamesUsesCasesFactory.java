/*
 * Supplies IGamesUseCases by resolving a GamesComponent on every get() and passing it to
 * NetworkModule.provideGamesUsesCases; the module's result is returned unchanged unless it is
 * null, which throws NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.system.games.GamesComponent;

import javax.inject.Provider;

public final class NetworkModule_ProvideGamesUsesCasesFactory implements Factory<IGamesUseCases> {
  private final NetworkModule module;

  /**
   * Resolved lazily: the component is fetched at get() time, not when the factory is made.
   */
  private final Provider<GamesComponent> componentProvider;

  public NetworkModule_ProvideGamesUsesCasesFactory(NetworkModule module,
      Provider<GamesComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public IGamesUseCases get() {
    return provideInstance(module, componentProvider);
  }

  public static IGamesUseCases provideInstance(NetworkModule module,
      Provider<GamesComponent> componentProvider) {
    return proxyProvideGamesUsesCases(module, componentProvider.get());
  }

  public static NetworkModule_ProvideGamesUsesCasesFactory create(NetworkModule module,
      Provider<GamesComponent> componentProvider) {
    // Equivalent to the public constructor.
    return new NetworkModule_ProvideGamesUsesCasesFactory(module, componentProvider);
  }

  /**
   * Static entry for callers that already hold the module and component, skipping any provider.
   */
  public static IGamesUseCases proxyProvideGamesUsesCases(NetworkModule instance,
      GamesComponent component) {
    return Preconditions.checkNotNull(instance.provideGamesUsesCases(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
