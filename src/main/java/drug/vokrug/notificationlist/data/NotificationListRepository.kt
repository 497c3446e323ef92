/*
 * Repository implementation with no members, built by Dagger through its no-argument injected
 * constructor.
 */
package drug.vokrug.notificationlist.data

import javax.inject.Inject

class NotificationListRepository @Inject constructor() : INotificationListRepository
