/*
 * Market billing config whose product collections start empty and are filled after construction.
 */
package drug.vokrug.utils.payments.cfg

open class MarketBillingItem(enabled: Boolean = false, name: String): AbsBillingConfig(enabled, name) {

    val allProducts: MutableList<MarketPriceConfig> = ArrayList()
    val walletProducts: MutableList<String> = ArrayList()
    val purchaseProducts: MutableList<String> = ArrayList()
    /**
     * Keeps string pairs in insertion order.
     */
    val subscriptions: LinkedHashMap<String, String> = LinkedHashMap()
}
