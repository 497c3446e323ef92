/*
 * Returns true only when the chat is a support chat and the dialog is not external; the arguments
 * come in that order.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.BiFunction

private object ChatHasSupportInfoCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isSupport: Boolean, isExtDialog: Boolean) = isSupport && !isExtDialog
}
