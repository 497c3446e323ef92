/*
 * Shows one broadcast wall's content list, chosen by a place code read from the arguments bundle,
 * and decides which stub, if any, covers it. In onCreate, changes to the broadcast and the first
 * permission check both lead to setupView. Results from region selection and location detection
 * lead to switchBroadcast, and notice-reply events scroll the view. All subscriptions are added to
 * onCreateViewSubscription. Each stub button records a statistics event and then starts location
 * detection, region selection or enabling of the wall.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import io.reactivex.Single

class BroadcastListPresenter(
        arguments: Bundle,
        commonNavigator: ICommonNavigator,
        symbolFilterUseCases: ISymbolFilterUseCases,
        contentListUseCases: IContentListUseCases,
        partnerContentPresenter: IPartnerContentPresenter,
        userUseCases: IUserUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val broadcastNavigator: IBroadcastNavigator,
        private val locationUseCases: ILocationUseCases,
        private val locationNavigator: ILocationNavigator,
        private val adsUseCases: IAdsUseCases
) : ContentListPresenter<IBroadcastListView>(
        commonNavigator,
        symbolFilterUseCases,
        contentListUseCases,
        partnerContentPresenter,
        userUseCases
), IBroadcastListPresenter {

    companion object {
        const val STAT_SOURCE = "Broadcast"
    }

    /**
     * If the bundle has no place code this becomes an empty string, and switchBroadcast then does
     * nothing for this wall.
     */
    private var placeCode: String = arguments.getString("drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE") ?: ""

    /**
     * Gives false without checking availability when permissions are not granted; otherwise gives
     * whether location is available. onCreate passes the result to setupView as
     * isLocationAvailable.
     */
    private fun getPermissionInfo(): Single<Boolean> {
        return locationUseCases
                .getPermissionsGranted()
                .flatMap { granted ->
                    if (!granted) {
                        Single.just(false)
                    } else {
                        locationUseCases.getLocationAvailable().map { available -> available }
                    }
                }
    }

    /**
     * Nothing happens after the statistics call if the Maybe completes empty. For each state, only
     * NO_ERROR sends a location to the server, and only when one is present; any other error is
     * just counted. Either way the broadcast is then read again: an enabled wall gets its stub
     * recomputed and its list refreshed, and a disabled one is subscribed to with source
     * "stub.geo_permission".
     */
    private fun handleDetectLocation(locationState: Maybe<LocationState>) {
        UnifyStatistics.clientDetectLocation()
        onCreateViewSubscription.add(locationState
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { state ->
                    when (state.error) {
                        LocationError.NO_ERROR -> {
                            UnifyStatistics.clientSendLocation(false)
                            state.location?.let { locationUseCases.sendLocationOnServer(it, false) }
                        }
                        else -> UnifyStatistics.clientDetectLocationFail()
                    }
                    // This returns from the lambda only, so a missing broadcast skips the rest of
                    // the handling for this state.
                    val broadcast = broadcastUseCases.getBroadcast(placeCode) ?: return@subscribeWithLogError
                    if (broadcast.enable) {
                        setupView(true)
                        updateBroadcasts()
                    } else {
                        UnifyStatistics.clientTapSwitchBroadcast(
                                broadcastUseCases.getBroadcastType(broadcast).stat,
                                true,
                                broadcast.regionCode,
                                broadcast.themeCode,
                                "stub.geo_permission"
                        )
                        switchBroadcast(broadcast.placeCode, broadcast.hasTheme, true)
                    }
                })
    }

    /**
     * The first matching branch wins. For example, a themed, disabled wall with no location, where
     * needRequestGeoPermission is true, shows the geo stub rather than the enable stub. It returns
     * quietly if the view, activity or broadcast is missing.
     */
    fun setupView(isLocationAvailable: Boolean = false) {
        val view = view ?: return
        val activity = view.activity ?: return
        val broadcast = broadcastUseCases.getBroadcast(placeCode) ?: return
        when {
            broadcast.hasTheme && !isLocationAvailable && broadcastUseCases.needRequestGeoPermission() -> {
                view.showStub(80L, L10n.localize("wall_need_geo"), L10n.localize("geo_search_change_permission")) {
                    handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE))
                }
            }
            !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme -> {
                view.showStub(83L, L10n.localize("please_setup_live_chat"), L10n.localize("setup")) { handleSelectRegion(broadcast, activity) }
            }
            !broadcast.enable -> {
                // Themed walls reuse the stub type of the geo case and others that of the setup
                // case.
                val stubType = if (broadcast.hasTheme) 80L else 83L
                view.showStub(stubType, L10n.localize("wall_need_enable"), L10n.localize("action_enable_wall")) {
                    UnifyStatistics.clientTapSwitchBroadcast(
                            broadcastUseCases.getBroadcastType(broadcast).stat,
                            true,
                            broadcast.regionCode,
                            broadcast.themeCode,
                            "stub.switched_off"
                    )
                    switchBroadcast(broadcast.placeCode, broadcast.hasTheme, true)
                }
            }
            else -> view.hideStubView()
        }
    }

    private fun handleSelectRegion(broadcast: Broadcast, activity: FragmentActivity) {
        // The second argument is the opposite of the current enable flag.
        UnifyStatistics.clientTapSwitchBroadcast(
                broadcastUseCases.getBroadcastType(broadcast).stat,
                !broadcast.enable,
                broadcast.regionCode,
                broadcast.themeCode,
                "stub.switched_off"
        )
        // The region chosen here is not read at this point; onCreate receives it through
        // getSelectRegionUiResult.
        onCreateViewSubscription.add(broadcastNavigator.showSelectRegionUi(activity, placeCode)
                .subscribeWithLogError { })
    }

    private fun switchBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean) {
        // An empty code is ignored, so neither loadData nor subscribeToBroadcast is called.
        if (placeCode.isEmpty()) return
        contentListUseCases.loadData(false)
        broadcastUseCases.subscribeToBroadcast(placeCode, themed, subscribe)
    }

    private fun updateBroadcasts() {
        // Codes that resolve to no broadcast are dropped, and a null code list is passed on as
        // null.
        broadcastUseCases.updateBroadcasts(broadcastUseCases.getBroadcasts()?.mapNotNull { broadcastUseCases.getBroadcast(it) })
    }

    override fun clearNoticeReplyPref() {
        broadcastUseCases.setNoticeReplyPref(0)
    }

    override fun getNoticeReplyIdFromDeeplink(): Long? {
        // Only gives an id when this wall is the selected one and the stored id is above zero. The
        // 0 stored by clearNoticeReplyPref therefore means no reply.
        return if (broadcastUseCases.getSelectedBroadcastPref() == placeCode && broadcastUseCases.getNoticeReplyPref() > 0) broadcastUseCases.getNoticeReplyPref() else null
    }

    override fun onCreate() {
        super.onCreate()
        broadcastUseCases.setNoticesRefresh(placeCode)
        // Without an activity, only the notice-reply subscription below is set up.
        view?.activity?.let {
            // Runs only while the navigator reports a detection in progress; its result then goes
            // through handleDetectLocation.
            if (locationNavigator.isDetecting()) {
                handleDetectLocation(IOScheduler.subscribeOnIO(locationNavigator
                        .tryDetectLocationWithRequestPermissions(it, STAT_SOURCE))
                        .observeOn(UIScheduler.uiThread()))
            }
            // The emitted region code is used as the place code for switchBroadcast, with the
            // theme flag taken from this wall's current broadcast.
            onCreateViewSubscription.add(IOScheduler.subscribeOnIO(broadcastNavigator.getSelectRegionUiResult(it, placeCode))
                    .subscribeWithLogError { regionCode ->
                        broadcastUseCases.getBroadcast(placeCode)?.let { broadcast ->
                            switchBroadcast(regionCode, broadcast.hasTheme, true)
                        }
                    })
            onCreateViewSubscription.add(IOScheduler.subscribeOnIO(broadcastUseCases.getBroadcastFlow(placeCode))
                    .observeOn(UIScheduler.uiThread())
                    .subscribeDefault {
                        // On every broadcast change the stub is recomputed, using the immediate
                        // permission state as isLocationAvailable.
                        setupView(locationUseCases.getPermissionsGrantedNow())
                    })
            onCreateViewSubscription.add(getPermissionInfo().subscribe(::setupView))
        }
        onCreateViewSubscription.add(IOScheduler.subscribeOnIO(broadcastNavigator.showNoticeReplyFlow())
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { (code, id) ->
                    if (placeCode != code) return@subscribeDefault
                    view?.scrollToNoticeReply(id)
                    // The notification for the reply is removed once the view has been asked to
                    // scroll to it.
                    broadcastUseCases.removeNewNoticeReplyNotification(id)
                })
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // The ads key is "wall" followed by the place code, e.g. code "42" gives "wall42".
        adsUseCases.cleanUp("wall$placeCode")
    }

    override fun setShownNoticeReplyId(placeCode: String, id: Long) {
        broadcastUseCases.setShownNoticeReplyId(placeCode, id)
    }
}
