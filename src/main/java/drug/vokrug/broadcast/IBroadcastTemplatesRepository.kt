/*
 * Exposes broadcast templates as Flowable streams. The update methods return nothing, so new data
 * reaches callers only through those streams.
 */
package drug.vokrug.broadcast

import io.reactivex.Flowable

interface IBroadcastTemplatesRepository {
    /**
     * LinkedHashMap keeps categories in insertion order.
     */
    fun getBroadcastTemplatesWithCategoriesFlow(): Flowable<LinkedHashMap<Long, List<BroadcastTemplate>>>
    fun getBroadcastTemplatesFlow(categoryId: Long): Flowable<List<BroadcastTemplate>?>

    fun updateBroadcastTemplateCategories()
    fun updateBroadcastTemplates(categoryId: Long)

    fun hasPopularTemplateCategory(): Boolean
}
