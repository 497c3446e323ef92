package drug.vokrug.system

import androidx.appcompat.app.AppCompatDelegate
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases

/**
 * Keeps the chosen night mode in the preferences and applies it to AppCompat. The stored value is
 * applied once, when this is built.
 */
class ThemesUseCases(
    private val prefsUseCases: IPrefsUseCases,
    private val configUseCases: IConfigUseCases
) : IThemesUseCases {

    /**
     * Building this applies the stored mode app-wide through AppCompat, before any setter is
     * called.
     */
    init {
        applyNightMode(getNightMode())
    }

    /**
     * An unknown or absent stored name counts as FOLLOW_SYSTEM.
     */
    override fun getNightMode(): NightModeSetting {
        // The mode is stored by enum name. When nothing is stored, the default name is
        // FOLLOW_SYSTEM.
        val name: String = prefsUseCases[NIGHT_MODE_KEY, NightModeSetting.FOLLOW_SYSTEM.name]
        return NightModeSetting.values().firstOrNull { it.name == name } ?: NightModeSetting.FOLLOW_SYSTEM
    }

    override fun setNightMode(setting: NightModeSetting) {
        // The name is saved before it is applied, so getNightMode returns the new choice at once.
        prefsUseCases.put(NIGHT_MODE_KEY, setting.name)
        applyNightMode(setting)
    }

    private fun applyNightMode(setting: NightModeSetting) {
        AppCompatDelegate.setDefaultNightMode(
            when (setting) {
                NightModeSetting.ON -> AppCompatDelegate.MODE_NIGHT_YES
                NightModeSetting.OFF -> AppCompatDelegate.MODE_NIGHT_NO
                NightModeSetting.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    companion object {
        private const val NIGHT_MODE_KEY = "night_mode_setting"
    }
}
