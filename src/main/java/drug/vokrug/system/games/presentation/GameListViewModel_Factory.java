/*
 * Dagger factory that builds GameListViewModel from seven dependencies: a String token and user,
 * sales, deep link, config, dynamic feature installer and preference use cases. create only stores
 * the providers. get resolves all seven in a fixed order and passes them by position to
 * newInstance, which calls the constructor. A new view model is constructed on every get.
 */
package drug.vokrug.system.games.presentation;

import com.lannetia.billing.sales.ISalesUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GameListViewModel_Factory implements Factory<GameListViewModel> {
  /**
   * An unqualified String binding; it is resolved on each get, so each view model receives the
   * value current at its construction.
   */
  private final Provider<String> kamaTokenProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ISalesUseCases> salesUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deeplinkUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  public GameListViewModel_Factory(Provider<String> kamaTokenProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    this.kamaTokenProvider = kamaTokenProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GameListViewModel get() {
    // Each provider is called once per get, left to right in constructor parameter order. An
    // exception from any of them means no view model is built.
    return newInstance(kamaTokenProvider.get(), userUseCasesProvider.get(), salesUseCasesProvider.get(), deeplinkUseCasesProvider.get(), configUseCasesProvider.get(), dynamicFeatureInstallerProvider.get(), prefsProvider.get());
  }

  public static GameListViewModel_Factory create(Provider<String> kamaTokenProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new GameListViewModel_Factory(kamaTokenProvider, userUseCasesProvider, salesUseCasesProvider, deeplinkUseCasesProvider, configUseCasesProvider, dynamicFeatureInstallerProvider, prefsProvider);
  }

  /**
   * Takes already-resolved values in the same order, for callers that build the view model without
   * providers.
   */
  public static GameListViewModel newInstance(String kamaToken, IUserUseCases userUseCases,
      ISalesUseCases salesUseCases, IDeepLinkUseCases deeplinkUseCases,
      IConfigUseCases configUseCases, IDynamicFeatureInstaller dynamicFeatureInstaller,
      IPrefsUseCases prefs) {
    return new GameListViewModel(kamaToken, userUseCases, salesUseCases, deeplinkUseCases, configUseCases, dynamicFeatureInstaller, prefs);
  }
}
