/*
 * Drives the bottom sheet that lets the user continue into sign-up once the agreement is accepted.
 * Each flag from agreementUseCases becomes a state whose canProceed equals that flag. The continue
 * tap navigates to sign-up with the authType and source given at construction.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel

import com.lannetia.auth.social.SocialAuthNavigationDirections

import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

import io.reactivex.Flowable

class AuthAgreementBSViewModel(
        private val agreementUseCases: IAgreementUseCases,
        private val authType: AuthType,
        private val commandNavigator: ICommandNavigator,
        @UnifyStatistics.Source
        private val source: String
) : ViewModel(), IAuthAgreementBSViewModel {

    override val viewStateFlow: Flowable<AcceptAgreementBSViewState> get() {
        return agreementUseCases.getAgreementFlow()
                .map {  createAcceptViewState(it) }
                .distinctUntilChanged()
    }

    override fun clickToContinue() {
        SocialAuthNavigationDirections.signUp(authType, source)
                .let(NavigationCommand::To)
                .let(commandNavigator::navigate)
    }

    private companion object {
        private fun createAcceptViewState(agree: Boolean): AcceptAgreementBSViewState =
                AcceptAgreementBSViewState(agree, L10n.localize("action_continue"))
    }
}
