/*
 * Pairs a pass string with whether the input should request focus.
 */
package com.lannetia.auth.presentation

data class PassInputState(
        val pass: String,
        val requestFocus: Boolean
)
