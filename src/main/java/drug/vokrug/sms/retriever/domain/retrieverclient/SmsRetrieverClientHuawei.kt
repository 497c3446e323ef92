/*
 * Huawei Mobile Services counterpart of the Google client: start begins SMS reading through
 * ReadSmsManager at once and wraps the returned task for later subscribers.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import android.content.Context

import com.huawei.hms.support.sms.ReadSmsManager

import io.reactivex.FlowableOnSubscribe

class SmsRetrieverClientHuawei(private val context: Context) : ISmsRetrieverClient {

    override fun start(): FlowableOnSubscribe<Boolean> {
        val task = ReadSmsManager.start(context)
        return SmsRetrieverClientHuaweiTaskSubscriber(task)
    }

}
