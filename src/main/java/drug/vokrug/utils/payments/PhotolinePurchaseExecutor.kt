package drug.vokrug.utils.payments

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.PhotolinePurchaseCommand

import km.i_2

import yl.m_2

class PhotolinePurchaseExecutor(val regionCode: String) : IPurchaseExecutor() {

    override fun purchased(): m_2 {
        // Store purchases pass unique to the command, while wallet purchases send the command
        // without it.
        PhotolinePurchaseCommand(regionCode, unique).send()
        return i_2.b
    }

    override fun purchasedFromWallet(costCoins: Int): m_2 {
        PhotolinePurchaseCommand(regionCode).send()
        return i_2.b
    }
}
