/*
 * Visibility Ints for the repeat button, loader, timer and pass input, plus the timer text.
 */
package com.lannetia.auth.presentation

data class SmsWaitingViewState(
        val repeatButtonVisibility: Int,
        val loaderVisibility: Int,
        val timerVisibility: Int,
        val passInputVisibility: Int,
        val timerText: String
)
