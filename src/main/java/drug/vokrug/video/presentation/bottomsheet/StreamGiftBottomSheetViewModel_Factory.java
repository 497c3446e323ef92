/*
 * Builds a StreamGiftBottomSheetViewModel from twelve dependencies: date and time, gift list, gift
 * sales, billing, streams, balance, user, VIP benefits, VIP navigation, preferences, billing store
 * navigation and config. The factory stores one provider per dependency. get() reads all twelve in
 * constructor order and hands them to newInstance, which calls the constructor. create builds the
 * factory from the same providers. newInstance skips the providers entirely when the values are
 * already resolved.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamGiftsListUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;

public final class StreamGiftBottomSheetViewModel_Factory implements Factory<StreamGiftBottomSheetViewModel> {
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IVideoStreamGiftsListUseCases> giftsListUseCasesProvider;

  private final Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider;

  /**
   * Holds billing use cases. This is separate from billingNavigatorProvider below, which supplies
   * a navigator type instead.
   */
  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  /**
   * This dependency is a repository rather than a use-cases object, and it is passed next to the
   * billing use cases.
   */
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  /**
   * Despite the field name, this provider supplies an IBillingStoreNavigator. It is not the
   * IBillingNavigator that StreamViewerFansListBottomSheet receives, so renaming or swapping one
   * for the other changes which type is bound.
   */
  private final Provider<IBillingStoreNavigator> billingNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * The constructor only stores the providers and reads none of them. Creating the factory
   * therefore builds no dependency, and a provider that would fail only fails once get() runs.
   */
  public StreamGiftBottomSheetViewModel_Factory(Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVideoStreamGiftsListUseCases> giftsListUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IBillingStoreNavigator> billingNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.giftsListUseCasesProvider = giftsListUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StreamGiftBottomSheetViewModel get() {
    // Each provider is read once per call, in the same order as the constructor parameters, and
    // each call yields a new view model. All twelve parameter types differ, so a wrong argument
    // order fails to compile instead of passing the wrong object.
    return newInstance(dateTimeUseCasesProvider.get(), giftsListUseCasesProvider.get(), salesUseCasesProvider.get(), billingUseCasesProvider.get(), streamsUseCasesProvider.get(), balanceRepositoryProvider.get(), userUseCasesProvider.get(), vipBenefitsUseCaseProvider.get(), vipNavigatorProvider.get(), prefsUseCasesProvider.get(), billingNavigatorProvider.get(), configUseCasesProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing. Two factories built from the same
   * providers still share whatever those providers return.
   */
  public static StreamGiftBottomSheetViewModel_Factory create(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVideoStreamGiftsListUseCases> giftsListUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IBillingStoreNavigator> billingNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamGiftBottomSheetViewModel_Factory(dateTimeUseCasesProvider, giftsListUseCasesProvider, salesUseCasesProvider, billingUseCasesProvider, streamsUseCasesProvider, balanceRepositoryProvider, userUseCasesProvider, vipBenefitsUseCaseProvider, vipNavigatorProvider, prefsUseCasesProvider, billingNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it never touches a provider. The twelve
   * parameters must keep the view model's constructor order, which get() relies on when it passes
   * its values through.
   */
  public static StreamGiftBottomSheetViewModel newInstance(IDateTimeUseCases dateTimeUseCases,
      IVideoStreamGiftsListUseCases giftsListUseCases, IVideoStreamGiftSalesUseCases salesUseCases,
      IBillingUseCases billingUseCases, IVideoStreamUseCases streamsUseCases,
      IBalanceRepository balanceRepository, IUserUseCases userUseCases,
      IVipBenefitsUseCase vipBenefitsUseCase, IVipNavigator vipNavigator,
      IPrefsUseCases prefsUseCases, IBillingStoreNavigator billingNavigator,
      IConfigUseCases configUseCases) {
    return new StreamGiftBottomSheetViewModel(dateTimeUseCases, giftsListUseCases, salesUseCases, billingUseCases, streamsUseCases, balanceRepository, userUseCases, vipBenefitsUseCase, vipNavigator, prefsUseCases, billingNavigator, configUseCases);
  }
}
