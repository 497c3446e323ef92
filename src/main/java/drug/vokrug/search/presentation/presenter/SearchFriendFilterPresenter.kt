/*
 * Holds an editable copy of the friend-search parameters and writes it back to the use cases only
 * when the user applies it. Name, nick and surname edits replace fields of that copy, while a
 * place comes either from a detected location resolved to a city or from a manual city chooser.
 * Both paths feed one processor, whose subscriber from onCreate updates the place and the view.
 * onCreate must run before the edit methods or onStart, which read the lateinit copy.
 */
package drug.vokrug.search.presentation.presenter

import androidx.fragment.app.FragmentActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.search.domain.ISearchFriendFilterUseCases
import drug.vokrug.search.presentation.view.ISearchFriendFilterView
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

class SearchFriendFilterPresenter(
    private val searchFriendFilterUseCases: ISearchFriendFilterUseCases,
    private val geoFilterNavigator: IGeoFilterNavigator,
    private val locationNavigator: ILocationNavigator,
    private val geoFilterUseCases: IGeoFilterUseCases
) : BaseCleanPresenter<ISearchFriendFilterView>() {

    /**
     * Working copy edited by the screen; the stored parameters stay unchanged until
     * applySearchFriendFilter.
     */
    private lateinit var localSearchParams: SearchUserParams

    /**
     * True while a manual city choice is pending and cleared once a result arrives, so onCreate
     * knows to ask the navigator for it.
     */
    private var waitGeoFilter = false
    /**
     * A behavior processor replays its latest place to the subscriber added in onCreate, even if
     * the value was emitted before that subscription.
     */
    private val geoFilterProcessor: BehaviorProcessor<GeoRecordInfo> = BehaviorProcessor.create()

    private fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        waitGeoFilter = true
        return geoFilterNavigator.chooseCityInSearch(activity)
    }

    /**
     * Substitutes a fixed marker text when the record has no name.
     */
    private fun getLocalizedGeoName(name: String?): String {
        return name ?: "!Unknown"
    }

    /**
     * Forwards a successful result to the processor; an empty Maybe emits nothing and leaves
     * waitGeoFilter set.
     */
    private fun handleGeoRecordInfo(source: Maybe<GeoRecordInfo>) {
        source
            .doOnSuccess { waitGeoFilter = false }
            .subscribeWithLogError(geoFilterProcessor::onNext)
            .storeToComposite(onCreateViewSubscription)
    }

    fun applySearchFriendFilter() {
        searchFriendFilterUseCases.searchParams = localSearchParams
        view?.close()
    }

    /**
     * Uses the detected location's city when there is one; otherwise it falls back to the manual
     * chooser, or to an empty result if the view has no activity by then.
     */
    fun chooseGeoLocation() {
        view?.activity?.let { activity ->
            locationNavigator
                .tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE)
                .flatMap { locationState ->
                    // Without a detected location the user picks the city manually
                    locationState.location?.let { location ->
                        geoFilterUseCases.findGeoRecord(location, GeoRecordType.CITY)
                    } ?: (view?.activity?.let { currentActivity ->
                        chooseCity(currentActivity)
                    } ?: Maybe.empty<GeoRecordInfo>())
                }
                .let { maybe ->
                    handleGeoRecordInfo(maybe)
                }
        }
    }

    fun chooseWhere() {
        view?.activity?.let { activity ->
            chooseCity(activity)
                .let { maybe ->
                    handleGeoRecordInfo(maybe)
                }
        }
    }

    fun editName(text: String) {
        localSearchParams = localSearchParams.copy(name = text)
        view?.showApplyButton(true)
    }

    fun editNick(text: String) {
        localSearchParams = localSearchParams.copy(nick = text)
        view?.showApplyButton(true)
    }

    fun editSurname(text: String) {
        localSearchParams = localSearchParams.copy(surName = text)
        view?.showApplyButton(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Copied so that edits do not touch the use case's object before apply.
        localSearchParams = searchFriendFilterUseCases.searchParams.copy()
        // Resumes a location lookup that is still in progress.
        if (locationNavigator.isDetecting()) {
            chooseGeoLocation()
        }
        // Recovers the result of a city chooser opened before this onCreate.
        if (waitGeoFilter) {
            view?.activity?.let { activity ->
                geoFilterNavigator.tryGetResult(activity).let(this::handleGeoRecordInfo)
            }
        }
        geoFilterProcessor
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithLogError { info ->
                val geoName = localSearchParams.geoName
                val geoCode = localSearchParams.geoCode
                localSearchParams = localSearchParams.copy(geoName = info.name, geoCode = info.code)
                view?.showPlace(getLocalizedGeoName(info.name))
                // Compares against the values read before the copy, so picking the city already
                // set leaves the apply button hidden.
                if (geoName != localSearchParams.geoName || geoCode != localSearchParams.geoCode) {
                    view?.showApplyButton(true)
                }
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    override fun onStart() {
        super.onStart()
        // Only non-null text fields are pushed to the view, while the place is always shown, as
        // the marker text when it is absent.
        localSearchParams.nick?.let { nick -> view?.showNickText(nick) }
        localSearchParams.name?.let { name -> view?.showNameText(name) }
        localSearchParams.surName?.let { surname -> view?.showSurnameText(surname) }
        view?.showPlace(getLocalizedGeoName(localSearchParams.geoName))
    }

    companion object {
        private const val STAT_SOURCE = "SearchFriends"
    }

}
