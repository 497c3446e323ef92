package drug.vokrug.activity.vip;

import drug.vokrug.billing.IPurchaseExecutor;
import drug.vokrug.stats.UnifyStatistics;
import io.reactivex.Maybe;

/**
 * Executor of a VIP subscription bought for coins (VipInternalSubscriptionFragment). The server
 * turns VIP on itself and tells the app through VipPurchaseCommand and the profile update; here
 * the purchase is counted, as paid from the wallet ("coins") or through the store ("store").
 */
class VipPurchaseExecutor extends IPurchaseExecutor {

    private final DvSubscription subscription;
    private final String unifyStatKey;

    VipPurchaseExecutor(DvSubscription subscription, String unifyStatKey) {
        this.subscription = subscription;
        this.unifyStatKey = unifyStatKey;
    }

    @Override
    public Maybe<AnswerType> purchased() {
        // Either way the answer is SUCCESS; VIP itself is turned on by the server.
        UnifyStatistics.clientVipPurchased(subscription.id, unifyStatKey, "store");
        return Maybe.just(AnswerType.SUCCESS);
    }

    @Override
    public Maybe<AnswerType> purchasedFromWallet(int costCoins) {
        // Only the source is counted; costCoins is not sent to the statistics.
        UnifyStatistics.clientVipPurchased(subscription.id, unifyStatKey, "coins");
        return Maybe.just(AnswerType.SUCCESS);
    }
}
