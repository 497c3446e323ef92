/*
 * Base for paid server commands that turn a numeric result code into a toast, a stored balance and
 * a success or failure hook. parseAnswer unpacks the answer as the result code followed by an
 * optional balance array, and hands both to handleAnswer. Subclasses choose the toast keys and
 * whether no-money and already-processed results stay silent, and they react through onOKResult or
 * onFailResult.
 */
package drug.vokrug.system.command

import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command
import drug.vokrug.utils.DialogBuilder

abstract class PaymentCommand(cid: Int?) : Command(cid, Components.getCommandQueueComponent()) {

    open fun handleAnswer(data: Array<Any>, result: Long, balance: Balance) {
        // With ignoreNoMoneyResult() true, results 1 and 6 show no toast; result 1 still goes on
        // to onFailResult below.
        if (result in listOf(ALREADY_PROCESSED, NO_MONEY_RESULT) && ignoreNoMoneyResult()) {
            // do nothing
        } else {
            showResultToast(result)
        }
        // The balance is stored for every result code, not only for successes, and nothing is
        // stored when the repository is null.
        Components.getBalanceRepository()?.storeBalance(balance)

        // Results 0, 3 and 6 count as success; any other code, including 1 and 2, goes to
        // onFailResult.
        if (result in listOf(OK_RESULT, ALREADY_PURCHASED, ALREADY_PROCESSED)) {
            onOKResult(data)
        } else {
            onFailResult(data)
        }
    }

    override fun parseAnswer(cid: Long, data: Array<Any>) {
        handleAnswer(
            result = data[0] as Long,
            data = data,
            balance = Balance((data.getOrNull(1) as? Array<Any>) as Array<Long>? ?: arrayOf())
        )
    }

    abstract val successL10nKey: String

    open val alreadyPurchasedL10nKey: String? = null

    abstract fun ignoreNoMoneyResult(): Boolean
    open fun onOKResult(data: Array<Any>) {
        // do nothing
    }
    open fun onFailResult(data: Array<Any>) {
        // do nothing
    }

    open fun showResultToast(result: Long) {
        DialogBuilder.showToastLong(
            when (result) {
                OK_RESULT -> successL10nKey
                ALREADY_PURCHASED -> alreadyPurchasedL10nKey
                NO_MONEY_RESULT -> "toast_payment_no_money"
                else -> "toast_payment_error"
            }
        )
    }

    companion object {
        const val OK_RESULT = 0L
        const val NO_MONEY_RESULT = 1L
        const val RESULT_ERROR = 2L
        const val ALREADY_PURCHASED = 3L
        const val ALREADY_PROCESSED = 6L
    }
}
