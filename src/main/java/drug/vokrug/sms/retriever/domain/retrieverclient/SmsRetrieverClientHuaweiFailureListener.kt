/*
 * Reports a failed Huawei retriever task to the emitter as false, dropping the exception.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.huawei.hmf.tasks.OnFailureListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientHuaweiFailureListener(private val emitter: FlowableEmitter<Boolean>) : OnFailureListener {

    override fun onFailure(e: Exception) {
        emitter.onNext(false)
    }

}
