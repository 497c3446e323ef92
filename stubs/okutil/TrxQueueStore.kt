// Stand-in for the OK SDK's pending-payment queue (renamed package okutil; not served): the
// records in memory and the preferences they are saved in under "queue".
package okutil

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentLinkedQueue

class TrxQueueStore(val prefs: SharedPreferences) {
    val queue: ConcurrentLinkedQueue<Any?> = ConcurrentLinkedQueue()
}
