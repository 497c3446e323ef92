/*
 * Backs the first auth screen, publishing whether phone-number registration is enabled and turning
 * taps into auth-state changes. At construction the enabled flag is subscribed once on the IO
 * scheduler and pushed into a BehaviorProcessor, so each view subscriber receives the latest state
 * as soon as it subscribes. A login tap goes straight to LOGIN. A registration tap goes to
 * REGISTRATION only if the agreement is accepted; otherwise it navigates to the agreement first.
 * onCleared disposes the subscription and completes the processor.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel

import com.lannetia.auth.AuthNavigationDirections

import drug.vokrug.IOScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class AuthLandingViewModelImpl(
    private val authUseCases: IAuthUseCases,
    private val agreementUseCases: IAgreementUseCases,
    private val commandNavigator: ICommandNavigator,
    private val authStatUseCase: IAuthStatUseCase
) : ViewModel(), IAuthLandingViewModel {
    /**
     * Replays the latest state to each new subscriber, and stays empty until the flag flow first
     * emits.
     */
    private val viewStateProcessor: io.reactivex.processors.BehaviorProcessor<AuthLandingViewState> = io.reactivex.processors.BehaviorProcessor.create()
    private val authStateDisposable: Disposable

    init {
        authStateDisposable = with(IOScheduler) {
            authUseCases.isPhoneNumberRegistrationEnabledFlow()
                    .map(::createAuthLandingViewState)
                    .subscribeOnIO()
                    .subscribeWithLogError(viewStateProcessor::onNext)
        }
    }

    /**
     * The processor itself is exposed, so subscribers see completion once onCleared runs.
     */
    override val viewState: Flowable<AuthLandingViewState>
        get() = viewStateProcessor

    override fun onCleared() {
        super.onCleared()
        // Disposing before onComplete stops the upstream from calling onNext on an already
        // completed processor.
        authStateDisposable.dispose()
        viewStateProcessor.onComplete()
    }

    override fun clickOnPhoneNumberLogin() {
        authStatUseCase.trackAuthTap("FirstPage", "Phone")
        authStatUseCase.trackAuthOpenScreen("LoginWithPhone", "FirstPage")
        authUseCases.setAuthState(AuthState.LOGIN)
    }

    override fun clickOnPhoneNumberRegistration() {
        authStatUseCase.trackRegTap("FirstPage", "CreateAccount")
        // Without agreement, the auth state is left unchanged and the agreement destination opens
        // with the PHONE_NUMBER type and a source label.
        if (agreementUseCases.isAgree()) {
            authUseCases.setAuthState(AuthState.REGISTRATION)
        } else {
            val directions = AuthNavigationDirections.showAgreementBs(AuthType.PHONE_NUMBER, "LandingScreen")
            commandNavigator.navigate(NavigationCommand.To(directions))
        }
    }

    override fun setAuthState() {
        // Returns the flow to the landing state.
        authUseCases.setAuthState(AuthState.LANDING)
    }

    private fun createAuthLandingViewState(enabled: Boolean): AuthLandingViewState = AuthLandingViewState(enabled)
}
