/*
 * Turns an incoming casino invite command into a notification, but only when games are available
 * and the user is found in local storage.
 */
package drug.vokrug.system.games

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.dagger.Components
import drug.vokrug.games.IGamesUseCases

class CasinoInviteListener: ICommandListener {
    override fun commandReceived(cid: Long?, data: Array<Any?>) {
        val ls = data[0] as Array<Long>
        val s = data[1] as String

        if (IGamesUseCases.isGamesAvailable()) {
            val usersRepository = Components.getUserStorageComponent()
            // Only the first id of the array is looked up; a missing component or unknown user
            // ends the handling silently.
            val user = usersRepository?.getUser(ls[0])
            if (user != null) {
                val notificationsUseCases = Components.getNotificationsUseCases()
                notificationsUseCases?.casinoInvite(user, s)
            }
        }
    }

    override fun timeout() {
    }
}
