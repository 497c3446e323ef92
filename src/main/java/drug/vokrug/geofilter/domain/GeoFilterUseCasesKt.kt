/*
 * Gives an ExtendedGeoRecordInfo a readable string of its parent places.
 */
@file:JvmName("GeoFilterUseCasesKt")

package drug.vokrug.geofilter.domain

val ExtendedGeoRecordInfo.parentsNames: String
    get() {
        // A non-empty summary string wins; otherwise parents named A and B give "A, B".
        if(parentsSummaryString.isEmpty()) {
            return parents.asSequence()
                .map { it.name }
                .joinToString(", ")
        } else {
            return parentsSummaryString
        }
    }
