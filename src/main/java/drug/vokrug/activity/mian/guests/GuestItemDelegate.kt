/*
 * Recycler delegate for single guest rows. It claims GuestListItem items and inflates
 * guest_list_item_view into an inner GuestItemViewHolder. The holder binds the visiting user's
 * nick, avatar, status and visit time. The three click callbacks from the constructor are handed
 * to each holder, which forwards clicks on the row, the avatar and the popup button to them.
 * popupAvailable decides whether the popup button is shown at all.
 */
package drug.vokrug.activity.mian.guests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.databinding.GuestListItemViewBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.widget.BaseViewHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.safeCast

/**
 * Each callback receives the bound GuestListItem; onClickPopup also receives the clicked button
 * view.
 */
class GuestItemDelegate(
    private val popupAvailable: Boolean,
    private val onClickItem: (GuestListItem) -> Unit,
    private val onClickAvatar: (GuestListItem) -> Unit,
    private val onClickPopup: (GuestListItem, View) -> Unit
) : DelegateBase<GuestListItem>() {

    /**
     * One formatter for each delegate, shared by all its holders; it prints only hours and minutes
     * on a 24-hour clock, so a visit at 9:05 PM shows as "21:05".
     */
    private val visitTimeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun isForViewType(item: Any): Boolean {
        return item is GuestListItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return GuestItemViewHolder(item, onClickItem, onClickAvatar, onClickPopup)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GuestListItem) {
        val vh = GuestItemViewHolder::class.safeCast(holder)
        vh?.bind(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.guest_list_item_view
    }

    /**
     * Declared inner so bind can read the delegate's popupAvailable, visitTimeFormat and
     * getStatus.
     */
    inner class GuestItemViewHolder(
        item: View,
        private val onClickItem: (GuestListItem) -> Unit,
        private val onClickAvatar: (GuestListItem) -> Unit,
        private val onClickPopup: (GuestListItem, View) -> Unit
    ) : DelegateViewHolder(item) {

        private val binding: GuestListItemViewBinding = GuestListItemViewBinding.bind(item)

        private fun onPopupClick(view: View, item: GuestListItem) {
            onClickPopup(item, view)
        }

        private fun onItemClick(view: View, item: GuestListItem) {
            onClickItem(item)
        }

        private fun onAvatarClick(view: View, item: GuestListItem) {
            onClickAvatar(item)
        }

        /**
         * Maps the relation to a theme colour attribute: self and online friends get the brand
         * tint, offline friends red, and every other relation the high-emphasis surface colour.
         */
        @AttrRes
        private fun getNickTextColorAttr(relation: IUserUseCases.Relations): Int {
            return when(relation) {
                IUserUseCases.Relations.SELF,
                IUserUseCases.Relations.FRIEND_ONLINE -> R.attr.themeTintsBrand
                IUserUseCases.Relations.FRIEND_OFFLINE -> R.attr.themeTintsRed
                else -> R.attr.themeOnSurfaceHigh
            }
        }

        fun bind(item: GuestListItem) {
            binding.root.context.let {
                // Destructuring takes the item's first two components, the guest record and the
                // relation.
                val (guest, relation) = item
                // A guest with no user returns before any view is touched, so the holder keeps
                // whatever an earlier bind set.
                val user = guest.user ?: return
                val timeOfVisit = guest.localTimeOfVisit
                val richTextInteractor = Components.getRichTetInteractor()
                // The nick text is rebuilt through the rich text interactor with the SMILES build
                // type.
                val nick = richTextInteractor.build(
                    BaseViewHolder.getNick(user, it).toString(),
                    IRichTextInteractor.BuildType.SMILES
                )

                // Age is requested with false and widened to Long; the nick colour comes from
                // resolving the relation's attribute against the row's context.
                binding.listItemNickText.setUser(
                    nick,
                    user.getAge(false).toLong(),
                    user.isMale,
                    user.vipLevel,
                    getAttrColor(it, getNickTextColorAttr(relation))
                )

                binding.listItemIcon.showUserAvatar(
                    user = user.toSharedUser(),
                    shape = ShapeProvider.CIRCLE,
                    size = AvatarSize.Small
                )
                // Deleted users get no status text, so this field is cleared for them.
                if (!user.isDeleted) {
                    binding.listItemMainText.text = getStatus(user)
                } else {
                    binding.listItemMainText.text = ""
                }
                binding.visitTime.text = visitTimeFormat.format(timeOfVisit)

                // Only the button's visibility follows popupAvailable; its click listener is
                // attached below either way.
                setVisibility(binding.btnPopupMenu, popupAvailable)
                // Listeners are set again on every bind, so a recycled row reports the item it
                // currently shows.
                binding.btnPopupMenu.setOnClickListener { view -> onPopupClick(view, item) }
                binding.root.setOnClickListener { view -> onItemClick(view, item) }
                binding.listItemIcon.setOnClickListener { view -> onAvatarClick(view, item) }
            }
        }
    }

    /**
     * Status text goes through MessageBuilder with the same SMILES build type as the nick.
     */
    private fun getStatus(user: UserInfo) =
            MessageBuilder.build(user.status, IRichTextInteractor.BuildType.SMILES)
}
