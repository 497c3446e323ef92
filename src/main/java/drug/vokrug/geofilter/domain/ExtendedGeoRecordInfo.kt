/*
 * One parsed geo record: type, reference short name, display name, parents summary, resolved
 * parents and two reply flags.
 */
package drug.vokrug.geofilter.domain

data class ExtendedGeoRecordInfo(
        val type: GeoRecordType = GeoRecordType.CITY,
        val refShortName: String,
        val name: String,
        val parentsSummaryString: String,
        val parents: List<GeoRecordParent>,
        val hasChildes: Boolean,
        val fromHistory: Boolean
)
