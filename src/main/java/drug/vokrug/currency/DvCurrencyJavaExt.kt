/*
 * Another static Java entry point to the currency-code statistics label mapping.
 */
package drug.vokrug.currency

class DvCurrencyJavaExt {
    companion object {
        @JvmStatic
        fun toStatCurrencyType(currencyCode: Long): String = currencyCode.toStatCurrencyType()
    }
}
