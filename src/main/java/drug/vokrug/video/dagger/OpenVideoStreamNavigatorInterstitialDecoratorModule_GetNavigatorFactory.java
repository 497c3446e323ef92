/*
 * Supplies an IOpenVideoStreamNavigator by asking an
 * OpenVideoStreamNavigatorInterstitialDecoratorModule to combine three inputs: an
 * IInterstitialNavigator, an existing IOpenVideoStreamNavigator and the IInterstitialAdsUseCases.
 * Each get() fetches the three inputs from their providers in argument order. It passes them
 * through the static getNavigator, which calls the module and rejects a null result. No instance
 * is kept between calls, so each get() builds its result anew from whatever the providers return.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;

import javax.inject.Provider;

import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

public final class OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory implements Factory<IOpenVideoStreamNavigator> {
  private final OpenVideoStreamNavigatorInterstitialDecoratorModule module;

  private final Provider<IInterstitialNavigator> navigatorProvider;

  /**
   * Source of the navigator the module receives as input; it has the same interface type as the
   * value this factory returns.
   */
  private final Provider<IOpenVideoStreamNavigator> baseNavigatorProvider;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  public OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory(
      OpenVideoStreamNavigatorInterstitialDecoratorModule module,
      Provider<IInterstitialNavigator> navigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IOpenVideoStreamNavigator get() {
    return getNavigator(module, navigatorProvider.get(), baseNavigatorProvider.get(), useCasesProvider.get());
  }

  public static OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory create(
      OpenVideoStreamNavigatorInterstitialDecoratorModule module,
      Provider<IInterstitialNavigator> navigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider) {
    return new OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory(
        module, navigatorProvider, baseNavigatorProvider, useCasesProvider);
  }

  /**
   * Proxies {@link OpenVideoStreamNavigatorInterstitialDecoratorModule#getNavigator(IInterstitialNavigator, IOpenVideoStreamNavigator, IInterstitialAdsUseCases)}.
   */
  public static IOpenVideoStreamNavigator getNavigator(
      OpenVideoStreamNavigatorInterstitialDecoratorModule instance,
      IInterstitialNavigator navigator,
      IOpenVideoStreamNavigator baseNavigator,
      IInterstitialAdsUseCases useCases) {
    IOpenVideoStreamNavigator decorated = instance.getNavigator(navigator, baseNavigator, useCases);
    // Throws NullPointerException when the module returns null, so a missing navigator fails at
    // injection time rather than at first use.
    Preconditions.checkNotNullFromProvides(decorated);
    return decorated;
  }
}
