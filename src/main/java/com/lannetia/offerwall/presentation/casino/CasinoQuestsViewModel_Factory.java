/*
 * Builds CasinoQuestsViewModel from seven dependencies: a String token, the casino quests
 * repository, a games source, date-time use cases, IronSource offerwall use cases, user use cases
 * and a main-screen navigator. Each field holds a Dagger Provider for one constructor argument.
 * get() resolves all of them in constructor order and passes them to newInstance(), which calls
 * the constructor. create() is how the graph obtains this factory.
 */
package com.lannetia.offerwall.presentation.casino;

import dagger.internal.Factory;

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases;

import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CasinoQuestsViewModel_Factory implements Factory<CasinoQuestsViewModel> {
  /**
   * Same String token dependency that OfferwallContainerViewModel_Factory uses. Nothing here
   * validates it.
   */
  private final Provider<String> kamaTokenProvider;

  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  /**
   * The field carries this name because the dependency type is itself IAllGamesProvider. The field
   * is the Dagger Provider that wraps it, and get() unwraps it once per call.
   */
  private final Provider<IAllGamesProvider> allGamesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Holds the concrete IronSourceOfferwallUseCases class rather than an interface. If
   * IronSourceOfferwallUseCases_Factory backs this provider without scoping, each view model
   * receives its own use-case instance.
   */
  private final Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

  public CasinoQuestsViewModel_Factory(Provider<String> kamaTokenProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IAllGamesProvider> allGamesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
    this.kamaTokenProvider = kamaTokenProvider;
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
    this.allGamesProvider = allGamesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ironSourceOfferwallUseCasesProvider = ironSourceOfferwallUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
  }

  @Override
  public CasinoQuestsViewModel get() {
    // The seven providers are read left to right in constructor order. If any of them throws, the
    // later ones are never read and no view model is created. Otherwise every call returns a new
    // CasinoQuestsViewModel.
    return newInstance(kamaTokenProvider.get(), casinoQuestsRepositoryProvider.get(), allGamesProvider.get(), dateTimeUseCasesProvider.get(), ironSourceOfferwallUseCasesProvider.get(), userUseCasesProvider.get(), mainScreenNavigatorProvider.get());
  }

  public static CasinoQuestsViewModel_Factory create(Provider<String> kamaTokenProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IAllGamesProvider> allGamesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
    return new CasinoQuestsViewModel_Factory(kamaTokenProvider, casinoQuestsRepositoryProvider, allGamesProvider, dateTimeUseCasesProvider, ironSourceOfferwallUseCasesProvider, userUseCasesProvider, mainScreenNavigatorProvider);
  }

  /**
   * The parameter order must match the CasinoQuestsViewModel constructor exactly. A mistake would
   * only compile where neighbouring types coincide, which none of these seven do.
   */
  public static CasinoQuestsViewModel newInstance(String kamaToken,
      ICasinoQuestsRepository casinoQuestsRepository, IAllGamesProvider allGamesProvider,
      IDateTimeUseCases dateTimeUseCases, IronSourceOfferwallUseCases ironSourceOfferwallUseCases,
      IUserUseCases userUseCases, IMainScreenNavigator mainScreenNavigator) {
    return new CasinoQuestsViewModel(kamaToken, casinoQuestsRepository, allGamesProvider, dateTimeUseCases, ironSourceOfferwallUseCases, userUseCases, mainScreenNavigator);
  }
}
