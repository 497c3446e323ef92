/*
 * Base holder for chat list rows. bind clears earlier subscriptions, stores the item and calls
 * onBind. rebind reruns onBind on the stored item, and recycled clears subscriptions, calls
 * onRecycled, then drops the item.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem

abstract class ChatItemHolder<T : ChatItem>(
        root: View,
        val presenter: IContract.IChatPresenter
) : ViewHolder(root) {
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    internal var item: T? = null

    /**
     * compositeDisposable.clear() runs before the new item is stored and onBind starts, so it happens
     * once per bind.
     */
    internal final fun bind(item: T) {
        compositeDisposable.clear()
        this.item = item
        onBind(item)
    }

    /**
     * Does nothing when no item is bound, such as after recycled.
     */
    fun rebind() {
        item?.let { onBind(it) }
    }

    internal final fun recycled() {
        compositeDisposable.clear()
        onRecycled()
        item = null
    }

    abstract fun onBind(item: T)

    open fun onRecycled() {

    }
}
