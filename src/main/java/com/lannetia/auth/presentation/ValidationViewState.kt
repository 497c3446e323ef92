/*
 * Holds the timer and fail-button visibility values and the timer text.
 */
package com.lannetia.auth.presentation

data class ValidationViewState(
    val timerVisibility: Int,
    val failButtonVisibility: Int,
    val timerText: String,
)
