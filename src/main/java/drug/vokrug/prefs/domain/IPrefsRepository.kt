/*
 * Contract for key-value preference storage that PrefsRepository implements. Both get overloads
 * are operators, so callers can write repo[key, default], as PrefsUseCases does; Int keys are
 * string resource ids.
 */
package drug.vokrug.prefs.domain

import androidx.annotation.StringRes
import io.reactivex.Flowable

interface IPrefsRepository {
    fun contains(key: String): Boolean
    fun delete(key: String)
    operator fun <T> get(key: String, defaultValue: T): T
    fun <T> getFlow(key: String, defaultValue: T): Flowable<T>
    fun getSetString(key: String): Set<String>?
    fun <T> put(key: String, value: T)
    fun putStringSet(key: String, values: Set<String>)
    operator fun <T> get(@StringRes key: Int, defaultValue: T): T
    fun <T> getFlow(@StringRes key: Int, defaultValue: T): Flowable<T>
    fun <T> put(@StringRes key: Int, value: T)
}
