/*
 * Sends the phone-change request and its confirmation code to the server and turns the replies
 * into answer objects. Both methods read the first reply element as a Long and match it to a
 * result enum. Any failure is logged and becomes a TIMEOUT or ERROR answer.
 */
package gs.kama.auth.data

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class PhoneChangeServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) {

    companion object {
        /**
         * Command numbers passed as the first argument of request.
         */
        const val REQUEST_PHONE_CHANGE = 227
        const val APPLY_CHONE_CHANGE = 228
    }

    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String) : Maybe<PhoneChangeAnswer> {
        // The three strings are sent inside one nested array.
        return serverDataSource.request(
            REQUEST_PHONE_CHANGE,
            arrayOf(arrayOf(currentFullCell, newFullCell, regionCode))
        )
            .map {
                val valLong = it[0] as Long
                // A reply value that matches no enum entry still gives SUCCESS, but with code =
                // null.
                val codeResult = RequestPhoneChangeResult.values().firstOrNull { it.code == valLong }
               PhoneChangeAnswer(RequestResult.SUCCESS, code = codeResult)
            }
            .onErrorReturn {
                CrashCollector.logException(it)
                if (it is DgvgCommandTimeoutException)
                    PhoneChangeAnswer(RequestResult.TIMEOUT)
                else
                    PhoneChangeAnswer(RequestResult.ERROR)
            }
    }

    fun applyPhoneChange(code: String) : Maybe<ApplyPhoneChangeAnswer> {
        // Unlike changePhone, the code is sent as a flat single-element array.
        return serverDataSource.request(
            APPLY_CHONE_CHANGE,
            arrayOf(code)
        )
            .map {
                val valLong = it[0] as Long
                val codeResult = ApplyPhoneChangeResult.values().firstOrNull { it.code == valLong }
                ApplyPhoneChangeAnswer(RequestResult.SUCCESS, code = codeResult)
            }
            .onErrorReturn {
                CrashCollector.logException(it)
                if (it is DgvgCommandTimeoutException)
                    ApplyPhoneChangeAnswer(RequestResult.TIMEOUT)
                else
                    ApplyPhoneChangeAnswer(RequestResult.ERROR)
            }
    }
}
