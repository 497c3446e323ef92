/*
 * Reports a successfully started Huawei retriever task to the emitter as true, ignoring the Void
 * result.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.huawei.hmf.tasks.OnSuccessListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientHuaweiSuccessListener(private val emitter: FlowableEmitter<Boolean>) : OnSuccessListener<Void> {

    override fun onSuccess(aVoid: Void?) {
        emitter.onNext(true)
    }

}
