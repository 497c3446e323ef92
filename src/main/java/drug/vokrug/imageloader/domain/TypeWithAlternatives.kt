/*
 * Holds a primary image type name and its fallback names, in list order.
 */
package drug.vokrug.imageloader.domain

data class TypeWithAlternatives(
    val type: String,
    val alternatives: List<String>
)
