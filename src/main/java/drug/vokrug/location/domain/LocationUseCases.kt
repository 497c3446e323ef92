/*
 * Combines the platform location service, runtime permission checks and the location repository
 * into the app's location use cases. Reads come from the location service, wrapped as Rx types.
 * The no-argument send and the region send subscribe internally and keep their subscriptions in
 * compositeDisposable until destroy. Saving a city code runs a SaveUserInfoCommand, and a REGION
 * or CITY result from it triggers a fresh location send, so the region and location flows feed
 * into each other.
 */
package drug.vokrug.location.domain

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.lannetia.services.location.domain.ILocationServiceUseCases
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.command.SaveUserInfoCommand
import java.text.DateFormat
import java.util.Date
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

@StabilityInferred(parameters = 0)
@NetworkScope
class LocationUseCases(
        private val locationRepository: ILocationRepository,
        private val locationService: ILocationServiceUseCases,
        private val context: Context
) : ILocationUseCases, IDestroyable {

    companion object {
        private const val FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION

        private fun hasLocation(it: LocationState) = it.location != null

        private fun hasStates(list: List<LocationState>) = list.isNotEmpty()
        
        /**
         * Requires a non-empty list in which every state has a location, as hasStates and
         * hasLocation test. The strict comparison keeps the first of equal accuracies: accuracies
         * 30, 10, 10 pick the state at index 1.
         */
        private fun mostAccurateState(list: List<LocationState>): LocationState {
            var bestState = list[0]
            var minAccuracy = bestState.location!!.accuracy
            for (i in 1..list.size - 1) {
                val nextState = list[i]
                val nextAccuracy = nextState.location!!.accuracy
                if (nextAccuracy < minAccuracy) {
                    bestState = nextState
                    minAccuracy = nextAccuracy
                }
            }
            return bestState
        }
    }

    /**
     * Holds the subscriptions created by sendLocationOnServer() and
     * sendLocationOnServer(GeoRecordInfo) so that destroy can cancel them.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        sendLocationOnServerPeriodically(context)
    }

    private fun sendLocationOnServerPeriodically(context: Context) {
    }

    /**
     * Cancels pending sends before releasing the repository they call.
     */
    override fun destroy() {
        compositeDisposable.dispose()
        locationRepository.destroy()
    }

    /**
     * Single.fromPublisher expects exactly one item. An empty source ends in
     * NoSuchElementException, and more than one item also ends in an error.
     */
    override fun getCurrentLocation(): Single<LocationState> {
        return Single.fromPublisher(locationService.getCurrentLocation().toFlowable())
    }

    /**
     * Uses the short date style in the configuration's locale, so the order of fields and the
     * separators depend on the device language.
     */
    override fun getFormattedDayMonthYear(localTime: Long): String {
        return DateFormat.getDateInstance(DateFormat.SHORT, context.resources.configuration.locale)
                .format(Date(localTime))
    }

    override fun getLocationAvailable(): Single<Boolean> {
        return getLocationAvailableState().map { it.available }
    }

    /**
     * The availability with the cause, which LocationNavigatorImpl needs to start the resolution.
     */
    fun getLocationAvailableState(): Single<LocationAvailableState> {
        return Single.fromPublisher(locationService.getLocationAvailable().toFlowable())
    }

    override fun getLocationUpdates(): Flowable<LocationState> {
        return Flowable.fromPublisher(locationService.getLocationUpdates())
    }

    /**
     * The permission is checked when this method is called, not when the Single is subscribed.
     */
    override fun getPermissionsGranted(): Single<Boolean> {
        return Single.just(getPermissionsGrantedNow())
    }

    /**
     * Either the coarse or the fine permission alone is enough for true.
     */
    override fun getPermissionsGrantedNow(): Boolean {
        return ContextCompat.checkSelfPermission(context, FINE_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, COARSE_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED
    }

    override fun sendLocationOnServer(location: Location, forceRegion: Boolean): Maybe<Boolean> {
        return locationRepository.sendLocationToServer(location, forceRegion)
    }

    /**
     * Subscribes to the command's published data before send, so a reply reaches
     * handleRegionChange. The subscription is kept in compositeDisposable.
     */
    override fun sendLocationOnServer(geoRecordInfo: GeoRecordInfo) {
        val data = java.util.ArrayList<SaveUserInfoCommand.UserInfoData>()
        data.add(SaveUserInfoCommand.UserInfoData(Field.CITY_CODE, geoRecordInfo.code))
        val command = SaveUserInfoCommand(data)
        command.infoDataPublishSubject.subscribe(
            { data -> handleRegionChange(data) }, LOG_THROWABLE).storeToComposite(compositeDisposable)
        command.send()
    }

    /**
     * Makes a one-shot send of the current location with forceRegion false.
     */
    override fun sendLocationOnServer() {
        sendLocationAndSubscribe(getCurrentLocation().toFlowable()).storeToComposite(compositeDisposable)
    }

    /**
     * A state without a location yields false without calling the server. The results are
     * otherwise dropped because the subscriber callback is empty.
     */
    private fun sendLocationAndSubscribe(updates: Flowable<LocationState>): Disposable {
        val subscriber = updates
                .flatMapMaybe { state ->
                    if (state.location != null) locationRepository.sendLocationToServer(state.location!!, false)
                    else Maybe.just(false)
                }
                .subscribeWithLogError { }
        return subscriber
    }

    /**
     * The default region-change action runs first. Only REGION or CITY results then resend the
     * current location, which ends in sendLocationAndSubscribe.
     */
    private fun handleRegionChange(data: SaveUserInfoCommand.UserInfoData) {
        SaveUserInfoCommand.onRegionChangeDefaultAction.accept(data)
        when (data.field) {
            Field.REGION, Field.CITY -> sendLocationOnServer()
            else -> {}
        }
    }
}
