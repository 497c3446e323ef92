package drug.vokrug.video.presentation.navigation;

import ad.c_2;
import dn.a_2;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;

/**
 * Builds the interstitial decorator around an IOpenVideoStreamNavigator taken from
 * baseNavigatorProvider.
 */
public final class OpenVideoStreamNavigatorInterstitialDecorator_Factory implements c_2 {
  private final a_2 interstitialNavigatorProvider;

  /**
   * If this provider resolved through this same factory, get() would call itself without end.
   */
  private final a_2 baseNavigatorProvider;

  private final a_2 useCasesProvider;

  public OpenVideoStreamNavigatorInterstitialDecorator_Factory(
      a_2 interstitialNavigatorProvider,
      a_2 baseNavigatorProvider,
      a_2 useCasesProvider) {
    this.interstitialNavigatorProvider = interstitialNavigatorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public OpenVideoStreamNavigatorInterstitialDecorator get() {
    // Dependencies are resolved in declaration order: interstitial navigator, base navigator, then
    // use cases.
    return newInstance((IInterstitialNavigator) interstitialNavigatorProvider.get(), (IOpenVideoStreamNavigator) baseNavigatorProvider.get(), (IInterstitialAdsUseCases) useCasesProvider.get());
  }

  public static OpenVideoStreamNavigatorInterstitialDecorator_Factory create(
      a_2 interstitialNavigatorProvider,
      a_2 baseNavigatorProvider,
      a_2 useCasesProvider) {
    return new OpenVideoStreamNavigatorInterstitialDecorator_Factory(interstitialNavigatorProvider, baseNavigatorProvider, useCasesProvider);
  }

  public static OpenVideoStreamNavigatorInterstitialDecorator newInstance(
      IInterstitialNavigator interstitialNavigator, IOpenVideoStreamNavigator baseNavigator,
      IInterstitialAdsUseCases useCases) {
    return new OpenVideoStreamNavigatorInterstitialDecorator(interstitialNavigator, baseNavigator, useCases);
  }
}
