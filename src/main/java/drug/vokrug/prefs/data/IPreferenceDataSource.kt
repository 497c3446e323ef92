/*
 * Contract for key-value preference access: reads, writes, presence checks and deletion, plus
 * Flowable variants that emit again when a key changes. Keys arrive either as strings or as string
 * resource ids, which resolve to string keys.
 */
package drug.vokrug.prefs.data

import androidx.annotation.StringRes
import io.reactivex.Flowable

interface IPreferenceDataSource {
    fun contains(key: String): Boolean

    fun delete(key: String)

    fun getBoolean(@StringRes key: Int, defaultValue: Boolean): Boolean

    fun getBooleanFlow(@StringRes key: Int, defaultValue: Boolean): Flowable<Boolean>

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * Only this string-key overload gives defaultValue a default of false.
     */
    fun getBooleanFlow(key: String, defaultValue: Boolean = false): Flowable<Boolean>

    fun putBoolean(@StringRes key: Int, value: Boolean)

    fun putBoolean(key: String, value: Boolean)

    fun getSetString(key: String): Set<String>?

    fun putStringSet(key: String, values: Set<String>)

    fun <T> get(@StringRes key: Int, defaultValue: T): T

    fun <T> getFlow(@StringRes key: Int, defaultValue: T): Flowable<T>

    fun <T> get(key: String, defaultValue: T): T

    fun <T> getFlow(key: String, defaultValue: T): Flowable<T>

    fun <T> put(@StringRes key: Int, value: T)

    fun <T> put(key: String, value: T)
}
