package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SavedStateHandle under the property's name; null until set.
 */
class SavedStateItemDelegate<T>(
    private val savedStateHandle: SavedStateHandle
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        savedStateHandle.get<T>(property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // SavedStateHandle throws IllegalArgumentException for a value of a type it cannot save.
        savedStateHandle.set(property.name, value)
    }
}
