/*
 * Mode-specific behaviour that GeoFilterPresenter delegates: list headers, texts, the start-up
 * location check, enabling geo, item clicks and request params. The presenter passes its
 * subscription container at creation and weak view references in onCreate, and it calls clear in
 * onDestroy.
 */
package drug.vokrug.geofilter.presentation

import androidx.fragment.app.Fragment

import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

interface IPresenterStrategy {
    fun setWeakView(weakActivity: WeakReference<BaseFragmentActivity>,
                    weakFragment: WeakReference<Fragment>)

    fun setOnCreateSubscription(onCreatePresenterSubscription: CompositeDisposable)
    fun getVisibleDetectGeoButton(): Boolean
    fun getEmptyStateText(): String
    fun getEmptyStateButtonText(): String
    fun onCreate()
    fun checkLocationOnCreate(): Boolean
    /**
     * On success, emits a city name that the presenter puts into the search input.
     */
    fun checkLocation(): Maybe<String>
    fun turnOnGeo()
    fun isNeedShowHeadersInList(): Boolean
    fun itemClicked(item: ExtendedGeoRecordInfo)
    fun getRequestParams(text: String): GeoRecordInfoRequestParams
    fun getQueryHintText(): String
    fun clear()
}
