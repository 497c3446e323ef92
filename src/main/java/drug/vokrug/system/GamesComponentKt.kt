/*
 * Extension helpers that recognise casino pushes and launch intents by a marker value, and remove
 * the marker extra from an activity's intent once it has been handled.
 */
@file:JvmName("GamesComponentKt")

package drug.vokrug.system

import android.app.Activity
import android.content.Intent
import android.os.Bundle

const val CASINO_SPECIFIC_PUSH_PARAM = "necessary_token"
const val CASINO_SPECIFIC_VALUE = "i-am-retargeting"
const val CASINO_INTENT_NOTIFICATION_DATA = "notificationData"

fun Bundle.isCasinoPushBundle(): Boolean =
    CASINO_SPECIFIC_VALUE == this[CASINO_SPECIFIC_PUSH_PARAM]

/**
 * A present extra that does not contain the marker returns false.
 */
fun Intent.isCasinoLaunchIntent(): Boolean =
    hasExtra(CASINO_INTENT_NOTIFICATION_DATA) && getStringExtra(CASINO_INTENT_NOTIFICATION_DATA).contains(CASINO_SPECIFIC_VALUE)

fun Activity.clearCasinoParams() {
    intent.removeExtra(CASINO_INTENT_NOTIFICATION_DATA)
}
