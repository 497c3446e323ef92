/*
 * Runs for the logged-in user's scope and watches the install progress of the "casino" dynamic
 * feature. Each time it reports Installed, an in-app games notification is raised on the UI
 * thread. The base ReactorService obtains the loop through getServiceLoopDisposable, and isStarted
 * records that this has happened.
 */
package drug.vokrug.system.games.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ReactorService
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.annotations.UserScope
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.subscribeDefault
import java.util.Objects

@UserScope
class GamesInstalledNotifierReactorService constructor(
    private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
    private val useCases: IInAppNotificationsUseCases
) : ReactorService() {
    /**
     * Set to true when the service loop is built; the shown code never resets it.
     */
    var isStarted = false

    override fun getServiceLoopDisposable() = run {
            isStarted = true
            // All other progress states are dropped, so only Installed emissions reach
            // notifyGamesInstalled; work is subscribed on IO and delivered on UI.
            dynamicFeatureInstaller.getProgress("casino")
                .filter { state -> state == DynamicDeliveryProgress.Installed }
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::notifyGamesInstalled)
        }

    private fun notifyGamesInstalled(progress: DynamicDeliveryProgress) {
        Objects.toString(progress)
        Objects.toString(this)
        useCases.notify(InAppGames())
    }
}
