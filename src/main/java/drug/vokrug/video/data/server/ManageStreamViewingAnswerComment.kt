/*
 * Open, non-data answer: subclasses may extend it, equality is by identity, and balance is null
 * unless given.
 */
package drug.vokrug.video.data.server

import drug.vokrug.billing.Balance
import drug.vokrug.videostreams.StreamInfo

open class ManageStreamViewingAnswerComment(
    val streamInfo: StreamInfo,
    val commentBlocked: Boolean,
    val balance: Balance? = null
) : ManageStreamViewingAnswer()
