/*
 * Pairs an optional plain notification source with an optional reactive one, and forwards each
 * call to whichever is present.
 */
package drug.vokrug.objects.system

data class DataDescriptor(
    val usualDescriptor: IDataDescriptorUsual? = null,
    val rxBasedDescriptor: IDataDescriptorRxBased? = null
) {

    fun markAllNotificationsAsShown() {
        usualDescriptor?.markAllNotificationsAsShown()
        rxBasedDescriptor?.markAllNotificationsAsShown()
    }

    fun onCreate() {
        rxBasedDescriptor?.onCreate()
    }

    fun onDestroy() {
        rxBasedDescriptor?.onDestroy()
    }
}
