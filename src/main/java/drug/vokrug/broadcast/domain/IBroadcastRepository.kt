/*
 * Declares storage for broadcasts and their notices, keyed by place code, with most pieces
 * readable both as a nullable or plain snapshot and as a Flowable stream. State changes through
 * the update, add, del and set methods and arrives through the push streams. Subscribe, request
 * and purchase calls return Maybe answers. initBroadcastListening starts listening, and cleanUp
 * and cleanUpNotices clear held state.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.broadcast.Broadcast
import drug.vokrug.content.ContentNotice
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBroadcastRepository {
    fun initBroadcastListening()

    fun cleanUp()

    fun cleanUpNotices(placeCode: String)

    fun setNoticesRefresh(placeCode: String)

    fun updateNotice(notice: ContentNotice?)

    fun updateBroadcasts(broadcasts: List<Broadcast>?)

    fun updateBroadcast(broadcast: Broadcast?)

    fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long)

    fun setNewNoticeReplyIds(placeCode: String, noticeReplyIds: List<Long>)

    fun reportNotice(noticeId: Long)

    fun setNoticesHasMore(placeCode: String, hasMore: Boolean)

    fun getNoticesHasMore(placeCode: String): Boolean

    fun addNotices(placeCode: String, noticeList: List<ContentNotice>)

    fun delNotices(placeCode: String, noticeList: List<ContentNotice>)

    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer>

    fun requestNotices(placeCode: String, needLoadMore: Boolean): Maybe<RequestNoticesAnswer>

    /**
     * Both purchase calls take region and theme codes separately, the id of the notice being
     * replied to, an optional unique value and a flag for a free action.
     */
    fun purchaseNotice(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        unique: Long?,
        isFreeAction: Boolean
    ): Maybe<CreateNoticeAnswer>

    fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long?,
        isFreeAction: Boolean
    ): Maybe<CreateNoticeTemplateAnswer>

    fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice>

    /**
     * Snapshot counterpart of getNoticeFlow, returning null when the notice is absent.
     */
    fun getNotice(noticeId: Long): ContentNotice?

    fun getNoticesFlow(placeCode: String): Flowable<List<NoticeIds>>

    fun getNotices(placeCode: String): List<NoticeIds>?

    fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean>

    fun getNoticesHasMoreFlow(placeCode: String): Flowable<Boolean>

    fun getNewNoticeReplyIdsFlow(placeCode: String): Flowable<Set<Long>>

    fun getNewNoticeReplyIdsList(placeCode: String): List<Long>

    fun getBroadcastFlow(placeCode: String): Flowable<Broadcast>

    fun getBroadcastsFlow(): Flowable<List<String>>

    /**
     * The push streams are properties, not functions, because they are not scoped to a place code.
     */
    val newBroadcastsPushFlow: Flowable<NewBroadcastsPush>

    /**
     * Delete pushes arrive as lists, so one emission may remove several notices.
     */
    val deleteNoticePushFlow: Flowable<List<DeleteNoticePush>>

    val newNoticePushFlow: Flowable<NewNoticePush>

    fun getBroadcast(placeCode: String): Broadcast?

    fun getBroadcasts(): List<String>?
}
