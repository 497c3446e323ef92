/*
 * Says whether streaming is enabled, with a block finish time that stays null unless given.
 */
package drug.vokrug.video.data.server

data class StreamingAccessState(
        val enabled: Boolean,
        val blockFinishTime: Long? = null
)
