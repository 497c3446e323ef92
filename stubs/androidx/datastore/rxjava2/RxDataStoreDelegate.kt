// Stand-in for androidx.datastore:datastore-rxjava2 (the rxDataStore property delegate; the
// artifact is served only from Google's Maven repository, which this build can't reach). One store
// per file name and process, as the library keeps it.
package androidx.datastore.rxjava2

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The store's file is files/datastore/[fileName] of the application context; reads and writes run
 * on [scheduler].
 */
fun <T : Any> rxDataStore(
    fileName: String,
    serializer: Serializer<T>,
    scheduler: Scheduler = Schedulers.io()
): ReadOnlyProperty<Context, RxDataStore<T>> = RxDataStoreSingletonDelegate(fileName, serializer, scheduler)

internal class RxDataStoreSingletonDelegate<T : Any>(
    private val fileName: String,
    private val serializer: Serializer<T>,
    private val scheduler: Scheduler
) : ReadOnlyProperty<Context, RxDataStore<T>> {

    private val lock = Any()

    @Volatile
    private var instance: RxDataStore<T>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<T> {
        return instance ?: synchronized(lock) {
            instance ?: run {
                val applicationContext = thisRef.applicationContext
                val scope = CoroutineScope(scheduler.asCoroutineDispatcher() + SupervisorJob())
                val dataStore = DataStoreFactory.create(
                    serializer = serializer,
                    scope = scope,
                    produceFile = { applicationContext.dataStoreFile(fileName) }
                )
                RxDataStore.create(dataStore, scope).also { instance = it }
            }
        }
    }
}
