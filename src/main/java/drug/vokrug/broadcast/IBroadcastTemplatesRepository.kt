package drug.vokrug.broadcast

import yl.h

interface IBroadcastTemplatesRepository {
    /**
     * List items are nullable BroadcastTemplate, so consumers must handle null entries.
     */
    fun getBroadcastTemplatesWithCategoriesFlow(): h<ExpandableHeaderListItems<BroadcastTemplateCategory, BroadcastTemplate?>>
    fun getBroadcastTemplatesFlow(categoryId: Long): h<List<BroadcastTemplate?>>

    fun updateBroadcastTemplateCategories()
    /**
     * This refreshes a single category, the one whose flow is read through
     * getBroadcastTemplatesFlow(categoryId).
     */
    fun updateBroadcastTemplates(categoryId: Long)

    fun hasPopularTemplateCategory(): Boolean
}
