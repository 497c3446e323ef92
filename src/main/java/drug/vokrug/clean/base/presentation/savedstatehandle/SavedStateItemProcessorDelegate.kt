/*
 * Property delegate giving a ViewModel a BehaviorProcessor mirrored into SavedStateHandle under
 * the property's name. The first read builds it, subscribes a writer that stores every value in
 * the handle, and caches it for later reads.
 */
package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.internal.functions.Functions
import kotlin.reflect.KProperty
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.processors.BehaviorProcessor

class SavedStateItemProcessorDelegate<R, T : BehaviorProcessor<VALUE_TYPE>, VALUE_TYPE>(
    private val savedStateHandle: SavedStateHandle,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val defaultValue: VALUE_TYPE? = null
) where R : ViewModel {

    private var value: T? = null

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        val result = value
        if (result != null) {
            return result
        }
        // Seed order is saved value, then defaultValue, then none; a seeded processor replays its
        // value to the writer at once, so defaultValue is stored on first read.
        val subject = (savedStateHandle.get<Any>(property.name) ?: defaultValue)
            ?.let { BehaviorProcessor.createDefault(it) }
            ?: BehaviorProcessor.create()

        // every emitted value is written back into the saved state
        val observer = LambdaSubscriber<Any>({ savedStateHandle.set(property.name, it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.REQUEST_MAX)
        subject.subscribe(observer)
        compositeDisposable.add(observer)
        value = subject as T
        return subject as T
    }
}
