/*
 * Immutable data holder pairing a numeric id with a name, compared by value.
 */
package drug.vokrug.geofilter.domain

data class GeoRecordParent(
    val id: Long,
    val name: String,
)
