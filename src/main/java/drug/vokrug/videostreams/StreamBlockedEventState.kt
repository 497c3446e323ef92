/*
 * Block event data is either not yet known or stored.
 */
package drug.vokrug.videostreams

sealed class StreamBlockedEventState {
  object Undefined : StreamBlockedEventState()
  data class Stored(val data: StreamBlockedEventData) : StreamBlockedEventState()
}
