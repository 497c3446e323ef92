/*
 * Tracks per-key retry backoff in the store's SharedPreferences: recordOperation saves the time of
 * an attempt under the key and bumps a counter under count# plus the key, isBackingOff compares
 * the time since that attempt with a delay growing 1.5 times per count, and clearOperation drops
 * both entries.
 */
package vk.sdk.core

import kotlin.jvm.functions.Function0

class BackoffTracker(
    val store: VkLogger,
    val initialDelay: Long,
    val maxDelay: Long
) {
    val multiplier = 1.5f
    val timeProvider: Function0<*> = SupplierFactory.ELAPSED_REALTIME

    fun recordOperation(operationKey: String) {
        val timestamp = (timeProvider.invoke() as Number).toLong()
        synchronized(store) {
            // A missing counter reads as -1, so the first record stores 0 and gives a delay of
            // initialDelay; with 1000, later records give 1500, then 2250.
            val count = store.getPrefs().getInt(getCountKey(operationKey), -1) + 1
            store.getPrefs().edit()
                .putLong(operationKey, timestamp)
                .putInt(getCountKey(operationKey), count)
                .apply()
        }
    }

    fun clearOperation(operationKey: String) {
        if (!store.getPrefs().contains(operationKey)) {
            return
        }
        store.getPrefs().edit()
            .remove(operationKey)
            .remove(getCountKey(operationKey))
            .apply()
    }

    fun isBackingOff(operationKey: String): Boolean {
        val backoffDelay = if (store.getPrefs().contains(operationKey)) {
            // Reads time and count under the same lock recordOperation writes them with, so both
            // come from one record.
            val (lastCallTime, count) = synchronized(store) {
                val time = store.getPrefs().getLong(operationKey, Long.MAX_VALUE)
                val attemptCount = store.getPrefs().getInt(getCountKey(operationKey), 0)
                Pair(time, attemptCount)
            }

            val timeSinceLastCall = (timeProvider.invoke() as Number).toLong() - lastCallTime
            var currentDelay = initialDelay

            repeat(count) {
                currentDelay = (currentDelay * multiplier).toLong()
            }
            // Each step truncates to Long before the cap applies.
            currentDelay = minOf(currentDelay, maxDelay)

            // If time since last operation is less than calculated backoff, take the remaining delay
            if (timeSinceLastCall in 0L..<currentDelay) currentDelay - timeSinceLastCall else 0L
        } else 0L
        
        return backoffDelay > 0L
    }

    private fun getCountKey(operationKey: String): String = "count#$operationKey"
}
