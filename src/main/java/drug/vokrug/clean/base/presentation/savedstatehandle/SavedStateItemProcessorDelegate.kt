package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fm.j
import kotlin.reflect.KProperty
import qm.f
import vm.b

class SavedStateItemProcessorDelegate<R, T : b<VALUE_TYPE>, out VALUE_TYPE>(
    private val savedStateHandle: SavedStateHandle,
    private val compositeDisposable: am.b,
    private val defaultValue: VALUE_TYPE? = null
) where R : ViewModel {

    /**
     * Cached so the subject and its write-back observer are built only once. Later reads return
     * the same instance.
     */
    private var value: T? = null

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        val result = value
        if (result != null) {
            return result
        }
        // The key is the property name. A saved value takes precedence over defaultValue.
        val subject = (savedStateHandle.get<Any>(property.name) ?: defaultValue)
            ?.let { b.m0(it) }
            ?: b.create()

        // every emitted value is written back into the saved state
        val observer = f({ savedStateHandle.set(property.name, it) }, j.e, j.c)
        subject.b0(observer)
        // The observer is added to compositeDisposable, not kept by this delegate.
        compositeDisposable.a(observer)
        // Unchecked cast: the subject is assumed to be a T.
        value = subject as T
        return subject as T
    }
}
