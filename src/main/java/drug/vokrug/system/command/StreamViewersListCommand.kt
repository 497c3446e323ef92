/*
 * Builds command 223 asking for a stream's viewers. The stream id and limit go as one long array,
 * then the cursor, which defaults to null.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

class StreamViewersListCommand(
        streamId: Long,
        limit: Long = Command.LIMIT,
        cursor: String? = null
) : Command(223, Components.getCommandQueueComponent()) {
    init {
        addParam(longArrayOf(streamId, limit))
        addParam(cursor)
    }
}
