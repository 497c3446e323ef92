// Stand-in for androidx.datastore:datastore-rxjava2 (RxDataStore; the artifact is served only from
// Google's Maven repository, which this build can't reach). Built on datastore-core's DataStore
// and kotlinx-coroutines-rx2, with the members the app calls.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * RxJava 2 face of a DataStore: data() streams the stored value, updateDataAsync writes the value
 * that the transform's Single gives. Disposing cancels the scope the store runs in.
 */
class RxDataStore<T : Any> internal constructor(
    private val delegateDs: DataStore<T>,
    private val scope: CoroutineScope
) : Disposable {

    fun data(): Flowable<T> = delegateDs.data.asFlowable(scope.coroutineContext.minusKey(Job))

    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) { delegateDs.updateData { transform.apply(it).await() } }

    override fun dispose() {
        scope.cancel()
    }

    override fun isDisposed(): Boolean = scope.coroutineContext[Job]?.isActive == false

    companion object {
        @JvmStatic
        fun <T : Any> create(delegateDs: DataStore<T>, scope: CoroutineScope): RxDataStore<T> =
            RxDataStore(delegateDs, scope)
    }
}
