/*
 * Reply to a verification token check: the request outcome plus an optional result code and pass,
 * both null unless given.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.VerificationCheckTokenResult

data class VerificationCheckTokenAnswer(val result: RequestResult,
                                        val code: VerificationCheckTokenResult? = null,
                                        val pass: String? = null)
