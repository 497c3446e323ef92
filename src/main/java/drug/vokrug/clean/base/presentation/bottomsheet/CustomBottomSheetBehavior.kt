package drug.vokrug.clean.base.presentation.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * A BottomSheetBehavior whose scrolling child can be named (setNestedScrollingChildRef), for
 * content such as a WebView that the behavior does not find by itself. The named child stays in
 * force across layouts.
 */
class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var nestedScrollingChild: WeakReference<View>? = null

    fun setNestedScrollingChildRef(view: View) {
        // Held weakly, so the behavior does not keep the view alive.
        nestedScrollingChild = WeakReference(view)
        applyNestedScrollingChild()
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // super.onLayoutChild picks its own scrolling child, so the named one is put back after
        // every layout.
        applyNestedScrollingChild()
        return result
    }

    /** The behavior keeps its scrolling child in a package-private field; it is set through reflection. */
    private fun applyNestedScrollingChild() {
        val ref = nestedScrollingChild ?: return
        try {
            // The field name must match the library's; on a mismatch the error is logged and the
            // behavior keeps the child it found itself.
            val field = BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef")
            field.isAccessible = true
            field.set(this, ref)
        } catch (e: ReflectiveOperationException) {
            drug.vokrug.crash.CrashCollector.logException(e)
        }
    }

    companion object {
        /**
         * The CustomBottomSheetBehavior of a child of a CoordinatorLayout.
         */
        @JvmStatic
        fun <V : View> from(view: V): CustomBottomSheetBehavior<V> {
            // Throws IllegalArgumentException when the view is not in a CoordinatorLayout or has
            // another kind of behavior.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior
            @Suppress("UNCHECKED_CAST")
            return behavior as? CustomBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with CustomBottomSheetBehavior")
        }
    }
}
