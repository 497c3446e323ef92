/*
 * Agreement screen contract: a view-state stream, a confirmation setter and two link-click
 * handlers.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAcceptAgreementViewModel {
    val viewStateFlow: Flowable<AgreementViewState>
    fun setAgreementConfirmed(confirmed: Boolean)
    fun clickOnUserAgreement()
    fun clickOnPrivacyPolicy()
}
