/*
 * Sends SMS through the platform's default SmsManager. Single messages can carry a broadcast
 * PendingIntent that reports the send result. It is built only when waitResult is true, with a
 * boolean extra holding isReplacedWithConfiguration. Multipart text is split with divideMessage
 * and sent with no result intents.
 */
package drug.vokrug.sms.sending

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager

class DirectSendSmsStrategyImpl : ISendSmsStrategy {

    /**
     * Fetched once when the object is built and reused for every send.
     */
    private val smsManager = SmsManager.getDefault()

    override fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean, isReplacedWithConfiguration: Boolean) {
        // The last argument is null, so no delivery report is asked for.
        smsManager.sendTextMessage(number, null, text, if (waitResult) getPendingIntent(context, isReplacedWithConfiguration) else null, null)
    }

    override fun sendMultipartTextMessage(context: Context, number: String, text: String) {
        smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(text), null, null)
    }

    private fun getPendingIntent(context: Context, isReplacedWithConfiguration: Boolean): PendingIntent {
        val intent = Intent("drug.vokrug.SMS_SENDING_RESULT")
        intent.putExtra("EXTRA_ANTI_AOC", isReplacedWithConfiguration)
        // Each flag value gets its own request code, and the extra is updated on reuse, so the
        // delivered extra matches the flag passed.
        return PendingIntent.getBroadcast(
            context,
            if (isReplacedWithConfiguration) 1 else 0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
