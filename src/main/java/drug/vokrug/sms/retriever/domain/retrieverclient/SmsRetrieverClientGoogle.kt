/*
 * Starts the Google Play services SMS retriever as soon as start is called, not on subscription,
 * and wraps the resulting task so that subscribers later receive its outcome as a Boolean.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import android.content.Context

import com.google.android.gms.auth.api.phone.SmsRetriever

import io.reactivex.FlowableOnSubscribe

class SmsRetrieverClientGoogle(private val context: Context) : ISmsRetrieverClient {

    override fun start(): FlowableOnSubscribe<Boolean> {
        val client = SmsRetriever.getClient(context)
        // The retriever starts here, before anyone subscribes to the returned source.
        val task = client.startSmsRetriever()
        return SmsRetrieverClientGoogleTaskSubscriber(task)
    }

}
