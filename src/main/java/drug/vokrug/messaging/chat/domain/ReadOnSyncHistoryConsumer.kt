/*
 * Consumer that accepts any value, including null, and ignores it.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.functions.Consumer

object ReadOnSyncHistoryConsumer : Consumer<Any> {
    override fun accept(t: Any?) {
        //do nothing
    }

}
