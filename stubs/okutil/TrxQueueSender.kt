// Stand-in for the OK SDK's payment-report sender (renamed package okutil; not served). Without
// the OK API nothing can be reported, so the records stay queued and saved for a later run.
package okutil

import org.json.JSONArray
import org.json.JSONObject

class TrxQueueSender(private val store: TrxQueueStore) {
    fun execute() {
        val array = JSONArray()
        for (r in store.queue) {
            val record = r as? TrxRecord ?: continue
            array.put(JSONObject().apply {
                put("id", record.id)
                put("amount", record.amount)
                put("currency", record.currency)
                put("tries", record.tries)
            })
        }
        store.prefs.edit().putString("queue", array.toString()).apply()
    }
}
