/*
 * Handles an incoming casino invite command by showing a notification for the sending user, but
 * only when games are available to the current user.
 */
package drug.vokrug.system.games.domain

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.dagger.Components

class CasinoInviteListener : ICommandListener {
    override fun timeout() {
    }

    override fun commandReceived(cid: Long?, data: Array<Any>) {
        // data[0] must be an array of Longs whose first element is the user id; data[1] is passed
        // on to the notification unchanged.
        val ls = data[0] as Array<Long>
        val s = data[1] as String

        val useCases = Components.getGamesUseCases()
        if (useCases == null || !useCases.isGamesAvailable()) return

        // If the user storage component or the user is absent, nothing is shown.
        val user = Components.getUserStorageComponent()?.getUser(ls[0]) ?: return
        Components.getNotificationsUseCases()?.casinoInvite(user, s)
    }
}
