/*
 * Checks a verification token for a phone number as an RxJava step: it takes a (number, deviceId)
 * pair, logs the check attempt, asks the repository to verify the token, then logs the returned
 * code once a result arrives.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import gs.kama.auth.data.VerificationCheckTokenAnswer
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class CheckVerificationTokenStep(val authUseCases: AuthUseCasesImpl, val providerType: PhoneVerificationType, val token: String) : Function<Pair<String, String>, Maybe<VerificationCheckTokenAnswer>> {
    override fun apply(params: Pair<String, String>): Maybe<VerificationCheckTokenAnswer> {
        val number: String = params.first
        val deviceId: String = params.second
        // When the repository has no verification target, the operation is recorded as
        // PASS_RECOVERY.
        val operation: VerificationOperationType = authUseCases.authRepository.verificationTarget
                ?: VerificationOperationType.PASS_RECOVERY
        UnifyStatistics.clientCheckToken(deviceId, number, operation.toStatString(), providerType.toStatString())
        return authUseCases.authRepository.checkVerificationToken(providerType, token, number, deviceId)
                .doAfterSuccess { // записать результат проверки токена в статистику
                    // A null code is logged as "failure"; an empty or failed Maybe logs no result
                    // at all.
                    UnifyStatistics.clientCheckTokenResult(deviceId, number, it.code?.toStatString()
                            ?: "failure", operation.toStatString(), providerType.toStatString())
                }
    }
}
