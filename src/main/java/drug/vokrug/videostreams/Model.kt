/*
 * firstStreamerId returns the first streamer id. For streamersIds [42, 7] it gives 42, and for an
 * empty list it gives 0L.
 */
package drug.vokrug.videostreams

val StreamInfo.firstStreamerId: Long
    get() = streamersIds.firstOrNull() ?: 0L
