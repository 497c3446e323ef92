/*
 * JSON config that decides per tier whether payment is instant or goes through tier or
 * payment-type selection.
 */
package drug.vokrug.billing.domain

import drug.vokrug.config.IJsonConfig

data class ReplenishmentBsPaymentTypeConfig(
    val paymentTypeSelectionEnabled: Boolean = false,
    val instantPaymentEnabled: Boolean = false,
    val enableInstantPaymentForTierByDefault: Boolean = false,
    val instantPaymentTierCodes: List<String> = emptyList(),
    val tierSelectionPaymentTierCodes: List<String> = emptyList()
): IJsonConfig {

    /**
     * A tier listed for tier selection is always excluded. Example: with instant payments on, "a"
     * in both lists gives false. A tier in neither list gives true only if the default flag is
     * set.
     */
    fun isInstantReplenishmentEnabled(tierCode: String): Boolean {
        return instantPaymentEnabled &&
                (tierSelectionPaymentTierCodes.contains(tierCode).not()) &&
                (instantPaymentTierCodes.contains(tierCode) || enableInstantPaymentForTierByDefault)
    }

    override fun validate(): Boolean = true
}
