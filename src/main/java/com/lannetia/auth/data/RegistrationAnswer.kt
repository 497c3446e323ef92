/*
 * Holds a registration request's outcome and an optional registration code.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult

data class RegistrationAnswer(
    val result: RequestResult,
    val code: RegistrationCode? = null
)
