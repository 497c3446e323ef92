/*
 * Push payload carrying a batch of broadcasts announced as new.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.broadcast.Broadcast

data class NewBroadcastsPush(
        val broadcasts: List<Broadcast>
)
