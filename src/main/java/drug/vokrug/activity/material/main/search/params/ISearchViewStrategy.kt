/*
 * Strategy behind a search-parameters view. It supplies a layout resource, binds and clears the
 * view, and fills the city and region choices. It also turns the current input into
 * SearchParameters via StoreData. Geo record info and a SearchManager are pushed in from outside.
 */
package drug.vokrug.activity.material.main.search.params

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface ISearchViewStrategy {
    fun getResourceId(): Int
    fun clear()
    fun setUpView(root: View)
    fun storeAndGetSearchParams(storeData: StoreData): SearchParameters
    fun setupCity(currentSearchParameters: SearchParameters?)
    fun setupRegion(activity: FragmentActivity?, fragment: Fragment)
    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo)
    fun setSearchManager(searchManager: SearchManager)
}
