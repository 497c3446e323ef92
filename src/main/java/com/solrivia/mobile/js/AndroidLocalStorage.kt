/*
 * Backs the JavaScript localStorage with a private SharedPreferences file; getItem returns null
 * for a missing key.
 */
package com.solrivia.mobile.js

import android.content.Context
import com.solrivia.mobile.js.modules.LocalStorageBase

/**
 * The JavaScript side's localStorage, kept in the SDK's own shared preferences.
 */
class AndroidLocalStorage(
    context: Context,
) : LocalStorageBase() {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun getItem(key: String): String? = preferences.getString(key, null)

    override suspend fun setItem(key: String, value: String?): Any? {
        val editor = preferences.edit()
        // A null value deletes the key. commit writes synchronously, and its boolean success is
        // what setItem returns.
        if (value == null) editor.remove(key) else editor.putString(key, value)
        return editor.commit()
    }

    private companion object {
        const val PREFERENCES_NAME = "solrivia_local_storage"
    }
}
