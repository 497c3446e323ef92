/*
 * Sends phone change requests to the server through IServerDataSource and turns the replies into
 * answer objects. Each call sends an operation number with its arguments and maps the first reply
 * element to a result enum. Any error is logged and turned into an answer carrying the error's
 * request result, so errors do not reach subscribers. An empty reply stays empty.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import io.reactivex.Maybe

@NetworkScope
class PhoneChangeServerDataSource(private val serverDataSource: IServerDataSource) {
    companion object {

        private const val OP_CHANGE_PHONE_TRY = 227
        private const val OP_APPLY_PHONE_CHANGE = 228

        /**
         * Logs the failure and returns an answer with only the mapped request result, leaving the
         * code null.
         */
        private fun changePhoneError(throwable: Throwable): PhoneChangeAnswer {
            CrashCollector.logException(throwable)
            return PhoneChangeAnswer(
                    throwable.toRequestResult()
            )
        }

        private fun applyPhoneChangeError(throwable: Throwable): ApplyPhoneChangeAnswer {
            CrashCollector.logException(throwable)
            return ApplyPhoneChangeAnswer(
                    throwable.toRequestResult()
            )
        }

        private fun parsePhoneChangeAnswer(args: Array<out Any?>): PhoneChangeAnswer {
            // The first reply element must be a Long, or the cast throws inside map and
            // onErrorReturn turns it into an error answer. A value matching no enum entry gives
            // SUCCESS with a null code.
            val answerCode = args[0] as Long
            val code = RequestPhoneChangeResult.values().firstOrNull {
                it.code == answerCode
            }
            return PhoneChangeAnswer(RequestResult.SUCCESS, code)
        }

        private fun parseApplyPhoneChangeAnswer(args: Array<out Any?>): ApplyPhoneChangeAnswer {
            val answerCode = args[0] as Long
            val code = ApplyPhoneChangeResult.values().firstOrNull {
                it.code == answerCode
            }
            return ApplyPhoneChangeAnswer(RequestResult.SUCCESS, code)
        }
    }

    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String): Maybe<PhoneChangeAnswer> {
        // The three strings are wrapped in an inner array, so the request carries one argument
        // that is itself an array. The apply call instead sends the code directly as its only
        // argument.
        return serverDataSource.request(OP_CHANGE_PHONE_TRY, arrayOf(arrayOf(currentFullCell, newFullCell, regionCode)))
                .map { parsePhoneChangeAnswer(it) }
                .onErrorReturn { changePhoneError(it) }
    }

    fun applyPhoneChange(code: String): Maybe<ApplyPhoneChangeAnswer> {
        return serverDataSource.request(OP_APPLY_PHONE_CHANGE, arrayOf(code))
                .map { parseApplyPhoneChangeAnswer(it) }
                .onErrorReturn { applyPhoneChangeError(it) }
    }
}
