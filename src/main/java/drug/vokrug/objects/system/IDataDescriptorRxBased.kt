/*
 * Notification source whose data arrives as a Flowable between onCreate and onDestroy.
 */
package drug.vokrug.objects.system

import io.reactivex.Flowable

interface IDataDescriptorRxBased {
    fun onCreate()

    fun onDestroy()

    fun markAllNotificationsAsShown()

    val notificationData: Flowable<out NotificationData>
}
