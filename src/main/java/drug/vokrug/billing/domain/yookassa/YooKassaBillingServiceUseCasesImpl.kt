/*
 * Builds the bank-card product catalogue for the current user's country from server config and
 * wraps it in a YandexKassaPaymentService. Every public method reparses the BANK_INAPPS config and
 * looks up the region entry for a country. It then matches each product's SKU against that
 * region's price list, using a price of 0 when no match is found. Visible and hidden products are
 * kept apart unless getProducts is asked to include the hidden ones. Nothing is cached between
 * calls.
 */
package drug.vokrug.billing.domain.yookassa

import android.content.Context

import com.google.gson.Gson
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.payments.YandexKassaPaymentService
import drug.vokrug.utils.payments.YandexKassaServicePurchase
import drug.vokrug.utils.payments.YandexKassaWalletPurchase
import drug.vokrug.utils.payments.cfg.BankCardPriceServerConfig
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig

import java.util.Currency

import org.json.JSONObject

import io.reactivex.Single
import io.reactivex.Flowable

@UserScope
class YooKassaBillingServiceUseCasesImpl(
    private val context: Context,
    private val cui: CurrentUserInfo,
    private val configUseCases: IConfigUseCases
): IYooKassaBillingServiceUseCases {
    /**
     * Only the first element of the BANK_INAPPS list is read. It is turned back into a JSON string
     * and parsed by a new Gson on every call, so the list must hold at least one element or the
     * indexing throws.
     */
    private fun getBankCardPricesConfig(): BankCardPriceServerConfig {
        val bankCardPriceString = configUseCases.getList(Config.BANK_INAPPS)[0].toString()
        return  Gson().fromJson(bankCardPriceString, BankCardPriceServerConfig::class.java)
    }

    private fun getYandexKassaConfig(): YandexKassaBillingConfig = BillingConfig().yandexKassaBillingConfig

    override fun createPaymentService(): Single<YandexKassaPaymentService> {
        val config = getYandexKassaConfig()
        val mainProducts = mutableListOf<YandexKassaWalletPurchase>()
        val popularServices = mutableListOf<YandexKassaServicePurchase>()
        val interestingServices = mutableListOf<YandexKassaServicePurchase>()
        val bankCardConfig = getBankCardPricesConfig()
        // Products are only offered when the user's region has a price configuration
        if (bankCardConfig.purchasesToRegion.containsKey(cui.country)) {
            val userCurrencyCode = bankCardConfig.purchasesToRegion[cui.country]
            // Currency.getInstance throws IllegalArgumentException when the configured code is not
            // an ISO 4217 currency code.
            val currency = Currency.getInstance(userCurrencyCode?.currencyCode)
            bankCardConfig.purchaseList.forEach {
                val amount = it.amount
                val dvCurrencyAmount = it.dvCurrency
                // A SKU with no entry in the region's pricesList is still offered, with a price of
                // 0.0 instead of being skipped.
                val price = userCurrencyCode?.pricesList?.find { price -> price.sku == it.sku }?.cost ?: 0L
                val priceCurrencyCode = userCurrencyCode?.currency ?: ""
                mainProducts += YandexKassaWalletPurchase(it.sku, amount, dvCurrencyAmount, price.toDouble(), priceCurrencyCode, currency, it.vipScore)
                // Each visible product is added twice, once as a wallet purchase and once as a
                // popular service, so both lists have the same length and order.
                popularServices += YandexKassaServicePurchase(it.sku, amount, dvCurrencyAmount, price.toDouble(), priceCurrencyCode, currency, it.isPopular, it.isInteresting, it.vipScore)
            }
            bankCardConfig.hiddenPurchaseList.forEach {
                val amount = it.amount
                val dvCurrencyAmount = it.dvCurrency
                val price = userCurrencyCode?.pricesList?.find { price -> price.sku == it.sku }?.cost ?: 0L
                val priceCurrencyCode = userCurrencyCode?.currency ?: ""
                interestingServices += YandexKassaServicePurchase(it.sku, amount, dvCurrencyAmount, price.toDouble(), priceCurrencyCode, currency, it.isPopular, it.isInteresting, it.vipScore)
            }
        }
        // The service is built eagerly when this method runs, and subscribers only receive the
        // prepared instance. A country with no region entry gets a service with three empty lists.
        return Single.just(
            YandexKassaPaymentService(
                context,
                mainProducts,
                popularServices,
                interestingServices,
                config
            )
        )
    }

    /**
     * Returns null for a country that has no region entry.
     */
    override fun getCurrencyForUser(country: String) =
        getBankCardPricesConfig().purchasesToRegion[country]?.currencyCode

    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        val bankCardConfig = getBankCardPricesConfig()
        // Reads the current user's country from CurrentUserInfo rather than from a parameter.
        val userCurrencyCode = bankCardConfig.purchasesToRegion[cui.country]
        if (userCurrencyCode == null) {
            return listOf()
        } else {
            val productList = if (includeHidden)
                // Hidden products are appended after the visible ones, and config order is kept
                // within each group.
                bankCardConfig.purchaseList + bankCardConfig.hiddenPurchaseList
            else
                bankCardConfig.purchaseList
            return productList.map { product ->
                val price =
                    userCurrencyCode.pricesList.find { price -> price.sku == product.sku }?.cost ?: 0L
                ProductInfo(
                    product.sku,
                    price.toDouble(),
                    type,
                    "",
                    "",
                    userCurrencyCode.currency,
                    product.amount,
                    product.vipScore
                )
            }
        }
    }

    /**
     * getProducts runs once, at the moment this is called. The Flowable emits that single list and
     * completes, so later config changes are never seen.
     */
    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> = Flowable.just(getProducts(type, includeHidden))

    /**
     * Only visible products count here, so a config that has hidden products alone reports
     * unavailable.
     */
    override fun isAvailable(): Boolean =
        getYandexKassaConfig().enabled && getBankCardPricesConfig().purchaseList.isNotEmpty()
}
