package drug.vokrug.sms.sending

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager

class DirectSendSmsStrategyImpl : ISendSmsStrategy {

    private val smsManager = SmsManager.getDefault()

    override fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean, isReplacedWithConfiguration: Boolean) {
        // A result broadcast is only requested when the caller waits for it; otherwise the send
        // happens with no delivery feedback.
        smsManager.sendTextMessage(number, null, text, if (waitResult) getPendingIntent(context, isReplacedWithConfiguration) else null, null)
    }

    override fun sendMultipartTextMessage(context: Context, number: String, text: String) {
        // Long text is split into parts by the platform, and no sent or delivery intents are
        // attached.
        smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(text), null, null)
    }

    private fun getPendingIntent(context: Context, isReplacedWithConfiguration: Boolean): PendingIntent {
        val intent = Intent("drug.vokrug.SMS_SENDING_RESULT")
        intent.putExtra("EXTRA_ANTI_AOC", isReplacedWithConfiguration)
        // Request code 0 with no flags means every call gets back the same PendingIntent, so the
        // extra set first may be the one delivered.
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }
}
