/*
 * Immutable value pairing an InternalCurrency with a service code and unique.
 */
package drug.vokrug.billing.domain

import com.lannetia.billing.InternalCurrency

data class ServicePurchaseMeta(val internalCurrency: InternalCurrency, val serviceCode: String, val unique: Long)
