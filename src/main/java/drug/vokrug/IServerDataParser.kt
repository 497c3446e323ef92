/*
 * Declares conversions from server payloads into model objects: an ICollection for a single user,
 * extended user or broadcast, untyped arrays for lists, and Any? for a goal or gift. Only
 * parseStreamAvailableGift returns a nullable result, parseBalance alone takes Array<Long>, and
 * parseNotices returns a NoticesParsingResult rather than a list.
 */
package drug.vokrug

import com.ralvilin.util.ICollection
import drug.vokrug.billing.Balance
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.NoticesParsingResult
import drug.vokrug.content.IContent
import drug.vokrug.content.PostComment
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.StreamAvailableGift

interface IServerDataParser {
    fun parseUser(data: ICollection): User
    fun parseUsers(data: Array<*>): List<User>
    fun parseExtendedUser(data: ICollection): ExtendedUser
    fun parseExtendedUsers(data: Array<*>): List<ExtendedUser>
    fun parseUserGoal(item: Any?): UserStreamingGoal
    fun parseStreamAvailableGift(item: Any?): StreamAvailableGift?
    fun parseBroadcast(data: ICollection): Broadcast
    fun parseBroadcasts(data: Array<*>): List<Broadcast>
    fun parseNotices(data: Array<*>): NoticesParsingResult
    fun parseBalance(data: Array<Long>): Balance
    fun parseContents(data: Array<*>): List<IContent>
    fun parsePostComments(data: Array<*>): List<PostComment>
}
