package drug.vokrug.system

/**
 * The user's choice of theme: dark on, dark off, or as the system says.
 */
enum class NightModeSetting {
    /**
     * ThemesUseCases stores these names. A renamed constant reads back as FOLLOW_SYSTEM.
     */
    ON,
    OFF,
    FOLLOW_SYSTEM
}

interface IThemesUseCases {
    fun getNightMode(): NightModeSetting
    fun setNightMode(setting: NightModeSetting)
}
