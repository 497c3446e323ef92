/*
 * Starts a paid subscription from an Activity and reports the result to the handler.
 */
package drug.vokrug.billing

import android.app.Activity

interface IPaidSubscriptionExecutor {

    val price: String?
    fun execute(activity: Activity, handler: IPaymentRequestHandler)
}
