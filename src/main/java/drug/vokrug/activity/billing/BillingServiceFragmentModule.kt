/*
 * Declares five parameterless abstract methods, each returning one billing fragment type: the main
 * screen, the service screen, two web payment screens and the SMS screen; it holds no state.
 */
package drug.vokrug.activity.billing

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment

@StabilityInferred(parameters = 1)
abstract class BillingServiceFragmentModule {

    abstract fun billingFragment() : BillingFragment

    abstract fun fragment() : BillingServiceFragment

    abstract fun yooKassaWebPaymentFragment(): YooKassaWebPaymentFragment

    abstract fun qiwiWebPaymentFragment(): QiwiWebPaymentFragment

    abstract fun smsGoogleBillingFragment() : SmsGooglePlayBillingFragment
}
