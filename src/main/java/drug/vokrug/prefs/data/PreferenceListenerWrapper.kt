/*
 * Adapts SharedPreferences change callbacks to a settable lambda that gets only the changed key,
 * with a null key passed as an empty string.
 */
package drug.vokrug.prefs.data

import android.content.SharedPreferences

internal class PreferenceListenerWrapper : SharedPreferences.OnSharedPreferenceChangeListener {

    var onValueChanged: (key: String) -> Unit = { _ -> }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        onValueChanged(key.orEmpty())
    }
}
