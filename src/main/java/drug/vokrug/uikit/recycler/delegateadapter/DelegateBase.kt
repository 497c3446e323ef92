package drug.vokrug.uikit.recycler.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A delegate whose holder is its layout inflated into a plain [DelegateViewHolder]; subclasses
 * name the layout and bind the item.
 */
abstract class DelegateBase<T> : IDelegate<T> {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return DelegateViewHolder(view)
    }
}
