/*
 * Buys a photoline placement through command 244. It can take the answer either through
 * PaymentCommand.handleAnswer or as an ICommandListener through commandReceived. Both paths store
 * the balance and show toasts under the same silencing rule. withSms decides whether no-money and
 * already-processed results stay silent.
 */
package drug.vokrug.system.command

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.utils.DialogBuilder

class PhotolinePurchaseCommand(private var withSms: Boolean = true) : PaymentCommand(244), ICommandListener {

    override val alreadyPurchasedL10nKey: String = "photoline_toast_already_added"

    override val successL10nKey: String
        get() = "photoline_toast_success_purchase"
    override fun ignoreNoMoneyResult(): Boolean = withSms

    /**
     * withSms becomes true only when unique is non-null, so no-money and already-processed results
     * are silenced only for that case.
     */
    constructor(regionCode: String, unique: Long? = null) : this(unique != null) {
        addParam(regionCode)
        addParam(unique)
        addParam(unique)
    }

    /**
     * Called after handleAnswer has already stored the balance; handleResult then stores it once
     * more for results 0 and 6.
     */
    override fun onOKResult(rawData: Array<Any>) {
        handleResult(rawData)
    }

    override fun showResultToast(result: Long) {
        when (result) {
            // Result 8 gets its own toast key; every other code uses the parent mapping.
            PHOTO_NOT_VERIFIED -> DialogBuilder.showToastLong("toast_photo_not_verified")
            else -> super.showResultToast(result)
        }

    }

    override fun timeout() {
        // do nothing
    }

    override fun commandReceived(cid: Long?, data: Array<Any>) {
    	handleResult(data)
        val result = data[0] as Long
        // Same rule as PaymentCommand.handleAnswer: the toast is skipped only for results 1 or 6
        // while ignoreNoMoneyResult() is true.
        if (result !in listOf(ALREADY_PROCESSED, NO_MONEY_RESULT) || !ignoreNoMoneyResult()) {
            showResultToast(result)
        }
    }

    private fun handleResult(rawData: Array<Any>) {
        // Only results 0 and 6 carry a balance here, read from the second element as an Array of
        // Long.
        if ((rawData[0] as Long) in listOf(OK_RESULT, ALREADY_PROCESSED)) {
            val balanceRepository = Components.getBalanceRepository()
            @Suppress("UNCHECKED_CAST")
            balanceRepository?.storeBalance(Balance(rawData[1] as Array<Long>))
        }
    }

    companion object {
        const val PHOTO_NOT_VERIFIED = 8L
    }
}
