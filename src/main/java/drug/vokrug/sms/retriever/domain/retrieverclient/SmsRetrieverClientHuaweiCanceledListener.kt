/*
 * Reports a cancelled Huawei retriever task to the emitter as false, without completing the
 * stream.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import com.huawei.hmf.tasks.OnCanceledListener

import io.reactivex.FlowableEmitter

class SmsRetrieverClientHuaweiCanceledListener(private val emitter: FlowableEmitter<Boolean>) : OnCanceledListener {

    override fun onCanceled() {
        emitter.onNext(false)
    }

}
