/*
 * Builds a Balance from the first element of an incoming command's data and stores it on the
 * current user, raising a messages update on the UI thread only when setBalance reports a change.
 */
package drug.vokrug.system.listeners

import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.MessagesUpdates

class BalanceListener : AbstractCommandListener() {

    override fun commandReceived(data: Array<*>) {
        // Without a current user the command is ignored.
        val currentUser = Components.getCurrentUser() ?: return
        // data[0] must be an array of Long, or the cast throws.
        val ls = data[0] as Array<Long>
        if (currentUser.setBalance(Balance(ls))) {
            ThreadingUtils.runOnUIThread {
                val updates = MessagesUpdates()
                updates.addMessage(14, 0)
                updates.raiseUpdate()
            }
        }
    }
}
