/*
 * Callback pair that a payment flow uses to report success or failure.
 */
package drug.vokrug.billing

interface IPaymentRequestHandler {

    fun onSuccess()
    fun onFailed()
}
