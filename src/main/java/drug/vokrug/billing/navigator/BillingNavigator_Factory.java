/*
 * Supplies BillingNavigator to Dagger, which needs eighteen collaborators. They cover billing,
 * stickers, compliments, photo line, broadcasts, video streams, rewarded actions, users, balance,
 * preferences, paid messages, and gift sales and stats. The constructor only stores one Provider
 * per collaborator. get() resolves all eighteen and passes them through newInstance to the
 * BillingNavigator constructor. Because resolution happens in get(), no provider is queried merely
 * by building the factory.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.messaging.IComplimentsUseCases;
import drug.vokrug.messaging.chat.domain.messages.paid.PaidMessagesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class BillingNavigator_Factory implements Factory<BillingNavigator> {
  /**
   * Fields follow the same order as the constructor, get(), create and newInstance parameter
   * lists. Keeping all of them in step means each provider lines up with the matching
   * BillingNavigator constructor slot.
   */
  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IComplimentsUseCases> complimentUseCasesProvider;

  private final Provider<IPhotoLineUseCases> photolineUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  private final Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IRewardedActionNavigator> rewardedNavigatorProvider;

  /**
   * UserUseCases from drug.vokrug.common.domain, a different type from the IUserUseCases that the
   * Huawei billing factory takes.
   */
  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<PaidMessagesUseCases> paidMessagesUseCasesProvider;

  private final Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider;

  private final Provider<IStreamingGiftStatsUseCases> giftStatsUseCasesProvider;

  /**
   * Stores the eighteen providers without calling or null-checking them. A null provider surfaces
   * only when get() dereferences it, as a NullPointerException.
   */
  public BillingNavigator_Factory(Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IComplimentsUseCases> complimentUseCasesProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IRewardedActionNavigator> rewardedNavigatorProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<PaidMessagesUseCases> paidMessagesUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider,
      Provider<IStreamingGiftStatsUseCases> giftStatsUseCasesProvider) {
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.complimentUseCasesProvider = complimentUseCasesProvider;
    this.photolineUseCasesProvider = photolineUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingProvider = billingProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.billingConfirmPaidActionNavigatorProvider = billingConfirmPaidActionNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.rewardedNavigatorProvider = rewardedNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.paidMessagesUseCasesProvider = paidMessagesUseCasesProvider;
    this.giftSalesUseCasesProvider = giftSalesUseCasesProvider;
    this.giftStatsUseCasesProvider = giftStatsUseCasesProvider;
  }

  @Override
  public BillingNavigator get() {
    // Resolves all eighteen providers left to right on each call, in the order newInstance
    // expects, then builds a new BillingNavigator. The factory keeps nothing between calls. If any
    // provider throws, the later ones are never queried and no navigator is built.
    return newInstance(billingUseCasesProvider.get(), stickersUseCasesProvider.get(), complimentUseCasesProvider.get(), photolineUseCasesProvider.get(), broadcastUseCasesProvider.get(), billingProvider.get(), billingStoreNavigatorProvider.get(), billingConfirmPaidActionNavigatorProvider.get(), commonNavigatorProvider.get(), streamUseCasesProvider.get(), rewardedActionUseCasesProvider.get(), rewardedNavigatorProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), prefUseCasesProvider.get(), paidMessagesUseCasesProvider.get(), giftSalesUseCasesProvider.get(), giftStatsUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eighteen providers in the same order.
   */
  public static BillingNavigator_Factory create(
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IComplimentsUseCases> complimentUseCasesProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IRewardedActionNavigator> rewardedNavigatorProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<PaidMessagesUseCases> paidMessagesUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider,
      Provider<IStreamingGiftStatsUseCases> giftStatsUseCasesProvider) {
    return new BillingNavigator_Factory(billingUseCasesProvider, stickersUseCasesProvider, complimentUseCasesProvider, photolineUseCasesProvider, broadcastUseCasesProvider, billingProvider, billingStoreNavigatorProvider, billingConfirmPaidActionNavigatorProvider, commonNavigatorProvider, streamUseCasesProvider, rewardedActionUseCasesProvider, rewardedNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider, prefUseCasesProvider, paidMessagesUseCasesProvider, giftSalesUseCasesProvider, giftStatsUseCasesProvider);
  }

  /**
   * Builds the navigator directly from already-resolved collaborators. The parameter order is
   * fixed by the BillingNavigator constructor it forwards to, and callers passing arguments by
   * position must follow it exactly.
   */
  public static BillingNavigator newInstance(IBillingUseCases billingUseCases,
      IStickersUseCases stickersUseCases, IComplimentsUseCases complimentUseCases,
      IPhotoLineUseCases photolineUseCases, IBroadcastUseCases broadcastUseCases,
      IBilling billing, IBillingStoreNavigator billingStoreNavigator,
      IBillingConfirmPaidActionNavigator billingConfirmPaidActionNavigator,
      ICommonNavigator commonNavigator, IVideoStreamUseCases streamUseCases,
      IRewardedActionUseCases rewardedActionUseCases,
      IRewardedActionNavigator rewardedNavigator, UserUseCases userUseCases,
      IBalanceRepository balanceRepository, IPrefsUseCases prefUseCases,
      PaidMessagesUseCases paidMessagesUseCases, IVideoStreamGiftSalesUseCases giftSalesUseCases,
      IStreamingGiftStatsUseCases giftStatsUseCases) {
    return new BillingNavigator(billingUseCases, stickersUseCases, complimentUseCases, photolineUseCases, broadcastUseCases, billing, billingStoreNavigator, billingConfirmPaidActionNavigator, commonNavigator, streamUseCases, rewardedActionUseCases, rewardedNavigator, userUseCases, balanceRepository, prefUseCases, paidMessagesUseCases, giftSalesUseCases, giftStatsUseCases);
  }
}
