/*
 * Carries a stream id and a user id together as one immutable value.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

data class StreamUserNavigationAction(val streamId: Long,
                                      val userId: Long)
