/*
 * Shows one address-book contact as a selectable list row. The row displays the user's avatar,
 * nick, display name and friendship state. bind subscribes on the IO scheduler to updates for the
 * contact's user and observes them on the UI thread. Each update calls fillData, which redraws the
 * row and swaps the checkbox for a label when the user is already a friend or has a request
 * pending. Check changes, avatar clicks and row clicks go to the three constructor callbacks, and
 * any exception they throw is logged to CrashCollector instead of propagating. The single
 * subscription field is disposed on every rebind and in onStopUsing.
 */
package drug.vokrug.activity.material.view

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.R
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeDefault
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.system.contact.Contact
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.MessageBuilder
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import mvp.list.CheckedItem

@StabilityInferred(parameters = 0)
class ContactViewHolder(
    itemView: View,
    private val checkAction: BiConsumer<CheckedItem<Contact>, Boolean>,
    private val clickOnIcon: Consumer<CheckedItem<Contact>>,
    private val clickOnText: Consumer<CheckedItem<Contact>>
) : ViewHolder<CheckedItem<Contact>>(itemView) {

    /**
     * Looked up once per holder; each id must exist in the inflated layout, because a null result
     * assigned to these non-null fields throws at construction.
     */
    private val ava: ImageView = itemView.findViewById(R.id.list_item_icon)
    private val mainText: TextView = itemView.findViewById(R.id.list_item_main_text)
    private val nick: TextView = itemView.findViewById(R.id.list_item_nick_text)
    private val alreadyFriendView: TextView = itemView.findViewById(R.id.state_friend)
    private val selectionView: CheckBox = itemView.findViewById(R.id.check_state)

    /**
     * Fetched once per holder and each may be null: with no repository the row is never filled,
     * with no friends use cases nobody counts as a friend, and with no current user the name uses
     * the tertiary color.
     */
    private val usersComponent: UsersRepository? = Components.getUserStorageComponent()
    private val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()
    private val userUseCases: UserUseCases? = Components.getUserUseCases()
    private val currentUser: CurrentUserInfo? = Components.getCurrentUser()
    /**
     * Starts already disposed, so the first dispose() in bind does nothing.
     */
    private var userInfoUpdateSubscription: Disposable = Disposables.disposed()

    init {
        // Tapping the selection area flips the checkbox, which fires the listener set in bind, so
        // checkAction runs just as it would for a direct tap on the box.
        itemView.findViewById<View>(R.id.selection_state).setOnClickListener {
            handleSelectionClick(this, it)
        }
    }

    /**
     * The return inside let leaves fillData entirely, so a contact without a userId, or a user
     * missing from the repository, leaves the row showing whatever it showed before.
     */
    private fun fillData(item: CheckedItem<Contact>) {
        val contact = item.value
        contact.userId?.let { userId ->
            val user = usersComponent?.getUser(userId) ?: return
            ava.showUserAvatar(user.toSharedUser(), ShapeProvider.CIRCLE, AvatarSize.Small)
            // The nick line reads as the localized label, ": ", then the nick, and MessageBuilder
            // turns smiley codes into spans that the SPANNABLE buffer keeps.
            val nickPrefix = L10n.localize("profile_nick") + ": "
            nick.setText(
                MessageBuilder.build(nickPrefix + user.nick, IRichTextInteractor.BuildType.SMILES),
                TextView.BufferType.SPANNABLE
            )
            mainText.text = contact.displayName
            if (currentUser == null) {
                mainText.setTextColor(itemView.context.getAttrColor(R.attr.themeLabelsTertiary))
            } else {
                val relations: IUserUseCases.Relations =
                    userUseCases?.getRelations(userId) ?: IUserUseCases.Relations.DEFAULT
                mainText.setTextColor(getMainTextColor(relations))
            }
            val isFriend = friendsUseCases?.isFriend(userId) ?: false
            val isFamiliar = currentUser?.familiars?.contains(userId) == true
            // Friends and already requested users can't be selected again
            if (isFriend || isFamiliar) {
                // When both flags hold, the friend text wins over the request-sent text.
                alreadyFriendView.visibility = View.VISIBLE
                selectionView.visibility = View.GONE
                alreadyFriendView.text =
                    if (isFriend) {
                        L10n.localize("contact_is_friend")
                    } else {
                        L10n.localize("contact_friendship_request_sent")
                    }
            } else {
                alreadyFriendView.visibility = View.GONE
                selectionView.visibility = View.VISIBLE
                // bind attaches the listener before any update arrives, so this assignment calls
                // checkAction whenever it actually changes the box's state.
                selectionView.isChecked = item.checked
            }
            // Listeners are re-set on every fill so that they capture the item this row currently
            // shows.
            ava.setOnClickListener {
                handleIconClick(this, item, it)
            }
            itemView.setOnClickListener {
                handleTextClick(this, item, it)
            }
        }
    }

    /**
     * SELF and FRIEND_ONLINE use the brand tint, FRIEND_OFFLINE uses red, and the rest use
     * tertiary; as an expression over an enum, this when must cover every value to compile.
     */
    private fun getMainTextColor(relation: IUserUseCases.Relations): Int {
        return when (relation) {
            IUserUseCases.Relations.SELF -> itemView.context.getAttrColor(R.attr.themeTintsBrand)
            IUserUseCases.Relations.INCOME_REQUEST,
            IUserUseCases.Relations.FRESH_FAMILIAR,
            IUserUseCases.Relations.FAMILIAR,
            IUserUseCases.Relations.DEFAULT -> itemView.context.getAttrColor(R.attr.themeLabelsTertiary)
            IUserUseCases.Relations.FRIEND_ONLINE -> itemView.context.getAttrColor(R.attr.themeTintsBrand)
            IUserUseCases.Relations.FRIEND_OFFLINE -> itemView.context.getAttrColor(R.attr.themeTintsRed)
        }
    }

    /**
     * The row is filled only when the user observer emits; if the repository is null, the early
     * return leaves the disposed subscription in place and the row unfilled.
     */
    override fun bind(item: CheckedItem<Contact>) {
        val userId = item.value.userId
        // Stops updates for the previously bound contact from redrawing this reused row.
        userInfoUpdateSubscription.dispose()
        selectionView.setOnCheckedChangeListener(null)
        // The new listener captures this item, so checkAction always receives the contact
        // currently bound.
        selectionView.setOnCheckedChangeListener { button, isChecked ->
            handleCheckChanged(this, item, button, isChecked)
        }
        // Refills the row whenever the user's info is updated
        userInfoUpdateSubscription = usersComponent?.getUserObserver(userId)
            ?.subscribeOnIO()
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribeDefault { info ->
                handleUserInfo(this, item, info)
            }
            ?: return
    }

    override fun onStopUsing() {
        // A recycled row, and each row of a list whose adapter is dropped, stops being refilled.
        userInfoUpdateSubscription.dispose()
    }

    companion object {
        /**
         * Flips the box rather than calling checkAction directly, leaving the checked-change
         * listener as the single path to the callback.
         */
        private fun handleSelectionClick(holder: ContactViewHolder, view: View) {
            holder.selectionView.isChecked = !holder.selectionView.isChecked
        }

        private fun handleCheckChanged(
            holder: ContactViewHolder,
            item: CheckedItem<Contact>,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            // A failing callback is logged, so the tap is still handled without crashing the UI
            // thread.
            try {
                holder.checkAction.accept(item, isChecked)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }

        /**
         * Redraws the whole row by re-reading the user from the repository through fillData.
         */
        private fun handleUserInfo(holder: ContactViewHolder, item: CheckedItem<Contact>, info: UserInfo) {
            holder.fillData(item)
        }

        /**
         * Same logging guard as the check handler, applied to avatar taps.
         */
        private fun handleIconClick(holder: ContactViewHolder, item: CheckedItem<Contact>, view: View) {
            try {
                holder.clickOnIcon.accept(item)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }

        /**
         * Same guard for taps on the row itself.
         */
        private fun handleTextClick(holder: ContactViewHolder, item: CheckedItem<Contact>, view: View) {
            try {
                holder.clickOnText.accept(item)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }
    }
}
