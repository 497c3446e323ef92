/*
 * Bundle keys under which a stream id, a statistics source and a stream list type are stored.
 */
package drug.vokrug.video.presentation

const val BUNDLE_STREAM_ID = "drug.vokrug.video.presentation.bundle_stream_id"
const val BUNDLE_STAT_SOURCE = "drug.vokrug.video.presentation.bundle_stat_source"
const val BUNDLE_STREAM_LIST_TYPE = "drug.vokrug.video.presentation.BUNDLE_STREAM_LIST_TYPE"
