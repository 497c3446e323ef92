package drug.vokrug

import io.reactivex.Flowable

/**
 * Exposes the activity lifecycle, results and permission results as streams.
 */
interface IRxActivity {
    val rxActivityLifecycle: Flowable<ActivityLifecycle>
    val rxActivityResult: Flowable<ActivityResult>
    val rxActivityPermissionResult: Flowable<ActivityPermissionResult>
}
