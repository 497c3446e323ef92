/*
 * Sends a purchased product's data to the server with command 114 and turns the reply into a
 * ConsumeOwnedProductsListRequestResult. sendProductInfo picks the request shape, then maps the
 * raw reply through parseConsumeResult. An error from the request, or from parsing inside map,
 * becomes a result carrying that error's RequestResult instead of an error signal.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.ConsumeCommandResult
import com.lannetia.billing.ConsumeOwnedProductsListAnswer
import com.lannetia.billing.ConsumeOwnedProductsListRequestResult
import com.lannetia.billing.OwnedProductInfo
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.billing.PaidService
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult

class InAppPurchaseServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) : IInAppPurchaseServerDataSource {

    override fun sendProductInfo(
        marketId: String,
        product: OwnedProductInfo,
        serviceCode: String?,
        unique: Long?
    ) = (when {
            // The extra array with serviceCode and unique is sent only when both are non-null and
            // the code is not the VIP level upgrade code; otherwise only the purchase data,
            // signature and market id go out.
            serviceCode != null && serviceCode != PaidService.Type.UPGRADE_VIP_LEVEL.code && unique != null -> {
                serverDataSource.request(
                    114,
                    arrayOf<Any>(
                        arrayOf(product.purchaseData, product.signature, marketId),
                        arrayOf(CollectionWrapper().apply {
                            add(serviceCode)
                            add(unique)
                        })
                    )
                )
            }
            else -> {
                serverDataSource.request(
                    114,
                    arrayOf<Any>(arrayOf(product.purchaseData, product.signature, marketId))
                )
            }
        })
            .map { parseConsumeResult(it) }
            .onErrorReturn { ConsumeOwnedProductsListRequestResult(it.toRequestResult()) }

    private fun parseConsumeResult(rawData: Array<Any>): ConsumeOwnedProductsListRequestResult {
        val iterator = rawData.iterator()
        // The first element is read as a Long array, and its first value is matched against the
        // ConsumeCommandResult codes; a code with no match yields ERROR.
        val result = (iterator.next() as? Array<Long> ?: arrayOf<Long>())[0].let { code ->
            ConsumeCommandResult.values().firstOrNull { it.code == code }
        } ?: ConsumeCommandResult.ERROR
        val balance = serverDataParser.parseBalance(iterator.next() as? Array<Long> ?: arrayOf<Long>())
        // the third element is not used
        iterator.next()
        // Reads the fourth element as a Long and falls back to 0 when it is missing or of another
        // type.
        val successfulInApps = (iterator.next() as? Long) ?: 0L
        return ConsumeOwnedProductsListRequestResult(
            RequestResult.SUCCESS,
            ConsumeOwnedProductsListAnswer(
                result,
                balance,
                successfulInApps
            )
        )
    }
}
