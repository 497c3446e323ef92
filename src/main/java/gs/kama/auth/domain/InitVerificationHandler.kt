/*
 * Starts phone verification for the provider type fixed at construction by choosing the AuthState
 * set passed to impl.initVerificationInternal. For SMS it also starts the SMS retriever and waits
 * for the first retrieved password, which it stores before setting PASSWORD_RETRIEVED. Types other
 * than SMS and PRIROVEL_CALL_PIN do nothing.
 */
package gs.kama.auth.domain

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.stats.UnifyStatistics

internal class InitVerificationHandler(
        private val impl: AuthUseCasesImpl,
        private val providerType: PhoneVerificationType
) : (VerificationOperationType) -> Unit {

    override fun invoke(type: VerificationOperationType) = when {
        // VERIFICATION_INCOMING_CALL_PIN is passed for both of the first two state arguments.
        PhoneVerificationType.PRIROVEL_CALL_PIN == providerType -> impl.initVerificationInternal(
                providerType,
                type,
                AuthState.VERIFICATION_INCOMING_CALL_PIN,
                AuthState.VERIFICATION_INCOMING_CALL_PIN,
                AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_ERROR,
                AuthState.INIT_VERIFICATION_INCOMING_CALL_PIN_CODE_TIMEOUT,
                AuthState.INIT_VERIFICATION_ERROR_MISSED_CALL
        )
        PhoneVerificationType.SMS == providerType -> {
            impl.smsRetrieverUseCases.retrieve()
            // Only the first password is used. An error is logged and turned into completion, so
            // the auth state stays untouched. The subscription is kept in impl.requests.
            impl.smsRetrieverUseCases.passFlow
                    .firstElement()
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { pass ->
                        if (VerificationOperationType.PASS_RECOVERY == type) UnifyStatistics.clientRecoverPass("sms")
                        // The password is stored first, so it is already saved when
                        // PASSWORD_RETRIEVED is set.
                        impl.authRepository.storeCurrentPasswordInput(pass)
                        impl.setAuthState(AuthState.PASSWORD_RETRIEVED)
                    }
                    .storeToComposite(impl.requests)

            impl.initVerificationInternal(
                    providerType,
                    type,
                    AuthState.VERIFICATION_SMS,
                    AuthState.VERIFICATION_SMS,
                    AuthState.INIT_VERIFICATION_SMS_ERROR,
                    AuthState.INIT_VERIFICATION_SMS_TIMEOUT,
                    AuthState.INIT_VERIFICATION_ERROR_MISSED_SMS
            )
        }
        else -> {}
    }
}
