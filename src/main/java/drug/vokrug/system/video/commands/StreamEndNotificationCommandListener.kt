/*
 * Turns a stream-end command's payload, the stream id and then the user id, into a stream-end
 * notification for that user.
 */
package drug.vokrug.system.video.commands

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.dagger.Components
import drug.vokrug.system.UserInfoFactory

class StreamEndNotificationCommandListener : ICommandListener {
    override fun commandReceived(cid: Long?, objects: Array<Any?>?) {
        // Payloads missing either value are dropped without notifying.
        if (objects == null || objects.size < 2) {
            return
        }
        val videoStreamId = objects[0] as Long
        val uid = objects[1]
        val user = UserInfoFactory.getInstance().getUser(uid)

        Components.getNotificationsUseCases()?.streamEnd(user!!, videoStreamId)
    }

    override fun timeout() {}
}
