/*
 * Holds visibility values for the repeat button, loader, timer and password input, plus the
 * timer's text.
 */
package gs.kama.auth.presentation

data class SmsWaitingViewState(val repeatButtonVisibility: Int,
                               val loaderVisibility: Int,
                               val timerVisibility: Int,
                               val passInputVisibility: Int,
                               val timerText: String)
