/*
 * Builds GiftsNavigator from rewarded-action use cases, a video stream repository and a view-model
 * factory typed for StreamGiftBottomSheetViewModel. Providers are held until get(), which resolves
 * the three in that order and passes them to newInstance().
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel;

public final class GiftsNavigator_Factory implements Factory<GiftsNavigator> {

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IVideoStreamRepository> streamRepositoryProvider;

  /**
   * The generic argument ties this factory to StreamGiftBottomSheetViewModel; a provider of a
   * DaggerViewModelFactory for another view model type is rejected at compile time.
   */
  private final Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider;

  public GiftsNavigator_Factory(Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<IVideoStreamRepository> streamRepositoryProvider, Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Resolves all three providers on each call and returns a new GiftsNavigator each time.
   */
  @Override
  public GiftsNavigator get() {
    return newInstance(
        rewardedActionUseCasesProvider.get(), 
        streamRepositoryProvider.get(), 
        factoryProvider.get());
  }

  public static GiftsNavigator_Factory create(Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<IVideoStreamRepository> streamRepositoryProvider, Provider<DaggerViewModelFactory<StreamGiftBottomSheetViewModel>> factoryProvider) {    return new GiftsNavigator_Factory(rewardedActionUseCasesProvider, streamRepositoryProvider, factoryProvider);
  }

  /** Proxies {@link GiftsNavigator#GiftsNavigator(IRewardedActionUseCases,IVideoStreamRepository,DaggerViewModelFactory)}. */
  public static GiftsNavigator newInstance(IRewardedActionUseCases rewardedActionUseCases, IVideoStreamRepository streamRepository, DaggerViewModelFactory<StreamGiftBottomSheetViewModel> factory) {
    // The Javadoc link names the raw DaggerViewModelFactory because links carry erased types, but
    // this parameter keeps the StreamGiftBottomSheetViewModel type argument.
    return new GiftsNavigator(rewardedActionUseCases, streamRepository, factory);
  }
}
