/*
 * Holds authorization settings as a JSON config that accepts any values. These cover dialog and
 * support switches, call and SMS wait timeouts in milliseconds, the incoming-call PIN length and
 * support contacts.
 */
package com.lannetia.auth.data

import drug.vokrug.config.IJsonConfig

/**
 * registrationEnabled and agreementConfirmed default to false in the FRIM language flavor and to
 * true in any other flavor.
 */
data class AuthorizationConfig(
    val showPhoneConfirmDialog: Boolean = false,
    val incomingCallWaitingTimeoutMs: Long = 15000,
    val passRecoveryIncomingCallWaitingTimeoutMs: Long = 60000,
    val deviceVerificationIncomingCallWaitingTimeoutMs: Long = 30000,
    val incomingCallPinCodeLength: Int = 4,
    val smsWaitingTimeoutMs: Long = 60000,
    val showSupport: Boolean = false,
    val supportEmail: String = "support@app.example",
    val registrationEnabled: Boolean = !isFrim(),
    val agreementConfirmed: Boolean = !isFrim(),
    val autoEnterPrefName: String = "autoEnter",
    val supportPageLink: String = "http://support.app.example/form"
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
