/*
 * Contract for sending SMS text to a number, as a multipart message or a single text.
 */
package drug.vokrug.sms.sending

import android.content.Context

internal interface ISendSmsStrategy {
    fun sendMultipartTextMessage(context: Context, number: String, text: String)
    fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean, isReplacedWithConfiguration: Boolean)
}
