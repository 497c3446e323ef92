/*
 * Turns the stored agreement flag into screen state and routes the screen's taps. viewStateFlow
 * maps each flag emitted by agreementUseCases into an AgreementViewState that also carries three
 * localized strings. Each of the two link taps first records an auth state through authUseCases,
 * then opens an info screen for the matching link. Checkbox changes are passed straight back to
 * agreementUseCases.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel

import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.activity.auth.personaldata.domain.Type

import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

import io.reactivex.Flowable

class AcceptAgreementViewModel(
        private val authUseCases: IAuthUseCases,
        private val agreementUseCases: IAgreementUseCases,
        private val commandNavigator: ICommandNavigator
) : ViewModel(), IAcceptAgreementViewModel {

    /**
     * Because this is a getter, every read localizes the strings again and returns a new Flowable
     * chain.
     */
    override val viewStateFlow: Flowable<AgreementViewState> get() {
        val ua = L10n.localize("personal_data_ua")
        val pp = L10n.localize("personal_data_pp")
        // The body text gets the pp string as its first argument and the ua string as its second,
        // so the format's placeholders must follow that order.
        val text = L10n.localize("personal_data_text", pp, ua)
        return agreementUseCases.getAgreementFlow()
                .map { createAgreementViewState(text, ua, pp, it) }
    }

    override fun clickOnUserAgreement() {
        authUseCases.setAuthState(AuthState.UA)
        val link = agreementUseCases.getUALink()
        // The link goes through the directions factory, is wrapped as a To command and is handed
        // to the navigator.
        PersonalDataLink(Type.UA, link)
                .let(AuthNavigationDirections::showAgreementInfo)
                .let(NavigationCommand::To)
                .let(commandNavigator::navigate)
    }

    override fun clickOnPrivacyPolicy() {
        authUseCases.setAuthState(AuthState.PP)
        val link = agreementUseCases.getPPLink()
        PersonalDataLink(Type.PP, link)
                .let(AuthNavigationDirections::showAgreementInfo)
                .let(NavigationCommand::To)
                .let(commandNavigator::navigate)
    }

    override fun setAgreementConfirmed(confirmed: Boolean) {
        agreementUseCases.setAgree(confirmed)
    }

    private companion object {
        private fun createAgreementViewState(
                text: String,
                uaText: String,
                ppText: String,
                agreementChecked: Boolean): AgreementViewState =
                AgreementViewState(text, uaText, ppText, agreementChecked)
    }
}
