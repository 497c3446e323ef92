/*
 * Pairs a region code with an ordered list of string entries.
 */
package drug.vokrug.video.domain

data class StreamListOrderRule(
    val regionCode: String,
    val order: List<String>
)
