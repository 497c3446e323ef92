package drug.vokrug.system.games

import android.app.Activity
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

/**
 * A push counts as a casino push only when the param key is present and its value equals the exact
 * marker string.
 */
fun RemoteMessage.isCasinoPushBundle(): Boolean {
    return this.data.containsKey(CASINO_SPECIFIC_PUSH_PARAM)
        && CASINO_SPECIFIC_VALUE == this.data[CASINO_SPECIFIC_PUSH_PARAM]
}

/**
 * Removing the extra makes later isCasinoLaunchIntent calls on the same intent return false.
 */
fun Activity.clearCasinoParams() {
    intent.removeExtra(CASINO_INTENT_NOTIFICATION_DATA)
}

fun Intent.isCasinoLaunchIntent(): Boolean {
    // Unlike the push check, this accepts any extra that merely contains the marker as a
    // substring.
    return this.hasExtra(CASINO_INTENT_NOTIFICATION_DATA) &&
        this.getStringExtra(CASINO_INTENT_NOTIFICATION_DATA).contains(CASINO_SPECIFIC_VALUE)
}

const val CASINO_INTENT_NOTIFICATION_DATA: String = "notificationData"
const val CASINO_SPECIFIC_PUSH_PARAM: String = "necessary_token"
const val CASINO_SPECIFIC_VALUE: String = "i-am-retargeting"
