/*
 * JSON config for in-app notifications: an enable flag plus a TTL per model, keyed by class simple
 * name, with defaults of 5 for InAppGames and 3 for InAppBalance.
 */
package drug.vokrug.notifications.inapp

import drug.vokrug.config.IJsonConfig
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppModel

import kotlin.reflect.KClass

class InAppNotificationConfig(
    val enabled: Boolean = false,
    private val notificationTtl: Map<String, Int> = mutableMapOf<String, Int>(
        (InAppGames::class.simpleName ?: "InAppGames") to 5,
        (InAppBalance::class.simpleName ?: "InAppBalance") to 3
    )
) : IJsonConfig {

    fun <T : InAppModel> getNotificationTtl(className: KClass<T>): Int {
        // A class with no entry, or with a null simpleName, falls back to 3.
        return notificationTtl[className.simpleName] ?: 3
    }

    override fun validate(): Boolean = true
}
