/*
 * Stores an AppState in an Intent extra as its Long code; a missing extra reads as UNDEFINED, and
 * setting null writes nothing.
 */
@file:JvmName("AppStateKt")

package drug.vokrug.notifications

import android.content.Intent

var Intent.appState: AppState?
    get() {
        val appStateCode = getLongExtra("javaClass", AppState.UNDEFINED.code)
        return AppState.values().firstOrNull { it.code == appStateCode }
    }
    set(value) {
        value?.apply {
            putExtra("javaClass", code)
        }
    }
