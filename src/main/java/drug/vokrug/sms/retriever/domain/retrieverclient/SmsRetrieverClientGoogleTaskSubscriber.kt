/*
 * Bridges a Google Play services Task into an RxJava Flowable by attaching success, failure and
 * canceled listeners that push true or false into the subscriber's emitter.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.google.android.gms.tasks.Task

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class SmsRetrieverClientGoogleTaskSubscriber(private val task: Task<Void>) : FlowableOnSubscribe<Boolean> {

    /**
     * Each subscription adds its own three listeners bound to its own emitter; nothing here calls
     * onComplete or onError.
     */
    override fun subscribe(emitter: FlowableEmitter<Boolean>) {
        task
            .addOnSuccessListener(SmsRetrieverClientGoogleSuccessListener(emitter))
            .addOnFailureListener(SmsRetrieverClientGoogleFailureListener(emitter))
            .addOnCanceledListener(SmsRetrieverClientGoogleCanceledListener(emitter))
    }

}
