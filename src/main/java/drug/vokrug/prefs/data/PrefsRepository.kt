/*
 * Forwards every preference operation unchanged to the injected IPreferenceDataSource, adding no
 * caching, conversion or checks of its own. Each read and write comes in two overloads, one keyed
 * by a string and one by a string resource id, and each goes to the matching overload of the data
 * source. What happens for a missing key, how the default passed to get and getFlow is used, and
 * when the Flowable emits are all decided by the data source.
 */
package drug.vokrug.prefs.data

import androidx.annotation.StringRes
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.prefs.domain.IPrefsRepository
import io.reactivex.Flowable

@ApplicationScope
class PrefsRepository(private val preferenceDataSource: IPreferenceDataSource) : IPrefsRepository {

    override fun contains(key: String): Boolean {
        return preferenceDataSource.contains(key)
    }

    override fun delete(key: String) {
        preferenceDataSource.delete(key)
    }

    override fun <T> get(key: String, defaultValue: T): T {
        return preferenceDataSource.get(key, defaultValue)
    }

    override fun <T> getFlow(@StringRes key: Int, defaultValue: T): Flowable<T> {
        return preferenceDataSource.getFlow(key, defaultValue)
    }

    override fun getSetString(key: String): Set<String>? {
        return preferenceDataSource.getSetString(key)
    }

    override fun <T> put(key: String, value: T) {
        preferenceDataSource.put(key, value)
    }

    override fun putStringSet(key: String, values: Set<String>) {
        return preferenceDataSource.putStringSet(key, values)
    }

    override fun <T> get(@StringRes key: Int, defaultValue: T): T {
        return preferenceDataSource.get(key, defaultValue)
    }

    override fun <T> getFlow(key: String, defaultValue: T): Flowable<T> {
        return preferenceDataSource.getFlow(key, defaultValue)
    }

    override fun <T> put(@StringRes key: Int, value: T) {
        preferenceDataSource.put(key, value)
    }
}
