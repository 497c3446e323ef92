/*
 * Carries a password recovery outcome, with an optional result code and password.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.PassRecoveryResult

data class PassRecoveryAnswer(
    val result: RequestResult,
    val code: PassRecoveryResult? = null,
    val pass: String? = null
)
