/*
 * Fills a chat header or footer row with the impress text and, when the user can be loaded from
 * user storage, that user's avatar and info; subclasses call super.bind() and then add their own
 * action controls.
 */
package drug.vokrug.activity.chat.adapter

import android.view.View

import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.l10n.app.views.LocalizedTextView
import drug.vokrug.views.UserInfoView
import drug.vokrug.views.shape.AvatarView

import org.jetbrains.anko.find

open class ChatImpressBaseViewHolder(
        root: View?,
        private val impressText: String,
        private val userId: Long
) : HeaderFooterViewHolder(root) {
    override fun bind() {
        itemView.find<LocalizedTextView>(R.id.text).text = impressText
        // If the storage component or the user is absent, only the text is set, and the avatar and
        // user info views are left as they were.
        Components.getUserStorageComponent()?.getUser(userId)?.let {
            itemView.find<AvatarView>(R.id.avatar).showUser(it)
            itemView.find<UserInfoView>(R.id.user_info).setUser(it)
        }
    }
}
