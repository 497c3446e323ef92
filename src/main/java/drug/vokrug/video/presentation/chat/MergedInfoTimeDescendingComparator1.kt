/*
 * Orders stream info messages by time descending, since arguments are swapped: for times 5 and 9,
 * 9 comes first.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.videostreams.StreamInfoMessage

class MergedInfoTimeDescendingComparator1: Comparator<StreamInfoMessage> {
    override fun compare(o1: StreamInfoMessage, o2: StreamInfoMessage): Int {
        return compareValues(o2.time, o1.time)
    }
}
