/*
 * Plain holder pairing a product sku with a dvCurrency value and an amount.
 */
package drug.vokrug.utils.payments.cfg

class BankCardProductConfig(
        val sku: String,
        val dvCurrency: Long,
        val amount: Long
)
