/*
 * Reports a successfully started Google retriever task to the emitter as true, ignoring the Void
 * result.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.google.android.gms.tasks.OnSuccessListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientGoogleSuccessListener(private val emitter: FlowableEmitter<Boolean>) : OnSuccessListener<Void> {

    override fun onSuccess(aVoid: Void?) {
        emitter.onNext(true)
    }

}
