/*
 * Builds YandexInterstitialNavigator objects from four providers: an Android Context, the
 * interstitial ad use cases, the impression data stats use case and a YandexInterstitialSource.
 * create only stores the providers. Each get resolves all four and passes them through newInstance
 * to the constructor, so every call produces a new navigator.
 */
package com.lannetia.ads.presentation.interstitial;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;

import javax.inject.Provider;

public final class YandexInterstitialNavigator_Factory implements Factory<YandexInterstitialNavigator> {
  /**
   * Despite its name, this provider supplies the Android Context, which becomes the constructor's
   * first argument.
   */
  private final Provider<Context> sourceProvider;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  private final Provider<IImpressionDataStatsUseCase> impressStatsUseCaseProvider;

  /**
   * This one supplies the YandexInterstitialSource, passed last to the constructor.
   */
  private final Provider<YandexInterstitialSource> statSourceProvider;

  public YandexInterstitialNavigator_Factory(Provider<Context> sourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressStatsUseCaseProvider,
      Provider<YandexInterstitialSource> statSourceProvider) {
    this.sourceProvider = sourceProvider;
    this.useCasesProvider = useCasesProvider;
    this.impressStatsUseCaseProvider = impressStatsUseCaseProvider;
    this.statSourceProvider = statSourceProvider;
  }

  @Override
  public YandexInterstitialNavigator get() {
    // The arguments are resolved left to right and must stay in the constructor's order: context,
    // use cases, impression stats, source.
    return newInstance(sourceProvider.get(), useCasesProvider.get(), impressStatsUseCaseProvider.get(), statSourceProvider.get());
  }

  public static YandexInterstitialNavigator_Factory create(Provider<Context> sourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IImpressionDataStatsUseCase> impressStatsUseCaseProvider,
      Provider<YandexInterstitialSource> statSourceProvider) {
    return new YandexInterstitialNavigator_Factory(sourceProvider, useCasesProvider, impressStatsUseCaseProvider, statSourceProvider);
  }

  public static YandexInterstitialNavigator newInstance(Context source,
      IInterstitialAdsUseCases useCases, IImpressionDataStatsUseCase impressStatsUseCase,
      YandexInterstitialSource statSource) {
    return new YandexInterstitialNavigator(source, useCases, impressStatsUseCase, statSource);
  }
}
