/*
 * Connects a notification-center screen to its use cases. On creation it starts a content request,
 * then subscribes to the current user and to three content segments (shop, game and common). Each
 * emission is moved to the Android main thread before it is handed to the view. Every subscription
 * is stored in onCreatePresenterSubscription, and errors go to handleThrowable. The click methods
 * only forward to use-case calls that open other windows.
 */
package drug.vokrug.notification.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.notification.domain.INotificationCenterUseCases
import drug.vokrug.notification.presentation.view.INotificationCenterMainView
import drug.vokrug.storeToComposite

import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationCenterMainPresenter(
    private val notificationCenterUseCases: INotificationCenterUseCases
) : BaseCleanPresenter<INotificationCenterMainView>() {

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // The content request is started before the subscriptions below, and this presenter does
        // not wait for it to finish.
        notificationCenterUseCases.requestNotifyCenterContent()
        // Because view is nullable, an emission that arrives while no view is attached is dropped,
        // not queued. The second argument is a label chosen by user.isVip.
        notificationCenterUseCases.getCurrentUserFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    view?.showUser(user, if(user.isVip) "!VIP user" else "!became a VIP")
                }, ::handleThrowable).storeToComposite(onCreatePresenterSubscription)

        // Each segment flow is routed to its own view update method, so the view receives the
        // three lists separately.
        notificationCenterUseCases.getContentListSegmentShopFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contentMessages ->
                    view?.updateShopNotifications(contentMessages)
                }, ::handleThrowable).storeToComposite(onCreatePresenterSubscription)

        notificationCenterUseCases.getContentListSegmentGameFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contentMessages ->
                    view?.updateGameNotifications(contentMessages)
                }, ::handleThrowable).storeToComposite(onCreatePresenterSubscription)

        notificationCenterUseCases.getContentListSegmentCommonFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contentMessages ->
                    view?.updateCommonNotifications(contentMessages)
                }, ::handleThrowable).storeToComposite(onCreatePresenterSubscription)
    }

    /**
     * The click handlers hold no state and return nothing. Each one calls a single use-case
     * method.
     */
    fun onClickProfile() {
        notificationCenterUseCases.openProfileWindow()
    }

    fun onClickQRCode() {
        notificationCenterUseCases.openQRCodeWindow()
    }

    fun onClickShare() {
        notificationCenterUseCases.openShareWindow()
    }

    fun onClickHelp() {
        notificationCenterUseCases.openHelpWindow()
    }

    fun onClickSettings() {
        notificationCenterUseCases.openSettingsWindow()
    }

    fun onClickBookmarks() {
        notificationCenterUseCases.openBookmarksWindow()
    }
}
