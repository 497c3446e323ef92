/*
 * Gathers device facts for IDeviceInfoUseCases: hardware ids persisted in SharedPreferences, a
 * possible nickname, mobile operator codes, a user agent, the model, the SDK level and screen
 * density and size. update fills every field; the constructor runs it once, and callers may run it
 * again with a fresh context. String getters turn unset values into "". obtain hands out one
 * shared instance built from the application context.
 */
package drug.vokrug.objects.business

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import drug.vokrug.ScreenDensity
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getScreenDensityFromDpi
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.receivers.MarketReferralReceiver
import drug.vokrug.system.IDeviceInfoUseCases
import drug.vokrug.utils.Utils
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.UUID

@ApplicationScope
class DeviceInfo(context: Context) : IDeviceInfoUseCases {

    companion object {
        private const val SHARED_PREF_NAME_HARDWARE = "hardware"
        const val SHARED_PREF_NAME_UID = "uid"
        /**
         * networkOperator is split at this index: "25001" gives mcc "250" and mnc "01".
         */
        private const val NETWORK_FIRST_CHAR_INDEX = 3
        private const val DEFAULT_MAC_SDK_23 = "02:00:00:00:00:00"
        const val SHARED_PREF_NAME = "deviceIds"

        /**
         * Volatile together with the second null check inside synchronized lets another thread see
         * a fully built instance without taking the lock.
         */
        @Volatile
        private var instance: DeviceInfo? = null

        /**
         * One instance for the process, built on first use from the application context, for
         * callers outside the graph.
         */
        @JvmStatic
        fun obtain(context: Context): DeviceInfo =
            instance ?: synchronized(this) {
                // The application context is used so that the singleton holds no activity.
                instance ?: DeviceInfo(context.applicationContext).also { instance = it }
            }
    }

    enum class ScreenSize {
        LARGE, NORMAL, SMALL, UNKNOWN
    }

    private var bluetooth: String? = null
    private var userAgentOrNull: String? = null
    override var mcc: String? = null
        private set
    override var mnc: String? = null
        private set
    override var screenDensity = ScreenDensity.HDPI
        private set
    private var screenSize: ScreenSize? = null
    private var hardwareIds: Array<String>? = null

    private var deviceModelOrNull: String? = null
    private var deviceNameOrNull: String? = null
    private var osVersionOrNull: String? = null

    override var marketRefId: Long? = null
        private set

    init {
        update(context)
    }

    /**
     * A non-empty cached "hardware" string is split on commas and returned as is. Otherwise the
     * ids are built from the stored uid and the Android ID, cached, and returned.
     */
    private fun generateDeviceIds(c: Context): Array<String> {
        val deviceIds = ArrayList<String>()
        val sharedPreferences = c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val storedHardwareWithDelimiter = sharedPreferences.getString(SHARED_PREF_NAME_HARDWARE, null)
        if (!TextUtils.isEmpty(storedHardwareWithDelimiter)) {
            val storedHardwareIds = storedHardwareWithDelimiter!!.split(",".toRegex()).toTypedArray()
            if (storedHardwareIds.isNotEmpty()) {
                return storedHardwareIds
            }
        }
        val uidInMemory = sharedPreferences.getString(SHARED_PREF_NAME_UID, "")
        if (!TextUtils.isEmpty(uidInMemory)) {
            deviceIds.add(uidInMemory!!)
        }
        val androidId = Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
        // The Android ID is skipped when it is empty or equals this one fixed value.
        if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
            deviceIds.add(androidId)
        }

        // A UUID is generated only when neither source gave an id. It is saved as the uid, so a
        // later rebuild reuses it.
        if (deviceIds.size == 0) {
            val autogenHardwareId = UUID.randomUUID().toString()
            deviceIds.add(autogenHardwareId)
            sharedPreferences.edit().putString(SHARED_PREF_NAME_UID, autogenHardwareId).apply()
        }

        // Each id is followed by a comma, so ["a", "b"] is stored as "a,b,".
        var hardwareIds = ""
        for (id in deviceIds) hardwareIds = "$hardwareIds$id,"
        sharedPreferences.edit().putString(SHARED_PREF_NAME_HARDWARE, hardwareIds).apply()

        return deviceIds.toTypedArray()
    }

    /**
     * System resources reflect the device locale rather than the app's configuration; the language
     * is lowercased with Locale.ROOT and trimmed.
     */
    override val defaultLanguage: String
        get() = Resources.getSystem().configuration.locale.language.lowercase(Locale.ROOT).trim()

    override val deviceModel: String get() = deviceModelOrNull ?: ""

    override val deviceName: String get() = deviceNameOrNull ?: ""

    override val OSVersion: String get() = osVersionOrNull ?: ""

    private fun getPossibleNick(c: Context): String {
        val testPermission = PermissionsManager.build(c, Manifest.permission.GET_ACCOUNTS).accessGranted()
        val emailAccounts = if (testPermission) {
            try {
                AccountManager.get(c).getAccountsByType("com.google")
            } catch (e: Throwable) {
                CrashCollector.logException(e)
                arrayOf<Account>()
            }
        } else arrayOf<Account>()
        val email = if (emailAccounts.isNotEmpty()) {
            emailAccounts[0].name.split("@".toRegex()).toTypedArray()[0]
        } else {
            var bluetoothName: String? = null
            if (isBtPermissionGranted(c)) {
                val btAdapter = try {
                    BluetoothAdapter.getDefaultAdapter()
                } catch (e: Throwable) {
                    CrashCollector.logException(e)
                    null
                }
                if (btAdapter != null && btAdapter.isEnabled) {
                    bluetoothName = BluetoothAdapter.getDefaultAdapter()?.getName()
                }
                bluetoothName ?: ""
            } else "" // no nick suggestion in case BT permission is not granted
        }
        return email
    }

    /**
     * A null manager or an empty operator string leaves mcc and mnc as they were, since update
     * never resets them.
     */
    private fun initMCCMNC(tm: TelephonyManager?) {
        if (tm != null) {
            val rawOperator = tm.networkOperator
            if (!TextUtils.isEmpty(rawOperator)) {
                mcc = rawOperator.substring(0, NETWORK_FIRST_CHAR_INDEX)
                mnc = rawOperator.substring(NETWORK_FIRST_CHAR_INDEX)
            }
        }
    }

    private fun isBtPermissionGranted(c: Context): Boolean {
        // SDK 29 and below check BLUETOOTH; later versions check BLUETOOTH_CONNECT.
        val permission: String = if (Build.VERSION.SDK_INT <= 29) {
            Manifest.permission.BLUETOOTH
        } else {
            Manifest.permission.BLUETOOTH_CONNECT
        }
        return PermissionsManager.build(c, permission).accessGranted()
    }

    /**
     * A null mcc gives ""; a null mnc gives the mcc alone.
     */
    override val operatorCode
        get() = if (mcc != null) mcc + (mnc ?: "") else ""

    /**
     * initMCCMNC sets both values together, so this is true once any non-empty operator string has
     * been seen.
     */
    override fun hasOperatorCode() = mcc != null && mnc != null

    override val userAgent: String get() = userAgentOrNull ?: ""

    /**
     * Overwrites the nickname, referral id, Bluetooth value, hardware ids, user agent, model, SDK
     * level and screen fields on each call.
     */
    override fun update(c: Context) {
        deviceNameOrNull = getPossibleNick(c)
        marketRefId = MarketReferralReceiver.getFromId(c)

        //bluetooth only with permission
        val bluetoothOrEmptyString = try {
            // Without the permission the adapter is never touched and the result is "". Any
            // exception in this block is logged and also gives "".
            val bluetoothAdapter = if (isBtPermissionGranted(c)) {
                BluetoothAdapter.getDefaultAdapter()
            } else {
                null
            }
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                val answer = bluetoothAdapter.address
                if (DEFAULT_MAC_SDK_23 == answer) {
                    Utils.prepareBtDeviceAddress(answer)
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            ""
        }

        val tm = PermissionsManager.getTelephoneManager(c)
        bluetooth = bluetoothOrEmptyString
        hardwareIds = generateDeviceIds(c)
        initMCCMNC(tm)
        // The user agent has the form "sdk.<release> <manufacturer> <device>".
        userAgentOrNull = "sdk." + Build.VERSION.RELEASE + " " + Build.MANUFACTURER + " " + Build.DEVICE
        deviceModelOrNull = Build.MODEL
        osVersionOrNull = Build.VERSION.SDK_INT.toString()

        val dm = DisplayMetrics()
        val wm = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        // densityDpi from the default display's metrics is mapped to a ScreenDensity bucket.
        screenDensity = getScreenDensityFromDpi(dm.densityDpi)
        val screenLayout = c.resources.configuration.screenLayout
        // The size mask isolates the size bits of screenLayout; any size other than small, normal
        // or large maps to UNKNOWN.
        screenSize = when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> ScreenSize.SMALL
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> ScreenSize.NORMAL
            Configuration.SCREENLAYOUT_SIZE_LARGE -> ScreenSize.LARGE
            else -> ScreenSize.UNKNOWN
        }
        Objects.toString(screenDensity)
        Objects.toString(screenSize)
    }
}
