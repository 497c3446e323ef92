/*
 * Sends an inner subscription purchase and applies a successful outcome. It stores the returned
 * balance, capability flags and subscription-specific data, records statistics and reports the
 * purchase to the subscription use cases. Replies are passed to handleAnswer from PaymentCommand,
 * with onOKResult running handleResult. Unsolicited messages run handleResult directly and also
 * show a result toast.
 */
package drug.vokrug.system.command

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.account.domain.AccountAction
import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.stats.UnifyStatistics

class InnerSubscriptionPurchaseCommand(
        private var withSms: Boolean = true
) : PaymentCommand(264), ICommandListener {

    private var subscriptionId: Long? = null
    private var periodCode: Long? = null

    /**
     * Parameters go out as subscription id, unique, period code. withSms becomes true only when
     * unique is non-null, and it is the value ignoreNoMoneyResult returns.
     */
    constructor(subscriptionId: Long, periodCode: Long, unique: Long? = null) : this(unique != null) {
        this.subscriptionId = subscriptionId
        this.periodCode = periodCode
        addParam(subscriptionId)
        addParam(unique)
        addParam(periodCode)
    }

    private fun handleResult(rawData: Array<Any>) {
        val subscriptions = rawData[0] as Array<Long>
        val mainSubscription = subscriptions[0]
        val result = subscriptions[1]
        // Only result codes 0 and 3 are applied. subscriptions[0] is the main subscription type
        // and subscriptions[1] is the result.
        if (result != 0L && result != 3L) {
            return
        }
        val user = Components.getCurrentUserNullable()
        val accountUseCases = Components.getAccountUseCases()
        val innerSubscriptionUseCases = Components.getInnerSubscriptionUseCases()
        Components.getBalanceRepository()?.storeBalance(Balance(rawData[1] as Array<Long>))
        // Capability flags are optional and are read only when a third element is present.
        if (rawData.size >= 3) {
            accountUseCases?.let {
                val capabilityValues: Array<Boolean> = rawData[2] as Array<Boolean>
                it.setupCapabilitiesValues(capabilityValues)
            }
        }
        // A purchase made without a period code is recorded with -1.
        UnifyStatistics.clientBizAccPurchased(periodCode ?: -1, mainSubscription)
        if (mainSubscription == SubscriptionType.BL.id) {
            if (user != null) {
                if (user.getPhone()?.isEmpty() == true) {
                    accountUseCases?.addAccountAction(AccountAction.FILL_PHONE_NUMBER)
                }
            }
        } else if (mainSubscription == SubscriptionType.AD.id) {
            // For AD the TTL is the fourth element, and it is ignored if the array is shorter.
            if (subscriptions.size >= 4) {
                val adSubscriptionTtl = subscriptions[3]
                user?.adTtl = adSubscriptionTtl
            }
        }
        innerSubscriptionUseCases?.subscriptionPurchased(mainSubscription)
    }

    override fun commandReceived(cid: Long?, data: Array<Any>) {
        handleResult(data)
        showResultToast((data[0] as Array<Long>)[1])
    }

    override val successL10nKey: String
        get() = if (subscriptionId == SubscriptionType.AD.id) {
                "profile_ad_success_purchase"
            } else {
                "bl_success_purchase"
            }

    override fun ignoreNoMoneyResult(): Boolean =  withSms

    override fun onOKResult(rawData: Array<Any>) {
        handleResult(rawData)
    }

    override fun parseAnswer(cid: Long, data: Array<Any>) {
        handleAnswer(data, (data[0] as Array<Long>)[1], Balance(data[1] as Array<Long>))
    }

    override fun timeout() {}
}
