/*
 * Base settings screen that forwards changes of listed boolean preferences to the server and logs
 * changes to statistics. onCreateView first fills the shared key-to-number table, and onStart and
 * onStop register and remove the change listener, so only changes made while the fragment is
 * started are forwarded or logged.
 */
package drug.vokrug.activity.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SendSettingToServerCommand
import drug.vokrug.utils.BidiMap

abstract class PreferencesFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Held in the companion, so one table is shared by every subclass; its keys are localized
         * string resource values used as preference keys.
         */
        var boolPrefsToSetting = BidiMap<String, Int>()

        /**
         * Fills the table only once: a non-empty table is returned as is, and a null context
         * returns it still empty so a later call with a context can fill it.
         */
        fun getPrefsToSettings(ctx: Context?): BidiMap<String, Int> {
            if (!boolPrefsToSetting.isEmpty()) {
                return boolPrefsToSetting
            }
            val r = ctx ?: return boolPrefsToSetting
            boolPrefsToSetting.apply {
                put(r.getString(R.string.messages_sound), 7)
                put(r.getString(R.string.receive_photo_from_friends), 24)
                put(r.getString(R.string.save_photo_message_to_gallery), 26)
                put(r.getString(R.string.show_stickers_hint), 28)
                put(r.getString(R.string.status_list_privacy), 33)
                put(r.getString(R.string.invisibility_mode), 34)
                put(r.getString(R.string.rating_privacy), 37)
                put(r.getString(R.string.profile_age_privacy), 356)
                put(r.getString(R.string.contacts_search_privacy), 357)
                put(r.getString(R.string.vip_visibility), 352)
            }
            return boolPrefsToSetting
        }
    }

    private fun clearPrefListener() {
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun setupPrefListener() {
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Filled before any change can arrive, since onSharedPreferenceChanged only forwards keys
        // found in the table.
        getPrefsToSettings(context)
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val list = root?.findViewById<RecyclerView>(R.id.list)
        list?.setPadding(0, 0, 0, 0)
        setDivider(ColorDrawable(Color.TRANSPARENT))
        setDividerHeight(0)
        return root
    }

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        if (sharedPrefs == null || key == null) return

        // E.g. turning off the preference keyed by R.string.invisibility_mode sends 34 with false;
        // true is used if the value is missing.
        if (boolPrefsToSetting.containsKey(key)) {
            val prefState = sharedPrefs.getBoolean(key, true)
            SendSettingToServerCommand(boolPrefsToSetting.getValue(key), prefState).send()
        }
        // getBoolean throws ClassCastException for non-boolean values, so such changes are just
        // not logged.
        try {
            Statistics.trackAction("user.action", "change-settings." + key + "." + sharedPrefs.getBoolean(key, false))
        } catch (ignored: ClassCastException) {
            // the changed preference is not a boolean one
        }
    }

    override fun onStart() {
        super.onStart()
        setupPrefListener()
    }

    override fun onStop() {
        super.onStop()
        clearPrefListener()
    }
}
