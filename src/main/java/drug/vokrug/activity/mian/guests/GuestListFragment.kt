package drug.vokrug.activity.mian.guests

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.IMainActivity
import drug.vokrug.activity.material.main.MaterialGuestActivity
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.PageFragment
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.content.IContent
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentGuestsListBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.system.ActionItemParam
import drug.vokrug.objects.system.actionitem.StartChatAction
import drug.vokrug.objects.system.actionitem.StartProfileAction
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.recycler.sticky.StickyHeaderCompositeListAdapter
import drug.vokrug.uikit.recycler.sticky.StickyHeadersLinearLayoutManager
import drug.vokrug.utils.Utils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * The guests page (the GUESTS tab of PageFactory, and MaterialGuestActivity's "GuestList" page):
 * the current user's guests grouped by day, with ads spliced in, as GuestListFragmentViewModel
 * builds them; while there are none, the checklist of what brings guests (avatar, profile info,
 * a wall post). Opening the page marks all guests as seen. A tap on a guest opens the chat, on
 * the avatar the profile; in MaterialGuestActivity each row also has a menu.
 */
class GuestListFragment : PageFragment(), IScrollable {

    @Inject
    lateinit var giftNavigator: IGiftsNavigator

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    @Inject
    lateinit var viewModel: GuestListFragmentViewModel

    @Inject
    lateinit var adDelegateInner: AdDelegate

    @Inject
    lateinit var adDelegateYandex: AdDelegate

    private var binding: FragmentGuestsListBinding? = null
    private var adapter: CompositeListAdapter<IComparableItem>? = null
    /**
     * Starts disposed so that onStop can dispose it even when onStart never subscribed.
     */
    private var listSubscription: Disposable = Disposables.disposed()

    /**
     * The row menu and marking guests as seen on open belong to the page in MaterialGuestActivity.
     */
    private val material: Boolean
        get() = activity is MaterialGuestActivity

    override fun onAttach(context: Context) {
        // Dagger-android support fragments are injected before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGuestsListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding has already been cleared.
        val binding = binding ?: return

        // Day headers (GuestListGroupItem) stay pinned at the top while their guests scroll.
        val adapter = StickyHeaderCompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback())
        adapter.add(GuestGroupItemDelegate())
        // material decides whether the rows get their menu.
        adapter.add(GuestItemDelegate(material, ::openChat, ::openProfile, ::showRowMenu))
        adapter.add(adDelegateInner.apply {
            type = IContent.Type.AD_INNER
            adZone = AD_ZONE
        })
        adapter.add(adDelegateYandex.apply {
            type = IContent.Type.AD_YANDEX
            adZone = AD_ZONE
        })
        this.adapter = adapter

        binding.guestsList.layoutManager = StickyHeadersLinearLayoutManager<StickyHeaderCompositeListAdapter<IComparableItem>>(
            requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.guestsList.adapter = adapter
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)?.let { decoration.setDrawable(it) }
        binding.guestsList.addItemDecoration(decoration)

        binding.noGuestSetAvatar.setOnClickListener {
            Statistics.userAction("guest.fragment.empty.ava")
            // The ticks are refreshed before the page is left, and again in onStart on return.
            updateCheckBoxes()
            MyProfileActivity.startWithPhotoUpload(context)
        }
        binding.noGuestSetInfo.setOnClickListener {
            Statistics.userAction("guest.fragment.empty.info")
            updateCheckBoxes()
            MyProfileActivity.startWithScroll(context)
        }
        binding.noGuestWriteWall.setOnClickListener {
            Statistics.userAction("guest.fragment.empty.wall")
            updateCheckBoxes()
            openWall()
        }

        // In MaterialGuestActivity the page counts as selected as soon as its view exists. Guests
        // are marked as seen then, and the opening is reported.
        if (material) {
            onThisPageSelected()
            UnifyStatistics.clientGuestsScreen("opened", "Guests")
        }

        // Vote results for this page's tag come back through the billing navigator.
        onCreateSubscription.add(
            billingNavigator.getSendVoteResult(requireActivity(), GuestListFragment.TAG).subscribe()
        )
    }

    override fun onStart() {
        super.onStart()
        // The loader stays visible until showItems gets the first list.
        binding?.loader?.visibility = View.VISIBLE
        // Each start subscribes anew, since onStop disposed the previous subscription.
        listSubscription = viewModel.adapterListFlow
            .observeOn(UIScheduler)
            .subscribe({ items -> showItems(items) }, { handleThrowable(it) })
        // The ticks are read again on every start, so a change made in the profile shows on
        // return.
        updateCheckBoxes()
    }

    override fun onStop() {
        super.onStop()
        // The list follows the guests only while the page is started.
        listSubscription.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its holders together with the view.
        binding?.guestsList?.adapter = null
        binding = null
        adapter = null
        // Runs after the references above are cleared, so the view can be collected.
        Utils.checkFragmentViewIsGarbageCollected(this)
    }

    override fun onThisPageSelected() {
        viewModel.markGuestsAsOld()
        invalidateStripNotifications()
    }

    override fun scrollToBegin() {
        binding?.guestsList?.scrollToPosition(0)
    }

    private fun showItems(items: List<IComparableItem>) {
        val binding = binding ?: return
        adapter?.submitList(items)
        binding.loader.visibility = View.GONE
        // The checklist shows only when there are no rows at all, headers and ads included.
        binding.empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        invalidateStripNotifications()
    }

    /**
     * The checklist of the empty page: avatar set, profile info set; the wall post is never
     * ticked.
     */
    private fun updateCheckBoxes() {
        val binding = binding ?: return
        val state = viewModel.checkBoxesState
        binding.noGuestSetAvatar.isChecked = state.setAvatar
        binding.noGuestSetInfo.isChecked = state.setInfo
        binding.noGuestWriteWall.isChecked = state.writeWall
    }

    /**
     * In the main screen the wall tab opens; elsewhere the screen closes with RESULT_OK and its
     * caller switches to the wall.
     */
    private fun openWall() {
        val activity = activity ?: return
        if (activity is IMainActivity) {
            activity.toggleToWall()
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    private fun openChat(item: GuestListItem) {
        val activity = activity ?: return
        // A tap on a row whose guest has no user loaded does nothing.
        val user = item.guest.user ?: return
        StartChatAction(ActionItemParam(user.id, "GuestList", activity), "Guests",
            OpenChatSource.Guests(OpenChatSource.Methods.ListItem)).perform()
    }

    private fun openProfile(item: GuestListItem) {
        val activity = activity ?: return
        val user = item.guest.user ?: return
        StartProfileAction(ActionItemParam(user.id, "GuestList", activity), "Guests").perform()
    }

    /**
     * The row menu: chat and profile, friendship when the guest is no friend yet, vote and
     * present, complaint.
     */
    private fun showRowMenu(item: GuestListItem, anchor: View) {
        val activity = activity ?: return
        // The menu is built from userId and does not need guest.user.
        val userId = item.guest.userId
        val popupMenu = PopupMenu(anchor.context, anchor)
        val helper = PopupMenuHelper(popupMenu.menu, userId, "guest_list", activity, "Guests",
            OpenChatSource.Guests(OpenChatSource.Methods.ContextMenu), giftNavigator) { opponentId, source ->
            sendVote(opponentId, source)
        }
        helper.createProfileChatActions()
        // Without a friends component, the add-friend item is left out.
        val friendsUseCases = Components.getFriendsUseCases()
        if (friendsUseCases != null && !friendsUseCases.isFriend(userId)) {
            helper.createAddFriendAction("guests.context")
        }
        helper.createVotePresentActions("guests.context")
        helper.createProfileComplaint(activity, "Guests")
        popupMenu.show()
    }

    private fun sendVote(opponentId: Long, source: String) {
        // The vote is sent under the same TAG that the result subscription in onViewCreated
        // listens for.
        onCreateSubscription.add(
            billingNavigator.sendVote(requireActivity(), GuestListFragment.TAG, opponentId, true, source).subscribe()
        )
    }

    companion object {
        const val TAG = "guestList"

        /** Ad zone of the guests list, as GuestListFragmentViewModel asks the ads for it. */
        private const val AD_ZONE = "guests"
    }
}
