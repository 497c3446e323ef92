/*
 * Groups stream info messages by userId for Grouping operations such as eachCount.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.videostreams.StreamInfoMessage

class StreamInfoGrouping(private val source: Iterable<StreamInfoMessage>): Grouping<StreamInfoMessage, Any>{
    /**
     * Each call returns a new iterator from source, so a Grouping operation can walk it again.
     */
    override fun sourceIterator(): Iterator<StreamInfoMessage> = source.iterator()

    override fun keyOf(element: StreamInfoMessage): Any {
        return element.userId
    }
}
