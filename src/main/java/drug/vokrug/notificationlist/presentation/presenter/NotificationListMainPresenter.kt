/*
 * Main notification-list presenter, typed to its view interface, adding no behaviour beyond the
 * base presenter.
 */
package drug.vokrug.notificationlist.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.notificationlist.presentation.view.INotificationListMainView

class NotificationListMainPresenter : BaseCleanPresenter<INotificationListMainView>() {

}
