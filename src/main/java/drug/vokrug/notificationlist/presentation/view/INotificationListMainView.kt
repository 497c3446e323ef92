/*
 * Marker view contract for the notification tab host that adds nothing to CleanView.
 */
package drug.vokrug.notificationlist.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface INotificationListMainView : CleanView
