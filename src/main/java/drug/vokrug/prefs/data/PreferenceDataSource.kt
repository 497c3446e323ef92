/*
 * Stores preferences in the app's default SharedPreferences and turns key changes into Flowables.
 * Each observed key gets one BehaviorProcessor seeded with the key. A change listener pushes the
 * key again whenever its stored value changes, and every subscriber maps that signal to a fresh
 * read. A subscriber therefore sees the current value on subscribing and after each change.
 * Resource-id overloads resolve the id with context.getString and delegate to the string
 * overloads. Generic get and put pick the SharedPreferences call from the runtime type of the
 * default or value, and support only Boolean, Int, String and Long.
 */
package drug.vokrug.prefs.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.StringRes
import drug.vokrug.annotations.ApplicationScope
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@ApplicationScope
class PreferenceDataSource(
    val context: Context
) : IPreferenceDataSource {

    private val prefs: SharedPreferences
    /**
     * Filled on demand by the private getFlow and never cleared, so every flow on one key shares a
     * processor. Only keys held here are forwarded on change.
     */
    private val preferencesProcessorHash = HashMap<String, BehaviorProcessor<String>>()
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * unreferenced lambda could be collected and stop delivering changes. Null keys are dropped.
     */
    private val preferencesListenerWrapper =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            key?.let { onPreferenceChanged(it) }
        }

    init {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.registerOnSharedPreferenceChangeListener(preferencesListenerWrapper)
    }

    private fun onPreferenceChanged(key: String) {
        // Keys never observed through getFlow have no processor, so their changes are ignored.
        preferencesProcessorHash[key]?.onNext(key)
    }

    private fun <T> getFlow(key: String, defaultValue: T, valueGetter: (String, T) -> T): Flowable<T> {
        var processor: BehaviorProcessor<String>? = preferencesProcessorHash[key]
        if (processor == null) {
            // Seeding with the key makes a new subscriber get one immediate emission, so it reads
            // the current value right away.
            processor = BehaviorProcessor.createDefault(key)
            preferencesProcessorHash[key] = processor
        }
        // The emitted string is only a trigger and the value comes from valueGetter. For example,
        // after key "x" changes, the processor emits "x" again and each subscriber re-reads "x",
        // falling back to defaultValue when it is absent.
        return processor.map { valueGetter(key, defaultValue) }
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun delete(key: String) {
        // apply updates memory at once and writes to disk asynchronously. The removal also fires
        // the change listener, so flows on this key re-read and get their defaults.
        prefs.edit().remove(key).apply()
    }

    override fun <T> get(@StringRes key: Int, defaultValue: T): T {
        return get(context.getString(key), defaultValue)
    }

    override fun getBoolean(@StringRes key: Int, defaultValue: Boolean): Boolean {
        return getBoolean(context.getString(key), defaultValue)
    }

    override fun getBooleanFlow(@StringRes key: Int, defaultValue: Boolean): Flowable<Boolean> {
        return getBooleanFlow(context.getString(key), defaultValue)
    }

    override fun <T> getFlow(@StringRes key: Int, defaultValue: T): Flowable<T> {
        return getFlow(context.getString(key), defaultValue)
    }

    override fun <T> put(@StringRes key: Int, value: T) {
        put(context.getString(key), value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun getBooleanFlow(key: String, defaultValue: Boolean): Flowable<Boolean> {
        // Reads through prefs.getBoolean directly, so the value type is fixed to Boolean.
        return getFlow(key, defaultValue) { prefkey: String, prefDefaultValue: Boolean ->
            prefs.getBoolean(prefkey, prefDefaultValue)
        }
    }

    override fun putBoolean(@StringRes key: Int, value: Boolean) {
        putBoolean(context.getString(key), value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun <T> getFlow(key: String, defaultValue: T): Flowable<T> {
        // Reads through the generic get, so an unsupported default type fails only when an
        // emission is mapped, and reaches the subscriber as a stream error.
        return getFlow(key, defaultValue) { prefKey: String, prefDefaultValue: T ->
            this.get(prefKey, prefDefaultValue)
        }
    }

    override fun getSetString(key: String): Set<String>? {
        // Returns null when nothing is stored under the key. Under SharedPreferences rules the
        // returned set must not be modified.
        return prefs.getStringSet(key, null)
    }

    override fun putStringSet(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }

    override fun <T> put(key: String, value: T) {
        // A null value or any other type, such as Float or a Set, throws IllegalArgumentException;
        // string sets go through putStringSet.
        when (value) {
            is Boolean -> prefs.edit().putBoolean(key, value).apply()
            is Int -> prefs.edit().putInt(key, value).apply()
            is String -> prefs.edit().putString(key, value).apply()
            is Long -> prefs.edit().putLong(key, value).apply()
            else -> throw IllegalArgumentException("Unsupported type for $key with $value")
        }
    }

    override fun <T> get(key: String, defaultValue: T): T {
        // The SharedPreferences getter is chosen from defaultValue, so the default must match the
        // stored type. A null default throws IllegalArgumentException, and a Long default on a key
        // stored as Int throws ClassCastException from SharedPreferences.
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type for key $key with $defaultValue")
        } as T
    }

    companion object {
        const val TAG = "PREFERENCES_DATA_SOURCE"
    }
}
