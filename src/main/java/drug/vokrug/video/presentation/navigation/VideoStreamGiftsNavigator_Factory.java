/*
 * Supplies VideoStreamGiftsNavigator, built from eight dependencies: the common, billing, gifts
 * and VIP navigators, stream and gift sales use cases, a stream repository and user use cases. The
 * constructor or create captures the providers. get resolves all eight per call, and newInstance
 * passes them to the navigator constructor. The VIP navigator comes last in every signature, after
 * user use cases, and the order must stay identical in create, the constructor, get and
 * newInstance.
 */
package drug.vokrug.video.presentation.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;

public final class VideoStreamGiftsNavigator_Factory implements Factory {
  /**
   * Every provider field is raw, so the compiler cannot check that each binding matches its
   * parameter. A mismatch appears only as a ClassCastException when get runs.
   */
  private final Provider commonNavigatorProvider;

  private final Provider billingNavigatorProvider;

  private final Provider giftsNavigatorProvider;

  private final Provider streamUseCasesProvider;

  private final Provider salesUseCasesProvider;

  private final Provider streamRepositoryProvider;

  private final Provider userUseCasesProvider;

  private final Provider vipNavigatorProvider;

  public VideoStreamGiftsNavigator_Factory(Provider commonNavigatorProvider,
      Provider billingNavigatorProvider,
      Provider giftsNavigatorProvider,
      Provider streamUseCasesProvider,
      Provider salesUseCasesProvider,
      Provider streamRepositoryProvider,
      Provider userUseCasesProvider, Provider vipNavigatorProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
  }

  @Override
  public VideoStreamGiftsNavigator get() {
    // Each call resolves all eight providers left to right and builds a new navigator. A caller
    // needing one shared instance has to scope it where this factory is bound.
    return newInstance((ICommonNavigator) commonNavigatorProvider.get(), (IBillingNavigator) billingNavigatorProvider.get(), (IGiftsNavigator) giftsNavigatorProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IVideoStreamGiftSalesUseCases) salesUseCasesProvider.get(), (IVideoStreamRepository) streamRepositoryProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IVipNavigator) vipNavigatorProvider.get());
  }

  /**
   * Only forwards the providers to the constructor. It does no checking, so passing them in the
   * wrong order is not detected until get casts them.
   */
  public static VideoStreamGiftsNavigator_Factory create(
      Provider commonNavigatorProvider,
      Provider billingNavigatorProvider,
      Provider giftsNavigatorProvider,
      Provider streamUseCasesProvider,
      Provider salesUseCasesProvider,
      Provider streamRepositoryProvider,
      Provider userUseCasesProvider, Provider vipNavigatorProvider) {
    return new VideoStreamGiftsNavigator_Factory(commonNavigatorProvider, billingNavigatorProvider, giftsNavigatorProvider, streamUseCasesProvider, salesUseCasesProvider, streamRepositoryProvider, userUseCasesProvider, vipNavigatorProvider);
  }

  /**
   * Direct construction path taking already resolved dependencies in the same eight-argument
   * order.
   */
  public static VideoStreamGiftsNavigator newInstance(ICommonNavigator commonNavigator,
      IBillingNavigator billingNavigator, IGiftsNavigator giftsNavigator,
      IVideoStreamUseCases streamUseCases, IVideoStreamGiftSalesUseCases salesUseCases,
      IVideoStreamRepository streamRepository, IUserUseCases userUseCases,
      IVipNavigator vipNavigator) {
    return new VideoStreamGiftsNavigator(commonNavigator, billingNavigator, giftsNavigator, streamUseCases, salesUseCases, streamRepository, userUseCases, vipNavigator);
  }
}
