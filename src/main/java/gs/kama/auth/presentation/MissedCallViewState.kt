/*
 * Pairs a visibility value with optional styled text for the missed-call view.
 */
package gs.kama.auth.presentation

import android.text.SpannableString

data class MissedCallViewState(val visibility: Int, val text: SpannableString?)
