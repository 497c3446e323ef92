/*
 * Hosts a group chat screen that switches between two child fragments, a chat and its settings,
 * and drives a custom action bar for them. Both children are created on first view creation with
 * the host's arguments. The chat starts visible and the settings start hidden. Showing settings
 * hides the chat and pushes a back-stack entry, so Back returns to the chat. Each back-stack
 * change tells the presenter which child is on top and rebuilds the options menu from the
 * presenter's current menu type. The presenter pushes title, subtitle, avatars and selection state
 * back through the view methods.
 */
package drug.vokrug.messaging.group

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentTransaction

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.messaging.group.IContract.IGroupChatMainPresenter.MenuType
import drug.vokrug.messaging.group.IContract.IGroupChatMainView
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.image.showUserAvatarGroup
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class GroupChatMainFragment : DaggerBaseCleanFragment<IGroupChatMainView, GroupChatMainPresenter>(), IGroupChatMainView {

    /**
     * Must be assigned before onStart, which registers this fragment with it.
     */
    lateinit var screenshotLocker: IScreenshotLocker

    /**
     * These action bar views stay null until initAb runs, so the setters below do nothing before
     * then.
     */
    private var abAvatar: ImageView? = null
    private var abContentContainer: LinearLayout? = null
    private var abSelectionCounter: TextView? = null
    private var abSubtitle: TextView? = null
    private var abTitle: TextView? = null

    /**
     * Assigned in onViewCreated, either from the restored child or a new one; setSnackBarState
     * relies on that having happened.
     */
    private lateinit var chatFragment: ChatFragment

    /**
     * Decoded once in onCreate and shown when the avatar list is empty.
     */
    private lateinit var groupChatImageStub: Bitmap

    /**
     * The child gets the same arguments Bundle object as this fragment, so it reads the same chat
     * parameters.
     */
    private fun createChatFragment(): ChatFragment =
        ChatFragment().apply {
            arguments = this@GroupChatMainFragment.arguments
        }

    private fun createChatSettingsFragment(): ChatSettingsFragment =
        ChatSettingsFragment().apply {
            arguments = this@GroupChatMainFragment.arguments
        }

    /**
     * The setter is called only on API 24 and above, as initAb checks.
     */
    @RequiresApi(24)
    private fun fixActionBarInset(actionBar: View) {
        (actionBar.parent as? Toolbar)?.contentInsetStartWithNavigation = 0
    }

    /**
     * These tags must match the ones used in onViewCreated, and the back-stack names matched in
     * setupAb.
     */
    private fun getChatFragment(): ChatFragment? = childFragmentManager.findFragmentByTag("ChatFragment") as? ChatFragment
    private fun getSettingsFragment(): ChatSettingsFragment? = childFragmentManager.findFragmentByTag("ChatSettingsFragment") as? ChatSettingsFragment
    private fun getSupportAb(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar

    private fun initAb() { getSupportAb()?.apply {
        setDisplayHomeAsUpEnabled(true)
        val drawable = ResourcesCompat.getDrawable(resources, drug.vokrug.messaging.R.drawable.ic_ab_back_new, null)
        // Tints the back arrow with the theme's brand colour; if there is no context, the filter
        // is cleared to null.
        drawable?.colorFilter = context?.let { PorterDuffColorFilter(it.getAttrColor(R.attr.themeTintsBrand), PorterDuff.Mode.SRC_IN) }
        setHomeAsUpIndicator(drawable)
        setCustomView(R.layout.ab_group_chat)
        // A tap anywhere on the custom title area is forwarded to the presenter.
        customView.setOnClickListener { presenter?.onActionBarClicked() }
        abContentContainer = customView.findViewById(R.id.ab_content_container)
        abAvatar = customView.findViewById(R.id.ab_avatar)
        abTitle = customView.findViewById(R.id.ab_title)
        abSubtitle = customView.findViewById(R.id.ab_subtitle)
        abSelectionCounter = customView.findViewById(R.id.selection_counter)
        if (Build.VERSION.SDK_INT >= 24) fixActionBarInset(customView)
    }}

    private fun localizeMenu(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Replaces each inflated title with L10n.localize applied to its current text.
            item.title = L10n.localize(item.title.toString())
        }
    }

    private fun setupAb() {
        val childBackStackCount = childFragmentManager.backStackEntryCount
        // With an empty back stack the presenter is not notified. The back-stack listener reports
        // later, once a transaction adds an entry.
        if (childBackStackCount <= 0) return
        // Only the top entry counts: after showSettings it is "ChatSettingsFragment", and after
        // Back it is "ChatFragment" again.
        val fragmentName = childFragmentManager.getBackStackEntryAt(childBackStackCount - 1).name
        when (fragmentName) {
            "ChatSettingsFragment" -> presenter?.chatSettingsShown()
            "ChatFragment" -> presenter?.chatFragmentShown()
        }
    }

    /**
     * Closing the screen finishes the whole host activity.
     */
    override fun dismiss() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupChatImageStub = BitmapFactory.decodeResource(resources, drug.vokrug.uikit.R.drawable.ic_chat)
        // Without this flag, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If there is no presenter, no menu resource is inflated, but localizeMenu still runs over
        // whatever items exist.
        presenter?.currentMenuType?.also {
            when (it) {
                // Menu for chat
                MenuType.CHAT_MENU -> inflater.inflate(R.menu.group_chat, menu)
                // Menu for chat if current user is not a participant
                MenuType.LEFT_CHAT_MENU -> inflater.inflate(R.menu.group_chat_not_participant, menu)
                // Menu for chat settings
                MenuType.SETTINGS_MENU -> inflater.inflate(R.menu.chat_settings, menu)
                // No menu
                MenuType.NO_MENU -> {
                }
            }
        }
        localizeMenu(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.group_chat_container_fragment_layout, container, false)
    }

    /**
     * Each known item delegates and returns true to consume the click. Settings is handled locally
     * by swapping the child fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Settings
        R.id.menu_settings -> { showSettings(); true }
        // Create shortcut
        R.id.menu_create_shortcut -> { presenter?.createShortcut(); true }
        // Add users
        R.id.menu_add -> { presenter?.addParticipants(); true }
        // Close chat
        R.id.menu_close_chat -> { presenter?.closeChat(); true }
        // Delete chat history
        R.id.menu_delete_history -> { presenter?.deleteChatHistory(); true }
        // Edit chat title
        R.id.menu_edit_title -> { presenter?.editTitle(); true }
        // Leave chat
        R.id.menu_leave -> { presenter?.leaveChat(); true }
        // Delete chat history and close chat
        R.id.menu_delete_history_close_chat -> { presenter?.clearHistoryAndCloseChat(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed on to the chat child, found by tag, which presumably issued the
        // request.
        getChatFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {

        super.onStart()
        screenshotLocker.trackFragmentLock(ScreenshotLockPlacement.CHAT, this)
        // The settings child's add-participant events are routed to the presenter. The
        // subscription is kept in onStartSubscription, and nothing is subscribed if no settings
        // child is found.
        getSettingsFragment()
            ?.onAddParticipantFlow
            ?.subscribeWithLogError { presenter?.addParticipants() }
            ?.let { onStartSubscription.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each push or pop re-reports the visible child and forces the menu to be rebuilt for the
        // new menu type.
        childFragmentManager.addOnBackStackChangedListener {
            setupAb()
            activity?.invalidateOptionsMenu()
        }
        // After recreation the child manager has restored the chat by tag, so the field is
        // re-pointed to it instead of creating a duplicate.
        getChatFragment()?.let { chatFragment = it }
        childFragmentManager.beginTransaction().apply {
            if (getChatFragment() == null) {
                chatFragment = createChatFragment()
                chatFragment.pageActive = true
                // Only the chat is put on the back stack, so its entry stays at the bottom beneath
                // any settings entry.
                add(R.id.chat_fragment, chatFragment, "ChatFragment")
                addToBackStack("ChatFragment")
            }
            if (getSettingsFragment() == null) {
                val fragment = createChatSettingsFragment()
                add(R.id.chat_settings_fragment, fragment, "ChatSettingsFragment")
                // The settings child is added up front but hidden, so showSettings only needs to
                // show it.
                hide(fragment)
            }
        }.commit()
        initAb()
        setupAb()
    }

    override fun setAbTexts(title: SpannableString, subtitle: String) {
        abTitle?.text = title
        abSubtitle?.text = subtitle
        // The subtitle is hidden when empty, for example when the presenter passes "".
        abSubtitle?.setVisibility(subtitle.isNotEmpty())
    }

    override fun setSnackBarState(enabled: Boolean, title: String?, actionName: String?, action: () -> Unit) {
        chatFragment.setSnackBarState(enabled, title, actionName, action)
    }

    override fun setUsersInAbImage(users: List<User>) {
        abAvatar?.apply {
            val ctx = requireContext()
            background = ShapeDrawable(ShapeProvider.CIRCLE,
                ctx.getAttrColor(drug.vokrug.uikit.R.attr.themeBackgroundSecondary))
            when (users.size) {
                // Size 1 shows one avatar. Size 2 or more falls to the group branch, because 1 was
                // already matched. Size 0 shows the stub, so 3 users give a group image and an
                // empty list gives the stub.
                1 -> showUserAvatar(users.first(), ShapeProvider.CIRCLE, AvatarSize.Small, false)
                in 1..Int.MAX_VALUE -> showUserAvatarGroup(users, ShapeProvider.CIRCLE, ShapeProvider.ORIGINAL)
                else -> setImageBitmap(groupChatImageStub)
            }
        }
    }

    override fun setupActionBarState(selectionEnabled: Boolean, selectionCounter: Int) {
        // Selection mode swaps the title block for the counter, so exactly one of the two is
        // visible.
        abContentContainer?.visibility = if (!selectionEnabled) View.VISIBLE else View.GONE
        abSelectionCounter?.visibility = if (selectionEnabled) View.VISIBLE else View.GONE

        // The counter text is updated even while it is hidden.
        abSelectionCounter?.text = selectionCounter.toString()
    }

    override fun showSettings() {
        childFragmentManager.beginTransaction()
            .apply { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN) }
            .apply {
                // The keyboard is closed before the chat is hidden, so it is not left open over
                // the settings.
                getChatFragment()?.apply { hideKeyboard(); hide(this) }
                // The entry name is what setupAb matches. Popping it shows the chat again and
                // reports chatFragmentShown.
                getSettingsFragment()?.also { show(it)?.addToBackStack("ChatSettingsFragment") }
            }
            .commit()
    }
}
