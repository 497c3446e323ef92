/*
 * Picks an AB test group for a user from a list loaded from JSON.
 */
package drug.vokrug.config

/**
 * Базовая конфигурация для AB тестов.
 */
open class ABTestConfig<T : GroupConfig> : IJsonConfig {
    var groups: List<T> = listOf()

    fun getConfig(userId: Long): T? {
        if (groups.isEmpty()) return null
        for (group in groups) {
            if (group.isAvailable(userId)) {
                return group
            }
        }
        // No group claimed the user, so fall back by remainder: three groups and userId 7 give
        // index 1.
        val mod: Int = (userId % groups.size).toInt()
        return groups[mod]
    }

    override fun validate(): Boolean = true
}
