package drug.vokrug.uikit.recycler.delegateadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

/**
 * The holder every delegate of a [CompositeListAdapter] hands out; delegates subclass it to keep
 * their own view lookups.
 */
open class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * What the holder subscribed to for the item it shows; cleared when the holder is recycled, so a
     * reused row stops listening to the previous item.
     */
    val subscriptions = CompositeDisposable()

    /**
     * Called by the adapter when the row is recycled. Subclasses that override it call super to
     * have their subscriptions cleared.
     */
    open fun onRecycled() {
        // Uses clear rather than dispose because the holder is rebound and subscribes again. A
        // disposed CompositeDisposable would cancel those new subscriptions at once.
        subscriptions.clear()
    }
}
