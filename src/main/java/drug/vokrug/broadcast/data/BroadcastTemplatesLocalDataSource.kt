/*
 * Holds broadcast templates in memory as an insertion-ordered map from category id to template
 * list inside a BehaviorProcessor, so subscribers get the current map at once and each later
 * update. Category ids are registered with empty lists, then templates are appended per category.
 */
package drug.vokrug.broadcast.data

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.broadcast.BroadcastTemplate
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

@StabilityInferred(parameters = 0)
class BroadcastTemplatesLocalDataSource {
    private val templatesProcessor = BehaviorProcessor
            .createDefault(linkedMapOf<Long, List<BroadcastTemplate>>())
    fun getBroadcastTemplatesWithCategoriesFlow() = templatesProcessor as Flowable<LinkedHashMap<Long, List<BroadcastTemplate>>>

    fun addTemplateCategories(ids: Array<Long>) {
        // Updates the held map in place and re-emits that same instance; ids already present keep
        // their list.
        with (templatesProcessor.value ?: linkedMapOf()) {
            ids.forEach { id ->
                put(id, get(id) ?: listOf())
            }
            templatesProcessor.onNext(this)
        }
    }

    fun getTemplatesMap() = templatesProcessor.value ?: mapOf()

    /**
     * Serializes the copy-append-emit steps so two concurrent appends cannot drop each other's
     * templates.
     */
    @Synchronized
    fun addTemplates(categoryId: Long, templates: List<BroadcastTemplate>) {
        with (LinkedHashMap<Long, List<BroadcastTemplate>>(templatesProcessor.value ?: linkedMapOf())) {
            val lastTemplates = get(categoryId)?.toMutableList() ?: mutableListOf()
            lastTemplates.addAll(templates)
            set(categoryId, lastTemplates)
            templatesProcessor.onNext(this)
        }
    }

    fun getTemplates(categoryId: Long): List<BroadcastTemplate> = templatesProcessor.value?.get(categoryId) ?: listOf()

    fun getTemplatesFlow(categoryId: Long): Flowable<List<BroadcastTemplate>?> = templatesProcessor
            .map { it[categoryId] }
}
