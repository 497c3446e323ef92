/*
 * Holds the texts and millisecond duration shown for a stream block event.
 */
package drug.vokrug.videostreams

data class StreamBlockedEventData(
  val title: String,
  val description: String,
  val buttonText: String,
  val durationMs: Long
)
