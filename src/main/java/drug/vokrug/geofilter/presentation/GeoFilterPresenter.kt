/*
 * Shows a searchable list of geo records and hands mode-specific behaviour (headers, hints, the
 * location check, clicks and request params) to a strategy picked from the filter type. At
 * construction it subscribes to the use cases' record stream and to a one-second buffer of typed
 * text. Results arrive on the UI thread, are wrapped for display and cached by the request's name
 * parts. Typed text is looked up in that cache first, and only text not found there goes through
 * the buffer to a new request. The strategy gets weak references to the view's activity and
 * fragment in onCreate and is cleared in onDestroy.
 */
package drug.vokrug.geofilter.presentation

import androidx.fragment.app.Fragment

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoListWithRequest
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.presentation.GeoFilterFragment.GeoFilterType

import io.reactivex.processors.PublishProcessor

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

class GeoFilterPresenter(
    private val geoFilterUseCases: IGeoFilterUseCases,
    type: GeoFilterType
) : BaseCleanPresenter<IGeoFilterCleanView>(), IGeoFilterPresenter {

    /**
     * Set only inside the success callback of the start-up location lookup, so later onStart calls
     * skip the lookup; it stays false if nothing is emitted.
     */
    private var locationOnCreateChecked: Boolean = false
    private val presenterStrategy: IPresenterStrategy = when (type) {
        GeoFilterType.PROFILE -> ProfileGeoFilterStrategy()
        GeoFilterType.SEARCH -> SearchGeoFilterStrategy()
    }
    private val queryTextProcessor = PublishProcessor.create<String>()
    override var currentQuery: String = ""
        private set
    private val searchMinLen = Config.GEO_RECORD_SEARCH_MIN_LEN.getInt()
    /**
     * Maps name parts to the display list built for them. It is filled by handleGeoRecordsResult
     * and read by onQueryTextChange and handleQueryParams, and no entry is ever removed here.
     */
    private val tempResults = HashMap<String, List<ViewGeoRecordInfo>>()

    /**
     * Runs onPresenterCreated during construction, so both subscriptions exist before any view
     * attaches.
     */
    init {
        onPresenterCreated()
    }

    private fun handleGeoRecords() {
        geoFilterUseCases.getRecords()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { request ->
                handleGeoRecordsResult(request)
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    private fun handleGeoRecordsResult(request: GeoRecordInfoListWithRequest) {
        val results = request.result.map { ViewGeoRecordInfo(it, currentQuery) }.toMutableList()
        // Headers are shown only for the default list, not for search results or location lookups
        if (presenterStrategy.isNeedShowHeadersInList() && currentQuery.isEmpty() && !request.fromLocation) {
            // History header goes in first, then the popular search runs on the shifted list;
            // header rows have null info, so they never match. Example: [H1, H2, P1] becomes
            // [historyHdr, H1, H2, P1], then popular index 3 gives [historyHdr, H1, H2,
            // popularHdr, P1].
            val indexHistory = results.indexOfFirst { it.geoRecordInfo?.fromHistory == true }
            if (indexHistory != -1) {
                results.add(indexHistory, ViewGeoRecordInfo(null, "", L10n.localize("geo_filter_header_history")))
            }
            val indexPopular = results.indexOfFirst { it.geoRecordInfo?.fromHistory == false }
            if (indexPopular != -1) {
                results.add(indexPopular, ViewGeoRecordInfo(null, "", L10n.localize("geo_filter_header_popular")))
            }
        }
        setData(results)
        // Keyed by the request's own name parts, not currentQuery, so a late response is still
        // cached under the text that produced it.
        tempResults[request.requestParams.nameParts] = results
    }

    private fun handleOnQueryTextChange() {
        // Collect input for a second and request only the latest query
        queryTextProcessor
            .buffer(1, TimeUnit.SECONDS)
            .filter { strings -> strings.isNotEmpty() }
            .map { strings -> presenterStrategy.getRequestParams(strings.last()) }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { params ->
                handleQueryParams(params)
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    private fun handleQueryParams(params: GeoRecordInfoRequestParams) {
        // Cached text returns early and leaves currentQuery untouched.
        if (tempResults.containsKey(params.nameParts)) {
            return
        }
        currentQuery = params.nameParts
        // Shorter text clears the list without a request or loader. For example, if the minimum is
        // 3, "Mo" just blanks the list.
        if (params.nameParts.length >= searchMinLen) {
            geoFilterUseCases.request(params)
            view?.setVisibleLoader(true)
        }
        view?.setData(emptyList())
        view?.setVisibleEmptyState(false)
    }

    /**
     * Any delivered result ends loading, and an empty list turns on the empty state.
     */
    private fun setData(viewRecords: List<ViewGeoRecordInfo>) {
        view?.setVisibleLoader(false)
        view?.setVisibleEmptyState(viewRecords.isEmpty())
        view?.setData(viewRecords)
    }

    override val queryHint: String get() = presenterStrategy.getQueryHintText()

    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        presenterStrategy.itemClicked(item)
    }

    override fun onCreate() {
        super.onCreate()
        // The view must be a Fragment whose activity is a BaseFragmentActivity, or these casts
        // throw.
        presenterStrategy.setWeakView(
            WeakReference(view?.activity as BaseFragmentActivity),
            WeakReference(view as Fragment))
        presenterStrategy.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterStrategy.clear()
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        presenterStrategy.setOnCreateSubscription(onCreatePresenterSubscription)
        handleGeoRecords()
        handleOnQueryTextChange()
    }

    override fun onQueryTextChange(newText: String) {
        // Cached text is shown at once, bypassing the one-second buffer.
        if (tempResults.containsKey(newText)) {
            currentQuery = newText
            setData(tempResults[newText]!!)
        } else {
            queryTextProcessor.onNext(newText)
        }
    }

    override fun onStart() {
        super.onStart()
        view?.setVisibleLoader(false)
        view?.setVisibleEmptyState(false)
        view?.setVisibleDetectGeoButton(presenterStrategy.getVisibleDetectGeoButton())
        view?.setEmptyStateButtonText(presenterStrategy.getEmptyStateButtonText())
        view?.setEmptyStateText(presenterStrategy.getEmptyStateText())

        // The subscription is held in onStartViewSubscription, and the emitted city name is
        // written into the search input.
        if (presenterStrategy.checkLocationOnCreate() && !locationOnCreateChecked) {
            view?.let { view ->
                onStartViewSubscription.add(
                    IOScheduler.subscribeOnIO(presenterStrategy.checkLocation())
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault { cityName ->
                            locationOnCreateChecked = true
                            view.setSearchInput(cityName)
                        }
                )
            }
        }
    }

    override fun requestDefaultData() {
        // Empty text asks the strategy for default-list params.
        geoFilterUseCases.request(presenterStrategy.getRequestParams(""))
    }

    override fun turnOnGeo() {
        presenterStrategy.turnOnGeo()
    }
}
