/*
 * Holds the auth landing screen's state: whether phone registration shows, plus two localized
 * button labels.
 */
package com.lannetia.auth.presentation

import drug.vokrug.L10n

data class AuthLandingViewState(
    val showPhoneNumberRegistration: Boolean = true,

    val registrationButtonText: String = L10n.localize("regestration_btn"),
    val phoneNumberLoginButtonText: String = L10n.localize("auth_phone_hint")
)
