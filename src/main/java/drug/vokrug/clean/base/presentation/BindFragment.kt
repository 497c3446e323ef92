package drug.vokrug.clean.base.presentation

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding of a layout of the fragment's own, inflated with the fragment's inflater on first read
 * and kept for the fragment's life. The binding class's static bind(View) binds it.
 */
class BindFragmentDelegate<B : ViewBinding>(
    @LayoutRes private val layoutRes: Int,
    private val bindingClass: Class<B>
) : ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        // The first binding is returned on every later read, even after the fragment's view is
        // destroyed and made again.
        binding?.let { return it }
        // Inflated with no parent, so the root's layout_ attributes have nothing to apply to.
        val view = thisRef.layoutInflater.inflate(layoutRes, null, false)
        @Suppress("UNCHECKED_CAST")
        val bound = bindingClass.getMethod("bind", android.view.View::class.java).invoke(null, view) as B
        binding = bound
        return bound
    }
}

@Suppress("FunctionName")
inline fun <reified B : ViewBinding> BindFragment(@LayoutRes layoutRes: Int): BindFragmentDelegate<B> =
    BindFragmentDelegate(layoutRes, B::class.java)
