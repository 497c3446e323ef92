/*
 * Turns Yandex Kassa purchase responses into PaymentState values and writes them back to the
 * repository. The subscription starts when the class is created and lasts until destroy. Purchase
 * calls set IN_PROGRESS before sending. The confirmation callbacks set the final state, and
 * purchaseProcessFinished resets it.
 */
package drug.vokrug.billing.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Currency

import javax.inject.Inject

import ru.yandex.money.android.sdk.PaymentMethodType

class YandexKassaUseCases @Inject constructor(
    private val repository: IYandexKassaBillingRepository
) : IDestroyable{

    private val disposables = CompositeDisposable()

    /**
     * The response is consumed on the io scheduler, and each mapped state is written straight back
     * through setPurchaseState.
     */
    init {
        repository.getPurchaseResponse().subscribeOn(Schedulers.io())
            .map {response ->
                when(response.state) {
                    // Examples: REDIRECT with a URL stays IN_PROGRESS, REDIRECT without a URL
                    // becomes SUCCESS, and a null confirmationType stays IN_PROGRESS.
                    AnswerTypes.SUCCESS -> {
                        // Still waiting for confirmation unless none is needed or a redirect came without a URL
                        if (response.confirmationType != ConfirmationType.NO_CONFIRM
                            && (response.redirectUrl != null || response.confirmationType != ConfirmationType.REDIRECT)) {
                            PaymentState.IN_PROGRESS
                        } else {
                            PaymentState.SUCCESS
                        }
                    }
                    AnswerTypes.IN_PROGRESS -> PaymentState.IN_PROGRESS
                    AnswerTypes.TIMEOUT -> PaymentState.ERROR
                    AnswerTypes.ERROR -> PaymentState.ERROR
                }
            }
            .subscribe { repository.setPurchaseState(it) }.storeToComposite(disposables)
    }

    override fun destroy() {
        disposables.dispose()
    }

    /**
     * A wallet charge is a purchase with no serviceCode and no unique.
     */
    fun sendYandexKassaWalletCharge(paymentToken: String, type: PaymentMethodType, cost: Long, currency: Currency, dvCurrencyId: Long) {
        sendYandexKassaPurchase(paymentToken, type, cost, currency, null, null, dvCurrencyId)
    }

    fun sendYandexKassaPurchase(paymentToken: String, type: PaymentMethodType, cost: Long, currency: Currency,
        serviceCode: String?, unique: Long?, dvCurrencyId: Long) {
        // IN_PROGRESS is set before sending, so a response mapped in init replaces it afterwards.
        repository.setPurchaseState(PaymentState.IN_PROGRESS)
        repository.sendYandexPurchase(paymentToken, type.name, cost, currency.currencyCode, serviceCode, unique, dvCurrencyId)
    }

    fun getPurchaseState(): Flowable<RequestYandexKassaPurchaseState> {
        return repository.getPurchaseResponse()
    }

    /**
     * Gives the mapped PaymentState, while getPurchaseState gives the raw responses.
     */
    fun getPaymentState(): Flowable<PaymentState> {
        return repository.getPaymentState()
    }

    /**
     * Ends a purchase left IN_PROGRESS by a response that needed confirmation.
     */
    fun confirmationSuccess() {
        repository.setPurchaseState(PaymentState.SUCCESS)
    }

    fun confirmationFailed() {
        repository.setPurchaseState(PaymentState.ERROR)
    }

    fun purchaseProcessFinished() {
        repository.setPurchaseState(PaymentState.NOT_STARTED)
    }
}
