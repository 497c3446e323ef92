/*
 * Wraps the generic server request so that both token calls send one command id and read the first
 * response element as the token string. The purchase variant sends a wrapped pair of service code
 * and unique id as its only parameter.
 */
package drug.vokrug.billing.data

import com.ralvilin.util.CollectionWrapper

import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class QiwiPageServerDataSource @Inject constructor(private val serverDataSource: IServerDataSource)
    : IQiwiPageServerDataSource {

    override fun getToken(): Maybe<String> =
        serverDataSource.request(QIWI_TOKEN_COMMAND_ID).map { values -> values[0] as String }

    override fun getPurchaseToken(paymentServiceCode: String, unique: Long): Maybe<String> {
        val purchase = CollectionWrapper().apply {
            add(paymentServiceCode)
            add(unique)
        }
        // Both requests use this same command id. They differ only in the parameter array.
        return serverDataSource.request(QIWI_TOKEN_COMMAND_ID, arrayOf(purchase))
                .map { it[0] as String }
    }

    companion object {
        const val QIWI_TOKEN_COMMAND_ID = 297
    }
}
