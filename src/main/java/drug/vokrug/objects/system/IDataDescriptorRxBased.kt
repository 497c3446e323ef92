package drug.vokrug.objects.system

import yl.h

/**
 * DataDescriptor forwards its onCreate and onDestroy calls only to this type.
 */
interface IDataDescriptorRxBased {
    fun onCreate()

    fun onDestroy()

    fun markAllNotificationsAsShown()

    val notificationData: h<out NotificationData>
}
