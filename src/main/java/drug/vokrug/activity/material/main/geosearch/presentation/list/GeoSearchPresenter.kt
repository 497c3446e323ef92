/*
 * Drives the geo-search list screen. It checks location permission and availability, asks the use
 * cases for pages of nearby users, and switches the view between the list, the empty state and the
 * need-permission state. Results come through the item mapper's list stream, which is subscribed
 * on each start. Location detection and permission checks only start requests that feed that
 * stream. Subscriptions are split between the onCreateViewSubscription and onStartViewSubscription
 * composites, and every statistics event is tagged with SOURCE plus a reason string.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.location.Location
import android.os.Bundle
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchConfig
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.search.SearchTitleHelper
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Maybe
import io.reactivex.Single

class GeoSearchPresenter(arguments: Bundle?) : BaseCleanPresenter<IContract.IView>(), IContract.IPresenter {
    private val geoSearchUseCases = Components.getGeoSearchUseCases()
    private val locationUseCases = Components.getILocationUseCases()
    private val locationNavigator = Components.getLocationNavigator()
    private val userUseCases = Components.getUserUseCases()
    /**
     * One-shot flag read from the arguments; a missing bundle or key gives false. onStart clears
     * it before opening the params view, so the params view opens on the first start only.
     */
    private var startFromSearchParams = arguments?.getBoolean(
        "drug.vokrug.activity.material.main.geosearch.list.BUNDLE_SHOW_SEARCH_PARAMS", false) ?: false

    private val configRepository = Components.getConfigUseCases()
    private val profileActivityNavigator = Components.getProfileActivityNavigator()
    private val titleHelper = SearchTitleHelper()

    /**
     * Built once, at construction. If the GEO_SEARCH config JSON is absent, a default
     * GeoSearchConfig is used. Ads use cases are passed only when that config enables ads;
     * otherwise the mapper gets null.
     */
    private val itemMapper = (configRepository.getJson(Config.GEO_SEARCH, GeoSearchConfig::class.java)
        ?: GeoSearchConfig()).let { config ->
        GeoSearchViewItemMapper(
            geoSearchUseCases,
            if (config.adsEnabled) Components.getAdsUseCases() else null,
            userUseCases,
            config)
    }


    override fun onCreate() {
        super.onCreate()
        // Without a view activity nothing happens. Automatic detection on create runs only while
        // the location navigator reports that it is detecting.
        val activity = view?.activity ?: return
        if (!locationNavigator.isDetecting()) return

        val location = locationNavigator.tryDetectLocationWithRequestPermissions(activity, SOURCE)
        handleDetectLocation(location)
    }

    override fun onStart() {
        super.onStart()
        // The list stream and the permission check are both stored in onStartViewSubscription, so
        // they are set up again on every start.
        handleListUpdates()
        checkPermissions()

        if (startFromSearchParams) {
            startFromSearchParams = false
            showSearchParams()
        }
    }

    /**
     * While the params view is shown, the title becomes the localized hint and the subtitle is
     * cleared. searchListIsShown puts back the title built from the current params.
     */
    override fun paramsListIsShown() {
        view?.setAbTitle(L10n.localize("material_search_empty_view_hint_btn"))
        view?.setAbSubtitle(null)
    }

    override fun refreshSearch() {
        UnifyStatistics.clientRefreshGeoSearchList(STAT_PULL_TO_REFRESH, SOURCE)
        // Asks for a full reload, while requestMore asks with refresh = false. If
        // geoSearchUseCases is null, both calls are skipped without notice.
        geoSearchUseCases?.requestList(refresh = true)
    }

    override fun requestMore() {
        geoSearchUseCases?.requestList(refresh = false)
    }

    override fun requestSearch(params: GeoSearchParams) {
        // New params are sent only when permission is granted and the location is available. On
        // false, or on an error, the need-permission view is shown and the params are never
        // requested.
        getPermissionInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { granted ->
                            if (granted) {
                                UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_NEW_PARAMS, SOURCE)
                                geoSearchUseCases?.requestList(params, refresh = true)
                                setupAb(params)
                            } else {
                                showPermissionsState()
                            }
                        },
                        { showPermissionsState() }
                )
                .storeToComposite(onCreateViewSubscription)
    }

    override fun searchListIsShown() {
        geoSearchUseCases?.getCurrentSearchParams()?.let { params ->
            setupAb(params)
        }
    }

    override fun showSearchParams() {
        geoSearchUseCases?.getCurrentSearchParams()?.let { params ->
            view?.showSearchParamsView(params)
        }
    }

    /**
     * Starts detection from the user's tap even when the navigator is not detecting. The result is
     * handled the same way as in onCreate.
     */
    override fun tornOnGeo() {
        with(view?.activity ?: return) {
            UnifyStatistics.clientTapEnableLocation(SOURCE)
            val location = locationNavigator.tryDetectLocationWithRequestPermissions(this, SOURCE)
            handleDetectLocation(location)
        }
    }

    /**
     * A tap on the avatar opens the profile; any other tap opens the chat. Both do nothing when
     * there is no activity or the navigator is null.
     */
    override fun clickOnItem(userId: Long, fromAvatar: Boolean) {
        with(view?.activity ?: return) {
            if (fromAvatar) {
                profileActivityNavigator?.startProfile(this, userId, 0, true, SOURCE)
            } else {
                profileActivityNavigator?.startChat(this, userId, true, OpenChatSource.GeoSearch, SOURCE)
            }
        }
    }

    /**
     * When access is granted, this requests a page with refresh = false, not a full reload.
     */
    private fun checkPermissions() {
        getPermissionInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { granted ->
                            if (granted) {
                                UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_SHOW, SOURCE)
                                requestMore()
                            } else {
                                showPermissionsState()
                            }
                        },
                        { showPermissionsState() }
                )
                .storeToComposite(onStartViewSubscription)
    }

    // True only when the location permission is granted and the location is available
    private fun getPermissionInfo(): Single<Boolean> {
        // Availability is queried only after permission is granted. Example: permission granted
        // but location unavailable gives false; permission denied gives false without asking about
        // availability.
        return locationUseCases.getPermissionsGranted()
                .flatMap { granted ->
                    if (granted) locationUseCases.getLocationAvailable()
                            .map { it }
                    else Single.just(false)
                }
    }

    private fun handleDetectLocation(location: Maybe<LocationState>) {
        location
                .subscribeWithLogError {
                    // A location counts as received only with NO_ERROR and a non-null location.
                    // Only then is it sent to the server and a page requested. The
                    // location-enabled event is sent in every case, carrying this flag.
                    val locationReceived = it.error == LocationError.NO_ERROR && it.location != null
                    if (locationReceived) {
                        sendLocation(it.location!!)
                        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_ON_SHOW, SOURCE)
                        requestMore()
                    }
                    UnifyStatistics.clientLocationEnabled(locationReceived, SOURCE)
                }
                .storeToComposite(onCreateViewSubscription)
    }

    private fun handleListUpdates() {
        itemMapper
                .getList()
                .subscribeWithLogError { listWithRefresh ->
                    if (listWithRefresh.first.isNotEmpty()) {
                        showList()
                    } else {
                        showEmptyState()
                    }
                    view?.submitList(listWithRefresh)
                }
                .storeToComposite(onStartViewSubscription)
    }

    private fun sendLocation(location: Location) {
        // The result is ignored. The call is disposed together with the other start subscriptions.
        locationUseCases.sendLocationOnServer(location, false)
                .subscribe()
                .storeToComposite(onStartViewSubscription)
    }

    private fun setupAb(params: GeoSearchParams) {
        titleHelper.help(params.toSearchParams()).let { title ->
            view?.setAbTitle(title.title)
            view?.setAbSubtitle(title.subtitle)
        }
    }

    /**
     * Each of the three show methods hides the other two views before showing its own, so after
     * any call only one of them is visible.
     */
    private fun showEmptyState() {
        view?.showList(false)
        view?.showNeedPermissionView(false)
        view?.showEmptyStateView(true)
    }

    private fun showList() {
        view?.showEmptyStateView(false)
        view?.showNeedPermissionView(false)
        view?.showList(true)
    }

    private fun showPermissionsState() {
        view?.showEmptyStateView(false)
        view?.showList(false)
        view?.showNeedPermissionView(true)
    }

    /**
     * Only sex, the age range and marital status are carried into the positional SearchParameters,
     * with ages and status widened to Long. Every other slot is null or false, so the title
     * reflects just these fields.
     */
    private fun GeoSearchParams.toSearchParams(): SearchParameters {
        return SearchParameters(
                null, null, null, null,
                sex,
                null, null, null,
                false,
                ageSince.toLong(),
                ageTo.toLong(),
                maritalStatus.toLong(),
                null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * SOURCE tags every statistics and navigation call, and the STAT_ values tell why a list
     * refresh was logged.
     */
    companion object {
        private const val SOURCE = "GeoSearchList"
        private const val STAT_REFRESH_ON_SHOW = "on_show"
        private const val STAT_REFRESH_ON_NEW_PARAMS = "new_params"
        private const val STAT_PULL_TO_REFRESH = "pull_to_refresh"
    }
}
