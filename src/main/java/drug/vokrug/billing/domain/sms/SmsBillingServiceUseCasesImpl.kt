/*
 * Builds an SMS payment service from the first list of SMS services the repository emits and
 * offers its purchases as products. createSmsPaymentService takes that list on the IO scheduler,
 * applies any configured replacement of SMS parameters per service code, and groups the purchases
 * into wallet and ordinary ones. It stores the result back in the repository, or stores null when
 * the list is empty or building fails. isAvailable and getProducts read only that stored service,
 * so they show the outcome of the last build.
 */
package drug.vokrug.billing.domain.sms

import android.content.Context
import android.util.Log

import com.lannetia.billing.ISmsBillingServiceUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.StringUtils
import drug.vokrug.billing.IPaymentService
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.sms.sending.SendSmsUseCases
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.utils.payments.cfg.AOCHack
import drug.vokrug.utils.payments.cfg.AOCHackConfig
import drug.vokrug.utils.payments.impl.SmsPaymentService
import drug.vokrug.utils.payments.impl.SmsServicePurchase
import drug.vokrug.utils.payments.impl.SmsWalletPurchase

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SmsBillingServiceUseCasesImpl @Inject constructor(
    private val context: Context,
    private val repository: IPaidServiceRepository,
    private val userRepository: UsersRepository,
    private val sendSmsUseCases: SendSmsUseCases
) : ISmsBillingServiceUseCases, IDestroyable {
    /**
     * This is false after any build that stored null, which happens on an empty service list, a
     * failed Result or an error.
     */
    override fun isAvailable(): Boolean {
        return repository.smsPaymentService != null
    }

    override fun createPaymentService(): Single<IPaymentService> {
        return createSmsPaymentService()
    }

    /**
     * Neither type nor includeHidden filters anything: type is only copied into each product. Any
     * currency containing "РУБ" or "RUB", such as "RUB", shows as the ruble symbol, and other
     * currencies pass through unchanged. The result is empty when nothing is stored.
     */
    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        return repository.smsPaymentService
            ?.servicePurchases
            ?.map {
                ProductInfo(
                    it.code,
                    it.cost,
                    type,
                    "",
                    "",
                    if (it.currency.contains("РУБ") || it.currency.contains("RUB")) StringUtils.rubleSymbol().toString() else it.currency,
                    it.dvCurrencyAmount
                )
            } ?: emptyList()
    }

    /**
     * Emits one snapshot of getProducts and then completes, so later changes to the stored service
     * are not emitted.
     */
    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> {
        return Flowable.just(getProducts(type, includeHidden))
    }

    /**
     * Only the first emission is used. If the flow completes with no items, firstOrError signals
     * an error, which ends in the same fallback as any other failure.
     */
    private fun createSmsPaymentService(): Single<IPaymentService> {
        return repository.smsPaymentServicesFlow
            .subscribeOn(Schedulers.io())
            .map {
                // A failed Result becomes an empty list rather than an error. The service is then
                // built with no purchases and null is stored.
                if (it.isSuccess) it.getOrNull() ?: emptyList() else emptyList()
            }
            .map { smsServices ->
                val user = userRepository.currentUser
                val phoneInfo = Components.getClientCore().phoneInfo
                // Replacements are chosen from the JSON config together with the user's region and
                // the operator's mcc and mnc.
                val hack = AOCHack(Config.AOC_HACK.objectFromJson(AOCHackConfig::class.java), user.regionId, phoneInfo.mcc, phoneInfo.mnc)
                val smsPurchases = HashMap<String, SmsServicePurchase>()
                val smsWalletPurchases = ArrayList<SmsWalletPurchase>()
                smsServices.forEach { smsService ->
                    var prefix = smsService.prefix
                    var smsNumber = smsService.smsNumber
                    var costOfSms = smsService.costOfSms
                    var costOfSmsYE = smsService.costOfSmsYE
                    val currency = smsService.currency
                    // A configured replacement overrides the SMS parameters received for this service
                    val replacement = hack.getReplacementFor(smsService.serviceCode)
                    if (replacement != null) {
                        prefix = replacement.prefix
                        smsNumber = replacement.smsNumber
                        costOfSms = replacement.costOfSms
                        costOfSmsYE = replacement.costOfSmsYE
                    }
                    // Services "7" and "8" produce both a wallet purchase and an ordinary
                    // purchase. Every service, wallet or not, also goes into smsPurchases.
                    val isWallet = smsService.serviceCode == "7" || smsService.serviceCode == "8"
                    if (isWallet) {
                        val smsWalletPurchase = SmsWalletPurchase(smsService.serviceCode, sendSmsUseCases, prefix, smsNumber, costOfSms, costOfSmsYE, currency)
                        smsWalletPurchase.isReplacedWithConfiguration = replacement != null
                        smsWalletPurchases.add(smsWalletPurchase)
                    }
                    val smsServicePurchase = SmsServicePurchase(smsService.serviceCode, sendSmsUseCases, prefix, smsNumber, costOfSms, costOfSmsYE, currency)
                    smsServicePurchase.isReplacedWithConfiguration = replacement != null
                    // Purchases are keyed by service code, so when a code repeats, the last
                    // service wins.
                    smsPurchases[smsService.serviceCode] = smsServicePurchase
                }
                Log.i("TEST_SMS_BILLING", "smsWalletPurchases: $smsWalletPurchases")
                Log.i("TEST_SMS_BILLING", "smsPurchases: $smsPurchases")
                val paymentService: IPaymentService = SmsPaymentService(smsWalletPurchases, smsPurchases, context)
                // An empty list still returns a service object to the caller, but null is stored,
                // so isAvailable reports false.
                if (smsServices.isNotEmpty()) {
                    repository.storeSmsPaymentService(paymentService)
                } else {
                    repository.storeSmsPaymentService(null)
                }
                paymentService
            }
            .firstOrError()
            .onErrorResumeNext {
                repository.storeSmsPaymentService(null)
                Single.just(SmsPaymentService(emptyList(), emptyMap(), context))
            }
    }

    override fun destroy() {}
}
