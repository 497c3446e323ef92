/*
 * Keeps the pending rate-us request in a private SharedPreferences file as two keys, a trigger
 * code and an internal-dialog flag. The state object is rebuilt from those keys on every read, and
 * every write replaces both keys.
 */
package com.lannetia.rateus.data.local

import android.content.Context
import com.lannetia.rateus.domain.ShowRateUsRequestState
import drug.vokrug.annotations.UserScope

@UserScope
class RateUsLocalDataSourceImpl(context: Context) : IRateUsLocalDataSource {

    private val prefs = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)

    override var showRateUsPendingState: ShowRateUsRequestState
        get() {
            val triggerCode = prefs.getLong(TRIGGER_CODE_KEY, UNDEFINED_TRIGGER_CODE)
            // Any code of zero or below reads as Undefined, including the missing-key default. So
            // a PendingRequest with code 0 or a negative code is written but reads back as
            // Undefined.
            if (triggerCode <= 0) return ShowRateUsRequestState.Undefined

            val showInternalDialog = prefs.getBoolean(SHOW_INTERNAL, false)
            return ShowRateUsRequestState.PendingRequest(
                triggerCode = triggerCode,
                showInternalDialog = showInternalDialog
            )
        }
        set(value) {
            // Any value that is not a PendingRequest clears both keys to 0 and false, which the
            // getter then maps to Undefined.
            val triggerCode = value as? ShowRateUsRequestState.PendingRequest
            // apply() writes to disk in the background, but later reads through the same prefs
            // object see the new values at once.
            prefs.edit()
                .putLong(TRIGGER_CODE_KEY, triggerCode?.triggerCode ?: UNDEFINED_TRIGGER_CODE)
                .putBoolean(SHOW_INTERNAL, triggerCode?.showInternalDialog ?: false)
                .apply()
        }

    companion object {
        private const val SHARED_PREFS_KEY = "RateUs"
        private const val TRIGGER_CODE_KEY = "pendingTrigger"
        private const val SHOW_INTERNAL = "pendingTriggerShowInternal"
        private const val UNDEFINED_TRIGGER_CODE = 0L
    }
}
