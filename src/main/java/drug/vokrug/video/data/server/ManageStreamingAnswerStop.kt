/*
 * Reports only the unique spectator count, as a ManageStreamingAnswer variant.
 */
package drug.vokrug.video.data.server

data class ManageStreamingAnswerStop(val uniqueSpectatorsCount: Long) : ManageStreamingAnswer()
