/*
 * Supplies the IIronSourceOfferwallRepository interface for the casino quests graph by passing a
 * concrete IronSourceOfferwallRepository from repositoryProvider through the module's
 * provideRepository. Consumers depend on the interface, while this factory decides which
 * implementation instance feeds it.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository;
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository;

import javax.inject.Provider;

public final class CasinoQuestsFragmentModule_ProvideRepositoryFactory implements Factory<IIronSourceOfferwallRepository> {
  private final CasinoQuestsFragmentModule module;

  private final Provider<IronSourceOfferwallRepository> repositoryProvider;

  public CasinoQuestsFragmentModule_ProvideRepositoryFactory(CasinoQuestsFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIronSourceOfferwallRepository get() {
    // Each call pulls a repository from the provider, so whether instances are shared depends on
    // how that provider is scoped.
    return provideRepository(module, repositoryProvider.get());
  }

  public static CasinoQuestsFragmentModule_ProvideRepositoryFactory create(
      CasinoQuestsFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    return new CasinoQuestsFragmentModule_ProvideRepositoryFactory(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository provideRepository(
      CasinoQuestsFragmentModule instance, IronSourceOfferwallRepository repository) {
    // Rejects a null result from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repository));
  }
}
