/*
 * In-app model that carries a currency and an amount; the amount defaults to zero.
 */
package drug.vokrug.notifications.inapp.domain

import drug.vokrug.currency.DvCurrency

data class InAppBalance(
    val currency: DvCurrency,
    val value: Long = 0
) : InAppModel()
