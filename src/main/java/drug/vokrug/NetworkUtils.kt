/*
 * Maps a TelephonyManager network subtype code to a generation label by grouping the known
 * constants. Any code not listed here, including an unknown or newer subtype, falls to "unknown".
 */
package drug.vokrug

import android.telephony.TelephonyManager

/**
 * The class of a mobile network subtype (TelephonyManager.NETWORK_TYPE_*), as the connection
 * statistics name it: "2g", "3g", "4g", "5g", or "unknown".
 */
fun getNetworkClass(subtype: Int): String = when (subtype) {
    TelephonyManager.NETWORK_TYPE_GPRS,
    TelephonyManager.NETWORK_TYPE_EDGE,
    TelephonyManager.NETWORK_TYPE_CDMA,
    TelephonyManager.NETWORK_TYPE_1xRTT,
    TelephonyManager.NETWORK_TYPE_IDEN,
    TelephonyManager.NETWORK_TYPE_GSM -> "2g"
    TelephonyManager.NETWORK_TYPE_UMTS,
    TelephonyManager.NETWORK_TYPE_EVDO_0,
    TelephonyManager.NETWORK_TYPE_EVDO_A,
    TelephonyManager.NETWORK_TYPE_HSDPA,
    TelephonyManager.NETWORK_TYPE_HSUPA,
    TelephonyManager.NETWORK_TYPE_HSPA,
    TelephonyManager.NETWORK_TYPE_EVDO_B,
    TelephonyManager.NETWORK_TYPE_EHRPD,
    TelephonyManager.NETWORK_TYPE_HSPAP,
    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"
    // IWLAN, a mobile connection carried over Wi-Fi, is counted with LTE as "4g".
    TelephonyManager.NETWORK_TYPE_LTE,
    TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"
    // The constant is inlined at compile time, so older devices simply never report this value.
    TelephonyManager.NETWORK_TYPE_NR -> "5g"
    else -> "unknown"
}
