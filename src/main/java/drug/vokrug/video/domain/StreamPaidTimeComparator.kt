package drug.vokrug.video.domain

import drug.vokrug.videostreams.VideoStreamPaid
import java.util.Comparator

// Orders paid stream entries by time, latest first
class StreamPaidTimeComparator<T> : Comparator<T> {
    /**
     * Casts both arguments to VideoStreamPaid, so other element types throw ClassCastException.
     * Swapping o2 and o1 sorts descending: times 5 and 3 give 5 first.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as VideoStreamPaid).time, (o1 as VideoStreamPaid).time)
}
