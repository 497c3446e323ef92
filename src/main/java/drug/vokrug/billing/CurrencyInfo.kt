/*
 * Describes a currency by name, code and ISO number, with fractionalLength defaulting to zero.
 */
package drug.vokrug.billing

data class CurrencyInfo(
    val name: String,
    val code: String,
    val iso: Long,
    val rate: Float,
    val fractionalLength: Int = 0
)
