/*
 * Hosts the chat folder screen: a ViewPager of per-folder pages linked to a TabLayout, a
 * create-chat floating button, a multi-select action mode and navigation driven by commands from
 * the view model. Each folder list from the view model rebuilds the pager adapter, and per-folder
 * view-state streams restyle the matching tab's custom view and can move the pager. Subscriptions
 * are tied to lifecycle composites: tab setup to onCreateSubscription; navigation, action-mode
 * clicks and selection counts to onStartSubscription, re-made on every onStart; user selection and
 * rate-us to onResumeSubscription. Tab clicks, page scroll state and the launch source together
 * decide which open-folder statistic is logged.
 */
package drug.vokrug.messaging.chatfolders.presentation

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.tabs.TabLayout
import com.lannetia.isViewBindingAvailable
import com.lannetia.rateus.domain.RateUsTriggerPlace
import com.lannetia.rateus.presentation.IRateUsNavigator
import com.lannetia.viewBinding
import com.lannetia.viewLifecycleOwnerOrNull
import drug.vokrug.FragmentLaunchSource
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.filterIsTrue
import drug.vokrug.getAttrColor
import drug.vokrug.getLaunchSource
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl.SelectFolderPageActions.CLICK
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl.SelectFolderPageActions.INIT
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl.SelectFolderPageActions.INIT_DEEPLINK_NAVIGATION
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl.SelectFolderPageActions.START_ON_TAB_HOST_CLICK
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewModelImpl.SelectFolderPageActions.SWIPE
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersViewState
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.IChatFoldersViewModel
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.MultiSelectViewState
import drug.vokrug.messaging.chatlist.presentation.ChatActionMode
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator
import drug.vokrug.messaging.databinding.FragmentChatFoldersBinding
import drug.vokrug.setLaunchSource
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChatFoldersFragment : DaggerBaseFragment<IChatFoldersViewModel>(R.layout.fragment_chat_folders),
    AppBarLayout.OnOffsetChangedListener, IScrollable {

    companion object {
        const val TAG = "material_chats"
        /**
         * Delay in milliseconds before onStart's posted call makes the floating button visible.
         */
        private const val FAB_APPEAR_DELAY = 500L
    }

    private val binding: FragmentChatFoldersBinding by viewBinding(FragmentChatFoldersBinding::bind)
    /**
     * Starts already disposed, so onStop can dispose it before any chat creation has run; the
     * create_chat branch of navigate replaces it with the current creation's disposable.
     */
    private var createChatDisposable: Disposable = Disposables.disposed()
    /**
     * Last AppBar vertical offset seen by onOffsetChanged; comparing against it tells the scroll
     * direction.
     */
    private var previousAppBarOffset = 0
    /**
     * Visibility last requested for the floating button; it suppresses repeated setFabVisibility
     * calls and the delayed show in onStart. onOffsetChanged also flips it by scroll direction
     * without touching the button itself.
     */
    private var fabShown: Boolean = false
    /**
     * Set by a tab view's click listener and cleared in onPageSelected, so only the page change
     * that follows a click is logged as CLICK.
     */
    private var tabClicked: Boolean = false

    @Inject
    lateinit var navigator: IChatsListNavigator

    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    @Inject
    lateinit var deeplinkNavigator: IDeepLinkNavigator

    @Inject
    lateinit var rateUsNavigator: IRateUsNavigator

    @Inject
    lateinit var conversationUseCases: IConversationUseCases

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Owns the multi-select action mode; its clicks and activation are handled through the view
     * model, and it is finished on destroy.
     */
    private val actionMode = ChatActionMode()

    /**
     * Wraps and mutates before tinting so the tint stays on this drawable instance instead of its
     * shared state; callers must set the returned drawable, since wrap may return a different
     * object.
     */
    private fun changeDrawableColor(drawable: Drawable, attrsColor: Int): Drawable {
        return DrawableCompat.wrap(drawable).mutate().let {
            DrawableCompat.setTint(it, requireContext().getAttrColor(attrsColor))
            it
        }
    }

    /**
     * The argument is a theme attribute, resolved against the activity; nothing happens when the
     * activity has no window.
     */
    private fun changeStatusBarColor(@AttrRes color: Int) {
        requireActivity().window?.let { window ->
            window.statusBarColor = requireActivity().getAttrColor(color)
            window.applyStatusBarIconsTint(true, color)
        }
    }

    /**
     * Applies every multi-select view state on the UI thread while the fragment is started.
     */
    private fun handleActionModeActivationChanges() {
        viewModel.getMultiSelectViewStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ handleMultiSelectViewState(it) }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    /**
     * Each action-mode click is paired with the latest selected-chat count, so clicks before the
     * count flow's first value are dropped. The 500 ms debounce acts only on the last click of a
     * quick burst and emits off the UI thread, which the following observeOn corrects.
     */
    private fun handleActionModeClick() {
        actionMode.getClickFlow()
            .withLatestFrom(viewModel.getSelectedChatsCountFlow()) { action, count -> action to count }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ (action, count) ->
                when (action) {
                    // Only the delete action receives the count; the others act on the view
                    // model's own selection.
                    ChatActionMode.Action.DELETE -> viewModel.deleteMenuClicked(count)
                    ChatActionMode.Action.PIN -> viewModel.pinMenuClicked()
                    ChatActionMode.Action.COMPLAINT -> viewModel.complaintMenuClicked()
                    ChatActionMode.Action.CLOSE -> viewModel.multiSelectFinish()
                }
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    /**
     * Recolors the tab wrapper, tabs, status bar, settings button and divider from attribute
     * references in the state, then updates the floating button only when requested visibility
     * differs from fabShown.
     */
    fun handleMultiSelectViewState(viewState: MultiSelectViewState) {
        val ctx = requireContext()
        binding.apply {
            tabsWrapper.setBackgroundColor(ctx.getAttrColor(viewState.tabLayoutWrapperBgAttrRes))
            chatsTabs.root.setBackgroundColor(ctx.getAttrColor(viewState.tabLayoutWrapperBgAttrRes))
            chatsTabs.tabs.tabRippleColor =
                ColorStateList.valueOf(ctx.getAttrColor(viewState.tabRippleColor))
            chatsTabs.tabs.setSelectedTabIndicatorColor(
                ctx.getAttrColor(
                    viewState.tabLayoutSelectedTabIndicatorColorAttrRes
                )
            )
            changeStatusBarColor(viewState.statusBarColorAttr)
        }

        if (fabShown != viewState.createChatBtnVisible) {
            setFabVisibility(viewState.createChatBtnVisible)
            fabShown = viewState.createChatBtnVisible
        }
        binding.folderSettings.apply {
            // Re-tints whatever drawable the button currently holds, so each state change tints
            // the result of the previous one.
            val updatedDrawable =
                changeDrawableColor(drawable, viewState.folderSettingsButtonTintAttrRes)
            setImageDrawable(updatedDrawable)
            background = AppCompatResources.getDrawable(ctx, viewState.settingBtnDrawable)
        }
        binding.divider.apply {
            setImageDrawable(
                changeDrawableColor(drawable, viewState.dividerColorAttr)
            )
        }
    }

    /**
     * Returns whether the subscription was added. Commands followed by another within 500 ms are
     * dropped by the debounce, and only NavigationCommand.To values reach navigate.
     */
    private fun handleNavigationCommands(): Boolean {
        return onStartSubscription.add(
            commandProvider.commandFlow
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(UIScheduler.uiThread())
                .ofType(NavigationCommand.To::class.java)
                .subscribe({ (directions) -> navigate(directions) }, { handleThrowable(it) })
        )
    }

    /**
     * An empty Maybe completes with no action. Exactly one selected user opens a dialog with that
     * user directly; any other count, including zero, goes to the view model's createChat.
     */
    private fun handleSelectUsers(source: Maybe<LongArray>, chatFolderId: Long) {
        source
            .subscribe({ userIds ->
                if (userIds.size == 1) {
                    navigator.openDialog(requireActivity(), userIds[0], "ChatCreation", chatFolderId, true)
                } else {
                    viewModel.createChat(userIds)
                }
            }, { handleThrowable(it) })
            .storeToComposite(onResumeSubscription)
    }

    /**
     * distinctUntilChanged keeps the action mode from being updated with an unchanged count.
     */
    private fun handleSelectedChatCountUpdates() {
        viewModel.getSelectedChatsCountFlow()
            .distinctUntilChanged()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ actionMode.setSelectedChatsCount(it) }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    /**
     * Dispatches on the directions' action id and reads its arguments by key; ids not listed here
     * are ignored.
     */
    private fun navigate(directions: NavDirections) {
        val arguments = directions.arguments
        when (directions.actionId) {
            R.id.create_chat -> {
                // A missing userIds array becomes an empty list rather than null.
                val extractedChatIds = arguments.getLongArray("userIds")?.toList().orEmpty()
                // Bundle.getLong returns 0 when chatFolderId is absent.
                val chatfolderId = arguments.getLong("chatFolderId")
                createChatDisposable = navigator.showCreatingChat(
                    requireActivity(),
                    this,
                    conversationUseCases.createChat(extractedChatIds),
                    chatfolderId
                )
            }
            R.id.create_group_chat -> {
                val chatfolderId = arguments.getLong("chatFolderId")
                handleSelectUsers(navigator.createGroupChat(this), chatfolderId)
            }
            R.id.delete_selected_chats -> {
                // The activity's fragment manager hosts the confirmation UI; missing texts become
                // empty strings.
                val mainActivity = requireActivity().supportFragmentManager
                val positivePhrase = arguments.getString("positive_text").orEmpty()
                val negativePhrase = arguments.getString("negative_text").orEmpty()
                val message = arguments.getString("caption").orEmpty()
                // filterIsTrue lets only a positive answer delete the selection and close the
                // action mode; the subscription ends at the next onStop.
                onStartSubscription.add(
                    commonNavigator.showConfirmUi(
                        mainActivity, TAG, positivePhrase, negativePhrase, message
                    )
                        .filterIsTrue()
                        .subscribe({
                            viewModel.deleteSelectedChats()
                            actionMode.finish()
                        }, { handleThrowable(it) })
                )
            }
            R.id.successful_pinned_selected_chat -> {
                actionMode.finish()
            }
            R.id.not_successful_pinned_selected_chat -> {
                val text = arguments.getString("confirm_text").orEmpty()
                val description = arguments.getString("description_text").orEmpty()
                ConfirmDialog.showTextWithOkButton(context as FragmentActivity, text, description)
            }
            // Shows the description as a toast and leaves multi-select.
            R.id.complaint_selected_chat -> {
                val text = arguments.getString("description_text").orEmpty()
                commonNavigator.showToast(text)
                actionMode.finish()
            }
            R.id.multiselect_activate -> {
                // A missing activated flag reads as false and finishes the action mode.
                if (arguments.getBoolean("activated")) {
                    actionMode.start(this)
                } else {
                    actionMode.finish()
                }
            }
            R.id.go_to_chat_folders_settings -> {
                ChatFoldersSettingsFragment.show(parentFragmentManager)
            }
        }
    }

    /**
     * Reuses the tab's existing custom view or inflates one, then fills title, colors and counter
     * badge. The badge and its number appear only for a positive unread count: 3 shows "3", while
     * 0 hides both views.
     */
    private fun setCustomView(tab: TabLayout.Tab, chatsFolder: ChatFoldersViewState) {
        val tabView = tab.customView ?: LayoutInflater.from(requireContext())
            .inflate(R.layout.tab_chat_folder, tab.view, false)
        tabView.findViewById<TextView>(R.id.name).apply {
            text = chatsFolder.title
            setTextColor(requireContext().getAttrColor(chatsFolder.titleTextColorAttr))
        }
        val backgroundCircleCounter: ImageView = tabView.findViewById(R.id.bg_counter)
        val backgroundCircleTextCounter: TextView = tabView.findViewById(R.id.counter)
        backgroundCircleTextCounter.text = chatsFolder.unreadCount.toString()
        backgroundCircleTextCounter.setTextColor(
            ContextCompat.getColor(requireContext(), chatsFolder.counterTextColor)
        )
        backgroundCircleCounter.setImageResource(chatsFolder.bgCounterImageRes)
        backgroundCircleTextCounter.visibility =
            if (chatsFolder.unreadCount > 0) View.VISIBLE else View.GONE
        backgroundCircleCounter.visibility =
            if (chatsFolder.unreadCount > 0) View.VISIBLE else View.GONE

        // The view is assigned only when the tab has none or its id differs, so a reused view is
        // not set again.
        if (tab.customView == null || tab.customView?.id != tabView.id) {
            tab.customView = tabView
        }
        // The custom view's parent is the tab's own view; clicking it raises tabClicked so the
        // page selection it triggers is classified as CLICK.
        val tabView1 = tab.customView?.parent?.let {
            it as? TabLayout.TabView
        }
        tabView1?.setOnClickListener {
            tabClicked = true
        }
    }

    /**
     * Returns early when the view binding is unavailable, for example when onStart's delayed post
     * runs after the view is gone.
     */
    private fun setFabVisibility(visible: Boolean) {
        if (!lifecycle.isViewBindingAvailable(viewLifecycleOwnerOrNull)) {
            return
        }
        binding.floatingButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * setupWithViewPager builds tabs from the pager adapter; selection changes report positions to
     * the view model, with a null tab treated as position 0.
     */
    private fun setupTabLayout() {
        binding.chatsTabs.tabs.apply {
            setupWithViewPager(binding.pager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewModel.folderOpen(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    viewModel.folderClose(tab?.position ?: 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * The tab wrapper is hidden only when there is exactly one folder; an empty list or two or
     * more show it.
     */
    fun setupTabWrapper(chatsFolders: List<ChatFolder>) = binding.tabsWrapper.setVisibility(
        chatsFolders.size != 1
    )

    /**
     * Each folder list replaces the pager adapter and sets tab-wrapper visibility, then merges
     * every folder's own view-state stream in place of the previous list's. distinctUntilChanged
     * applies per folder, and states that arrive while the view binding is unavailable are dropped.
     */
    private fun setupTabs(): Boolean {
        // The first observeOn keeps adapter and wrapper updates on the UI thread; the final
        // observeOn returns merged per-folder states there before updateTabs.
        return onCreateSubscription.add(
            viewModel.getChatFoldersFlow()
                .observeOn(UIScheduler.uiThread())
                .doOnNext { setupViewPagerAdapter(it) }
                .doOnNext { setupTabWrapper(it) }
                .switchMap { folders ->
                    // every folder contributes its own stream of tab view states
                    Flowable.fromIterable(folders).flatMap { folder ->
                        viewModel.getChatsFoldersViewStateFlow(folder.id).distinctUntilChanged()
                    }
                }
                .filter { lifecycle.isViewBindingAvailable(viewLifecycleOwnerOrNull) }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ updateTabs(it) }, { handleThrowable(it) })
        )
    }

    private fun setupViewPager() {
        binding.pager.apply {
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // True while the pager is dragging or settling; a change back to idle clears it.
                var isScrolled = false
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    isScrolled = arrayOf<Int?>(
                        ViewPager.SCROLL_STATE_DRAGGING,
                        ViewPager.SCROLL_STATE_SETTLING
                    ).contains(state)
                }

                override fun onPageSelected(position: Int) {
                    // CLICK takes priority over SWIPE: a tab click that also starts settling is
                    // logged as CLICK. With neither flag set, no statistic is logged, but the
                    // opened folder is still reported.
                    val action = when {
                        tabClicked -> CLICK
                        isScrolled -> SWIPE
                        else -> null
                    }
                    action?.let {
                        viewModel.logOpenFolderStat(it, position)
                    }
                    viewModel.setOpenedFolder(position)
                    tabClicked = false
                }
            })
        }
    }

    /**
     * Every new folder list gets a fresh adapter backed by the child fragment manager.
     */
    fun setupViewPagerAdapter(chatFolders: List<ChatFolder>) {
        val fragmentPagerAdapter =
            ChatsFoldersFragmentsAdapter(childFragmentManager, chatFolders)
        binding.pager.adapter = fragmentPagerAdapter
    }

    /**
     * Logs one open-folder statistic per launch source, then sets the source to OTHER; it runs
     * from both onStart and onResume, so the first of those calls consumes it.
     */
    private fun trySendOpenFolderStat() {
        when (getLaunchSource()) {
            FragmentLaunchSource.INIT -> {
                // INIT_DEEPLINK_NAVIGATION is chosen only when the deep-link navigator's last
                // opened screen is CHATS.
                val openedFolderAction = if (deeplinkNavigator.getLastOpenScreen() != IDeepLinkNavigator.Screens.CHATS) INIT else INIT_DEEPLINK_NAVIGATION
                viewModel.logOpenFolderStat(openedFolderAction, binding.chatsTabs.tabs.selectedTabPosition)
                setLaunchSource(FragmentLaunchSource.OTHER)
            }
            FragmentLaunchSource.TAB_HOST_CLICK -> {
                viewModel.logOpenFolderStat(START_ON_TAB_HOST_CLICK, binding.chatsTabs.tabs.selectedTabPosition)
                setLaunchSource(FragmentLaunchSource.OTHER)
            }
            else -> Unit
        }
    }

    /**
     * Finds the tab by folderIndex and refreshes it; when that tab is missing or not selected and
     * the state says the folder is opened, the pager animates to it. A selected tab therefore
     * never causes another setCurrentItem.
     */
    fun updateTabs(chatsFolder: ChatFoldersViewState) {
        val tab = binding.chatsTabs.tabs.getTabAt(chatsFolder.folderIndex)
        tab?.let { setCustomView(it, chatsFolder) }
        if (tab == null || tab.isSelected == false) {
            if (chatsFolder.isOpened) {
                binding.pager.setCurrentItem(chatsFolder.folderIndex, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any active action mode when the fragment itself is destroyed.
        actionMode.finish()
    }

    /**
     * Tracks scroll direction only outside multi-select and while attached. For example, an offset
     * going from 0 to -20 clears fabShown, and going back from -20 to 0 sets it; only the flag
     * changes.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (!actionMode.isActivated && isAdded) {
            if (verticalOffset < previousAppBarOffset && fabShown) {
                fabShown = false
            }
            if (verticalOffset > previousAppBarOffset && !fabShown) {
                fabShown = true
            }
            previousAppBarOffset = verticalOffset
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a launch source that was set after onStart had already run.
        trySendOpenFolderStat()
        onResumeSubscription.add(
            rateUsNavigator.handleShowRateUs(activity, RateUsTriggerPlace.ChatListTab)
        )
    }

    override fun onStart() {
        super.onStart()
        // On the first start the button appears after FAB_APPEAR_DELAY; later starts skip this
        // because fabShown stays true unless scrolling cleared it.
        if (!fabShown) {
            fabShown = true
            view?.postDelayed({ setFabVisibility(true) }, FAB_APPEAR_DELAY)
        }
        // These subscriptions are added on every start and end with onStartSubscription.
        handleNavigationCommands()
        handleActionModeClick()
        handleActionModeActivationChanges()
        handleSelectedChatCountUpdates()
        UnifyStatistics.clientChatsScreen("opened")
        trySendOpenFolderStat()
    }

    override fun onStop() {
        super.onStop()
        // Cancels an in-progress chat creation when the fragment stops.
        createChatDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // super.onViewCreated runs first so the view model is used only after the base
            // fragment's setup.
            super.onViewCreated(view, savedInstanceState)
            floatingButton.setOnClickListener { viewModel.createGroupChat() }
            setupViewPager()
            setupTabLayout()
            setupTabs()

            // Folder settings and its divider are shown, and clickable, only when folder sorting
            // is enabled.
            val showFoldersSettings = viewModel.getFoldersSortingEnabled()
            folderSettings.isVisible = showFoldersSettings
            divider.isVisible = showFoldersSettings
            if (showFoldersSettings) {
                folderSettings.setOnClickListener { viewModel.goToChatFoldersSettings() }
            }

            // The return exits onViewCreated; when the button was not yet requested it is hidden
            // until onStart's delayed show.
            if (fabShown) return
            setFabVisibility(false)
        }
    }

    /**
     * Scrolls the current page to its start when it is IScrollable, then slides the floating
     * button back up through its HideBottomViewOnScrollBehavior; a missing adapter, layout params
     * or behavior ends the method early.
     */
    override fun scrollToBegin() {
        with(binding) {
            val adapter = pager.adapter as ChatsFoldersFragmentsAdapter? ?: return
            (adapter.instantiateItem(pager, pager.currentItem) as? IScrollable)
                ?.scrollToBegin()

            val layoutParams = floatingButton.layoutParams as? CoordinatorLayout.LayoutParams
                ?: return
            val behavior = layoutParams.behavior as? HideBottomViewOnScrollBehavior
                ?: return
            behavior.slideUp(floatingButton)
        }
    }
}
