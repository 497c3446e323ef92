/*
 * Constructs OfferwallContainerViewModel from a String token, a command navigator and the casino
 * quests repository. get() reads the three providers in constructor order and delegates to
 * newInstance(), so a new view model is built on every call. create() wraps the providers so the
 * graph can hold this factory.
 */
package com.lannetia.offerwall.presentation;

import dagger.internal.Factory;

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OfferwallContainerViewModel_Factory implements Factory<OfferwallContainerViewModel> {
  /**
   * Supplies a plain String that becomes the view model's first constructor argument. This factory
   * does not check the value, so whatever the provider returns reaches the constructor as is.
   */
  private final Provider<String> kamaTokenProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * The repository type is the same ICasinoQuestsRepository interface that
   * CasinoQuestsUseCases_Factory takes, so both can receive one shared repository if the graph
   * scopes it that way.
   */
  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  public OfferwallContainerViewModel_Factory(Provider<String> kamaTokenProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider) {
    this.kamaTokenProvider = kamaTokenProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
  }

  @Override
  public OfferwallContainerViewModel get() {
    // If any provider throws, the exception propagates and no view model is built.
    return newInstance(kamaTokenProvider.get(), commandNavigatorProvider.get(), casinoQuestsRepositoryProvider.get());
  }

  public static OfferwallContainerViewModel_Factory create(Provider<String> kamaTokenProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider) {
    return new OfferwallContainerViewModel_Factory(kamaTokenProvider, commandNavigatorProvider, casinoQuestsRepositoryProvider);
  }

  public static OfferwallContainerViewModel newInstance(String kamaToken,
      ICommandNavigator commandNavigator, ICasinoQuestsRepository casinoQuestsRepository) {
    return new OfferwallContainerViewModel(kamaToken, commandNavigator, casinoQuestsRepository);
  }
}
