/*
 * Orders stream info messages by time ascending: for times 9 and 5, 5 comes first.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.videostreams.StreamInfoMessage

class StreamInfoTimeComparator: Comparator<StreamInfoMessage> {
    override fun compare(o1: StreamInfoMessage, o2: StreamInfoMessage): Int {
        return compareValues(o1.time, o2.time)
    }

}
