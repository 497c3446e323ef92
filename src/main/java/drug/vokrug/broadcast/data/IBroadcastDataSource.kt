package drug.vokrug.broadcast.data

import drug.vokrug.dagger.IDestroyable
import yl.h
import yl.m_2

interface IBroadcastDataSource : IDestroyable {
    fun requestNotices(
        placeCode: String,
        limit: Long,
        noticeDate: Long?,
        regionCode: String,
        themeCode: String,
    ): m_2
    fun getNewBroadcastsPushFlow(): h<NewBroadcastsPush>
    fun reportNotice(noticeId: Long)
    val newNoticePushFlow: h<NewNoticePush>
    val deleteNoticePushFlow: h<DeleteNoticePush>
    fun initBroadcastListening()
    fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): m_2
    val deletedNoticeIds: List<Long>
    /**
     * The two purchase calls share every argument except the content: free text here, a template
     * id in purchaseNoticeTemplate.
     */
    fun purchaseNotice(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        unique: Long?,
        isFreeAction: Boolean
    ): m_2

    fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long?,
        isFreeAction: Boolean
    ): m_2
}
