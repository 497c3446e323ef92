/*
 * Holds an sku and its cost, with no defaults or validation.
 */
package drug.vokrug.utils.payments.cfg

class CardPriceConfig(val sku: String, val cost: Long)
