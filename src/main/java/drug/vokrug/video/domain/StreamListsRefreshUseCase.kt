package drug.vokrug.video.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable

@UserScope
class StreamListsRefreshUseCase : IDestroyable {

    private val listRefreshProcessor =
        io.reactivex.processors.BehaviorProcessor.createDefault(RefreshState(false, false))

    override fun destroy() {
        listRefreshProcessor.onComplete()
    }

    /**
     * передает в флоу необходимость обновления списка стримов (true/false),
     * когда пользователь не находится в стриме
     */
    fun needRefreshStreamListFlow(): io.reactivex.Flowable<Boolean> {
        // Emits true only when a refresh is needed and the user is outside a stream: (true, false)
        // gives true, while (true, true) gives false.
        val refreshNeededFlow = listRefreshProcessor
            .map { (needRefresh, isInStream) -> needRefresh && !isInStream }
        // пропускает только изменившиеся значения
        return io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(refreshNeededFlow, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
    }

    /**
     * фиксирует необходимость обновления списка стримов
     * и признак нахождения в стриме (если не передан, остается прежний)
     */
    fun setNeedRefreshStreamList(
        needRefresh: Boolean,
        isInStream: Boolean? = null
    ) {
        val current = listRefreshProcessor.value ?: RefreshState(false, false)
        // A null isInStream keeps the previous value, so callers can change just the refresh flag.
        val newState = RefreshState(
            needRefresh,
            isInStream ?: current.isInStream
        )
        listRefreshProcessor.onNext(newState) // Обновить
    }
}
