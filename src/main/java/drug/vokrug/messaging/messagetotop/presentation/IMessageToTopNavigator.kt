/*
 * Contract that answers, for a chat and a host activity, whether its message-to-top may proceed.
 */
package drug.vokrug.messaging.messagetotop.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe

interface IMessageToTopNavigator {

    fun checkMessageToTopBalance(activity: FragmentActivity, chatId: Long): Maybe<Boolean>
}
