/*
 * Holds one module-internal notification channel identifier constant.
 */
package drug.vokrug.notifications.domain

internal const val CHANNEL_ID = "com.example.app."
