/*
 * Reports a failed Google retriever task to the emitter as false; the exception itself is not
 * passed on.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.google.android.gms.tasks.OnFailureListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientGoogleFailureListener(private val emitter: FlowableEmitter<Boolean>) : OnFailureListener {

    override fun onFailure(e: Exception) {
        emitter.onNext(false)
    }

}
