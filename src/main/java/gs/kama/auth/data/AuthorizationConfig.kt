/*
 * Authorization settings used as a JSON config, with constructor defaults such as a 15000 ms call
 * wait and a 4-digit pin.
 */
package gs.kama.auth.data

import drug.vokrug.config.IJsonConfig

class AuthorizationConfig(
    val showPhoneConfirmDialog: Boolean = false,
    val incomingCallWaitingTimeoutMs: Long = 15000,
    val incomingCallPinCodeLength: Int = 4,
    val smsWaitingTimeoutMs: Long = 60000,
    val showSupport: Boolean = false,
    val supportEmail: String? = null,
) : IJsonConfig {


    /**
     * Accepts every instance; no field is range-checked.
     */
    override fun validate(): Boolean {
        return true
    }
}
