/*
 * Looks up the event under key "n" and the parameters under key "k" in tracked attributes. A
 * missing key returns early, and runCatching catches any exception thrown.
 */
package drug.vokrug.stats

object UnifyStatisticsLogger {

    private const val TAG = "UNIFY_STATISTICS"

    private const val EVENT_KEY = "n"
    private const val PARAMS_KEY = "k"

    @JvmStatic
    fun logTrackedEvent(eventAttrs: Map<String, Any>) {
        runCatching {
            val event = eventAttrs[EVENT_KEY] ?: return
            val params = eventAttrs[PARAMS_KEY] ?: return
            event.toString()
            params.toString()
        }
    }
}
