/*
 * Supplies the IIronSourceOfferwallRepository interface for the IronSource offerwall fragment's
 * graph by routing a concrete IronSourceOfferwallRepository through the module's
 * provideRepository. Its shape matches the casino quests repository factory, so both screens
 * obtain the interface in the same way.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository;
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository;

import javax.inject.Provider;

public final class OfferwallFragmentModule_ProvideRepositoryFactory implements Factory<IIronSourceOfferwallRepository> {
  private final OfferwallFragmentModule module;

  private final Provider<IronSourceOfferwallRepository> repositoryProvider;

  public OfferwallFragmentModule_ProvideRepositoryFactory(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIronSourceOfferwallRepository get() {
    // Obtains a repository from the provider on each call; sharing across calls depends on that
    // provider's scope.
    return provideRepository(module, repositoryProvider.get());
  }

  public static OfferwallFragmentModule_ProvideRepositoryFactory create(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    return new OfferwallFragmentModule_ProvideRepositoryFactory(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository provideRepository(OfferwallFragmentModule instance,
      IronSourceOfferwallRepository repository) {
    // checkNotNullFromProvides guarantees a non-null return by throwing when the module yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repository));
  }
}
