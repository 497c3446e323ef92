/*
 * Reports a cancelled Google retriever task to the emitter as false, without completing the
 * stream.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.google.android.gms.tasks.OnCanceledListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientGoogleCanceledListener(private val emitter: FlowableEmitter<Boolean>) : OnCanceledListener {

    override fun onCanceled() {
        emitter.onNext(false)
    }

}
