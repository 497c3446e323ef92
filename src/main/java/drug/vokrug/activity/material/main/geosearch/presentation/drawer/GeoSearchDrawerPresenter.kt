/*
 * Shows a short list of nearby users in a drawer: it detects the device location, sends it to the
 * server, asks for a search list and turns the results into view items. onCreate starts location
 * detection only when the location navigator reports that it is detecting. onStart subscribes to
 * the search list and, after a turnOnGeo call, checks permissions once more; opening the drawer
 * also checks them. A refresh is requested only when permission and location availability are both
 * true, and new results reach the view through the list subscription. View updates run on the UI
 * scheduler, and subscriptions go into the base presenter's onCreate or onStart composites.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.location.Location
import android.text.SpannableString
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.activity.material.main.geosearch.presentation.drawer.IContract.ClickSource
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.presentation.SpannableMessageBuilder
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import io.reactivex.Maybe
import io.reactivex.Single

class GeoSearchDrawerPresenter : BaseCleanPresenter<IContract.IView>(), IContract.IPresenter {
    private val geoSearchUseCases: IGeoSearchUseCases? = Components.getGeoSearchUseCases()
    private val userUseCases: UserUseCases? = Components.getUserUseCases()
    private val locationUseCases: ILocationUseCases = Components.getILocationUseCases()
    private val navigator: IGeoSearchNavigator? = Components.getGeoSearchNavigator()
    private var locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private var messageBuilder: SpannableMessageBuilder? = null
    /**
     * Set by turnOnGeo and cleared on the next onStart, which then checks permissions once.
     */
    private var geoPermissionRequested = false

    override fun onCreate() {
        super.onCreate()
        // Built only when an activity is available; without it, nicknames fall back to a plain
        // SpannableString in handleSearchList.
        view?.getLifecycleActivity()?.let { messageBuilder = SpannableMessageBuilder(it) }
        val activity = (view ?: return).getLifecycleActivity() ?: return
        // When isDetecting() is false, onCreate subscribes to nothing and no location is sent from
        // here.
        if (!locationNavigator.isDetecting()) return
        val request = locationNavigator.tryDetectLocationWithRequestPermissions(activity, SOURCE)
        handleDetectLocation(request)
    }

    override fun onStart() {
        super.onStart()
        handleSearchList()
        if (geoPermissionRequested) {
            geoPermissionRequested = false
            checkPermissions()
        }
    }

    override fun drawerClosed() {

    }

    override fun drawerOpened() {
        checkPermissions()
    }

    override fun onListItemClicked(item: GeoSearchViewItemBase) {
        when (item.type) {
            GeoSearchViewItemBase.Type.OPEN_BUTTON -> {
                showSearchView(ClickSource.BUTTON)
            }
            GeoSearchViewItemBase.Type.USER -> {
                // This cast holds only because handleSearchList builds every USER item as a
                // GeoSearchUserViewItem.
                val userItem = item as GeoSearchUserViewItem
                // Returns without doing anything if the view or its activity is gone.
                ProfileActivity
                    .startProfile(
                        (view ?: return).getLifecycleActivity() ?: return,
                        userItem.user.userId,
                        0L,
                        true,
                        SOURCE
                    )
            }
            else -> {
            }
        }
    }

    override fun showSearchView(source: ClickSource) {
        (view ?: return).getLifecycleActivity()?.let {
            val buttonsSource: String?
            buttonsSource = when (source) {
                ClickSource.TITLE -> STAT_TITLE_SOURCE
                ClickSource.BUTTON -> STAT_BUTTON_SOURCE
                else -> null
            }
            buttonsSource?.let(UnifyStatistics::clientScreenGeoSearchList)
            navigator?.showSearch(it)
        }
    }

    override fun showSearchParamsView() {
        (view ?: return).getLifecycleActivity()?.let {
            UnifyStatistics.clientScreenGeoSearchList(STAT_PARAMS_BUTTON_SOURCE)
            navigator?.showSearchParams(it)
        }
    }

    override fun turnOnGeo() {
        (view ?: return).getLifecycleActivity()?.let {
            // The flag is set before the request, so the next onStart checks permissions again.
            geoPermissionRequested = true
            UnifyStatistics.clientTapEnableLocation(SOURCE)
            handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(it, SOURCE))
            // Checking at once means that if permission is already granted, the list refreshes
            // without waiting for onStart.
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        // Location availability is asked for only when permission is granted; otherwise false
        // passes through. True leads to requestSearch, while false or an error shows the
        // no-permission state. For example, permission granted but location unavailable gives
        // false.
        locationUseCases.getPermissionsGranted()
            .flatMap {
                if (it) locationUseCases.getLocationAvailable().map { it }
                else Single.just(it)
            }
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                if (it) requestSearch()
                else (view ?: return@subscribe).setNoPermissionStateView()
            }, {
                (view ?: return@subscribe).setNoPermissionStateView()
            })
            .storeToComposite(onStartViewSubscription)
    }

    private fun handleSearchList() {
        geoSearchUseCases?.let {
            // Only the first element of the emitted pair is used.
            it.getSearchList().map { it.first }
            .observeOn(UIScheduler.uiThread())
            .subscribe {
                (userUseCases ?: return@subscribe).run {
                    // An empty list with no more results shows the empty state, and an empty list
                    // with more results shows one LOADER item. Otherwise at most
                    // MAX_ELEMENTS_COUNT users are shown, followed by an OPEN_BUTTON item. For
                    // example, 12 users give 8 user items plus the button, so 9 items in all.
                    when {
                        it.list.isEmpty() && !it.hasMore -> (view ?: return@subscribe).setEmptyStateView()
                        it.list.isEmpty() && it.hasMore -> (view ?: return@subscribe).submitList(
                                listOf(GeoSearchViewItem(GeoSearchViewItemBase.Type.LOADER)))
                        else -> {
                            view?.setListReadyStateView()
                            (view ?: return@subscribe)
                                .submitList(it.list
                                    .take(MAX_ELEMENTS_COUNT)
                                    .map {
                                        val nickOrName = getNickOrName(it.userId)
                                        val nick = messageBuilder
                                            ?.build(nickOrName,
                                                IRichTextInteractor.BuildType.SMILES) ?: SpannableString(nickOrName)
                                        GeoSearchUserViewItem(
                                            GeoSearchViewItemBase.Type.USER,
                                            getSharedUser(it.userId),
                                            it.distance.toString(),
                                            nick
                                        )
                                    }
                                    + GeoSearchViewItem(GeoSearchViewItemBase.Type.OPEN_BUTTON))
                        }
                    }
                }
            }
            .storeToComposite(onStartViewSubscription)
        }
    }

    /**
     * Results do not come back here; they arrive through the getSearchList subscription made in
     * handleSearchList.
     */
    private fun requestSearch() {
        UnifyStatistics.clientRefreshGeoSearchList(STAT_REFRESH_REASON, SOURCE)
        geoSearchUseCases?.requestList()
    }

    /**
     * Errors are passed to handleThrowable and turned into completion, so a failed or empty
     * request sends no statistics event.
     */
    private fun handleDetectLocation(request: Maybe<LocationState>) {
        request
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe {
                // A location counts only when the error is NO_ERROR and the location is non-null.
                // Only then is it sent and a refresh requested, while the statistics event records
                // hasLocation in both cases.
                val hasLocation = it.error == LocationError.NO_ERROR && it.location != null
                if (hasLocation) {
                    sendLocation(it.location!!)
                    requestSearch()
                }
                UnifyStatistics.clientLocationEnabled(hasLocation, SOURCE)
            }
            .storeToComposite(onCreateViewSubscription)
    }

    private fun sendLocation(location: Location) {
        // Failures only reach handleThrowable, and the subscription lives in the onStart
        // composite.
        locationUseCases.sendLocationOnServer(location, false)
            .subscribe({}, { handleThrowable(it) })
            .storeToComposite(onStartViewSubscription)
    }

    companion object {
        /**
         * Limits the number of user items; the open button is added after them, so the list can
         * hold one more entry than this value.
         */
        private const val MAX_ELEMENTS_COUNT = 8

        /**
         * Passed to location detection, profile opening and the statistics calls as their source
         * label.
         */
        private const val SOURCE = "GeoSearchMainMenu"
        private const val STAT_REFRESH_REASON = "on_show"
        private const val STAT_TITLE_SOURCE = "main_menu.title"
        private const val STAT_BUTTON_SOURCE = "main_menu.button"
        private const val STAT_PARAMS_BUTTON_SOURCE = "main_menu.params_button"
    }
}
