/*
 * Keeps an in-memory, reactive cache of broadcasts, their notice lists, paging flags and new-reply
 * markers, and hands network work to the injected data source. Each broadcast (keyed by place
 * code) and each notice (keyed by id) lives in its own BehaviorProcessor, so subscribers get the
 * latest value and every later update. A broadcast's notice list stores only id pairs; the notices
 * themselves are looked up in the shared notice cache, so updateNotice must run before a list
 * references an id. cleanUp drops the per-place processors, and later calls create fresh ones.
 */
package drug.vokrug.broadcast.data

import android.util.LongSparseArray

import drug.vokrug.getOrCreate
import drug.vokrug.annotations.UserScope
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.domain.IBroadcastRepository
import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.NoticeIds
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import drug.vokrug.content.ContentNotice

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import io.reactivex.Maybe
import io.reactivex.Flowable

@UserScope
class BroadcastRepository(
        private val broadcastDataSource: IBroadcastDataSource
) : IBroadcastRepository {

    /**
     * Holds broadcasts ever passed to updateBroadcast; codes missing from the latest broadcastList
     * stay here until cleanUp.
     */
    private val broadcasts = hashMapOf<String, BehaviorProcessor<Broadcast>>()
    private val notices = LongSparseArray<BehaviorProcessor<ContentNotice>>()
    private var broadcastList = BehaviorProcessor.createDefault<List<String>>(listOf())
    private val broadcastNotices = hashMapOf<String, BehaviorProcessor<List<NoticeIds>>>()
    private val broadcastNoticesHasMore = hashMapOf<String, BehaviorProcessor<Boolean>>()
    private val broadcastNoticesRefresh = hashMapOf<String, PublishProcessor<Boolean>>()

    private val newNoticeReplyIdProcessor = hashMapOf<String, BehaviorProcessor<Set<Long>>>()
    /**
     * Shared across all place codes, so a reply marked shown in one broadcast is also filtered out
     * of every other broadcast's new-reply set.
     */
    private val shownNoticeReplyIdSet = mutableSetOf<Long>()

    companion object {
        // Page size sent with every notice request.
        const val LIMIT_NOTICES = 50L
    }

    override fun getBroadcasts() = broadcastList.value

    override fun getBroadcastsFlow() = broadcastList

    override fun updateBroadcasts(broadcasts: List<Broadcast>?) {
        if (broadcasts != null) {
            broadcasts.forEach { broadcast -> updateBroadcast(broadcast) }
            // Broadcasts are cached before the code list is emitted, so a subscriber reacting to
            // the list can already read each broadcast.
            broadcastList.onNext(broadcasts.map { it.placeCode })
        }
    }

    override fun getBroadcast(placeCode: String) = broadcasts[placeCode]?.value

    /**
     * An unknown place code gets a Flowable that completes at once; it does not pick up a
     * broadcast added later.
     */
    override fun getBroadcastFlow(placeCode: String): Flowable<Broadcast> = broadcasts[placeCode] ?: Flowable.empty()

    override fun updateBroadcast(broadcast: Broadcast?) {
        if (broadcast != null) {
            val broadcastSubject = broadcasts[broadcast.placeCode]
            if (broadcasts.containsKey(broadcast.placeCode)) {
                broadcastSubject?.onNext(broadcast)
            } else {
                broadcasts[broadcast.placeCode] = BehaviorProcessor.createDefault(broadcast)
            }
        }
    }

    override fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean> {
        return broadcastNoticesRefresh.getOrPut(placeCode) { PublishProcessor.create<Boolean>() }
    }

    override fun getNoticesHasMore(placeCode: String): Boolean {
        // A place code with no stored flag defaults to true, meaning more notices may still be
        // loaded.
        return broadcastNoticesHasMore.getOrPut(placeCode) { BehaviorProcessor.createDefault(true) }.value ?: false
    }

    override fun getNoticesHasMoreFlow(placeCode: String) = broadcastNoticesHasMore.getOrPut(placeCode) { BehaviorProcessor.createDefault(true) }

    override fun setNoticesHasMore(placeCode: String, hasMore: Boolean) {
        if (!broadcastNoticesHasMore.containsKey(placeCode)) {
            broadcastNoticesHasMore[placeCode] = BehaviorProcessor.createDefault(hasMore)
        } else {
            // Emits only when the flag changes, so subscribers see no repeated values.
            if (broadcastNoticesHasMore[placeCode]?.value != hasMore) {
                broadcastNoticesHasMore[placeCode]?.onNext(hasMore)
            }
        }
    }

    override fun setNoticesRefresh(placeCode: String) {
        broadcastNoticesRefresh.getOrPut(placeCode) { PublishProcessor.create<Boolean>() }.onNext(true)
    }

    override fun getNoticesFlow(placeCode: String) = broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(listOf()) }

    override fun getNotices(placeCode: String) = broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(listOf()) }.value.orEmpty()

    /**
     * Only processors that already exist are reset; the refresh flow emits false here, while
     * setNoticesRefresh emits true.
     */
    override fun cleanUpNotices(placeCode: String) {
        broadcastNotices[placeCode]?.onNext(listOf())
        broadcastNoticesHasMore[placeCode]?.onNext(true)
        broadcastNoticesRefresh[placeCode]?.onNext(false)
    }

    override fun requestNotices(placeCode: String, needLoadMore: Boolean): Maybe<RequestNoticesAnswer> {
        val broadcast = broadcasts[placeCode]?.value
        // Returns an empty Maybe unless the place code is in the current broadcast list and its
        // broadcast is cached.
        return if (broadcastList.value?.contains(placeCode) == true && broadcast != null) {
            val broadcastNoticeList = broadcastNotices[placeCode]?.value
            var date: Long? = null
            // The list is kept newest first, so its last entry is the oldest notice and its date
            // serves as the paging cursor. Example: stored dates [9, 6, 2] with needLoadMore
            // request notices around date 2; on a first load, or if that notice is not cached,
            // date stays null.
            if (!broadcastNoticeList.isNullOrEmpty() && needLoadMore) {
                date = notices[broadcastNoticeList.last().noticeId]?.value?.date
            }

            broadcastDataSource.requestNotices(placeCode, LIMIT_NOTICES, date, broadcast.regionCode, broadcast.themeCode)
        } else {
            Maybe.empty()
        }
    }

    override fun addNotices(placeCode: String, noticeList: List<ContentNotice>) {
        // Drops notices whose own id, or whose replied notice's id, is in the data source's
        // deleted set, which is fetched again for each notice.
        val filteredNotices = noticeList.filter { it ->
            val deletedNoticeIds = broadcastDataSource.getDeletedNoticeIds()
            val isNotDeleted = !deletedNoticeIds.contains(it.id)
            val isParentNotDeleted = !deletedNoticeIds.contains(it.repliedNotice?.id)
            isNotDeleted && isParentNotDeleted
        }
        // Notices are cached first because the merge below resolves stored ids through the notice
        // cache.
        filteredNotices.forEach { notice -> updateNotice(notice) }

        // Stored notices plus the new ones, without duplicates, newest first
        val broadcastNoticeList = broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(emptyList()) }
        // Example: stored [A date 5] plus new [B date 7, A date 5] gives [B, A]; distinctBy keeps
        // the first copy of A, which the cache already holds in its updated form.
        broadcastNoticeList.onNext(
                broadcastNoticeList
                        .value
                        ?.let { noticeIds ->
                            noticeIds.asSequence()
                                    .map { notices[it.noticeId]?.value }
                                    .plus(filteredNotices)
                                    .distinctBy { it?.id }
                                    .sortedByDescending { it?.date }
                                    .map { NoticeIds(it?.id ?: 0L, it?.repliedNotice?.id ?: 0L) }
                                    .toList()
                        }.orEmpty()
        )
    }

    /**
     * Removes entries whose cached notice equals one in noticeList; the notices stay in the notice
     * cache.
     */
    override fun delNotices(placeCode: String, noticeList: List<ContentNotice>) {
        broadcastNotices.getOrPut(placeCode) { BehaviorProcessor.createDefault(listOf()) }
                .onNext(broadcastNotices[placeCode]?.value?.let {
                    it.asSequence()
                            .map { ids -> notices[ids.noticeId]?.value }
                            .minus(noticeList)
                            .map { notice -> NoticeIds(notice?.id ?: 0L, notice?.repliedNotice?.id ?: 0L) }
                            .toList()
                }.orEmpty())
    }

    override fun updateNotice(notice: ContentNotice?) {
        if (notice != null) {
            // indexOfKey tells an existing entry from a new one, so an existing notice's
            // subscribers receive the update rather than a replaced processor.
            if (notices.indexOfKey(notice.id) >= 0) {
                val noticeSubject = notices[notice.id]
                noticeSubject?.onNext(notice)
            } else {
                notices.put(notice.id, BehaviorProcessor.createDefault(notice))
            }
        }
    }

    override fun getNotice(noticeId: Long) = notices[noticeId]?.value

    override fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice> = notices[noticeId] ?: Flowable.empty()

    override fun getNewNoticeReplyIdsFlow(placeCode: String): Flowable<Set<Long>> {
        // Created without a default value, so the flow emits nothing until the first set call for
        // this place code.
        return newNoticeReplyIdProcessor
                .getOrPut(placeCode) { BehaviorProcessor.create<Set<Long>>() }
    }

    /**
     * Returns an empty list when no ids have been set yet.
     */
    override fun getNewNoticeReplyIdsList(placeCode: String): List<Long> {
        val result = newNoticeReplyIdProcessor
                .getOrPut(placeCode) { BehaviorProcessor.create<Set<Long>>() }
                .value
                ?.toList()
        return result.orEmpty()
    }

    override fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long) {
        // Remembered so that later calls to setNewNoticeReplyIds ignore this id.
        shownNoticeReplyIdSet += noticeReplyId

        val subject = newNoticeReplyIdProcessor.getOrPut(placeCode) { BehaviorProcessor.create<Set<Long>>() }
        subject.onNext(
                subject
                        .value
                        .orEmpty()
                        .toMutableSet()
                        .minusElement(noticeReplyId)
        )
    }

    override fun setNewNoticeReplyIds(placeCode: String, noticeReplyIds: List<Long>) {
        val subject = newNoticeReplyIdProcessor.getOrCreate(placeCode)
        val result = subject
                .value
                .orEmpty()
                .toMutableSet()
        // Example: current {9, 3}, incoming [5, 3, 7] with 7 already shown, leaving [5, 3]; the
        // result below is {9, 5, 3}.
        val filteredIds = noticeReplyIds.filterNot { shownNoticeReplyIdSet.contains(it) }

        // Nothing is emitted when every incoming id has already been shown.
        if (filteredIds.isEmpty()) {
            return
        }

        result += filteredIds
        // toMutableSet keeps insertion order, so the emitted set stays in descending order.
        subject.onNext(result.sortedDescending().toMutableSet())
    }

    /**
     * The three push flows are read from the data source once, when the repository is built.
     */
    override val newBroadcastsPushFlow = broadcastDataSource.getNewBroadcastsPushFlow()

    override val newNoticePushFlow = broadcastDataSource.getNewNoticePushFlow()

    override val deleteNoticePushFlow = broadcastDataSource.getDeleteNoticePushFlow()

    override fun initBroadcastListening() {
        broadcastDataSource.initBroadcastListening()
    }

    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer> {
        return broadcastDataSource.subscribeToBroadcast(placeCode, themed, subscribe)
    }

    override fun purchaseNotice(regionCode: String, themeCode: String, repliedNoticeId: Long, text: String, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeAnswer> {
        return broadcastDataSource.purchaseNotice(regionCode, themeCode, repliedNoticeId, text, unique, isFreeAction)
    }

    override fun purchaseNoticeTemplate(regionCode: String, themeCode: String, repliedNoticeId: Long, templateId: Long, unique: Long?, isFreeAction: Boolean): Maybe<CreateNoticeTemplateAnswer> {
        return broadcastDataSource.purchaseNoticeTemplate(regionCode, themeCode, repliedNoticeId, templateId, unique, isFreeAction)
    }

    override fun reportNotice(noticeId: Long) {
        broadcastDataSource.reportNotice(noticeId)
    }

    /**
     * broadcastList emits an empty list rather than being replaced, so its subscribers stay
     * attached. Flows taken from the cleared maps keep pointing at the dropped processors and get
     * no further items. New-reply sets and shown reply ids are not cleared.
     */
    override fun cleanUp() {
        broadcasts.clear()
        notices.clear()
        broadcastList.onNext(listOf())
        broadcastNotices.clear()
        broadcastNoticesHasMore.clear()
        broadcastNoticesRefresh.clear()
    }
}
