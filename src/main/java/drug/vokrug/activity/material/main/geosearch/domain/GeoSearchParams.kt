/*
 * Holds one geo search filter: sex, marital status, an age range and its default bounds.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import drug.vokrug.activity.material.main.search.cmd.SearchSex

data class GeoSearchParams (
        val sex: SearchSex,
        val maritalStatus: Int,
        val ageSince: Int,
        val ageTo: Int,
        val defaultAgeSince: Int = 18,
        val defaultAgeTo: Int = 99
)
