/*
 * Builds the MT payment service and exposes its products. createPaymentService fetches the service
 * list on the IO scheduler and turns each entry into a wallet purchase and a service purchase. It
 * builds an MtPaymentService from these purchases, links every purchase back to it, and stores it
 * in the repository. isAvailable and getProducts never fetch; they read the repository's
 * mtPaymentService at call time.
 */
package drug.vokrug.billing.domain.mt

import android.content.Context
import com.lannetia.billing.IMtBillingServiceUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.StringUtils
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.MtService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.utils.payments.impl.MtPaymentService
import drug.vokrug.utils.payments.impl.MtServicePurchase
import drug.vokrug.utils.payments.impl.MtWalletPurchase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MtBillingServiceUseCasesImpl @Inject constructor(
    private val context: Context,
    private val repository: IMtBillingServiceRepository,
    private val prefs: PreferencesComponent
) : IMtBillingServiceUseCases {
    override fun isAvailable(): Boolean {
        return repository.mtPaymentService != null
    }

    override fun createPaymentService(): Single<IPaymentService> {
        return createMtPaymentService()
    }

    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        // A null service yields an empty list; otherwise each wallet purchase maps to one
        // ProductInfo, using its code as the id and its dvCurrencyAmount as the purchase amount.
        return repository.mtPaymentService?.walletPurchases.orEmpty().map { purchase ->
            // Ruble currencies are shown as the ruble symbol
            val currency = if (purchase.currency.contains("РУБ") || purchase.currency.contains("RUB")) {
                StringUtils.rubleSymbol().toString()
            } else {
                purchase.currency
            }
            // Title and description stay empty, and cost passes through as price unchanged.
            ProductInfo(
                productId = purchase.code,
                price = purchase.cost,
                type = type,
                title = "",
                description = "",
                currency = currency,
                purchaseAmount = purchase.dvCurrencyAmount
            )
        }
    }

    /**
     * Emits one snapshot taken at call time and then completes; later repository changes are not
     * pushed.
     */
    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> {
        return Flowable.just(getProducts(type, includeHidden))
    }

    private fun createMtPaymentService(): Single<IPaymentService> {
        // An empty Maybe becomes an error at toSingle, which the onErrorResumeNext fallback then
        // handles.
        return repository.requestMtPaymentService()
            .subscribeOn(Schedulers.io())
            .map { result ->
                result.getOrNull().orEmpty()
            }
            .map { mtServices ->
                val walletPurchases = ArrayList<WalletPurchase>()
                val servicePurchases = ArrayList<ServicePurchase>()

                // A failed Result makes getOrNull return null and the list empty, so this loop is
                // skipped.
                for (service in mtServices) {
                    val walletPurchase = MtWalletPurchase(
                        service.druglesCount,
                        DvCurrency.COIN_PURCHASED.code,
                        service.cost
                    )
                    val servicePurchase = MtServicePurchase(
                        service.druglesCount,
                        DvCurrency.COIN_PURCHASED.code,
                        service.cost
                    )
                    walletPurchases.add(walletPurchase)
                    servicePurchases.add(servicePurchase)
                }

                // The service must exist before injection, because every purchase gets a reference
                // back to it.
                val paymentService = MtPaymentService(walletPurchases, servicePurchases, prefs, context)
                for (walletPurchase in walletPurchases) {
                    (walletPurchase as MtWalletPurchase).injectService(paymentService as IPaymentService)
                }
                for (servicePurchase in servicePurchases) {
                    (servicePurchase as MtServicePurchase).injectService(paymentService as IPaymentService)
                }
                // An empty list stores null rather than the empty service, yet the service is
                // still returned.
                if (mtServices.isNotEmpty()) {
                    repository.storeMtPaymentService(paymentService as IPaymentService)
                } else {
                    repository.storeMtPaymentService(null)
                }
                paymentService as IPaymentService
            }
            .toSingle()
            .onErrorResumeNext {
                // Fetch or mapping errors clear the stored service, and the caller receives a
                // service with no purchases instead of the error.
                repository.storeMtPaymentService(null)
                val paymentService = MtPaymentService(emptyList(), emptyList(), prefs, context)
                Single.just(paymentService as IPaymentService)
            }
    }
}
