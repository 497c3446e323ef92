/*
 * Holds a phone change request's outcome and, when parsed, its result code.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult

data class PhoneChangeAnswer(
    val result: RequestResult,
    val code: RequestPhoneChangeResult? = null
)
