/*
 * Keeps a paged, duplicate-free list of nearby users for the current search params and publishes
 * it through a BehaviorProcessor. requestList decides whether to restart from offset zero or
 * continue from the current offset. It runs at most one server load at a time, merges each page
 * into the cached list and emits the result with a flag saying whether the list was rebuilt. The
 * offset counts both kept items and dropped duplicates, so the server cursor moves past everything
 * already returned. destroy cancels any load still running.
 */
package drug.vokrug.activity.material.main.geosearch.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.subscribeWithLogError
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchRepository
import drug.vokrug.activity.material.main.geosearch.domain.SearchListCompletable
import drug.vokrug.activity.material.main.geosearch.domain.UserWithDistance
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor

@UserScope
class GeoSearchRepositoryImpl(
    private val serverDataSource: GeoSearchServerDataSource
) : IGeoSearchRepository, IDestroyable {

    /**
     * Page size, read from config once when the repository is created.
     */
    private val limit = Config.getInt(Config.NEW_SEARCH_CHUNK_LIMIT).toLong()

    // Список + флаг того, что список загружен заново
    private val listProcessor = BehaviorProcessor.create<Pair<SearchListCompletable, Boolean>>()

    /**
     * Starts disposed so the first requestList can launch a load; while a load is still live,
     * non-reset calls are ignored.
     */
    private var requestDisposable: Disposable = Disposables.disposed()
    private var currentParams: GeoSearchParams? = null

    // количество отброшенных дублей, нужно только для вычисления offset
    private var filteredCount: Int = 0

    /**
     * Empty until the first page is emitted.
     */
    private val currentList: List<UserWithDistance>
        get() = listProcessor.value?.first?.list.orEmpty()

    /**
     * Example: 20 users kept plus 3 duplicates dropped gives offset 23, not 20.
     */
    private val offset: Long
        get() = filteredCount.toLong() + currentList.size

    override fun destroy() {
        requestDisposable.dispose()
    }

    override fun getCurrentSearchParams(): GeoSearchParams? = currentParams
    override fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>> = listProcessor

    /**
     * refresh = true — сбросить кэш и загрузить с offset=0
     */
    override fun requestList(params: GeoSearchParams, refresh: Boolean) {
        // сброс курсора, если поменяли фильтры или попросили полный рефреш
        val reset = params != currentParams || refresh
        // A reset cancels the in-flight load before switching params, so a page for the old params
        // cannot be merged into the new list.
        if (reset) {
            requestDisposable.dispose()
            currentParams = params
            // сбрасываем счётчик пропущенных дублей
            filteredCount = 0
        }

        // не грузим дальше, если сервер сказал hasMore=false
        if (!reset && listProcessor.value?.first?.hasMore == false) return

        // After a reset the disposable was just disposed, so a reset always starts a new load; a
        // plain continue call during a running load does nothing.
        if (requestDisposable.isDisposed) {
            requestDisposable = serverDataSource.load(limit, if (reset) 0L else offset, params)
                .subscribeOnIO()
                .subscribeWithLogError { requestResult ->
                    // если reset — берём пустой список как базу
                    val baseList = if (reset) emptyList<UserWithDistance>() else currentList

                    // мерж без дублей + подсчёт отброшенных дублей (для offset)
                    val merged = ArrayList<UserWithDistance>()
                    merged.addAll(baseList)
                    var skipped = 0
                    for (item in requestResult.list) {
                        // Duplicates are found with a linear contains over the previous list, so
                        // this relies on UserWithDistance equality.
                        if (baseList.contains(item)) {
                            skipped++
                            continue
                        }
                        merged.add(item)
                    }
                    filteredCount += skipped

                    // hasMore: если ВСЁ вернулось уже виденным — стоп. иначе — то, что вернул сервер
                    val hasMore = if (skipped != requestResult.list.size) requestResult.hasMore else false

                    // The second value lets subscribers replace their list when it is true and
                    // append when it is false.
                    listProcessor.onNext(
                        Pair(
                            SearchListCompletable(
                                list = merged,
                                hasMore = hasMore
                            ),
                            reset
                        )
                    )
                }
        }
    }
}
