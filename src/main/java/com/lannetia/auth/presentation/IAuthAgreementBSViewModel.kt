/*
 * Contract exposing an AcceptAgreementBSViewState stream and a continue-click handler.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthAgreementBSViewModel {
    fun clickToContinue()
    val viewStateFlow: Flowable<AcceptAgreementBSViewState>
}
