package delegates

import kotlin.reflect.KProperty

/**
 * Creates a property that allows to observe its changes.
 */
abstract class ObservableDelegate(private var value: Any?) : PropertyDelegate {

    /**
     * The function called after property is changed.
     */
    abstract fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)

    /**
     * The function called before property is changed.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean = true

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? = this.value
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value

        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
