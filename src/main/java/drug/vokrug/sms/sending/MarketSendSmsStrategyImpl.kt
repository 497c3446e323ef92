package drug.vokrug.sms.sending

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The store build sends no SMS itself (its permission strategy asks for none): the text is handed
 * to the user's messaging app, addressed to the number, for the user to send. No send result comes
 * back, so waitResult has nothing to wait for.
 */
internal class MarketSendSmsStrategyImpl : ISendSmsStrategy {

    override fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean, isReplacedWithConfiguration: Boolean) {
        openMessagingApp(context, number, text)
    }

    override fun sendMultipartTextMessage(context: Context, number: String, text: String) {
        openMessagingApp(context, number, text)
    }

    private fun openMessagingApp(context: Context, number: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)))
        intent.putExtra("sms_body", text)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
