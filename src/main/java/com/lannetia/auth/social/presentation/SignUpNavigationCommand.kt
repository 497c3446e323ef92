/*
 * Signup navigation request pairing the chosen auth type with a request id.
 */
package com.lannetia.auth.social.presentation

import drug.vokrug.auth.domain.AuthType

data class SignUpNavigationCommand(
    val authType: AuthType,
    val requestId: Int
)
