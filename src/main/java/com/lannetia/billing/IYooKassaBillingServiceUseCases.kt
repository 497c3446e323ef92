/*
 * Adds a currency lookup by country to the shared contract; the result may be null.
 */
package com.lannetia.billing

interface IYooKassaBillingServiceUseCases : BillingServiceUseCases {
    fun getCurrencyForUser(country: String): String?
}
