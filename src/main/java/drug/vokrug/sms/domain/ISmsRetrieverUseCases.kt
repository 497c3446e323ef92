/*
 * Contract for starting and stopping SMS retrieval, feeding in received texts and observing the
 * codes extracted from them.
 */
package drug.vokrug.sms.domain

import io.reactivex.Flowable

interface ISmsRetrieverUseCases {

    fun retrieve()

    fun timeout()

    fun newSms(smsText: String)

    fun getPassFlow(): Flowable<CharSequence>

}
