/*
 * Supplies CasinoQuestsUseCases to Dagger from providers for a casino quests repository, config
 * use cases and user use cases, which get() resolves in that order. create() wraps the providers
 * in a factory. newInstance() is the plain constructor path, used by get() and open to callers
 * whose dependencies are already resolved.
 */
package com.lannetia.offerwall.domain.casino;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

@SuppressWarnings("all")
public final class CasinoQuestsUseCases_Factory implements Factory<CasinoQuestsUseCases> {
  /**
   * The repository comes first here, while OfferwallUseCasesImpl_Factory takes its repository
   * last. Argument positions must match the CasinoQuestsUseCases constructor, so reordering fields
   * alone changes nothing, but reordering the newInstance arguments would break it.
   */
  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public CasinoQuestsUseCases_Factory(
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public CasinoQuestsUseCases get() {
    // The providers are read at call time, so each get() builds a new CasinoQuestsUseCases from
    // whatever each provider returns at that moment.
    return newInstance(casinoQuestsRepositoryProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static CasinoQuestsUseCases_Factory create(
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider) {
    return new CasinoQuestsUseCases_Factory(casinoQuestsRepositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static CasinoQuestsUseCases newInstance(ICasinoQuestsRepository casinoQuestsRepository,
      IConfigUseCases configUseCases, IUserUseCases userUseCases) {
    return new CasinoQuestsUseCases(casinoQuestsRepository, configUseCases, userUseCases);
  }
}
