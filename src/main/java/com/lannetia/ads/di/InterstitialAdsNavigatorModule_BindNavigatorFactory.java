/*
 * Builds the IInterstitialNavigator from four dependencies: the Android Context, a
 * YandexInterstitialSource, the interstitial use cases and the impression stats use case. The
 * module's bindNavigator receives them and returns the navigator. get() resolves the four
 * providers in that order on every call, then the static bindNavigator delegates to the module and
 * rejects a null result. create only wraps the providers, and none of them is resolved until get()
 * runs.
 */
package com.lannetia.ads.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

import javax.inject.Provider;

public final class InterstitialAdsNavigatorModule_BindNavigatorFactory implements Factory<IInterstitialNavigator> {
  private final InterstitialAdsNavigatorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<YandexInterstitialSource> statSourceProvider;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  private final Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider;

  public InterstitialAdsNavigatorModule_BindNavigatorFactory(InterstitialAdsNavigatorModule module,
      Provider<Context> contextProvider, Provider<YandexInterstitialSource> statSourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.statSourceProvider = statSourceProvider;
    this.useCasesProvider = useCasesProvider;
    this.impressionDataStatsUseCaseProvider = impressionDataStatsUseCaseProvider;
  }

  @Override
  public IInterstitialNavigator get() {
    // Providers are resolved left to right at call time, so a failure in any upstream provider
    // shows up here rather than when the factory is built.
    return bindNavigator(module, contextProvider.get(), statSourceProvider.get(), useCasesProvider.get(), impressionDataStatsUseCaseProvider.get());
  }

  public static IInterstitialNavigator bindNavigator(InterstitialAdsNavigatorModule module,
      Context context, YandexInterstitialSource statSource, IInterstitialAdsUseCases useCases,
      IImpressionDataStatsUseCase impressionDataStatsUseCase) {
    IInterstitialNavigator navigator = module.bindNavigator(context, statSource, useCases, impressionDataStatsUseCase);
    // A null from the module makes this throw, so callers of bindNavigator always get a non-null
    // navigator.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency.
   */
  public static InterstitialAdsNavigatorModule_BindNavigatorFactory create(
      InterstitialAdsNavigatorModule module, Provider<Context> contextProvider,
      Provider<YandexInterstitialSource> statSourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider) {
    return new InterstitialAdsNavigatorModule_BindNavigatorFactory(module, contextProvider, statSourceProvider, useCasesProvider, impressionDataStatsUseCaseProvider);
  }
}
