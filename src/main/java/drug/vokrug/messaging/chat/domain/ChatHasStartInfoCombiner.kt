/*
 * Returns true only when the user is not VIP and has no dialogs; the arguments come in that order.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.BiFunction

private object ChatHasStartInfoCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isVipUser: Boolean, hasDialogs: Boolean) = !isVipUser && !hasDialogs
}
