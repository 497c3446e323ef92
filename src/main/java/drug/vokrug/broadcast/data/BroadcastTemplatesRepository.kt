/*
 * Loads broadcast template categories, and each category's templates, from the server in chunks
 * and stores them in the local source, which also serves every read and flow. Categories are
 * requested on construction; templates for a category only when updateBroadcastTemplates is
 * called. Each request is skipped while the matching local data is already non-empty. Paging is
 * recursive: a response whose flag is set triggers a request for the next chunk that carries the
 * data collected so far. All subscriptions go into one CompositeDisposable, which destroy
 * disposes.
 */
package drug.vokrug.broadcast.data

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
@UserScope
class BroadcastTemplatesRepository(
    private val localDataSource: BroadcastTemplatesLocalDataSource,
    private val serverDataSource: BroadcastTemplatesServerDataSource,
    private val configUseCases: IConfigUseCases,
) : IBroadcastTemplatesRepository, IDestroyable {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read from config on first use, which is the category request started from init.
     */
    private val chunkLimit: Long by lazy { configUseCases.getInt(Config.LIVE_TEMPLATE_CHUNK_LIST).toLong() }

    init {
        updateBroadcastTemplateCategories()
    }

    override fun getBroadcastTemplatesFlow(categoryId: Long): Flowable<List<BroadcastTemplate>?> = localDataSource.getTemplatesFlow(categoryId)
    override fun getBroadcastTemplatesWithCategoriesFlow() = localDataSource.getBroadcastTemplatesWithCategoriesFlow()
    /**
     * True only when category id 0 is among the stored keys.
     */
    override fun hasPopularTemplateCategory() = localDataSource.getTemplatesMap().containsKey(0L)

    override fun updateBroadcastTemplateCategories() {
        if (localDataSource.getTemplatesMap().isNotEmpty()) return
        handleTemplateCategoriesRequest(
            serverDataSource.requestBroadcastTemplateCategories(
                limit = chunkLimit,
                offset = 0,
                previousData = emptyArray()
            )
        )
    }

    override fun updateBroadcastTemplates(categoryId: Long) {
        // A category stored with an empty list counts as not loaded, so it is fetched again.
        if (localDataSource.getTemplates(categoryId).isNotEmpty()) return
        handleBroadcastTemplatesRequest(
            serverDataSource.requestTemplatesForCategory(
                categoryId = categoryId,
                limit = chunkLimit,
                offset = 0,
                previousData = listOf()
            ),
            categoryId
        )
    }

    private fun handleBroadcastTemplatesRequest(
        serverResponse: Maybe<Pair<Boolean, List<BroadcastTemplate>>>,
        categoryId: Long
    ) {
        serverResponse
                .filter { result ->
                    val (hasLimit, chunk) = result
                    // When the server flag is set, the next chunk is requested starting after the collected data
                    if (hasLimit) {
                        // The offset is the size of the accumulated chunk. With a limit of 20, the
                        // first flagged answer holds 20 templates, so the next request starts at
                        // 20, and the final answer holds those 20 plus the new ones.
                        handleBroadcastTemplatesRequest(
                            serverDataSource.requestTemplatesForCategory(
                                categoryId = categoryId,
                                limit = chunkLimit,
                                offset = chunk.size.toLong(),
                                previousData = chunk
                            ),
                            categoryId
                        )
                    }
                    // The accumulated list is passed on only for the final response, so each
                    // template is stored once.
                    !hasLimit
                }
                .map { it.second }
                .subscribeOnIO()
                .subscribeWithLogError { localDataSource.addTemplates(categoryId, it) }
                .also { compositeDisposable.add(it) }
    }

    private fun handleTemplateCategoriesRequest(
        serverResponse: Maybe<Pair<Boolean, Array<Long>>>,
    ) {
        serverResponse
                .map { result ->
                    val (hasLimit, chunk) = result
                    // When the server flag is set, the next chunk is requested starting after the collected data
                    if (hasLimit) {
                        handleTemplateCategoriesRequest(
                            serverDataSource.requestBroadcastTemplateCategories(
                                limit = chunkLimit,
                                offset = chunk.size.toLong(),
                                previousData = chunk
                            )
                        )
                    }
                    // Unlike templates, every accumulated chunk is stored, not only the last one;
                    // re-adding ids is harmless because addTemplateCategories keeps the list of
                    // any id already present.
                    chunk
                }
                .subscribeOnIO()
                .subscribeWithLogError(localDataSource::addTemplateCategories)
                .also { compositeDisposable.add(it) }
    }

    /**
     * Cancels pending requests; any subscription that a running callback adds to the disposed
     * CompositeDisposable afterwards is disposed at once.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }
}
