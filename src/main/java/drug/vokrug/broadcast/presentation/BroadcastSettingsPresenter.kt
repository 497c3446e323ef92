/*
 * Drives the broadcast settings screen: it feeds the stream of place codes into the view and
 * handles two clicks. Choosing a region opens a selection UI, and the region code it returns
 * subscribes the user to that region's broadcast. Requesting permissions runs location detection,
 * sends a successful location to the server, then refreshes broadcasts. View-bound subscriptions
 * are stored in onCreateViewSubscription. The region selection subscription is held on its own and
 * disposed when the presenter is destroyed or a new selection replaces it.
 */
package drug.vokrug.broadcast.presentation

import com.lannetia.services.location.domain.LocationError
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

class BroadcastSettingsPresenter(
        private val broadcastUseCases: IBroadcastUseCases,
        private val locationUseCases: ILocationUseCases,
        private val broadcastNavigator: IBroadcastNavigator,
        private val locationNavigator: ILocationNavigator) : BaseCleanPresenter<IBroadcastSettingsView>(), IBroadcastSettingsPresenter {
    // Empty disposable until the region selection screen is shown
    private var selectRegionSubscription: io.reactivex.disposables.Disposable = io.reactivex.disposables.Disposables.empty()

    override fun onCreate() {
        super.onCreate()

        // Detection runs on create only when an activity is attached and the navigator reports
        // detection is in progress; its result refreshes broadcasts.
        view?.activity?.takeIf { locationNavigator.isDetecting() }?.let {
            locationNavigator.tryDetectLocationWithRequestPermissions(it, "Broadcast")
                    .subscribeWithLogError { updateBroadcasts() }
                    .storeToComposite(onCreateViewSubscription)
        }

    }

    override fun onViewCreated() {
        super.onViewCreated()

        broadcastUseCases.getPlaceCodesFlow()
                .subscribeWithLogError { view?.setupBroadcasts(it) }
                .storeToComposite(onCreateViewSubscription)
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        selectRegionSubscription.dispose()
    }

    override fun onChooseRegionClick(placeCode: String) {
        view?.activity?.let { activity ->
            if (!selectRegionSubscription.isDisposed) selectRegionSubscription.dispose()
            selectRegionSubscription = broadcastNavigator.showSelectRegionUi(activity, placeCode)
                    .subscribeWithLogError(::subscribeToBroadcast)
        }
    }

    override fun onRequestPermissionsClick(placeCode: String) {
        view?.activity?.let { activity ->
            locationNavigator.tryDetectLocationWithRequestPermissions(activity, "Broadcast")
                    .subscribeWithLogError { locationResult ->
                        locationResult.takeIf { it.error == LocationError.NO_ERROR }?.location?.let {
                            locationUseCases.sendLocationOnServer(it, false)
                        }
                        // Broadcasts are refreshed whether or not detection succeeded.
                        updateBroadcasts()
                    }
                    .storeToComposite(onCreateViewSubscription)
        }
    }

    private fun subscribeToBroadcast(regionCode: String) {
        // An empty region code is ignored, so no subscription is made.
        if (regionCode.isNotEmpty()) broadcastUseCases.subscribeToBroadcast(regionCode, false, true)
    }

    private fun updateBroadcasts() {
        // Each entry from getBroadcasts is looked up again and entries with no broadcast are
        // dropped; a null list is passed on as null.
        broadcastUseCases.updateBroadcasts(broadcastUseCases.getBroadcasts()?.mapNotNull { broadcastUseCases.getBroadcast(it) })
    }

}
