/*
 * Groups a currency name, its code and the card price entries.
 */
package drug.vokrug.utils.payments.cfg

class CardPurchasesConfig(
    val currency: String,

    val currencyCode: String,

    val prices: List<CardPriceConfig>
)
