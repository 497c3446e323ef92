/*
 * Maps integer type codes 0 to 4 onto five geographic levels, from country down to city district.
 */
package drug.vokrug.geofilter.domain

enum class GeoRecordType(val typeCode: Int) {
    COUNTRY(0),
    REGION(1),
    REGION_AREA(2),
    CITY(3),
    CITY_DISTRICT(4),;

    companion object {
        /**
         * Any code outside 0..4, such as 7 or -1, falls back to CITY instead of failing.
         */
        fun getType(typeCode: Int): GeoRecordType = when (typeCode) {
            0 -> COUNTRY
            1 -> REGION
            2 -> REGION_AREA
            3 -> CITY
            4 -> CITY_DISTRICT
            else -> CITY
        }
    }
}
