/*
 * One sale's data as read from the server; a counter that is not given defaults to Long.MAX_VALUE.
 */
package drug.vokrug.sales.domain

data class Sale(
    val id: String,
    val appearanceId: String,
    val finishDate: Long,
    val multiplier: Long = 1,
    val counter: Long = Long.MAX_VALUE,
    val deeplink: String = "",
    val purchases: List<String>
)
