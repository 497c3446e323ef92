/*
 * Declares the notification center's operations: flows for the current user and for the common,
 * shop and game content segments, commands that open related windows, a content request, and
 * clearing, alongside destruction inherited from IDestroyable.
 */
package drug.vokrug.notification.domain

import drug.vokrug.content.IContentViewModel
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import io.reactivex.Flowable

interface INotificationCenterUseCases: IDestroyable {
    fun getCurrentUserFlow(): Flowable<User>
    fun getContentListSegmentCommonFlow(): Flowable<List<IContentViewModel>>
    fun getContentListSegmentShopFlow(): Flowable<List<IContentViewModel>>
    fun getContentListSegmentGameFlow(): Flowable<List<IContentViewModel>>
    fun openSettingsWindow()
    fun openProfileWindow()
    fun openBookmarksWindow()
    fun openShareWindow()
    fun openHelpWindow()
    fun openQRCodeWindow()
    fun requestNotifyCenterContent()
    fun clear()
}
