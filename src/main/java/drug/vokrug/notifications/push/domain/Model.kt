/*
 * Holds the package-level CHANNEL_ID string constant.
 */
package drug.vokrug.notifications.push.domain

const val CHANNEL_ID = "com.mocomedia.drugvokrug."
