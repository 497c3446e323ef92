/*
 * Starts phone verification as an RxJava step: it takes a (number, deviceId) pair, logs the
 * attempt with the fixed operation and provider types, asks the repository to begin verification,
 * then logs the answer's code.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import gs.kama.auth.data.InitPhoneVerificationAnswer
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class InitVerificationStep(val authUseCases: AuthUseCasesImpl, val operationType: VerificationOperationType, val providerType: PhoneVerificationType) : Function<Pair<String, String>, Maybe<InitPhoneVerificationAnswer>> {
    override fun apply(params: Pair<String, String>): Maybe<InitPhoneVerificationAnswer> { // выполнить запрос на проверку номера телефона
        val number: String = params.first
        val deviceId: String = params.second
        UnifyStatistics.clientInitVerification(deviceId, number, operationType.toStatString(), providerType.toStatString())
        return authUseCases.authRepository.initVerification(providerType, operationType, number, deviceId)
                .doAfterSuccess {
                    // Runs only after a success is emitted; a null code is logged as "failure",
                    // and an empty or failed result logs nothing.
                    UnifyStatistics.clientInitVerificationResult(deviceId, number, it.code?.toStatString()
                            ?: "failure", operationType.toStatString(), providerType.toStatString())
                }
    }
}
