/*
 * Starts in-app purchases of consumables and subscriptions and reports through a Maybe<Boolean>
 * whether a purchase was started. consumeFlow picks the path by payment service. GOOGLE runs the
 * store billing flow and consumes each returned order. YOOKASSA sets up a web view and runs a
 * wallet purchase for the matching product. Any other service yields false at once. destroy
 * disposes the shared requests container.
 */
package drug.vokrug.billing.navigator

import android.app.Activity

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InAppPurchaseServiceNavigator
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductType

import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.utils.payments.YandexKassaWalletPurchase

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.util.Currency

@StabilityInferred(parameters = 0)
class InAppPurchaseServiceNavigatorImpl(
    private val huaweiBillingServiceUseCases: IHuaweiBillingServiceUseCases,
    private val googleBillingServiceUseCases: IGoogleBillingServiceUseCases,
    private val yooKassaBillingServiceUseCases: IYooKassaBillingServiceUseCases,
    private val yooKassaWebUseCases: YooKassaWebUseCases,
    private val userUseCases: UserUseCases
) : InAppPurchaseServiceNavigator,
    IDestroyable {

    /**
     * Holds subscriptions tied to this navigator's lifetime and is cleared by destroy.
     */
    private val requests = CompositeDisposable()

    /**
     * An empty order list maps to false. Otherwise consumeProduct is called for every order with
     * the same service code, unique and sku, and the result is true. The map does not use whatever
     * consumeProduct returns.
     */
    private fun consumeByGoogle(
        activity: Activity,
        productType: ProductType,
        sku: String,
        purchaseServiceCode: String?,
        purchaseUnique: Long?
    ): Maybe<Boolean> {
        return googleBillingServiceUseCases.launchBillingFlow(activity, productType, sku)
            .map { orders ->
                when {
                    orders.isEmpty() -> false
                    else -> {
                        orders.forEach {
                            googleBillingServiceUseCases.consumeProduct(it, purchaseServiceCode, purchaseUnique, sku)
                        }
                        true
                    }
                }
            }
    }

    /**
     * A null internalCurrencyCode returns false before any UI is created. Because of this,
     * subscriptions routed here, which pass no currency, return false.
     */
    private fun consumeByYooKassa(
        activity: Activity,
        productType: ProductType,
        sku: String,
        purchaseServiceCode: String?,
        purchaseUnique: Long?,
        internalCurrencyCode: Long? = null
    ): Maybe<Boolean> {
        if (internalCurrencyCode == null) return Maybe.just(false)

        val internalCurrency = InternalCurrency.parseLong(internalCurrencyCode)

        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        val fragmentActivity = activity as FragmentActivity
        // The web view is set up before the product lookup, so it is created even when no product
        // matches and false is returned.
        yooKassaWebUseCases.createWebViewDisposable(fragmentActivity, WEB_REQUEST_CODE, purchaseServiceCode, purchaseUnique, internalCurrency)

        // Takes the first product of the requested type whose productId equals the sku.
        val item = yooKassaBillingServiceUseCases.getProducts(productType).find { it.productId == sku }

        return if (item == null) {
            Maybe.just(false)
        } else {
            val countryCode = userUseCases.currentUser.country
            // The currency code comes from the current user's country. Currency.getInstance throws
            // IllegalArgumentException for a code it does not know.
            val userCurrency = Currency.getInstance(yooKassaBillingServiceUseCases.getCurrencyForUser(countryCode))

            // The amount is the digits of the product id joined together, for example "coins_500"
            // gives 500. An id with no digits makes toLong throw NumberFormatException.
            YandexKassaWalletPurchase(
                sku = item.productId,
                dvCurrencyAmount = item.productId.replace("[^0-9]".toRegex(), "").toLong(),
                dvCurrencyId = internalCurrencyCode,
                cost = item.price,
                currency = item.currency,
                currencyInfo = userCurrency
            ).execute(fragmentActivity, null)
            // true means the purchase was started, because it is returned right after execute and
            // not after payment completes.
            Maybe.just(true)
        }
    }

    /**
     * The defaults let subscription calls pass only the service, sku and product type.
     */
    private fun consumeFlow(
        activity: Activity,
        service: InAppPurchaseService,
        sku: String,
        productType: ProductType = ProductType.CONSUMABLE,
        purchaseServiceCode: String? = null,
        purchaseUnique: Long? = null,
        internalCurrencyCode: Long? = null
    ): Maybe<Boolean> {
        return when (service) {
            InAppPurchaseService.GOOGLE -> consumeByGoogle(activity, productType, sku, purchaseServiceCode, purchaseUnique)
            InAppPurchaseService.YOOKASSA -> consumeByYooKassa(activity, productType, sku, purchaseServiceCode, purchaseUnique, internalCurrencyCode)
            else -> Maybe.just(false)
        }
    }

    override fun destroy() = requests.dispose()

    override fun launchConsumablePurchaseFlow(
        activity: Activity,
        service: InAppPurchaseService,
        sku: String,
        purchaseServiceCode: String?, purchaseUnique: Long?,
        internalCurrency: Long?
    ): Maybe<Boolean> {
        // Passes every caller argument through, with the product type fixed to CONSUMABLE.
        return consumeFlow(activity, service, sku, ProductType.CONSUMABLE, purchaseServiceCode, purchaseUnique, internalCurrency)
    }

    override fun launchSubscriptionPurchaseFlow(activity: Activity, service: InAppPurchaseService, productId: String): Maybe<Boolean> {
        // Passes no service code, unique or currency, so only the Google path can return true for
        // subscriptions.
        return consumeFlow(activity, service, productId, ProductType.SUBSCRIPTION)
    }

    /**
     * REQUEST_CODE and HUAWEI_TAG are public for use elsewhere, and WEB_REQUEST_CODE is used only
     * for the YooKassa web view.
     */
    companion object {
        const val REQUEST_CODE = 111
        private const val WEB_REQUEST_CODE = 33
        const val HUAWEI_TAG = "HUAWEI_IAP_NAV"
    }
}
