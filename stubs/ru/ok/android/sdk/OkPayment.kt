// Stand-in for ru.ok.android.sdk.OkPayment of the OK Android SDK (not served): the pending-payment
// queue, the preferences it is saved in under "queue", its records and their sender. Without the
// OK API nothing can be reported, so the records stay queued and saved for a later run.
package ru.ok.android.sdk

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONArray
import org.json.JSONObject

class OkPayment(val prefs: SharedPreferences) {
    val queue: ConcurrentLinkedQueue<Any?> = ConcurrentLinkedQueue()

    class Transaction {
        var id: String? = null
        var amount: String? = null
        var currency: String? = null
        var tries: Int = 0
    }

    class TransactionsSender(private val store: OkPayment) {
        fun execute() {
            val array = JSONArray()
            for (r in store.queue) {
                val record = r as? Transaction ?: continue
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
}
