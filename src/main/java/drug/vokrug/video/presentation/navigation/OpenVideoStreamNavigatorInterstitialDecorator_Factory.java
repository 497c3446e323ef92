/*
 * Supplies OpenVideoStreamNavigatorInterstitialDecorator from three providers: an interstitial ad
 * navigator, a base video stream navigator and interstitial ad use cases. create only wraps the
 * providers. get resolves all three and forwards them to newInstance, which calls the decorator
 * constructor in the same order.
 */
package drug.vokrug.video.presentation.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;

public final class OpenVideoStreamNavigatorInterstitialDecorator_Factory implements Factory {
  private final Provider interstitialNavigatorProvider;

  /**
   * Provides the IOpenVideoStreamNavigator passed to the decorator as its second, base argument.
   * get casts the value to that interface.
   */
  private final Provider baseNavigatorProvider;

  private final Provider useCasesProvider;

  public OpenVideoStreamNavigatorInterstitialDecorator_Factory(
      Provider interstitialNavigatorProvider,
      Provider baseNavigatorProvider,
      Provider useCasesProvider) {
    this.interstitialNavigatorProvider = interstitialNavigatorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public OpenVideoStreamNavigatorInterstitialDecorator get() {
    // The providers are resolved in the order interstitial navigator, base navigator, use cases. A
    // value of the wrong type fails here with a ClassCastException, and each call returns a new
    // decorator.
    return newInstance((IInterstitialNavigator) interstitialNavigatorProvider.get(), (IOpenVideoStreamNavigator) baseNavigatorProvider.get(), (IInterstitialAdsUseCases) useCasesProvider.get());
  }

  public static OpenVideoStreamNavigatorInterstitialDecorator_Factory create(
      Provider interstitialNavigatorProvider,
      Provider baseNavigatorProvider,
      Provider useCasesProvider) {
    return new OpenVideoStreamNavigatorInterstitialDecorator_Factory(interstitialNavigatorProvider, baseNavigatorProvider, useCasesProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static OpenVideoStreamNavigatorInterstitialDecorator newInstance(
      IInterstitialNavigator interstitialNavigator, IOpenVideoStreamNavigator baseNavigator,
      IInterstitialAdsUseCases useCases) {
    return new OpenVideoStreamNavigatorInterstitialDecorator(interstitialNavigator, baseNavigator, useCases);
  }
}
