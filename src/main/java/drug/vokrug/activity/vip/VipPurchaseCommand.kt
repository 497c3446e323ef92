package drug.vokrug.activity.vip

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.system.command.PaymentCommand

/**
 * The answer to a VIP purchase (command 238, PURCHASE_VIP), which the server also pushes on its
 * own once a purchase made elsewhere is processed. data[0] is the result code and data[1], when
 * present, the balance after the purchase; the VIP state itself comes with the profile update.
 */
class VipPurchaseCommand : PaymentCommand(238), ICommandListener {

    /**
     * Toast keys used when parseAnswer reports success or an already-made purchase.
     */
    override val successL10nKey: String = "vip_toast_success_purchase"

    override val alreadyPurchasedL10nKey: String = "vip_toast_already_purchased"

    /**
     * A pushed result belongs to a purchase made elsewhere, so no-money and already-processed
     * results show no toast here.
     */
    override fun ignoreNoMoneyResult(): Boolean = true

    /**
     * On a timeout nothing happens: no toast and no balance update.
     */
    override fun timeout() {
        // do nothing
    }

    override fun commandReceived(cid: Long?, data: Array<Any>) {
        // When cid is null the answer is parsed under 238, this command's own code.
        parseAnswer(cid ?: 238L, data)
    }
}
