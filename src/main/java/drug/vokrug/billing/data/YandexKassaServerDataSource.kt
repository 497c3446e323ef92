/*
 * Sends a purchase to the server as command 295 and turns each reply into a
 * RequestYandexKassaPurchaseState. Each result is pushed onto one shared PublishProcessor, which
 * getPurchaseAnswer returns. Subscribers only receive answers emitted after they subscribe, so
 * they must subscribe before calling sendPurchaseInfo. Each request's subscription is kept in a
 * CompositeDisposable until destroy, which cancels them and completes the answer stream.
 */
package drug.vokrug.billing.data

import com.ralvilin.util.CollectionWrapper

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.billing.domain.ConfirmationType
import drug.vokrug.billing.domain.RequestYandexKassaPurchaseState
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

internal class YandexKassaServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IDestroyable, IYandexKassaServerDataSource {

    private val requests = CompositeDisposable()
    private val answerProcessor = PublishProcessor.create<RequestYandexKassaPurchaseState>()

    override fun sendPurchaseInfo(token: String,
                                  paymentMethodType: String,
                                  cost: Long,
                                  currencyCode: String,
                                  serviceCode: String?,
                                  unique: Long?,
                                  dvCurrencyId: Long) {
        // The second argument is always null. The sixth is a one-element array holding a
        // CollectionWrapper of serviceCode then unique when both are given, and otherwise an empty
        // array.
        val args: Array<Any?>
        // 295 is the server command for sending the purchase info
        val dgvgFlowable =
                if (serviceCode != null && unique != null) {
                    val collectionWrapper = CollectionWrapper()
                    collectionWrapper.add(serviceCode)
                    collectionWrapper.add(unique)
                    args = arrayOf(token,null,paymentMethodType,currencyCode,cost, arrayOf(collectionWrapper), dvCurrencyId)
                    serverDataSource.request(295,args)
                }else{
                    args = arrayOf(token,null,paymentMethodType,currencyCode,cost, emptyArray<CollectionWrapper>(), dvCurrencyId)
                    serverDataSource.request(295,args)
                }
        // Replies are handled on the io scheduler, so answers reach subscribers on that thread.
        // Codes 200 and 0 count as success. For example, [200, 2, null] gives SUCCESS with
        // NO_CONFIRM, because a REDIRECT without a URL falls back to NO_CONFIRM. A confirmation
        // code outside 0 to 2 yields null, and nothing is emitted for that request.
        dgvgFlowable
                .observeOn(Schedulers.io())
                .subscribe({ vals ->
                    // response: [0] error code, [1] confirmation type, [2] redirect url
                    (vals[0] as Long).let { errCode ->
                        if (errCode == 200L || errCode == 0L) {
                            (vals[1] as Long).let {confType ->
                                if(confType == ConfirmationType.REDIRECT.type) {
                                    (vals[2] as String?)?.let { url ->
                                        RequestYandexKassaPurchaseState(AnswerTypes.SUCCESS, errCode,confirmationType = ConfirmationType.REDIRECT, redirectUrl = url )
                                    } ?: RequestYandexKassaPurchaseState(AnswerTypes.SUCCESS, errCode,confirmationType = ConfirmationType.NO_CONFIRM)
                                }else if(confType == ConfirmationType.NO_CONFIRM.type
                                        || confType == ConfirmationType.EXTERNAL.type) {
                                    // first cannot fail here, since the type was just checked to
                                    // be 0 or 1.
                                    confType.let { type ->
                                        ConfirmationType.values().first { it.type == type }.let { buyType ->
                                            RequestYandexKassaPurchaseState(AnswerTypes.SUCCESS, errCode, confirmationType = buyType)
                                        }
                                    }
                                }else null
                            }
                            ?.let {
                                answerProcessor.onNext(it)
                            }
                        } else {
                            // Any other code becomes an ERROR answer carrying that code. In the
                            // error callback, timeouts become TIMEOUT and remote exceptions become
                            // ERROR, both without a code, and any other throwable is rethrown.
                            answerProcessor.onNext(RequestYandexKassaPurchaseState(AnswerTypes.ERROR, errCode))
                        }
                    }
                }, { t ->
                    when (t) {
                        is DgvgCommandTimeoutException -> answerProcessor.onNext(RequestYandexKassaPurchaseState(AnswerTypes.TIMEOUT))
                        is DgvgRemoteException -> answerProcessor.onNext(RequestYandexKassaPurchaseState(AnswerTypes.ERROR))
                        else -> throw t
                    }
                })
                .storeToComposite(requests)
    }

    override fun getPurchaseAnswer(): Flowable<RequestYandexKassaPurchaseState> = answerProcessor

    /**
     * Clearing disposes pending requests so their late replies are dropped, and completing the
     * processor ends the answer stream for all current subscribers.
     */
    override fun destroy() {
        requests.clear()
        answerProcessor.onComplete()
    }
}
