/*
 * Implements IExchangeDataSource over a generic server request. Each method sends a numbered
 * command with the region code and an inner array of its arguments, then maps the reply into a
 * domain answer marked SUCCESS. Failures become answers instead of errors: a DgvgRemoteException
 * gives ERROR and any other error gives TIMEOUT. As a result, subscribers never receive onError
 * from these chains.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.DgvgRemoteException
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.ServerDataUtils
import drug.vokrug.activity.exchange.domain.ExchangeAnswer
import drug.vokrug.activity.exchange.domain.RequestRateAnswer
import drug.vokrug.annotations.UserScope
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

@UserScope
class ExchangeServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) : IExchangeDataSource {

    override fun requestRate(regionCode: String, inCurrencyId: Long, outCurrencyId: Long): Maybe<RequestRateAnswer> {
        return serverDataSource.request(COMMAND_REQUEST_RATE, arrayOf(regionCode, arrayOf(inCurrencyId, outCurrencyId)))
                .map { d -> RequestRateAnswer(RequestResult.SUCCESS, inCurrencyId, outCurrencyId, d[0] as Long?) }
                .onErrorReturn { e ->
                    when (e) {
                        is DgvgRemoteException -> RequestRateAnswer(RequestResult.ERROR)
                        else -> RequestRateAnswer(RequestResult.TIMEOUT)
                    }
                }
    }

    override fun exchange(regionCode: String, inCurrencyId: Long, outCurrencyId: Long, amount: Long): Maybe<ExchangeAnswer> {
        // Here the inner array puts amount before the two currency ids, unlike the rate request.
        return serverDataSource.request(COMMAND_REQUEST_EXCHANGE, arrayOf(regionCode, arrayOf(amount, inCurrencyId, outCurrencyId)))
                .map { data ->
                    ExchangeAnswer(
                        RequestResult.SUCCESS,
                        (ServerDataUtils.getAt<Array<Long>>(0, data) ?: arrayOf())[0],
                        serverDataParser.parseBalance(ServerDataUtils.getAt<Array<Long>>(1, data) ?: arrayOf())
                    )
                }
                .onErrorReturn { e ->
                    when (e) {
                        is DgvgRemoteException -> ExchangeAnswer(RequestResult.ERROR)
                        else -> ExchangeAnswer(RequestResult.TIMEOUT)
                    }
                }
    }

    companion object {
        /**
         * Server command numbers that select the operation in serverDataSource.request.
         */
        private const val COMMAND_REQUEST_EXCHANGE = 324
        private const val COMMAND_REQUEST_RATE = 325
    }
}
