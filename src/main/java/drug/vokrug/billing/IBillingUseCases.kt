/*
 * Declares the billing operations the app calls: diamond and wallet checks, wallet tracking,
 * purchase executor registration, and price, sale and currency lookups for payment services.
 * Several results arrive as RxJava Flowable or Maybe streams, while the rest return at once.
 * Purchase results are reported as PurchaseInfo, which pairs a Long unique with an answer type.
 */
package drug.vokrug.billing

import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import drug.vokrug.currency.DvCurrency
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBillingUseCases {

    fun getPurchasingInfoFlow(): Flowable<PurchaseInfo>
    fun isDiamondsEnabled(): Boolean
    fun isDiamondsEnabledFlow(): Flowable<Boolean>
    fun getWalletShowReason(): WalletOpenReason

    fun trackLeaveWallet(action: LeaveWalletAction)
    fun trackWalletOpenReason(reason: WalletOpenReason)
    fun hasEnoughMoney(serviceCost: Int, currency: DvCurrency?): Boolean
    fun isPaymentMethodEnabled(paymentMethodCode: String): Boolean

    /**
     * needRemove defaults to true when omitted. unique is nullable here but is a plain Long in
     * purchasedFromWallet.
     */
    fun purchased(unique: Long?, needRemove: Boolean = true)
    fun purchasedFromWallet(unique: Long, cost: Int): Maybe<PurchaseInfo>

    /**
     * Returns a Long. removePurchaseExecutor and isPurchaseExecutorExist identify an executor by a
     * Long unique of the same type.
     */
    fun addPurchaseExecutor(executor: IPurchaseExecutor): Long
    fun removePurchaseExecutor(unique: Long)
    fun isPurchaseExecutorExist(unique: Long): Boolean

    fun sortServices(services: List<IPaymentService>): List<IPaymentService>

    fun getPurchasesInfo(
        paymentService: IPaymentService?,
        possiblePurchases: List<IPurchase>?,
        promoted: IPurchase?,
        currencyType: String
    ): String

    /**
     * The Flowable emits Int and Boolean pairs. currencyCode here is a Long, while the tier and
     * info methods take a String currencyType.
     */
    fun getPurchaseChargedCoins(
        paymentService: IPaymentService,
        item: IPurchase,
        currencyCode: Long
    ): Flowable<Pair<Int, Boolean>>

    fun getPurchaseTierInfo(
        paymentService: IPaymentService,
        item: IPurchase,
        promoted: Boolean,
        currencyType: String
    ): String

    fun isSaleEnabledForService(paymentServiceName: String, dvCurrencyId: Long): Flowable<Boolean>
    fun isSaleItem(paymentService: IPaymentService, item: IPurchase, dvCurrencyId: Long): Flowable<Boolean>

    /**
     * includeHidden defaults to false when omitted.
     */
    fun getBillingState(includeHidden: Boolean = false): Flowable<BillingState>

    /**
     * These four lookups take the same productId, InternalCurrency and PaymentServiceState inputs.
     * This one returns a plain Long; getOldPrice, getOldCurrencyAmount and
     * getInternalCurrencyBenefit return a nullable Int.
     */
    fun getInternalCurrencyAmount(
        productId: String,
        currencyAmount: Long,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Long

    fun getOldPrice(
        productId: String,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int?

    fun getOldCurrencyAmount(
        productId: String,
        currencyAmount: Long,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int?

    fun getInternalCurrencyBenefit(
        productId: String,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int?

    fun getProductInfoMaybe(tierCode: String, paymentService: IPaymentService?): Maybe<ProductInfo?>
    fun debitMoney(serviceCost: Int)
    fun needConfirmPayment(): Boolean
    fun presentPaidServiceForAnswer(): Flowable<PaidService>
}
