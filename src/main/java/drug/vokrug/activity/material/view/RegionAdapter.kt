/*
 * Lists regions as RegionViewHolder rows, each built with a reference to this adapter. Holders can
 * therefore read its public selection type, filter text, parent and previous region codes and
 * click consumer. The current user's region and country codes are captured once when the adapter
 * is constructed, or left null when there is no current user.
 */
package drug.vokrug.activity.material.view

import android.content.Context
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.R
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.dagger.Components
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.system.component.RegionsComponent
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import io.reactivex.functions.Consumer

@StabilityInferred(parameters = 0)
class RegionAdapter
(
    context: Context?, val click: Consumer<RegionInfo>
) : RecyclerViewAdapter<RegionInfo>(context) {

    // Null until a caller assigns a selection mode.
    var selectionType: RegionActivity.RegionSelection? = null

    internal val regionsComponent: RegionsComponent = Components.getRegionsComponent()
    // This field and the two codes below default to empty strings rather than null.
    var filterText: String = ""
    var parentRegionCode: String = ""
    var previousRegionCode: String = ""
    internal var nativeRegionCode: String?
    internal var nativeCountryRegionCode: String?

    init {
        // Read only once, so later changes to the current user's region or country are not seen by
        // this adapter.
        val me = Components.getCurrentUser()
        if (me != null) {
            nativeRegionCode = me.regionId
            nativeCountryRegionCode = me.country
        } else {
            nativeRegionCode = null
            nativeCountryRegionCode = null
        }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        val v = viewFactory.inflate(R.layout.region_list_item, parent, false)
        // The holder gets the adapter itself so it can consult the shared state above.
        return RegionViewHolder(this, v)
    }


}
