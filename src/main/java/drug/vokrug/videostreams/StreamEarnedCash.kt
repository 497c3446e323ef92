/*
 * Stream earnings; both amounts are zero unless given.
 */
package drug.vokrug.videostreams

data class StreamEarnedCash(val coins: Long = 0L, val withdrawal: Long = 0L)
