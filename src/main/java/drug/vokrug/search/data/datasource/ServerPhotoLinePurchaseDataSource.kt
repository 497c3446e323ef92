/*
 * Sends a photo line purchase and reduces the reply to an AnswerType paired with a new Balance.
 * When unique is given, the request's own result is ignored and the reply is taken from the
 * listened answer stream; otherwise a plain request is used. Any error, including a failed cast in
 * map, becomes UNKNOWN_ERROR, so the returned Maybe does not signal an error.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

@UserScope
class ServerPhotoLinePurchaseDataSource(
    private val serverDataSource: IServerDataSource
) : IPhotoLinePurchaseDataSource {

    override fun purchase(regionCode: String, unique: Long?): Maybe<Pair<AnswerType, Balance>> {
        // 244: photo line purchase request
        val answer = if (unique != null) {
            serverDataSource.requestWithIgnoreResult(244, *getParams(regionCode, unique))
            // answers whose first field is 1 are skipped
            serverDataSource
                .listen(244)
                .filter { rawData -> rawData[0] as Long != 1L }
                .firstElement()
        } else {
            serverDataSource
                .request(
                    244,
                    *getParams(regionCode, unique)
                )
        }
        return answer
            .map {
                buildPurchaseResult(it)
            }
            .onErrorReturn {
                buildUnknownErrorPurchaseResult(it)
            }
    }

    /**
     * A first field of 0 means SUCCESS, and any other value maps to UNKNOWN_ERROR.
     */
    private fun buildPurchaseResult(rawData: Array<Any>) =
        Pair(
            if (rawData[0] as Long == 0L) AnswerType.SUCCESS else AnswerType.UNKNOWN_ERROR,
            Balance()
        )

    private fun buildUnknownErrorPurchaseResult(unused: Throwable) = Pair(AnswerType.UNKNOWN_ERROR, Balance())
}

/**
 * regionCode, then unique passed to addParam twice, even when unique is null.
 */
private fun getParams(regionCode: String, unique: Long?): Array<Any> {
    val params = Params()
    params.addParam(regionCode)
    params.addParam(unique)
    params.addParam(unique)
    return params.params.toTypedArray()
}
