/*
 * Builds BannerCarouselViewModel instances from three providers: config use cases, the deep-link
 * navigator and the balance repository. get() resolves the providers in that order and hands the
 * results to newInstance, which calls the constructor. No instance is cached, so each get() yields
 * a new view model.
 */
package drug.vokrug.uikit.banners;

import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;

import javax.inject.Provider;

public final class BannerCarouselViewModel_Factory implements Factory<BannerCarouselViewModel> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public BannerCarouselViewModel_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BannerCarouselViewModel get() {
    // All three providers are queried on every call, and a new BannerCarouselViewModel is
    // constructed each time.
    return newInstance(configUseCasesProvider.get(), deepLinkNavigatorProvider.get(), balanceRepositoryProvider.get());
  }

  public static BannerCarouselViewModel_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BannerCarouselViewModel_Factory(configUseCasesProvider, deepLinkNavigatorProvider, balanceRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without going
   * through providers.
   */
  public static BannerCarouselViewModel newInstance(IConfigUseCases configUseCases,
      IDeepLinkNavigator deepLinkNavigator, IBalanceRepository balanceRepository) {
    return new BannerCarouselViewModel(configUseCases, deepLinkNavigator, balanceRepository);
  }
}
