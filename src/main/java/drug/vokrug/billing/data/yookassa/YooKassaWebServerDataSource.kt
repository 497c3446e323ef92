/*
 * Wraps the generic server data source for YooKassa web purchases. Push channel 383 is mapped to
 * WebPurchaseResultAppsflyer, and request 297 fetches a payment token. Both token methods send the
 * same three-element request: currency code, an array holding one CollectionWrapper, and the SKU.
 * They differ only in whether the wrapper is empty or carries service data, and both decode the
 * reply through parse.
 */
package drug.vokrug.billing.data.yookassa

import com.lannetia.billing.InternalCurrency
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.WebPurchaseResultAppsflyer
import drug.vokrug.billing.data.YooKassaGettingTokenResponse
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class YooKassaWebServerDataSource(
    private val serverDataSource: IServerDataSource
) : IYooKassaWebServerDataSource {

    /**
     * Revenue arrives as a whole Long, and dividing by 100.0 gives a Double, so 1999 becomes
     * 19.99.
     */
    private val centsToUsdDivisor = 100.0

    /**
     * Wrongly typed elements fall back to an empty SKU or 0L instead of failing the stream.
     */
    override val webPurchaseAppsflyerDataFlow: Flowable<WebPurchaseResultAppsflyer>
        get() = serverDataSource.listen(383)
            .map(fun(arr) =
                WebPurchaseResultAppsflyer(
                    productSku = arr[0] as? String ?: "",
                    internalCurrency = InternalCurrency.parseLong(arr[1] as? Long ?: 0L),
                    usdRevenue = (arr[2] as? Long ?: 0L) / centsToUsdDivisor
                )
            )

    /**
     * Element 0 must be a String and element 1 a Long that matches some status code. A failed cast
     * or an unmatched code throws inside the map, which ends the Maybe with an error.
     */
    private fun parse(it: Array<out Any?>): YooKassaGettingTokenResponse =
        YooKassaGettingTokenResponse(
            it[0] as String,
            YooKassaGettingTokenResult.values().first { status -> status.code == it[1] as Long }
        )

    // maps the server response through parse
    override fun getToken(internalCurrency: InternalCurrency, skuCode: String): Maybe<YooKassaGettingTokenResponse> =
        MaybeMap(
            serverDataSource.request(
                297, arrayOf(
                    internalCurrency.code,
                    arrayOf(CollectionWrapper()),
                    skuCode
                )
            ),
            fun(it): YooKassaGettingTokenResponse = parse(it)
        )


    // maps the server response through parse
    override fun getPurchaseToken(serviceMeta: ServicePurchaseMeta, skuCode: String): Maybe<YooKassaGettingTokenResponse> =
        MaybeMap(
            serverDataSource.request(
                297, arrayOf(
                    serviceMeta.internalCurrency.code,
                    arrayOf(CollectionWrapper().apply {
                        // Order matters here: the service code goes first, then unique, in the
                        // same wrapper that getToken sends empty.
                        add(serviceMeta.serviceCode)
                        add(serviceMeta.unique)
                    }),
                    skuCode
                )
            ),
            fun(it): YooKassaGettingTokenResponse = parse(it)
        )
}
