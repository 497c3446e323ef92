/*
 * Bridges a Huawei tasks Task into an RxJava Flowable by attaching success, canceled and failure
 * listeners that push true or false into the subscriber's emitter.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.huawei.hmf.tasks.Task

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class SmsRetrieverClientHuaweiTaskSubscriber(private val task: Task<Void>) : FlowableOnSubscribe<Boolean> {

    /**
     * Every subscription registers its own listeners on the same task; the stream is never
     * completed here.
     */
    override fun subscribe(emitter: FlowableEmitter<Boolean>) {
        task
            .addOnSuccessListener(SmsRetrieverClientHuaweiSuccessListener(emitter))
            .addOnCanceledListener(SmsRetrieverClientHuaweiCanceledListener(emitter))
            .addOnFailureListener(SmsRetrieverClientHuaweiFailureListener(emitter))
    }

}
