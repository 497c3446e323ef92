/*
 * Abstraction that starts an SMS retriever and exposes its outcome as a Flowable source.
 */
package drug.vokrug.sms.retriever.domain.retrieverclient

import io.reactivex.FlowableOnSubscribe

interface ISmsRetrieverClient {
    fun start(): FlowableOnSubscribe<Boolean>
}
