/*
 * Holds visibility values for the timer and fail button, plus the timer's text.
 */
package gs.kama.auth.presentation

data class ValidationViewState(val timerVisibility: Int,
                               val failButtonVisibility: Int,
                               val timerText: String)
