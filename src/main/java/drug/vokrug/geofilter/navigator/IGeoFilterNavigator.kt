/*
 * Contract for opening the geo filter screen in profile or search mode and reading back the chosen
 * record as a Maybe.
 */
package drug.vokrug.geofilter.navigator

import androidx.fragment.app.FragmentActivity

import drug.vokrug.geofilter.domain.GeoRecordInfo

import io.reactivex.Maybe

interface IGeoFilterNavigator {
    fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo>
    fun chooseCityInSearch(activity: FragmentActivity): Maybe<GeoRecordInfo>
    fun tryGetResult(activity: FragmentActivity): Maybe<GeoRecordInfo>
}
