/*
 * Calls the screen makes into the presenter, plus the current query and hint text it reads.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo

interface IGeoFilterPresenter {
    fun turnOnGeo()
    fun requestDefaultData()
    val currentQuery: String
    val queryHint: String

    fun onQueryTextChange(newText: String)
    fun itemClicked(item: ExtendedGeoRecordInfo)
}
