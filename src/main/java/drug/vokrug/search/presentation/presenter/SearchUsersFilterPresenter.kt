/*
 * Holds the user's search-filter edits (sex, age range, place) in a working copy of the stored
 * search parameters and pushes each change to the view. Place choices from location detection or
 * the city picker arrive as Maybe streams, pass through handleGeoRecordInfo into
 * geoFilterProcessor, and are applied by the subscriber set up in onCreate. onCreate must run
 * before onStart and the other methods, because it initialises the working copy. Nothing is stored
 * until applySearchUserFilter writes the copy back and closes the view.
 */
package drug.vokrug.search.presentation.presenter

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.search.domain.ISearchUsersFilterUseCases
import drug.vokrug.search.presentation.view.ISearchUsersFilterView
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Maybe

class SearchUsersFilterPresenter(
    private val searchUserFilterUseCases: ISearchUsersFilterUseCases,
    private val geoFilterNavigator: IGeoFilterNavigator,
    private val locationNavigator: ILocationNavigator,
    private val geoFilterUseCases: IGeoFilterUseCases
) : BaseCleanPresenter<ISearchUsersFilterView>() {

    /**
     * Working copy; edits change only this until applySearchUserFilter assigns it back to the use
     * cases.
     */
    private lateinit var localSearchParams: SearchUserParams
    /**
     * True while the city picker is open and no result has arrived; onCreate then asks the
     * navigator for that result.
     */
    private var waitGeoFilter: Boolean = false

    /**
     * Single sink for place results; the subscriber set up in onCreate updates the params and the
     * view on the main thread.
     */
    private val geoFilterProcessor = BehaviorProcessor.create<GeoRecordInfo>()
    private val minAge = searchUserFilterUseCases.minAge
    private val maxAge = searchUserFilterUseCases.maxAge
    private val minAgeDiapason = searchUserFilterUseCases.minAgeDiapason

    override fun onCreate() {
        super.onCreate()
        localSearchParams = searchUserFilterUseCases.searchParams.copy()
        // If detection is reported as still in progress, the location choice flow is run again.
        if (locationNavigator.isDetecting()) {
            chooseGeoLocation()
        }
        if (waitGeoFilter) {
            view?.activity?.let {
                handleGeoRecordInfo(
                    geoFilterNavigator.tryGetResult(it)
                )
            }
        }
        geoFilterProcessor
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWithLogError { geoRecordInfo ->
                val oldGeoName = localSearchParams.geoName
                val oldGeoCode = localSearchParams.geoCode
                localSearchParams = localSearchParams.copy(geoName = geoRecordInfo.name, geoCode = geoRecordInfo.code)
                view?.showPlace(getLocalizedGeoName(geoRecordInfo.name))
                // The apply button is shown only when the name or code actually changed, so
                // delivering the same place again leaves it as it is.
                if (oldGeoName != localSearchParams.geoName || oldGeoCode != localSearchParams.geoCode) {
                    view?.showApplyButton(true)
                }
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    override fun onStart() {
        super.onStart()
        view?.showSexSettings(localSearchParams.sex)
        view?.showHeaderChooseSexText("!Мне интересны")
        view?.showHeaderAgeIntervalText("!Возраст")
        view?.showHeaderWhereText("!Откуда")
        val minAgeSince = localSearchParams.ageSince.toInt()
        val minAgeTo = localSearchParams.ageTo.toInt()
        // Pin indexes are offsets from minAge: with minAge 14 and ageSince 18 the index is 4, and
        // a negative bound maps to index 0.
        view?.showAgeRange(minAge, maxAge, getAgeRangeIndexForValue(minAge, minAgeSince), getAgeRangeIndexForValue(minAge, minAgeTo), minAgeDiapason)
        view?.showAgeRangeText(getLocalizedRange(minAgeSince, minAgeTo))
        view?.showPlace(getLocalizedGeoName(localSearchParams.geoName))
    }

    fun chooseSex(sexVal: SearchSex) {
        localSearchParams = localSearchParams.copy(sex = sexVal)
        view?.showSexSettings(sexVal)
        view?.showApplyButton(true)
    }

    fun chooseGeoLocation() {
        view?.activity?.let {
            handleGeoRecordInfo(
                locationNavigator.tryDetectLocationWithRequestPermissions(it, STAT_SOURCE)
                    .flatMap { state ->
                        val location = state.location
                        if (location == null) {
                            // With no location, the flow falls back to the city picker, or emits
                            // nothing if the view or its activity is gone.
                            view?.activity?.let(::chooseCity) ?: Maybe.empty()
                        } else {
                            geoFilterUseCases.findGeoRecord(location, GeoRecordType.CITY)
                        }
                    }
            )
        }
    }

    fun chooseWhere() {
        view?.activity?.let {
            handleGeoRecordInfo(chooseCity(it))
        }
    }

    private fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        waitGeoFilter = true
        return geoFilterNavigator.chooseCityInSearch(activity)
    }

    private fun getLocalizedGeoName(name: String?) = name ?: "!Unknown"

    private fun handleGeoRecordInfo(source: Maybe<GeoRecordInfo>) {
        // Success clears the wait flag; an empty Maybe leaves it set. The subscription is tied to
        // onCreateViewSubscription.
        source
            .doOnSuccess { waitGeoFilter = false }
            .subscribeWithLogError(geoFilterProcessor::onNext)
            .storeToComposite(onCreateViewSubscription)
    }

    private fun getLocalizedRange(minAgeSince: Int, minAgeTo: Int): String {
        // Any negative bound means there is no age limit.
        return if (minAgeSince < 0 || minAgeTo < 0) {
            L10n.localize("search_any")
        } else {
            L10n.localize("search_from_to", minAgeSince, minAgeTo)
        }
    }

    fun onAgeRangeChange(leftPinIndex: Int, rightPinIndex: Int) {
        // Turns a pin index back into an age: with minAge 14, index 4 gives 18 and index -2 gives
        // 14.
        val selectedSince = getAgeValueFromIndex(minAge, maxAge, leftPinIndex)
        val selectedTo = getAgeValueFromIndex(minAge, maxAge, rightPinIndex)
        localSearchParams = localSearchParams.copy(ageSince = selectedSince.toLong(), ageTo = selectedTo.toLong())
        view?.showAgeRangeText(getLocalizedRange(selectedSince, selectedTo))
        view?.showApplyButton(true)
    }

    fun applySearchUserFilter() {
        // The stored params are replaced only here.
        searchUserFilterUseCases.searchParams = localSearchParams
        view?.close()
    }

    /**
     * A value below min, including a negative one, gives index 0.
     */
    private fun getAgeRangeIndexForValue(min: Int, value: Int) = (value - min).let { if (it < 0) 0 else it }

    // Age for the given pin index, kept at least min and at most max
    private fun getAgeValueFromIndex(min: Int, max: Int, index: Int) =
        kotlin.math.min(max, kotlin.math.max(min, index + min))

    companion object {
        private const val STAT_SOURCE = "SearchUsers"
    }
}
