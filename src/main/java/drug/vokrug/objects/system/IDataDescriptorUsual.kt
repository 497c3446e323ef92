/*
 * Notification source exposing its current count, text and warning flag.
 */
package drug.vokrug.objects.system

interface IDataDescriptorUsual {

    fun markAllNotificationsAsShown()

    val notificationCount: Int

    val notificationText: CharSequence

    val isNotificationWarning: Boolean
}
