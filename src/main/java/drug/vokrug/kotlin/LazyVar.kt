package drug.vokrug.kotlin

import kotlin.reflect.KProperty

class LazyVar<T>(initializer: () -> T) {

    private var initializer: (() -> T)? = initializer
    /**
     * Compared by identity with UNINITIALIZED_VALUE to mark "not computed yet".
     */
    private var _value: Any? = UNINITIALIZED_VALUE

    operator fun getValue(any: Any, property: KProperty<*>): T = getValue()
    operator fun setValue(any: Any, property: KProperty<*>, value: T) = setValue(value)

    /**
     * Runs the initializer at most once, then drops it so it can be collected. If it throws, the
     * sentinel stays and the next read retries.
     */
    fun getValue(): T {
        if (_value === UNINITIALIZED_VALUE) {
            _value = initializer!!()
            initializer = null
        }
        return this._value as T
    }

    /**
     * Setting before the first read means the initializer never runs, but it stays referenced.
     */
    fun setValue(value: T) {
        this._value = value
    }
}

/**
 * The "not computed yet" mark of LazyVar (the standard library's own is internal to it).
 */
private object UNINITIALIZED_VALUE
