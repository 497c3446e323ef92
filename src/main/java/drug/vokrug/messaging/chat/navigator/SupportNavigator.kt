/*
 * Opens support in the form set by the remote support config. It can open a web page, either as a
 * bottom sheet or through the common navigator, or a chat with the support user. The chat path
 * first fetches that user's id on the IO scheduler and then opens the dialog on the UI scheduler.
 * The single stored disposable both blocks a second concurrent request and lets destroy cancel a
 * pending one.
 */
package drug.vokrug.messaging.chat.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.messaging.chat.domain.config.SupportConfig
import drug.vokrug.messaging.chat.presentation.support.SupportBottomSheetFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

@NetworkScope
class SupportNavigator(
    private val supportUseCases: ISupportUseCases,
    private val config: IConfigUseCases,
    private val messagingNavigator: IMessagingNavigator,
    private val commonNavigator: ICommonNavigator,
) : ISupportNavigator, IDestroyable {
    /**
     * It starts out disposed so that the first chat request passes the guard below.
     */
    var showProcessDisposable: Disposable = Disposables.disposed()

    override fun destroy() = showProcessDisposable.dispose()

    override fun showSupport(
        activity: FragmentActivity,
        source: SupportNavigationSource,
        showWebForm: Boolean
    ) {
        // The open is logged before the config check, so it is counted even when nothing is shown.
        UnifyStatistics.clientOpenSupport(source.supportSource, "support")
        // If the config is missing, the method returns early and shows nothing.
        val config = config.getJson(Config.SUPPORT_V504, SupportConfig::class.java) ?: return
        // Web support takes precedence over chat; if neither is enabled, no screen opens.
        if (config.enabledWeb) {
            val link =
                if (showWebForm)
                    config.supportFormWebLink
                else
                    config.webSupportLink
            // Only the bottom-sheet path adds user info to the link; showFaq gets the plain link.
            if (config.showAsBottomSheet) {
                SupportBottomSheetFragment
                    .create(commonNavigator.generateLinkWithUserInfo(link))
                    .show(
                        activity.supportFragmentManager,
                        SupportBottomSheetFragment::class.simpleName
                    )
            } else {
                commonNavigator.showFaq(activity, L10n.localize("support"), link)
            }
        } else if (config.enabledChat && showProcessDisposable.isDisposed) {
            showProcessDisposable = supportUseCases.requestSupportUserId()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault {
                    // This runs on the UI thread with the fetched support user id.
                    showSupportLambda(this@SupportNavigator, activity, source, it)
                }
        }
    }

    companion object {
        /**
         * Opens the chat dialog with the support user, tagged with the source's openChatSource.
         */
        private fun showSupportLambda(
            navigator: SupportNavigator,
            activity: FragmentActivity,
            source: SupportNavigationSource,
            id: Long
        ) {
            navigator.messagingNavigator.showDialog(
                activity,
                id,
                source.openChatSource,
                "Support"
            )
        }
    }
}
