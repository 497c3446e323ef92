/*
 * Runs a location detection flow for a FragmentActivity as an Rx Maybe. It checks or requests
 * location permission, asks the system to enable location if it is off, takes a location from the
 * use cases, and offers app settings when permission is permanently blocked. Each step writes
 * currentDetectState. When the activity is recreated mid-flow,
 * tryDetectLocationWithRequestPermissions uses that state to reattach to the pending permission
 * answer, settings answer or dialog answer instead of starting again. Answers arrive through
 * IRxActivity streams filtered by request code, or through the confirm dialog looked up by TAG.
 */
package drug.vokrug.location.navigator

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.text.Html
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.ActivityPermissionResult
import drug.vokrug.ActivityResult
import drug.vokrug.ICommonNavigator
import drug.vokrug.IRxActivity
import drug.vokrug.L10n
import drug.vokrug.location.domain.DetectLocationState
import drug.vokrug.location.domain.LocationUseCases
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.DialogBuilder
import io.reactivex.Maybe

class LocationNavigatorImpl(
        private val locationUseCases: LocationUseCases,
        private val commonNavigator: ICommonNavigator,
        private val settingsNavigator: ISystemSettingsNavigator
) : ILocationNavigator {
    /**
     * Step that the current or interrupted run has reached; COMPLETE means idle. Most writes
     * happen inside Rx lambdas, so the state changes when the Maybe runs, not when it is built.
     */
    override var currentDetectState: DetectLocationState = DetectLocationState.COMPLETE

    companion object {
        /**
         * Fragment tag used to show the permanent-block confirm dialog and to look up its answer
         * again later.
         */
        private const val TAG = "LocationNavigatorImpl"
        private const val FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION
        /**
         * Request codes pick this flow's answers out of the activity's shared permission-result
         * and activity-result streams.
         */
        private const val REQUEST_PERMISSIONS_CODE = 20
        private const val REQUEST_CHECK_SETTINGS = 2345
    }

    override fun isDetecting(): Boolean {
        return currentDetectState != DetectLocationState.COMPLETE
    }

    /**
     * Serves both to start and to resume: while a step is pending, it reattaches to that step's
     * answer rather than asking again.
     */
    override fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): Maybe<LocationState> {
        return if (isDetecting()) {
            detectWithCurrentState(activity, source)
        } else {
            detect(activity, source)
        }
    }

    // Resumes detection from the step that was interrupted
    private fun detectWithCurrentState(activity: FragmentActivity, source: String): Maybe<LocationState> {
        return when (currentDetectState) {
            // The permission dialog was open, so wait for its answer and then continue with the
            // provider check as a fresh run would.
            DetectLocationState.WAIT_PERMISSION_RESULT -> waitForPermissionsResult(activity, source).detectLocation(activity)
            // The enable-location prompt was open. RESULT_OK means location was turned on, so one
            // current location is fetched; any other answer ends with LOCATION_PROVIDER_DISABLED.
            DetectLocationState.WAIT_LOCATION_AVAILABLE -> getActivityResultForLocationAvailable(activity).flatMap { result ->
                if (result) {
                    currentDetectState = DetectLocationState.WAIT_LOCATION_FROM_SERVER
                    locationUseCases.getCurrentLocation().toMaybe().flatMap { state -> handleLocationState(activity, state) }
                } else {
                    currentDetectState = DetectLocationState.COMPLETE
                    Maybe.just(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                }
            }
            // The permanent-block dialog was open, so reread its answer by TAG. Positive opens app
            // settings and completes empty; negative reports PERMISSION_BLOCKED.
            DetectLocationState.WAIT_PERMANENT_BLOCK_DIALOG -> getPermanentBlockResult(activity).flatMap { isPositiveClicked ->
                currentDetectState = DetectLocationState.COMPLETE
                if (isPositiveClicked) {
                    showSettings(activity)
                    Maybe.empty<LocationState>()
                } else {
                    PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, PermissionsManager.State.CANCEL_UNBLOCK)
                    Maybe.just(LocationState(null, LocationError.PERMISSION_BLOCKED))
                }
            }
            else -> {
                currentDetectState = DetectLocationState.COMPLETE
                Maybe.empty()
            }
        }
    }

    private fun detect(activity: FragmentActivity, source: String): Maybe<LocationState> {
        // checkLocationPermissions is evaluated here, when detect is called, so the system
        // permission request starts before anyone subscribes. currentDetectState changes only once
        // the Maybe runs.
        val permissionError = Maybe.just(checkLocationPermissions(activity)).flatMap { granted ->
            if (granted) {
                Maybe.just(LocationError.NO_ERROR)
            } else {
                currentDetectState = DetectLocationState.WAIT_PERMISSION_RESULT
                waitForPermissionsResult(activity, source)
            }
        }
        return permissionError.detectLocation(activity)
    }

    /**
     * Turns a permission outcome into a location result. A non-NO_ERROR value becomes a
     * LocationState with no location; NO_ERROR goes on to the provider check and then the location
     * updates. Every emitted state passes through handleLocationState.
     */
    private fun Maybe<LocationError>.detectLocation(activity: FragmentActivity): Maybe<LocationState> {
        val locationStateResult = this.flatMap { locationError ->
            val error = locationError
            if (error != LocationError.NO_ERROR) {
                Maybe.just(LocationState(null, error))
            } else {
                currentDetectState = DetectLocationState.WAIT_LOCATION_AVAILABLE
                tryGetLocationAvailable(activity).flatMap { result ->
                    if (result) {
                        currentDetectState = DetectLocationState.WAIT_LOCATION_FROM_SERVER
                        val locationUpdates = locationUseCases.getLocationUpdates()
                        // Only the first update is taken, so one location finishes the run; if the
                        // updates end without any, the Maybe completes empty.
                        locationUpdates.firstElement()
                    } else {
                        Maybe.just(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                    }
                }
            }
        }
        return locationStateResult.flatMap { state -> handleLocationState(activity, state) }
    }

    /**
     * Returns true if either fine or coarse permission is already held. Otherwise it requests both
     * through PermissionsManager under REQUEST_PERMISSIONS_CODE and returns its answer; false
     * makes detect wait for the permission result.
     */
    private fun checkLocationPermissions(activity: FragmentActivity): Boolean {
        return if (!permissionGranted(activity, FINE_LOCATION_PERMISSION)
                && !permissionGranted(activity, COARSE_LOCATION_PERMISSION)) {
            PermissionsManager.build(activity, FINE_LOCATION_PERMISSION)
                    .addPermission(COARSE_LOCATION_PERMISSION)
                    .setRequestCode(REQUEST_PERMISSIONS_CODE)
                    .checkAndRequest()
        } else {
            true
        }
    }

    /**
     * An activity without Rx streams can't deliver the settings answer, so this case counts as
     * location not enabled.
     */
    private fun getActivityResultForLocationAvailable(activity: FragmentActivity): Maybe<Boolean> {
        if (activity !is IRxActivity) return Maybe.just(false)

        return activity.rxActivityResult
                .filter { it.requestCode == REQUEST_CHECK_SETTINGS }
                .take(1L)
                .map { it.resultCode == Activity.RESULT_OK }
                .firstElement()
    }

    /**
     * Resolves to true if location is already available. If it is not and the exception is
     * resolvable, the system prompt to enable location is launched and its answer awaited. An
     * unresolvable state or a failed launch gives false.
     */
    private fun tryGetLocationAvailable(activity: FragmentActivity): Maybe<Boolean> {
        val locationAvailable = locationUseCases.getLocationAvailableState()
        return locationAvailable.flatMapMaybe { state ->
            if (state.available) {
                Maybe.just(true)
            } else {
                val exception = state.exception
                if (exception is CommonResolvableApiException) {
                    try {
                        // The prompt's answer comes back as an activity result with
                        // REQUEST_CHECK_SETTINGS, which is what the next call waits for.
                        exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        getActivityResultForLocationAvailable(activity)
                    } catch (e: IntentSender.SendIntentException) {
                        Maybe.just(false)
                    }
                } else {
                    Maybe.just(false)
                }
            }
        }
    }

    private fun waitForPermissionsResult(activity: FragmentActivity, source: String): Maybe<LocationError> {
        // Without IRxActivity the answer can't be observed, so NPE is returned;
        // handleLocationState turns it into an error toast.
        if (activity !is IRxActivity) return Maybe.just(LocationError.NPE)

        val permissionResult = activity.rxActivityPermissionResult
                .filter { it.requestCode == REQUEST_PERMISSIONS_CODE }
                .firstElement()

        return permissionResult.map { evaluatePermissionResult(source, activity, it) }
    }

    /**
     * One granted entry is enough. If fine is denied and coarse granted, grantResults holds one
     * PERMISSION_GRANTED and the result is NO_ERROR. An empty array goes to the denied branch.
     */
    private fun evaluatePermissionResult(source: String, activity: FragmentActivity, permissionResult: ActivityPermissionResult): LocationError {
        return if (permissionResult.grantResults.isNotEmpty() && permissionResult.grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            UnifyStatistics.clientPermission("granted", "geo")
            UnifyStatistics.clientGeoPermission("granted", source)
            LocationError.NO_ERROR
        } else {
            UnifyStatistics.clientPermission("denied", "geo")
            UnifyStatistics.clientGeoPermission("denied", source)
            val finePermanentBlock = PermissionsManager.build(activity, FINE_LOCATION_PERMISSION)
                    .isPermanentBlock(activity, FINE_LOCATION_PERMISSION)
            val coarsePermanentBlock = PermissionsManager.build(activity, COARSE_LOCATION_PERMISSION)
                    .isPermanentBlock(activity, COARSE_LOCATION_PERMISSION)
            // PERMISSION_BLOCKED only when both permissions are permanently blocked; if either can
            // still be requested, the result is PERMISSION_DENIED.
            if (finePermanentBlock && coarsePermanentBlock) {
                LocationError.PERMISSION_BLOCKED
            } else {
                LocationError.PERMISSION_DENIED
            }
        }
    }

    private fun showSettings(activity: FragmentActivity) {
        settingsNavigator.showApplicationSettings(activity)
    }

    /**
     * Maps the outcome to UI and final state. NPE and UNDEFINED_ERROR show a toast.
     * PERMISSION_BLOCKED records WAIT_PERMANENT_BLOCK_DIALOG before waiting on the dialog, so a
     * recreated activity can reattach. Any other error ends the run and passes the state on.
     */
    private fun handleLocationState(activity: FragmentActivity, locationState: LocationState): Maybe<LocationState> {
        return when (locationState.error) {
            LocationError.NPE, LocationError.UNDEFINED_ERROR -> {
                DialogBuilder.showToastLong("geo_detect_city_error")
                currentDetectState = DetectLocationState.COMPLETE
                Maybe.just(locationState)
            }
            LocationError.PERMISSION_BLOCKED -> {
                currentDetectState = DetectLocationState.WAIT_PERMANENT_BLOCK_DIALOG
                showPermanentBlockDialog(activity).flatMap { isPositiveClicked ->
                    currentDetectState = DetectLocationState.COMPLETE
                    if (isPositiveClicked) {
                        showSettings(activity)
                        // Opening settings ends the flow with an empty completion, not a value or
                        // an error.
                        Maybe.empty<LocationState>()
                    } else {
                        val state = PermissionsManager.State.CANCEL_UNBLOCK
                        PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, state)
                        PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, state)
                        Maybe.just(locationState)
                    }
                }
            }
            else -> {
                currentDetectState = DetectLocationState.COMPLETE
                Maybe.just(locationState)
            }
        }
    }

    /**
     * Android reports a rationale for a permission that was denied but not blocked for good. When
     * both permissions report one, no dialog is shown and false is returned, which callers treat
     * like the negative answer.
     */
    private fun showPermanentBlockDialog(activity: FragmentActivity): Maybe<Boolean> {
        val shouldShowFineRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, FINE_LOCATION_PERMISSION)
        val shouldShowCoarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, COARSE_LOCATION_PERMISSION)
        if (shouldShowFineRationale && shouldShowCoarseRationale) {
            return Maybe.just(false)
        }
        // Records the permanent block and the unblock request for each permission, in that order,
        // before the dialog appears.
        val permanentBlock = PermissionsManager.State.PERMANENT_BLOCK
        PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, permanentBlock)
        val showUnblockRequest = PermissionsManager.State.SHOW_UNBLOCK_REQUEST
        PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, showUnblockRequest)
        PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, permanentBlock)
        PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, showUnblockRequest)
        // Callers read true as the choice to open settings; the same TAG lets
        // getPermanentBlockResult read this answer again after recreation.
        return commonNavigator.showConfirmUi(
                activity.supportFragmentManager,
                TAG,
                L10n.localize("permission_open_settings"),
                L10n.localize("later"),
                Html.fromHtml(L10n.localize("permission_access_denied_permanently_coarse_location")).toString(),
                L10n.localize("permission_caption_coarse_location"),
                ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
                false
        )
    }

    private fun permissionGranted(activity: FragmentActivity, permission: String): Boolean = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Reattaches to the confirm dialog shown under TAG; used when resuming from
     * WAIT_PERMANENT_BLOCK_DIALOG.
     */
    private fun getPermanentBlockResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG)
    }
}
