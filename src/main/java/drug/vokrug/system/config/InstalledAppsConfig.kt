package drug.vokrug.system.config

import drug.vokrug.config.IJsonConfig

/**
 * Конфиг со списком пакетов приложений; включён, если список не пуст.
 */
data class InstalledAppsConfig(val apps: Array<String> = emptyArray()) : IJsonConfig {
    /**
     * An empty list, including the default, turns this config off.
     */
    fun enabled(): Boolean {
        return apps.isNotEmpty()
    }

    override fun validate(): Boolean = true
}
