/*
 * Builds Qiwi and bank-card payment offers from the BANK_INAPPS config for the current user's
 * country. createPaymentService and getProducts both parse that config again on each call and look
 * up the user's country in purchasesToRegion. With no entry for the country, the payment service
 * gets empty item lists and getProducts returns an empty list. Each price comes from the region's
 * price list, matched by sku, and is 0 when the sku has no price. isAvailable needs the Qiwi
 * config to be enabled and at least one purchase to be configured, whatever the user's region.
 */
package drug.vokrug.billing.domain.qiwi

import android.content.Context
import com.google.gson.Gson
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.payments.QiwiPaymentService
import drug.vokrug.utils.payments.QiwiServicePurchase
import drug.vokrug.utils.payments.QiwiWalletPurchase
import drug.vokrug.utils.payments.YandexKassaServicePurchase
import drug.vokrug.utils.payments.cfg.BankCardPriceServerConfig
import drug.vokrug.utils.payments.cfg.BillingConfig
import io.reactivex.Single
import io.reactivex.Flowable
import java.util.Currency

class QiwiBillingUseCases(private val context: Context,
                          private val cui: CurrentUserInfo,
                          private val configUseCases: IConfigUseCases) : IQiwiBillingUseCases {

    /**
     * Parses the second element of the BANK_INAPPS list with Gson on every call, so a config
     * change applies to the next call.
     */
    private fun getBankCardPricesConfig() =
            configUseCases.getList(Config.BANK_INAPPS).get(1).let { Gson().fromJson(it.toString(), BankCardPriceServerConfig::class.java) }

    private fun getQiwiConfig() = BillingConfig().qiwiBillingConfig

    override fun createPaymentService(): Single<QiwiPaymentService> {
        val qiwiConfig = getQiwiConfig()
        val qiwiItems: MutableList<QiwiWalletPurchase> = mutableListOf()
        val servicesItems: MutableList<QiwiServicePurchase> = mutableListOf()
        val bankCardItems: MutableList<YandexKassaServicePurchase> = mutableListOf()
        val bankInApps = getBankCardPricesConfig()
        if (bankInApps.purchasesToRegion.containsKey(cui.country)) {
            val cardPurchases = bankInApps.purchasesToRegion[cui.country]
            // Currency.getInstance throws for a currency code it does not recognise.
            val currency = Currency.getInstance(cardPurchases?.currencyCode)
            for (purchase in bankInApps.purchaseList) {
                val amount = purchase.amount
                val dvCurrency = purchase.dvCurrency
                // A sku missing from the region's price list gets cost 0, e.g. a purchase with sku
                // a and prices only for sku b gives 0.0.
                val cost = cardPurchases?.pricesList?.find { it.sku == purchase.sku }?.cost ?: 0

                // Every configured purchase is added twice, as a Qiwi wallet item and as a Qiwi
                // service item, with the same values.
                qiwiItems.add(QiwiWalletPurchase(purchase.sku, amount, dvCurrency, cost.toDouble(), cardPurchases?.currency ?: "", currency, purchase.vipScore))
                servicesItems.add(QiwiServicePurchase(purchase.sku, amount, dvCurrency, cost.toDouble(), cardPurchases?.currency ?: "", currency, purchase.vipScore))


            }
            // Hidden purchases go only to the bank-card list, together with their popular and
            // interesting flags.
            for (hiddenPurchase in bankInApps.hiddenPurchaseList) {
                bankCardItems.add(YandexKassaServicePurchase(hiddenPurchase.sku, hiddenPurchase.amount, hiddenPurchase.dvCurrency, cardPurchases?.pricesList?.find { it.sku == hiddenPurchase.sku }?.cost?.toDouble()
                        ?: 0.0, cardPurchases?.currency ?: "", currency, hiddenPurchase.isPopular, hiddenPurchase.isInteresting, hiddenPurchase.vipScore))
            }
        }
        return Single.just(QiwiPaymentService(context, qiwiItems, servicesItems, bankCardItems, qiwiConfig))
    }

    /**
     * The given type is copied into each ProductInfo. includeHidden is not used, and hidden
     * purchases are never included.
     */
    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        val bankInApps: BankCardPriceServerConfig = getBankCardPricesConfig()
        return bankInApps.purchasesToRegion[cui.country]?.let { cardPurchases ->
            bankInApps.purchaseList.map { purchase ->
                ProductInfo(
                        purchase.sku,
                        cardPurchases.pricesList.find { it.sku == purchase.sku }?.cost?.toDouble()
                                ?: 0.0,
                        type,
                        "",
                        "",
                        cardPurchases.currency,
                        purchase.amount,
                        purchase.vipScore
                )
            }
        } ?: emptyList()
    }

    /**
     * Emits one list built at call time; later config changes are not pushed.
     */
    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> =
            Flowable.just(getProducts(type, includeHidden))

    override fun isAvailable(): Boolean =
        getQiwiConfig().enabled && getBankCardPricesConfig().purchaseList.isNotEmpty()
}
