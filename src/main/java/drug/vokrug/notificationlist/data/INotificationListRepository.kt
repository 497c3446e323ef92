/*
 * Declares a repository contract with no members, which the Dagger module maps to its
 * implementation.
 */
package drug.vokrug.notificationlist.data

interface INotificationListRepository
