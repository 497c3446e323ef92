/*
 * Purchase executor for paid rating. A plain purchase yields nothing, while a wallet purchase
 * sends BuyMeetingsCommand and completes empty without waiting for any answer.
 */
package drug.vokrug.activity.rating;

import drug.vokrug.billing.IPurchaseExecutor;
import drug.vokrug.system.command.BuyMeetingsCommand;

import io.reactivex.Maybe;

class PaidRatingExecutor extends IPurchaseExecutor {
    @Override
    public Maybe<AnswerType> purchased() {
        return Maybe.empty();
    }

    @Override
    public Maybe<AnswerType> purchasedFromWallet(int costCoins) {
        new BuyMeetingsCommand().send();
        return Maybe.empty();
    }
}
