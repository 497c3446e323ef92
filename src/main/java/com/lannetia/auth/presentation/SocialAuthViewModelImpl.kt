/*
 * Turns the stream of enabled social providers into a fixed list of button states and holds the
 * latest one in a BehaviorProcessor. The fragment can subscribe on every start and still receive
 * the current state at once. loginClicked maps a button id to an AuthType and a statistics label.
 * It then navigates to sign-up, if the agreement is accepted, or to the agreement direction.
 * onCleared completes the processor and disposes the upstream subscription.
 */
package com.lannetia.auth.presentation

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.social.R
import com.lannetia.auth.social.SocialAuthNavigationDirections
import com.lannetia.auth.social.domain.SocialAuthUseCases
import com.lannetia.auth.social.presentation.AuthButtonViewState
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import com.lannetia.auth.social.presentation.SocialAuthViewState
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class SocialAuthViewModelImpl(
    private val commandNavigator: ICommandNavigator,
    private val agreementUseCases: IAgreementUseCases,
    private val authStatUseCase: IAuthStatUseCase,
    @UnifyStatistics.Source private val statSource: String,
    socialAuthUseCases: SocialAuthUseCases
) : ViewModel(), ISocialAuthViewModel {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * A new subscriber first receives the most recent state; before the first emission it receives
     * nothing.
     */
    private val authStateViewProcessor: BehaviorProcessor<SocialAuthViewState> = BehaviorProcessor.create()

    /**
     * Maps the source from the module to a statistics label; "LandingScreen" and any unknown value
     * become "FirstPage".
     */
    private val statSourceString get() =
        when (statSource) {
            "Registration" -> "NewAccount"
            "Login" -> "LoginWithPhone"
            else -> "FirstPage"
        }

    /**
     * Any id not listed here, including unknown ones, is treated as phone-number auth.
     */
    private fun idToAuthType(@IdRes buttonId: Int): AuthType =
        when (buttonId) {
            R.id.google_button -> AuthType.GOOGLE
            R.id.vk_button -> AuthType.VK
            R.id.ok_button -> AuthType.OK
            R.id.facebook_button -> AuthType.FB
            R.id.huawei_button -> AuthType.HUAWEI
            R.id.yandex_button -> AuthType.YANDEX
            else -> AuthType.PHONE_NUMBER
        }

    /**
     * Must stay in step with idToAuthType; ids that are not listed report "phone", matching the
     * PHONE_NUMBER fallback.
     */
    private fun idToStatParam(@IdRes buttonId: Int): String =
        when (buttonId) {
            R.id.google_button -> "google"
            R.id.vk_button -> "vk"
            R.id.ok_button -> "ok"
            R.id.facebook_button -> "fb"
            R.id.huawei_button -> "huawei"
            R.id.yandex_button -> "yandex"
            else -> "phone"
        }

    /**
     * Exposed only as a Flowable, so callers can read the state but cannot push it.
     */
    override val viewState: Flowable<SocialAuthViewState>
        get() = authStateViewProcessor

    override fun loginClicked(buttonId: Int) {
        val authType = idToAuthType(buttonId)
        // Sign-in is tracked only once the agreement is accepted; otherwise nothing is tracked and
        // the agreement direction gets the same auth type and source.
        val navDirection = if (agreementUseCases.isAgree()) {
            authStatUseCase.trackSocialAuth(statSourceString, idToStatParam(buttonId))
            SocialAuthNavigationDirections.signUp(authType, statSource)
        } else {
            AuthNavigationDirections.showAgreementBs(authType, statSource)
        }
        commandNavigator.navigate(NavigationCommand.To(navDirection))
    }

    override fun onCleared() {
        super.onCleared()
        // Completing first lets current subscribers see the stream end; disposing then stops the
        // upstream mapping.
        authStateViewProcessor.onComplete()
        compositeDisposable.dispose()
    }

    /**
     * Runs at construction, so state is already being collected before any fragment subscribes.
     */
    init {
        socialAuthUseCases.getSocialAuthStateFlow()
            .map {
                // Facebook label is shown only when neither VK nor OK is enabled;
                // the full Google label only when neither Huawei nor Yandex is enabled
                val showFb = !(it.vk.enabled || it.ok.enabled)
                // For example, if Huawei is enabled and Yandex is not, showGoogle is false and
                // Google gets the short label.
                val showGoogle = !(it.huawei.enabled || it.yandex.enabled)
                // If VK or OK is enabled, Facebook's label is empty; VK and OK themselves always
                // get empty text.
                val fbText = if (showFb) L10n.localize("auth_fb") else ""
                val googleText = if (showGoogle)
                    L10n.localize("auth_google") else L10n.localize("auth_google_short")
                // All six buttons are always emitted, and only their enabled flags vary.
                SocialAuthViewState(
                    listOf(
                        AuthButtonViewState(R.id.google_button, googleText, it.google.enabled),
                        AuthButtonViewState(R.id.huawei_button, L10n.localize("auth_huawei_id"), it.huawei.enabled),
                        AuthButtonViewState(R.id.vk_button, "", it.vk.enabled),
                        AuthButtonViewState(R.id.ok_button, "", it.ok.enabled),
                        AuthButtonViewState(R.id.facebook_button, fbText, it.facebook.enabled),
                        AuthButtonViewState(R.id.yandex_button, L10n.localize("auth_yandex"), it.yandex.enabled)
                    )
                )
            }
            .subscribeOnIO()
            .subscribe(authStateViewProcessor::onNext, ::handleThrowable)
            .storeToComposite(compositeDisposable)
    }
}
