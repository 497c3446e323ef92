/*
 * Supplies live templates from the hardcoded-messages component, returning an empty list when that
 * component or its message list is null.
 */
package drug.vokrug.activity.mian.wall.photowall.select

import drug.vokrug.broadcast.IHardcodedMessagesProvider
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.dagger.Components

class HardcodedMessagesProvider : IHardcodedMessagesProvider {
    override val messages: List<LiveTemplate>
        get() = Components.getHardcodedMessages()?.messages ?: emptyList()
}
