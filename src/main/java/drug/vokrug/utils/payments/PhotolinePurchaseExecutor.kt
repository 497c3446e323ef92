package drug.vokrug.utils.payments

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.PhotolinePurchaseCommand

import io.reactivex.internal.operators.maybe.MaybeEmpty

import io.reactivex.Maybe

class PhotolinePurchaseExecutor(val regionCode: String) : IPurchaseExecutor() {

    override fun purchased(): Maybe {
        // Store purchases pass unique to the command, while wallet purchases send the command
        // without it.
        PhotolinePurchaseCommand(regionCode, unique).send()
        return MaybeEmpty.b
    }

    override fun purchasedFromWallet(costCoins: Int): Maybe {
        PhotolinePurchaseCommand(regionCode).send()
        return MaybeEmpty.b
    }
}
