/*
 * Tracks agreement acceptance by merging a config-derived default with the user's explicit choice
 * kept in a behavior processor. A subscription started in init writes each change of the default
 * into that choice, and destroy completes the processor and disposes that subscription.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.AboutPreferenceConfig
import com.lannetia.auth.data.AuthorizationConfig
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.combineWith
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.defaultWhileEmpty
import drug.vokrug.reviewmode.ReviewModeConfig
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

class AgreementUseCasesImpl(
        private val configUseCases: IConfigUseCases
) : IAgreementUseCases, IDestroyable {
    /**
     * Holds the latest explicit choice and replays it to new subscribers; it stays empty until
     * setAgree runs or the default changes.
     */
    private val userAgreement = BehaviorProcessor.create<Boolean>()
    private var dropUserAgreementStateDisposable: Disposable

    init {
        // Whenever the default agreement state changes, it replaces the user's choice
        dropUserAgreementStateDisposable = getDefaultAgreementStateFlow().scan { prevDefaultAgreementState, defaultAgreementState ->
            if (prevDefaultAgreementState != defaultAgreementState)
                userAgreement.onNext(defaultAgreementState)
            defaultAgreementState
        }.subscribeOnIO().subscribeWithLogError {}
    }

    override fun destroy() {
        userAgreement.onComplete()
        dropUserAgreementStateDisposable.dispose()
    }

    /**
     * The branch is picked at call time: a stored choice is returned alone, otherwise the default
     * is OR'd with the choice, so a true default reads true.
     */
    override fun getAgreementFlow(): Flowable<Boolean> = if (userAgreement.hasValue())
        userAgreement
    else
        getDefaultAgreementStateFlow()
            .combineWith(userAgreement.defaultWhileEmpty(false))
            .map { (autto, user) -> autto || user }
            .distinctUntilChanged()

    private fun getDefaultAgreementStateFlow(): Flowable<Boolean> {
        val reviewConfigFlow = configUseCases.getJsonFlow(Config.REVIEW_MODE, ReviewModeConfig::class.java)
        val authConfigFlow = configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
        return reviewConfigFlow.combineWith(authConfigFlow)
            .map { (review, auth) ->
                if (review.reviewEnabled) review.agreementDefaultCheckedStata else auth.agreementConfirmed
            }
    }

    override fun getPPLink(): String =
        configUseCases.getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java)?.ppLink
            ?: "https://social-app.example/privacy"

    override fun getUALink(): String =
        configUseCases.getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java)?.uaLink
            ?: "https://social-app.example/ua"

    /**
     * Blocks until the agreement flow emits its first value.
     */
    override fun isAgree(): Boolean = getAgreementFlow().blockingFirst()

    override fun setAgree(agree: Boolean) = userAgreement.onNext(agree)
}
