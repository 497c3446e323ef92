/*
 * Holds what getCreateNoticeUiResult emits: region, theme, replied notice, cost, template and
 * purchase type.
 */
package drug.vokrug.broadcast

import drug.vokrug.billing.PurchaseType

data class NoticeDraft (
        val regionCode: String,
        val themeCode: String,
        val repliedNoticeId: Long,
        val cost: Long,
        val liveTemplate: BroadcastTemplate,
        val purchaseType: PurchaseType
)
