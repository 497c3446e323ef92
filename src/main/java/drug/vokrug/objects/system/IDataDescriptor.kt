/*
 * Declares a single callback that marks every notification as shown.
 */
package drug.vokrug.objects.system

interface IDataDescriptor {
    fun markAllNotificationsAsShown()
}
