/*
 * Checks and requests runtime permissions for an activity. request checks every permission first
 * and asks the system only for the denied ones. It then listens to the activity's
 * permission-result stream through getRequestResult and maps each callback back onto the requested
 * list. If a permission is still denied and no rationale can be shown, a dialog offers to open the
 * app settings through ISystemSettingsNavigator. Below API 23, every permission counts as granted.
 */
package drug.vokrug.navigation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.IRxActivity
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.permissions.IPermissionsNavigator.PermissionState
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.dialog.ConfirmDialogVertical
import io.reactivex.Flowable

class PermissionsNavigator(private val systemSettingsNavigator: ISystemSettingsNavigator): IPermissionsNavigator {

    private fun checkPermission(context: Context, permission: String): Int {
        // Runtime permissions exist only from Android M. On older releases they are granted at
        // install, so PERMISSION_GRANTED is returned without a check.
        return if (needCheckPermission()) {
            ContextCompat.checkSelfPermission(context, permission)
        } else {
            PackageManager.PERMISSION_GRANTED
        }
    }

    private fun needCheckPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Check permissions without request dialog and return results
     */
    override fun check(context: Context, permissions: List<String>): List<PermissionResult> {
        return permissions.map {
            PermissionResult(it, checkPermission(context, it) == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun getPermissionState(activity: FragmentActivity, permission: String): PermissionState {
        val isPermanentBlock = isPermanentBlock(activity, permission)
        // The grant check comes first. A granted permission, whose rationale flag is false, would
        // otherwise be reported as permanently denied.
        return if (checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionState.PERMISSION_GRANTED
        } else if (isPermanentBlock) {
            PermissionState.PERMISSION_PERMANENT_DENIED
        } else {
            PermissionState.PERMISSION_DENIED
        }
    }

    /**
     * Check permissions and request the ones not granted yet
     * @return list of PermissionResult instances
     */
    override fun request(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>> {
        val result: List<PermissionResult> = check(activity, request.permissions)
        // At the first denied entry, one system request is made for all denied permissions
        // together and the method returns. For example, with CAMERA granted and AUDIO denied, only
        // AUDIO is requested.
        for (permissionResult in result) {
            if (!permissionResult.granted) {
                ActivityCompat.requestPermissions(activity, result.filterNot { it.granted }.map { it.permission }.toTypedArray(), requestCode)
                return getRequestResult(activity, requestCode, request)
            }
        }
        // When everything is already granted, the check results are emitted once and no system
        // dialog appears.
        return Flowable.just(result)
    }

    override fun isPermanentBlock(activity: FragmentActivity, permission: String): Boolean {
        // A false rationale flag is treated as a block that the system dialog will no longer show
        // for.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Parse onRequestPermissionsResult events and return results, or an empty stream if there are no permissions to request
     */
    override fun getRequestResult(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>> {
        // An empty request completes at once without emitting anything.
        if (request.permissions.isEmpty()) return Flowable.empty()
        // The activity must be an IRxActivity (BaseFragmentActivity, SingleActivity), or this cast throws.
        return (activity as IRxActivity).rxActivityPermissionResult
                .filter { it.requestCode == requestCode && it.grantResults.isNotEmpty() }
                .map {
                    // Results follow the order of request.permissions. A permission missing from
                    // the callback counts as granted, because request asked only for the denied
                    // ones. For example, requesting CAMERA and AUDIO with CAMERA already granted
                    // gives index -1 for CAMERA, so CAMERA is reported as true.
                    request.permissions.map { p ->
                        val index = it.permissions.indexOf(p)
                        if (index == -1) {
                            PermissionResult(p, true)
                        } else {
                            PermissionResult(p, it.grantResults[index] == PackageManager.PERMISSION_GRANTED)
                        }
                    }
                }
                .doOnNext {
                    // This collects every denied result. The settings dialog appears only if at
                    // least one of them also has no rationale to show.
                    val permanentlyDeniedPermissions = it.filter { pr -> !pr.granted }
                    if (permanentlyDeniedPermissions.isNotEmpty()) {
                        if (permanentlyDeniedPermissions.any { pr -> isPermanentBlock(activity, pr.permission) }) {
                            // The dialog is a side effect of each emission, and downstream still
                            // receives the same list. The positive button opens the app settings,
                            // and the negative button only dismisses.
                            ConfirmDialogVertical()
                                    .setCaption(request.rationaleCaption)
                                    .setText(request.rationaleText)
                                    .setPositiveText(L10n.localize("permission_open_settings"))
                                    .setNegativeText(L10n.localize("later"))
                                    .setPositiveAction { systemSettingsNavigator.showApplicationSettings(activity) }
                                    .show(activity)
                        }
                    }
                }
    }

}
