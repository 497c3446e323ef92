/*
 * Text pieces and checkbox state shown by the agreement screen.
 */
package com.lannetia.auth.presentation

data class AgreementViewState(
        val text: String,
        val uaText: String,
        val ppText: String,
        val agreementChecked: Boolean
)
