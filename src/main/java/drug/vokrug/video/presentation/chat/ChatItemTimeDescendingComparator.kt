/*
 * Orders chat items newest first: for times 5 and 9, 9 sorts before 5.
 */
package drug.vokrug.video.presentation.chat

class ChatItemTimeDescendingComparator: Comparator<ChatItem> {
    override fun compare(o1: ChatItem, o2: ChatItem): Int {
        return compareValues(o2.time, o1.time)
    }
}
