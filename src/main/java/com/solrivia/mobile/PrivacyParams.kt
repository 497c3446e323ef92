/*
 * Holds privacy and consent settings as an immutable, serializable value, and merges a second set
 * over it into a new instance without changing either input.
 */
package com.solrivia.mobile

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyParams
@JvmOverloads
constructor(
    val coppaEnabled: Boolean = false,
    val subjectToGdpr: Boolean? = null,
    val subjectToCoppa: Boolean? = null,
    val usPrivacyString: String? = null,
    val gppString: String? = null,
    val gppSid: List<Int>? = null,
    val userConsentString: String? = null,
    val subjectToLgpd: Boolean? = null,
) {
    // Non-null values from params win; COPPA stays enabled if either side enables it.
    fun withOverlay(params: PrivacyParams?): PrivacyParams {
        if (params == null) return this
        // Arguments are positional, so their order must match the constructor's; for example, an
        // overlay subjectToGdpr of null over true keeps true.
        return PrivacyParams(
            params.coppaEnabled || coppaEnabled,
            params.subjectToGdpr ?: subjectToGdpr,
            params.subjectToCoppa ?: subjectToCoppa,
            params.usPrivacyString ?: usPrivacyString,
            params.gppString ?: gppString,
            params.gppSid ?: gppSid,
            params.userConsentString ?: userConsentString,
            params.subjectToLgpd ?: subjectToLgpd,
        )
    }
}
