/*
 * Holds whether the proceed action is enabled and the label for its button.
 */
package com.lannetia.auth.presentation

data class AcceptAgreementBSViewState(
        val canProceed: Boolean,
        val proceedActionText: String
)
