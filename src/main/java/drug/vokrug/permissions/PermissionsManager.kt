/*
 * Collects runtime permissions, checks whether they are granted, and asks the system for the
 * missing ones through an Activity or a support Fragment, logging each state to Statistics.
 * Instances come from the build factories, which fix the host and add the first permission.
 * addPermission chains more, and setRequestCode must run before checkAndRequest can show a
 * request. onPermissionRequestResult logs the per-permission outcome of a grant callback. Below
 * API 23 every permission counts as granted and nothing is tracked.
 */
package drug.vokrug.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.stats.Statistics

/**
 * Activity or fragment is needed only to show a request; context is used for grant checks, and the
 * context-only factory leaves both hosts null.
 */
class PermissionsManager private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val context: Context?
) {

    /**
     * Distinct permission names in insertion order.
     */
    private val permissions = ArrayList<String>()
    /**
     * Stays null until setRequestCode; checkAndRequest throws if a request is needed while it is
     * still null.
     */
    private var requestCode: Int? = null

    /**
     * Takes the fragment's context, which is null when the fragment is not attached, so grant
     * checks on API 23+ would then throw on context!!.
     */
    private constructor(fragment: Fragment) : this(null, fragment, fragment.context)

    fun addPermission(permission: String): PermissionsManager {
        if (!permissions.contains(permission)) {
            permissions.add(permission)
        }
        return this
    }

    fun setRequestCode(requestCode: Int): PermissionsManager {
        // Rejects context-only managers up front, since they cannot show a request.
        checkActivityNotNull()
        this.requestCode = requestCode
        return this
    }

    private fun checkActivityNotNull() {
        if (activity == null && fragment == null) {
            throw IllegalStateException("Permission manager must have Activity of support.v4 Fragment to show notification")
        }
    }

    /**
     * Counts the absence of a rationale prompt as a permanent block; uses the passed activity, not
     * the stored host, and throws if permission is null.
     */
    fun isPermanentBlock(activity: FragmentActivity, permission: String?): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission!!)
    }

    /**
     * True when no collected permission is missing, including for an empty list.
     */
    fun accessGranted(): Boolean {
        return permissions.none { checkPermissionNotGranted(it) }
    }

    /**
     * Below API 23 this short-circuits before touching context.
     */
    private fun checkPermissionNotGranted(permission: String): Boolean {
        return isNeedCheckPermission() &&
                ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when nothing is missing; otherwise logs each missing permission as NOT_BLOCKED,
     * then SHOW_REQUEST, asks only for those, and returns false so the caller waits for the
     * result. E.g. with CAMERA granted and RECORD_AUDIO missing, only RECORD_AUDIO is requested.
     */
    fun checkAndRequest(): Boolean {
        val notGrantedPermissions = permissions.filter { checkPermissionNotGranted(it) }
        if (notGrantedPermissions.isEmpty()) {
            return true
        }
        notGrantedPermissions.forEach { trackPermissionState(it, State.NOT_BLOCKED) }
        if (requestCode == null) {
            throw IllegalStateException("Request code is needed to request permission")
        }
        val permissionArray = notGrantedPermissions.toTypedArray()
        trackPermissionState(permissionArray, State.SHOW_REQUEST)
        // A fragment host takes priority so the result reaches the fragment; otherwise
        // setRequestCode's check has ensured activity is set.
        if (fragment == null) {
            ActivityCompat.requestPermissions(activity!!, permissionArray, requestCode!!)
        } else {
            fragment.requestPermissions(permissionArray, requestCode!!)
        }
        return false //permission should be requested
    }

    enum class State {
        ACCESS_GRANTED, ACCESS_DENIED, PERMANENT_BLOCK,
        NOT_BLOCKED, SHOW_REQUEST,
        SHOW_UNBLOCK_REQUEST, CANCEL_UNBLOCK
    }

    companion object {

        /**
         * Runtime permissions start at API 23 (M).
         */
        private fun isNeedCheckPermission(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

        @JvmStatic
        fun build(c: Context, permission: String): PermissionsManager {
            return PermissionsManager(null, null, c).addPermission(permission)
        }

        @JvmStatic
        fun build(activity: Activity, permission: String): PermissionsManager {
            return PermissionsManager(activity, null, activity).addPermission(permission)
        }

        @JvmStatic
        fun build(fragment: Fragment, permission: String): PermissionsManager {
            return PermissionsManager(fragment).addPermission(permission)
        }

        @JvmStatic
        fun flushPermissionsInfo(ctx: Context) {
            val checkPermission = isNeedCheckPermission()
            if (!checkPermission) {
                return
            }
            val sdkCategory = if (checkPermission) "sdk23Plus" else "sdk22AndLower"
            for (permission in arrayOf(
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
                val state =
                    if (PermissionsManager.build(ctx, permission).accessGranted()) PermissionsManager.State.ACCESS_GRANTED else PermissionsManager.State.ACCESS_DENIED
                // E.g. "permission.sdk23Plus.android.permission.READ_SMS.ACCESS_GRANTED".
                val action = "permission.$sdkCategory.$permission.$state"
                Statistics.trackSessionInfo(action)
            }
        }


        @JvmStatic
        fun getTelephoneManager(ctx: Context): TelephonyManager? {
            // Returns the telephony service only when READ_PHONE_STATE is granted, otherwise null.
            return if (build(ctx, Manifest.permission.READ_PHONE_STATE).accessGranted()) {
                ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            } else null
        }

        /**
         * Pairs the arrays by index, so grantResults must be at least as long as permissions. E.g.
         * [A, B] with [GRANTED, DENIED] logs A as ACCESS_GRANTED and B as ACCESS_DENIED.
         */
        fun onPermissionRequestResult(permissions: Array<String>, grantResults: IntArray) {
            var i = 0
            while (i < permissions.size) {
                trackPermissionState(
                    permissions[i],
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) State.ACCESS_GRANTED else State.ACCESS_DENIED
                )
                i++
            }
        }

        fun trackPermissionState(permissions: Array<String>, result: State) {
            for (permission in permissions) {
                trackPermissionState(permission, result)
            }
        }

        fun trackPermissionState(permission: String?, result: State) {
            if (!isNeedCheckPermission()) {
                return
            }
            // Sends e.g. "permission.android.permission.RECORD_AUDIO.SHOW_REQUEST" under
            // "system.action"; a null permission appears as the text null.
            Statistics.trackAction("system.action", "permission.$permission.$result")
        }
    }
}
