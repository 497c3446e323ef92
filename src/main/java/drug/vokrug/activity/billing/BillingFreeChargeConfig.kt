package drug.vokrug.activity.billing

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.IJsonConfig

/**
 * Keys missing from the JSON keep these defaults, so free charge stays off unless enabled.
 * validate accepts any content.
 */
@StabilityInferred(parameters = 0)
class BillingFreeChargeConfig : IJsonConfig {

    @JvmField
    var enable : Boolean = false
    @JvmField
    var options: List<Option> = emptyList()

    /**
     * The offerwall's own option (JSON key "offerwall"), read by FyberWrapper.
     */
    var offerwall: Option = Option()

    override fun validate() = true

    @StabilityInferred(parameters = 0)
    class Option {
        @JvmField
        var name: String = ""
        @JvmField
        var loginCount: Int = 0
        @JvmField
        var exactlyPoor: Boolean = false
        @JvmField
        var paymentRejectUseCase: PaymentRejectUseCase = PaymentRejectUseCase()
        @JvmField
        var menuUseCase: MenuUseCase = MenuUseCase()
    }

    /**
     * Whether the option also shows as a menu item; off unless the config turns it on.
     */
    @StabilityInferred(parameters = 0)
    class MenuUseCase {
        @JvmField
        var enable: Boolean = false
    }

    @StabilityInferred(parameters = 0)
    class PaymentRejectUseCase {
        @JvmField
        var enable: Boolean = false
        @JvmField
        var weight: Int = 1
    }
}
