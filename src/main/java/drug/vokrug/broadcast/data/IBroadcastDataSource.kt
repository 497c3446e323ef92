/*
 * Declares the broadcast notice data contract. One-shot requests, reports, subscriptions and
 * purchases are single calls, most returning a Maybe that may complete empty. Server pushes for
 * new broadcasts, new notices and deletions arrive as long-lived Flowable streams. The interface
 * fixes no order of calls.
 */
package drug.vokrug.broadcast.data

import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import io.reactivex.Maybe
import drug.vokrug.broadcast.domain.DeleteNoticePush
import drug.vokrug.broadcast.domain.NewBroadcastsPush
import drug.vokrug.broadcast.domain.NewNoticePush

interface IBroadcastDataSource : IDestroyable {
    fun requestNotices(
        placeCode: String,
        limit: Long,
        noticeDate: Long?,
        regionCode: String,
        themeCode: String,
    ): Maybe<RequestNoticesAnswer>
    fun getNewBroadcastsPushFlow(): Flowable<NewBroadcastsPush>
    fun reportNotice(noticeId: Long)
    fun getNewNoticePushFlow(): Flowable<NewNoticePush>
    /**
     * Each emission is a list, so one push may delete several notices at once.
     */
    fun getDeleteNoticePushFlow(): Flowable<List<DeleteNoticePush>>
    fun initBroadcastListening()
    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer>
    fun getDeletedNoticeIds(): List<Long>
    fun purchaseNotice(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        unique: Long?,
        isFreeAction: Boolean
    ): Maybe<CreateNoticeAnswer>

    /**
     * Matches purchaseNotice parameter for parameter, except that a templateId replaces the free
     * text.
     */
    fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long?,
        isFreeAction: Boolean
    ): Maybe<CreateNoticeTemplateAnswer>
}
