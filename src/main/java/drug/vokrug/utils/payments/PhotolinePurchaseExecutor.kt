/*
 * Purchase executor that sends a PhotolinePurchaseCommand for its region after either kind of
 * purchase.
 */
package drug.vokrug.utils.payments

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.PhotolinePurchaseCommand


import io.reactivex.Maybe

class PhotolinePurchaseExecutor(val regionCode: String) : IPurchaseExecutor() {

    override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
        PhotolinePurchaseCommand(regionCode, unique).send()
        // Returns an empty Maybe, so no answer value is emitted to subscribers.
        return Maybe.empty()
    }

    override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
        PhotolinePurchaseCommand(regionCode).send()
        return Maybe.empty()
    }
}
