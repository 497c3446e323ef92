/*
 * Builds VipStreamGiftUnavailableBottomSheetViewModel objects for Dagger from nine providers.
 * Three give plain values: a flag for a hidden VIP level, a gift id and a gift VIP level code. The
 * other six give use-case services. The constructor and create only store the providers and
 * resolve nothing. get pulls one value from each provider and passes them to newInstance, which is
 * the single place that calls the view model constructor.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class VipStreamGiftUnavailableBottomSheetViewModel_Factory implements Factory<VipStreamGiftUnavailableBottomSheetViewModel> {
  /**
   * Yields a boxed Boolean that get unboxes for the boolean parameter of newInstance, so a
   * provider returning null makes get throw NullPointerException.
   */
  private final Provider<Boolean> isVipLevelHiddenProvider;

  /**
   * giftIdProvider and giftVipLevelCodeProvider have the same type, Provider<Long>, so the
   * compiler cannot catch them being swapped. Only their position in the constructor, create and
   * newInstance tells them apart.
   */
  private final Provider<Long> giftIdProvider;

  private final Provider<Long> giftVipLevelCodeProvider;

  private final Provider<IBalanceUseCases> balanceUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public VipStreamGiftUnavailableBottomSheetViewModel_Factory(
      Provider<Boolean> isVipLevelHiddenProvider, Provider<Long> giftIdProvider,
      Provider<Long> giftVipLevelCodeProvider, Provider<IBalanceUseCases> balanceUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.isVipLevelHiddenProvider = isVipLevelHiddenProvider;
    this.giftIdProvider = giftIdProvider;
    this.giftVipLevelCodeProvider = giftVipLevelCodeProvider;
    this.balanceUseCasesProvider = balanceUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public VipStreamGiftUnavailableBottomSheetViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order, and
    // an exception from one leaves the later ones unqueried. Every call queries all nine again, so
    // whether instances are shared depends on how the providers themselves are scoped.
    return newInstance(isVipLevelHiddenProvider.get(), giftIdProvider.get(), giftVipLevelCodeProvider.get(), balanceUseCasesProvider.get(), configUseCasesProvider.get(), streamUseCasesProvider.get(), userUseCasesProvider.get(), salesUseCasesProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static VipStreamGiftUnavailableBottomSheetViewModel_Factory create(
      Provider<Boolean> isVipLevelHiddenProvider, Provider<Long> giftIdProvider,
      Provider<Long> giftVipLevelCodeProvider, Provider<IBalanceUseCases> balanceUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new VipStreamGiftUnavailableBottomSheetViewModel_Factory(isVipLevelHiddenProvider, giftIdProvider, giftVipLevelCodeProvider, balanceUseCasesProvider, configUseCasesProvider, streamUseCasesProvider, userUseCasesProvider, salesUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved values, without providers, and is what
   * get delegates to. The argument order must match the view model constructor.
   */
  public static VipStreamGiftUnavailableBottomSheetViewModel newInstance(
      boolean isVipLevelHidden, long giftId, long giftVipLevelCode,
      IBalanceUseCases balanceUseCases, IConfigUseCases configUseCases,
      IVideoStreamUseCases streamUseCases, IUserUseCases userUseCases,
      IVideoStreamGiftSalesUseCases salesUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
    return new VipStreamGiftUnavailableBottomSheetViewModel(isVipLevelHidden, giftId, giftVipLevelCode, balanceUseCases, configUseCases, streamUseCases, userUseCases, salesUseCases, vipBenefitsUseCase);
  }
}
