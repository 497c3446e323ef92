/*
 * Static Java entry point to the Long.toStatCurrencyType label mapping.
 */
package drug.vokrug.currency

class CurrencyStatUtils {
    companion object {
        @JvmStatic
        fun toStatCurrencyType(id: Long): String = id.toStatCurrencyType()
    }
}
