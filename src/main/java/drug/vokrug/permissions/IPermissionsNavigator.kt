package drug.vokrug.permissions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

/**
 * Calls that may show a request take a FragmentActivity. check only needs a Context and returns
 * results without showing anything.
 */
interface IPermissionsNavigator {

    /**
     * Check if permission is permanently blocked by user.
     *
     * @param activity activity from which request will be shown
     * @param permission permission for checks
     * @return true if permission is permanently blocked
     */
    fun isPermanentBlock(activity: FragmentActivity, permission: String): Boolean

    /**
     * Display permission request, if needed.
     *
     * @param activity      activity from which permission request will be performed
     * @param requestCode   number to be used in request result
     * @param request       permission request description
     * @return              stream of the request result
     */
    fun request(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>>

    /**
     * Result of a permission request.
     *
     * @param activity          activity from which permission request will be performed
     * @param requestCode       number to be used in request result
     * @param request           permission request description
     * @return                  stream of the request result
     */
    fun getRequestResult(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>>

    /**
     * @return permission state
     */
    fun getPermissionState(activity: FragmentActivity, permission: String): PermissionState

    /**
     * Check permissions without show request.
     *
     * @param context     activity or application context
     * @param permissions list of permissions to be checked
     */
    fun check(context: Context, permissions: List<String>): List<PermissionResult>

    /**
     * PERMISSION_PERMANENT_DENIED corresponds to isPermanentBlock: asking again brings up no
     * system dialog, so it differs from a plain denial.
     */
    enum class PermissionState {
        PERMISSION_DENIED,
        PERMISSION_PERMANENT_DENIED,
        PERMISSION_GRANTED
    }
}
