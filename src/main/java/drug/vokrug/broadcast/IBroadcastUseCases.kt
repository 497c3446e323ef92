/*
 * Gathers the broadcast feature's operations behind one interface, and also extends IDestroyable.
 * Broadcasts, place codes and notices are offered both as current values, which are nullable when
 * absent, and as Flowable streams. Alongside them sit stored preferences, notice reporting and
 * hiding, and purchase executors for posting text or template notices.
 */
package drug.vokrug.broadcast

import androidx.annotation.CheckResult
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.content.ContentNotice
import drug.vokrug.dagger.IDestroyable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

interface IBroadcastUseCases: IDestroyable {

    fun moderationEnabledFlow(): Flowable<Boolean>

    fun moderationEnabled(): Boolean

    fun isBroadcastReplyEnabled(): Boolean

    fun getOptionalBroadcast(): Broadcast?

    @CheckResult
    fun getPlaceCodesFlow(): Flowable<List<String>>

    fun getBroadcasts(): List<String>?

    fun getNoticeReplyPref(): Long

    fun setNoticeReplyPref(noticeReplyId: Long)

    fun getSelectedBroadcastPref(): String?

    fun setSelectedBroadcastPref(placeCode: String)

    fun removeNewNoticeReplyNotification(noticeReplyId: Long)

    fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long)

    fun getBroadcastName(placeCode: String): String

    fun getNewNoticeReplyFlow(placeCode: String): Flowable<Set<Long>>

    fun getNewNoticeReplyCount(placeCode: String): Int //TODO убрать

    fun getNewNoticeReplyIdsList(placeCode: String): List<Long>

    /**
     * Because of CheckResult, lint flags any caller that drops the returned Flowable without using
     * it.
     */
    @CheckResult
    fun getBroadcastFlow(placeCode: String): Flowable<Broadcast>

    /**
     * Nullable single-value counterpart of getBroadcastFlow for the same place code.
     */
    fun getBroadcast(placeCode: String): Broadcast?

    fun isActiveBroadcast(placeCode: String?): Boolean

    /**
     * Notices are handled here by Long id, and getNotice or getNoticeFlow turns an id into its
     * ContentNotice.
     */
    fun getNotices(placeCode: String): List<Long>?

    @CheckResult
    fun getNoticesFlow(placeCode: String): Flowable<List<Long>>

    fun getNoticesHasMoreFlow(placeCode: String): Flowable<Boolean>

    fun getNoticesRefreshFlow(placeCode: String): Flowable<Boolean>

    @CheckResult
    fun getNotice(noticeId: Long): ContentNotice?

    @CheckResult
    fun getNoticeFlow(noticeId: Long): Flowable<ContentNotice>

    fun requestNotices(placeCode: String, needLoadMore: Boolean = false)

    fun setNoticesRefresh(placeCode: String)

    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean)

    fun setBroadcastsSelectionShownPref()

    fun needShowBroadcastSelection(): Boolean

    fun needRequestGeoPermission(): Boolean

    fun updateBroadcstsScreenEnterCount()

    /**
     * Get analytics string id of Broadcast type
     */
    fun getBroadcastType(broadcast: Broadcast): BroadcastType

    /**
     * Returns the processor itself, so callers can both push a source string and read it. A
     * BehaviorProcessor replays its latest value to each new subscriber.
     */
    fun getBroadcastOpenSource(): BehaviorProcessor<String>

    /**
     * The list parameter is nullable, so an implementation must accept null as well as an empty
     * list.
     */
    fun updateBroadcasts(broadcasts: List<Broadcast>?)

    fun initBroadcastListening()

    fun reportNotice(noticeId: Long)

    fun hideNotice(noticeId: Long)

    fun hasOptionalBroadcastForRegion(regionCode: String): Boolean

    /**
     * isFreeAction has a default but statSource after it does not, so a caller that wants to leave
     * out isFreeAction must pass statSource by name.
     */
    fun getNoticePurchaseExecutor(regionCode: String, themeCode: String, repliedNoticeId: Long, text: String, isFreeAction: Boolean = false,
                                  statSource: String): IPurchaseExecutor

    /**
     * Same parameter order as getNoticePurchaseExecutor, but a template id and template type stand
     * in place of free text.
     */
    fun getNoticeTemplatePurchaseExecutor(regionCode: String, themeCode: String, repliedNoticeId: Long, templateId: Long, templateType: Int,
                                  isFreeAction: Boolean = false, statSource: String): IPurchaseExecutor

    fun rewardedActionAvailable(regionCode: String, themeCode: String, price: Long): Boolean

    /**
     * String constants for the screen-open stat source, reachable from callers as
     * IBroadcastUseCases.SCREEN_OPEN_STAT_SOURCE_*.
     */
    companion object {
        const val SCREEN_OPEN_STAT_SOURCE_MAIN_SCREEN = "tab.main_screen"
        const val SCREEN_OPEN_STAT_SOURCE_BROADCASTS_SCREEN_TAB = "tab.broadcast"
        const val SCREEN_OPEN_STAT_SOURCE_BROADCASTS_SCREEN_SWIPE = "swipe.broadcast"
        const val SCREEN_OPEN_STAT_SOURCE_PUSH = "push"
        const val SCREEN_OPEN_STAT_SOURCE_ANNOUNCEMENT = "announcement.guest_broadcast_choice"
        const val SCREEN_OPEN_STAT_SOURCE_UNKNOWN = "unknown"
    }

}
