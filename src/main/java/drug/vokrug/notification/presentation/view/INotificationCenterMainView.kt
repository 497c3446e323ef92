/*
 * Screen contract through which a presenter pushes separate common, shop and game notification
 * lists and the current user with VIP text.
 */
package drug.vokrug.notification.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.content.IContentViewModel
import drug.vokrug.user.User

interface INotificationCenterMainView : CleanView {

    fun updateCommonNotifications(data: List<IContentViewModel>)
    fun updateShopNotifications(data: List<IContentViewModel>)
    fun updateGameNotifications(data: List<IContentViewModel>)
    fun showUser(user: User, vipText: String)

}
