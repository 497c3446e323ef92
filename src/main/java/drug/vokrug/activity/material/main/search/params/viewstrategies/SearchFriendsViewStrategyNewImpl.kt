/*
 * Builds friend-search parameters, saves the form values through the search manager, and shows the
 * search region in a label. The manager must be set before setupRegion, which seeds the geo record
 * from the manager's stored geo name and code; setGeoRecordInfo can later replace it. When the
 * record has no name, the label falls back to the region name looked up from the manager's region
 * code. storeAndGetSearchParams stores the values first, then returns parameters built from the
 * same data.
 */
package drug.vokrug.activity.material.main.search.params.viewstrategies

import io.reactivex.disposables.CompositeDisposable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy
import drug.vokrug.activity.material.main.search.params.StoreData
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.system.component.RegionsComponent

class SearchFriendsViewStrategyNewImpl : ISearchViewStrategy {

    private var region: TextView? = null
    private var geoButton: ImageView? = null
    private var geoRecordInfo = GeoRecordInfo("", "")
    private var searchHelper: SearchManager? = null
    /**
     * Taken from the global component holder when the strategy is created; used only to turn a
     * region code into a display name.
     */
    private val regionsComponent: RegionsComponent = Components.getRegionsComponent()
    private val compositeDisposable = CompositeDisposable()

    private fun updateRegionLabel() {
        // Without a chosen geo record, show the name of the stored search region
        region?.text = when {
            // For example, an empty name with a null or empty region code leaves the label empty;
            // any other code is passed to getRegionName with true.
            geoRecordInfo.name.isEmpty() -> searchHelper?.regionCode?.takeIf { it.isNotEmpty() }
                ?.let {
                    regionsComponent.getRegionName(
                        it,
                        true
                    )
                }.orEmpty()
            else -> geoRecordInfo.name
        }
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_search_friends
    }

    /**
     * After dispose, the composite also disposes anything added to it later, so this instance
     * should not be set up again.
     */
    override fun clear() {
        compositeDisposable.dispose()
        region = null
        geoButton = null
    }

    override fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        this.geoRecordInfo = geoRecordInfo
        updateRegionLabel()
    }

    override fun setSearchManager(searchManager: SearchManager) {
        this.searchHelper = searchManager
    }

    override fun setUpView(root: View) {
        region = root.findViewById(R.id.new_search_region)
        geoButton = root.findViewById(R.id.geo_location)
    }

    override fun setupCity(currentSearchParameters: SearchParameters?) {

    }

    /**
     * Throws if setSearchManager has not been called, because the manager is dereferenced with !!;
     * the seeded record overrides any earlier setGeoRecordInfo.
     */
    override fun setupRegion(activity: FragmentActivity?, fragment: Fragment) {
        region?.hint = L10n.localize("location")
        val geoName = searchHelper!!.geoName
        val geoCode = searchHelper!!.geoCode
        geoRecordInfo = GeoRecordInfo(geoName, geoCode)
        updateRegionLabel()
    }

    override fun storeAndGetSearchParams(storeData: StoreData): SearchParameters {
        searchHelper?.store(
            storeData.selectedSex,
            storeData.ageSince,
            storeData.ageTo,
            storeData.online,
            storeData.maritalStatus,
            geoRecordInfo.name,
            geoRecordInfo.code,
            storeData.alcohol,
            storeData.smoking,
            storeData.religion,
            storeData.education,
            storeData.heightMin,
            storeData.heightMax,
            storeData.children)
        // Nick, phone and names are null here; the region code comes from the manager, not from
        // the form.
        return SearchParameters(
            null,
            null,
            null,
            null,
            storeData.selectedSex,
            "",
            storeData.hobbies,
            searchHelper?.regionCode,
            storeData.online,
            storeData.ageSince.toLong(),
            storeData.ageTo.toLong(),
            storeData.maritalStatus,
            geoRecordInfo.name,
            geoRecordInfo.code,
            storeData.alcohol,
            storeData.smoking,
            storeData.religion,
            storeData.education,
            storeData.heightMin,
            storeData.heightMax,
            storeData.children
        )
    }
}
