/*
 * Passes each preference call straight to the injected IPrefsRepository, which in turn forwards to
 * its data source, so a read or write goes from use case to repository to data source with no
 * change to keys, values or defaults. Keys may be strings or string resource ids, and each
 * overload calls its counterpart with the same key type.
 */
package drug.vokrug.prefs.domain

import androidx.annotation.StringRes
import drug.vokrug.annotations.ApplicationScope
import io.reactivex.Flowable

@ApplicationScope
class PrefsUseCases(private val preferenceRepo: IPrefsRepository) : IPrefsUseCases {

    override fun contains(key: String): Boolean {
        return preferenceRepo.contains(key)
    }

    override fun delete(key: String) {
        preferenceRepo.delete(key)
    }

    override fun <T> get(key: String, defaultValue: T): T {
        // Indexing syntax resolves to the repository's operator get(String, T), not the Int-keyed
        // overload.
        return preferenceRepo[key, defaultValue]
    }

    override fun <T> getFlow(key: String, defaultValue: T): Flowable<T> {
        return preferenceRepo.getFlow(key, defaultValue)
    }

    override fun getSetString(key: String): Set<String>? {
        return preferenceRepo.getSetString(key)
    }

    override fun <T> put(key: String, value: T) {
        preferenceRepo.put(key, value)
    }

    override fun putStringSet(key: String, values: Set<String>) {
        return preferenceRepo.putStringSet(key, values)
    }

    override fun <T> get(@StringRes key: Int, defaultValue: T): T {
        return preferenceRepo.get(key, defaultValue)
    }

    override fun <T> getFlow(@StringRes key: Int, defaultValue: T): Flowable<T> {
        return preferenceRepo.getFlow(key, defaultValue)
    }

    override fun <T> put(@StringRes key: Int, value: T) {
        preferenceRepo.put(key, value)
    }
}
