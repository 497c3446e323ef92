/*
 * Builds server command 114, which sends a store receipt for verification and handles the server's
 * reply. Every instance first adds the receipt data, the signature and the market id as one
 * parameter array. The secondary constructor then appends a wrapper holding the service code and
 * unique id. parseAnswer stores the returned balance and may update the VIP flag. Depending on the
 * status, it raises message updates and consumes in-app purchases through the helper.
 */
package drug.vokrug.utils.payments.impl.play

import com.ralvilin.util.CollectionWrapper

import drug.vokrug.billing.Balance
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.server.data.Command
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.test.Assert

import org.onepf.oms.OpenIabHelper
import org.onepf.oms.appstore.googleUtils.IabHelper
import org.onepf.oms.appstore.googleUtils.Purchase

class PaymentVerificationCommand3(
    data: String,
    signature: String,
    private val purchase: Purchase,
    private val helper: OpenIabHelper,
    verificationMarketId: String
) : Command(114, Components.getCommandQueueComponent()) {

    /**
     * These four market ids are the only values checkMarketVerification accepts.
     */
    companion object {
        const val MARKET_DGVG_PLAY = "android"
        const val MARKET_FRIM_PLAY = "frimdroid"
        const val MARKET_BAZAAR = "bazaar"
        const val DGVG_YANDEX = "dgvg-yandex"

        /**
         * This is the index of the VIP value in the answer array.
         */
        const val IS_VIP: Long = 1
    }

    constructor(
        data: String,
        signature: String,
        serviceCode: String,
        unique: Long,
        purchase: Purchase,
        helper: OpenIabHelper,
        verificationMarketId: String
    ) :
            this(data, signature, purchase, helper, verificationMarketId) {
        val wrapper = CollectionWrapper()
        wrapper.add(serviceCode)
        wrapper.add(unique)
        addParam(arrayOf(wrapper))
    }

    /**
     * The init block runs inside the primary constructor, before the secondary constructor's body.
     * As a result, the receipt array is always the first parameter.
     */
    init {
        checkMarketVerification(verificationMarketId)
        addParam(arrayOf(data, signature, verificationMarketId))
    }

    private fun checkMarketVerification(verificationMarketId: String) {
        Assert.assertTrue(
            MARKET_FRIM_PLAY == verificationMarketId
                    || MARKET_DGVG_PLAY == verificationMarketId
                    || MARKET_BAZAAR == verificationMarketId
                    || DGVG_YANDEX == verificationMarketId
        )
    }

    override fun parseAnswer(cid: Long, data: Array<Any>) {
        // data[0] holds the status array with the status at index 0, and data[1] holds the balance
        // array.
        val answer = data[0] as Array<Long>
        val status = answer[0]

        val user = Components.getCurrentUser()
        // The balance is stored only when a current user exists.
        if (user != null) {
            Components.getBalanceRepository()?.storeBalance(Balance(data[1] as Array<Long>))
        }

        // An answer of [0] leaves vip untouched, while [0, 1] sets vip to 1.
        if (answer.size > 1) {
            user?.vip = answer[IS_VIP.toInt()]
        }

        val up = MessagesUpdates()
        // For in-app items, statuses 0 and 4 queue a message and consume, while 1 to 3 only
        // consume. Any other status changes nothing here.
        when (status) {
            0L -> {
                if (IabHelper.ITEM_TYPE_INAPP == purchase.itemType) {
                    up.addMessage(14, 0)
                }
                consume()
            }
            1L, 2L, 3L -> {
                if (IabHelper.ITEM_TYPE_INAPP == purchase.itemType) {
                    consume()
                }
            }
            4L -> {
                if (IabHelper.ITEM_TYPE_INAPP == purchase.itemType) {
                    up.addMessage(17, 0)
                }
                consume()
            }
        }
        if (!up.isEmpty()) {
            up.raiseUpdate()
        }

        // With this flag off, statuses 0 and 3 call consume again after the when block.
        if (Config.PLAY3_FIX_DOUBLE_CONSUME.getBoolean()) {
            return
        }
        if (status == 0L || status == 3L) {
            consume()
        }

    }

    /**
     * Only in-app items are consumed, so subscriptions are never consumed. The consume result is
     * only logged.
     */
    private fun consume() {
        if (IabHelper.ITEM_TYPE_INAPP == purchase.itemType) {
            helper.consumeAsync(purchase, IabHelper.OnConsumeFinishedListener { _, result ->
                if (result.isSuccess) {
                    Statistics.systemAction("google.consume.success")
                } else {
                    Statistics.systemAction("google.consume.error")
                }
            })
        }
    }
}
