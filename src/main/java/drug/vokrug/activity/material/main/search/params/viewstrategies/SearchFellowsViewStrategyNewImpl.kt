/*
 * Builds fellow-search parameters from form values and shows the chosen geo region in a label. The
 * geo record is the only state that reaches the parameters: it starts empty, is replaced by
 * setGeoRecordInfo or setupCity, and each replacement refreshes the label. setUpView must run
 * before the label can show anything, and clear drops the view references so later updates do
 * nothing.
 */
package drug.vokrug.activity.material.main.search.params.viewstrategies

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy
import drug.vokrug.activity.material.main.search.params.StoreData
import drug.vokrug.geofilter.domain.GeoRecordInfo

class SearchFellowsViewStrategyNewImpl : ISearchViewStrategy {

    private var region: TextView? = null
    private var geoButton: ImageView? = null
    private var searchManager: SearchManager? = null
    /**
     * Starts empty, so parameters built before any region is chosen carry an empty geo name and
     * code.
     */
    private var geoRecordInfo = GeoRecordInfo("", "")

    private fun updateRegionLabel() {
        region?.text = geoRecordInfo.name
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_search_fellows
    }

    override fun clear() {
        region = null
        geoButton = null
    }

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        this.geoRecordInfo = geoRecordInfo
        updateRegionLabel()
    }

    override fun setSearchManager(searchManager: SearchManager) {
        this.searchManager = searchManager
    }

    override fun setUpView(root: View) {
        region = root.findViewById(R.id.new_search_region)
        geoButton = root.findViewById(R.id.geo_location)
    }

    /**
     * A null argument keeps the current record; a missing name or code becomes an empty string.
     */
    override fun setupCity(currentSearchParameters: SearchParameters?) {
        val geoRecordInfo = currentSearchParameters?.let {
            GeoRecordInfo(it.geoName ?: "", it.geoCode ?: "")
        }
        geoRecordInfo?.let {
            this.geoRecordInfo = it
            updateRegionLabel()
        }
    }

    override fun setupRegion(activity: FragmentActivity?, fragment: Fragment) {
        region?.hint = L10n.localize("location")
        updateRegionLabel()
    }

    /**
     * Nothing is stored here. Sex is always ANY and online is false; only phone, nick, names, the
     * age range (widened to Long) and the current geo record come from the form or state, and all
     * other fields are null.
     */
    override fun storeAndGetSearchParams(storeData: StoreData): SearchParameters {
        return SearchParameters(
            storeData.phoneNumber,
            storeData.nick,
            storeData.firstName,
            storeData.secondName,
            SearchSex.ANY,
            null,
            null,
            null,
            false,
            storeData.ageSince.toLong(),
            storeData.ageTo.toLong(),
            null,
            geoRecordInfo.name,
            geoRecordInfo.code,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
