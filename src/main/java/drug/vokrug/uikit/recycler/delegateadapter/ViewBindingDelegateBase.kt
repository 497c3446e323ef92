/*
 * Base for list delegates whose item view is inflated through a ViewBinding factory that
 * subclasses supply; the binding is kept so that subclasses can reach its views and context.
 */
package drug.vokrug.uikit.recycler.delegateadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDelegateBase<T, VB: ViewBinding> : IDelegate<T> {

    private var _binding: VB? = null
    /**
     * Valid only after onCreateViewHolder has run; before that, the cast of null fails.
     */
    protected val binding get() = _binding as VB
    abstract val bindingInflater: (LayoutInflater) -> VB
    protected val context: Context get() = binding.root.context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each call overwrites the stored binding, so binding and context always refer to the most
        // recently inflated view.
        _binding = bindingInflater.invoke(inflater)
        return DelegateViewHolder(binding.root)
    }

}
