package drug.vokrug.system

/**
 * What the device and the app's settings say about the user's system.
 */
interface ISystemInfoUseCases {
    /**
     * True when at least one of the given packages is installed.
     */
    fun isHasInstalledApplications(packages: List<String>): Boolean

    /**
     * Language code of the app's current localization, e.g. "ru".
     */
    fun getCurrentLocale(): String
}
