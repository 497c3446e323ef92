/*
 * Turns startup navigation requests into presenter calls. The launcher and main screens are shown
 * as content fragments. Auth is started as an activity for result. Server abort, connector abort
 * and connection timeout each show a one-button dialog with localized text that finishes the
 * activity.
 */
package drug.vokrug.saa.presentation

import android.content.Context
import com.ralvilin.net.transport.ISocketAddress
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.saa.domain.IStartupNavigator
import io.reactivex.Maybe
import javax.inject.Inject

class StartupNavigator @Inject constructor(
    private val context: Context,
    private val presenter: SingleActivityPresenter,
    private val commonNavigator: ICommonNavigator) : IStartupNavigator {

    override fun showServerChooser(): Maybe<ISocketAddress> {
        TODO("not implemented")
    }

    override fun showLauncher() {
        presenter.showFragment(LauncherFragment())
    }

    /**
     * Emits true only when the auth activity returns RESULT_OK.
     */
    override fun showAuth(incorrectData: Boolean): Maybe<Boolean> {
        return presenter.startAuthActivity(incorrectData)
    }

    override fun showMain() {
        presenter.showFragment(MainTabsFragment())
    }

    override fun showServerAbort() {
        presenter.showDialogAndFinish(L10n.localize("another_device_login"), L10n.localize("close"))
    }

    override fun showConnectorAbort() {
        // On the update button, the app store is opened when one is available, otherwise the site
        // download is used; the presenter finishes the activity in either case and logs any
        // exception thrown.
        presenter.showDialogAndFinish(L10n.localize("old_version"), L10n.localize("update")) {
            if (commonNavigator.marketAvailable(context))
                commonNavigator.showAppInMarket(context)
            else
                commonNavigator.downloadAppFromSite(context)
        }
    }

    override fun showConnectionTimeout() {
        presenter.showDialogAndFinish(L10n.localize("no_connection_try_again_later"), L10n.localize("close"))
    }

    override fun finish() {
        presenter.finish()
    }
}
