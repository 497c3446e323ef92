package drug.vokrug.clean.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Parcelable property kept in the fragment's arguments under key, so it survives re-creation of
 * the fragment. Setting it keeps the other arguments.
 */
class FragmentArgumentsParcelableItemDelegate<T : Parcelable?>(
    private val key: String
) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.getParcelable<Parcelable>(key) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle()
        args.putParcelable(key, value)
        // Fragment.setArguments throws once the fragment's state is saved, so set this before
        // then.
        thisRef.arguments = args
    }
}
