/*
 * Row shown while loading; it binds no data and does nothing on recycling, so its look comes only
 * from its layout.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.LoadingChatItem

class LoadingViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<LoadingChatItem>(root, presenter) {
    override fun onBind(item: LoadingChatItem) {
    }

    override fun onRecycled() {

    }
}
