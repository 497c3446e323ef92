/*
 * One rate-us rule keyed by gender code and ages, with an on/off flag.
 */
package drug.vokrug.rateus.domain

data class RateUsConfigItem(
    val enabled: Boolean = true,
    val gender: String = "a",
    val ages: List<Int> = emptyList()
)
