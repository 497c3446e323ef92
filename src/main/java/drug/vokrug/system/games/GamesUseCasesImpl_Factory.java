/*
 * Builds GamesUseCasesImpl instances for Dagger from a provider of IUserUseCases. get() delegates
 * to provideInstance, which reads the provider and passes the result to the constructor.
 */
package drug.vokrug.system.games;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GamesUseCasesImpl_Factory implements Factory<GamesUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public GamesUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public GamesUseCasesImpl get() {
    return provideInstance(userUseCasesProvider);
  }

  public static GamesUseCasesImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider) {
    // Each call reads the provider once and constructs a new GamesUseCasesImpl, and the factory
    // keeps no instance between calls.
    return new GamesUseCasesImpl(userUseCasesProvider.get());
  }

  public static GamesUseCasesImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new GamesUseCasesImpl_Factory(userUseCasesProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold an IUserUseCases.
   */
  public static GamesUseCasesImpl newGamesUseCasesImpl(IUserUseCases userUseCases) {
    return new GamesUseCasesImpl(userUseCases);
  }
}
