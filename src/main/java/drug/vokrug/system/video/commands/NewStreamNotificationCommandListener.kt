package drug.vokrug.system.video.commands

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.dagger.Components
import drug.vokrug.system.UserInfoFactory

/**
 * Server push 224 (a stream has started): the same layout as the stream-end push 357, item 0 the
 * stream id and item 1 the streamer, announced through the user-scope notifications.
 */
class NewStreamNotificationCommandListener : ICommandListener {
    override fun commandReceived(cid: Long?, objects: Array<Any?>?) {
        // Pushes with fewer than two items are dropped.
        if (objects == null || objects.size < 2) {
            return
        }
        val videoStreamId = objects[0] as Long
        val uid = objects[1]
        val user = UserInfoFactory.getInstance().getUser(uid)

        // Nothing is announced while no user-scope notifications exist.
        Components.getNotificationsUseCases()?.newStream(user!!, videoStreamId)
    }

    override fun timeout() {}
}
