/*
 * Holds a visibility Int and nullable SpannableString text for the missed-call view.
 */
package com.lannetia.auth.presentation

import android.text.SpannableString

data class MissedCallViewState(
        val visibility: Int,
        val text: SpannableString?
)
