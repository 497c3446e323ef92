/*
 * Shows one user's profile and the chat with that user on one screen. The two appear either as two
 * pages of a swipeable pager or, when the layout has its own profile container, side by side.
 * onCreate injects dependencies, reads the user id and flags from the intent, and builds one
 * argument bundle that it hands to setUpPagerAdapter or setUpSplitView; both reuse fragments
 * already attached before creating new ones. The dataPosition and chatPosition fields, fixed by
 * layout direction, are what the pager callbacks, menu preparation, back handling and screenshot
 * locking compare against. Subscriptions made in onStart refresh the user, the chat and its
 * allowed actions and then invalidate the options menu, so onPrepareOptionsMenu re-derives item
 * visibility from the latest state each time.
 */
package drug.vokrug.activity.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.lannetia.ads.presentation.interstitial.YandexInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.favorites.domain.IFavoritesRepository
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n.localize
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.anyTrue
import drug.vokrug.filterIsTrue
import drug.vokrug.getAttrColor
import drug.vokrug.px
import drug.vokrug.setOnDebouncedMenuItemClickListener
import drug.vokrug.stateAsFlowable
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintActions
import androidx.fragment.app.FragmentPagerAdapter
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityProfileBinding
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.deeplink.IOneLinkNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.UserActions
import drug.vokrug.profile.IBirthdayUseCases
import drug.vokrug.profile.ScrollListenActivity
import drug.vokrug.screenshotlock.IScreenshotLockUseCases
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.IShortcutUseCases
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import drug.vokrug.utils.CurrentUserUtils
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.widget.SimpleFragmentPagerAdapter
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlin.Unit
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlin.reflect.KClass

/**
 * Acts as its own pager listener, its own click listener for the action bar views, and the
 * ScrollListenActivity that child fragments report action-bar ratio and pager-scroll changes to.
 */
class ProfileActivity : UpdateableActivity(),
    ViewPager.OnPageChangeListener,
    View.OnClickListener,
    ScrollListenActivity {

    /**
     * Intent extra keys; createFragmentArgsBundle and onCreate read several of the same keys as
     * string literals ("show chat", "show keyboard", "uri", "message"), so a key changed here must
     * be changed there too.
     */
    companion object {
        const val EXTRA_SHOW_CHAT = "show chat"
        const val EXTRA_SHOW_KEYBOARD = "show keyboard"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_GEO_SEARCH = "EXTRA_GEO_SEARCH"
        const val EXTRA_SEARCH_PRESENTER_ID = "EXTRA_SEARCH_PRESENTER_ID"
        const val EXTRA_PHOTO_URI = "uri"
        const val EXTRA_SPLIT_MODE = "splitMode"
        const val FIRST_SHOW = "firstShow"
        const val PROFILE_STAT_KEY = "profile"
        const val NOT_SEARCH = 0L

        private const val TAG = "ProfileActivity"

        /**
         * Opens the profile of [userId] through the user graph's navigator; the current user gets
         * their own profile screen.
         */
        @JvmStatic
        fun startProfile(activity: Activity, userId: Long, @UnifyStatistics.Source source: String?) {
            Components.getProfileActivityNavigator().startProfile(activity, userId, source)
        }

        /** The navigator's full form: from a search list ([searchPresenterId]) or the geo search. */
        @JvmStatic
        fun startProfile(activity: Activity, userId: Long, searchPresenterId: Long, fromGeoSearch: Boolean, @UnifyStatistics.Source source: String?) {
            Components.getProfileActivityNavigator().startProfile(activity, userId, searchPresenterId, fromGeoSearch, source)
        }

        /**
         * Runs once, when the companion is first loaded, and turns on AppCompat's process-wide
         * loading of vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var accountUseCases: IAccountUseCases

    @Inject
    lateinit var friendsUseCases: IFriendsUseCases

    @Inject
    lateinit var chatsUseCases: IChatsUseCases

    @Inject
    lateinit var birthdayUseCases: IBirthdayUseCases

    @Inject
    lateinit var interstitialAdsUseCases: IInterstitialAdsUseCases

    @Inject
    lateinit var messagesUseCases: IMessagesUseCases

    @Inject
    lateinit var screenshotLockUseCases: IScreenshotLockUseCases

    @Inject
    lateinit var giftNavigator: IGiftsNavigator

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<ProfileActivityViewModel>

    /**
     * Assigned only in onCreate when a user UI component exists; on the return-to-launcher path it
     * stays uninitialized, so any code reading it must only run after a successful onCreate.
     */
    lateinit var viewModel: ProfileActivityViewModel

    @Inject
    lateinit var notificationsViewModelFactory: DaggerViewModelFactory<ProfileNotificationsViewModel>

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var configUseCases: IConfigUseCases

    @Inject
    lateinit var deleteHistoryDelegate: ProfileActivityDeleteHistoryDelegate

    @Inject
    lateinit var vipNavigator: IVipNavigator

    @Inject
    lateinit var moderationNavigator: IModerationNavigator

    @Inject
    lateinit var shortcutUseCases: IShortcutUseCases

    @Inject
    lateinit var deepLinkUseCases: IDeepLinkUseCases

    @Inject
    lateinit var oneLinkNavigator: IOneLinkNavigator

    @Inject
    lateinit var impressionDataStatsUseCase: IImpressionDataStatsUseCase

    @Inject
    lateinit var userStorage: UsersRepository

    @Inject
    lateinit var clientOpenChatStatsUseCase: ClientOpenChatStatsUseCase

    @Inject
    lateinit var favoriteStatsUseCase: IFavoriteStatsUseCase

    @Inject
    lateinit var favoritesRepository: IFavoritesRepository

    @Inject
    lateinit var conversationUseCases: IConversationUseCases

    /**
     * Last ratio passed to setActionBarState; onPageScrolled interpolates from it, and values
     * above 0.5 choose the brand tint for menu icons.
     */
    private var dataRatio: Float = 0f
    /**
     * Index of the chat page in the pager list: 1 for left-to-right layouts and 0 for
     * right-to-left, because setUpPagerAdapter reverses the list.
     */
    private var chatPosition: Int = 0
    /**
     * Index of the profile data page, always the other of 0 and 1.
     */
    private var dataPosition: Int = 0
    private var userId: Long = 1L
    /**
     * Built in onCreate as a USER peer for userId, so it is non-null after a successful onCreate;
     * the ghost-mode menu handlers rely on that with !!.
     */
    private var chatPeer: ChatPeer? = null

    /**
     * True when the inflated layout has a profile fragment container; in that mode there is no
     * pager adapter, and the chatFragment and dataFragment getters return null.
     */
    var isSplitMode: Boolean = false
        private set

    /**
     * Set in setUpPagerAdapter; besides reversing page order it suppresses page-selection
     * statistics in sendPageSelectedStatistic.
     */
    private var rtl = false
    private var chat: Chat? = null
    private var chatActions: Set<ChatAction>? = null
    private var pagerAdapter: FragmentPagerAdapter? = null

    private var menuOverflowButton: MenuItem? = null
    private var shareIcon: MenuItem? = null
    private var notificationPush: MenuItem? = null
    private var bookmarkMenu: MenuItem? = null
    private var addFriend: MenuItem? = null

    private var refreshGiftsBsHandlerDisposable: Disposable? = null

    var messageToTopEnabled: Boolean = false
    private var user: UserInfo? = null
    private var actionBarViewHolder: ActionBarViewHolder? = null
    private var startedWithChat: Boolean = false

    /**
     * Inflated on first access; NONE skips synchronization, which holds as long as it is touched
     * only from the main thread.
     */
    private val binding: ActivityProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileBinding.inflate(layoutInflater)
    }
    /**
     * True while the pager is dragging or settling; sendOpenChatStat uses it to report a chat
     * opened by swipe.
     */
    private var isPagerScrolled: Boolean = false
    /**
     * Starts true so that the initial setCurrentItem in setUpPagerAdapter is not counted. Back and
     * action-bar navigation set it to true before moving the pager, and trackPageSelectedStatistic
     * resets it after each selection, so only the next selection is skipped.
     */
    private var ignorePageSelectedByStatistic: Boolean = true
    /**
     * Set by showChat so that the next chat selection is reported as a button open; cleared after
     * every page selection.
     */
    var openChatClicked: Boolean = false
    private var notificationsViewModel: IProfileNotificationsViewModel? = null

    /**
     * Pager position saved in onPause; -1 means no pause yet, and onResume then falls back to the
     * starting page.
     */
    private var lastPosition: Int = -1

    private fun clearScreenshotLock() {
        this@ProfileActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Goes through the fragment manager's FragmentFactory rather than a constructor, so any custom
     * factory set on that manager is used for these fragments as well.
     */
    private fun createFragment(fragmentClass: KClass<out Fragment>,
                               args: Bundle?): Fragment {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            fragmentClass.java.name
        )
        fragment.arguments = args
        return fragment
    }

    /**
     * Pairs whose value is null are dropped by mapNotNull, so missing extras leave their keys out
     * of the bundle instead of storing nulls. For example, an intent without "message" produces no
     * BUNDLE_MESSAGE key. It reads userId, isSplitMode, chatPeer and startedWithChat, so onCreate
     * must set those first.
     */
    private fun createFragmentArgsBundle(intent: Intent) =
        bundleOf(
            *listOf(
                "userId" to userId,
                "splitMode" to isSplitMode,
                "BUNDLE_CHAT_PEER" to chatPeer,
                "show chat" to startedWithChat,
                "BUNDLE_SOURCE" to intent.getStringExtra("BUNDLE_SOURCE"),
                "BUNDLE_PHOTO_URI" to intent.getParcelableArrayListExtra<Uri>("uri"),
                "BUNDLE_MESSAGE" to intent.getStringExtra("message")
            )
                .mapNotNull { (key, value) -> value?.let { key to value } }
                .toTypedArray()
        )

    /**
     * Side length handed to px() to get the shortcut bitmap size in pixels.
     */
    private val shortcutIconSize = 66
    /**
     * Loads the user's avatar as a circular bitmap and, once it arrives, registers a home-screen
     * shortcut that opens the dialog deep link and shows a toast. If the loader yields a null
     * bitmap, no shortcut and no toast are produced.
     */
    private fun createShortCut() {
        val user = userStorage.getUser(userId)
        // Splits the avatar list reference into the image id and URL that the loader expects.
        val (id, url) = ImageType.AVATAR.getListRef(user.photoId)
        val shortcutSizePixels = px(shortcutIconSize)
        val deepLinkIntent = deepLinkUseCases.getDialogDeepLink(userId)

        onStartSubscriptions.add(
            IImageLoader.instance.getImage(
                url,
                id,
                user.nick,
                shortcutSizePixels,
                shortcutSizePixels,
                ShapeProvider.CIRCLE,
                ImageScaleCrop.KEEP_ASPECT_RATIO,
                false
            ).subscribeWithLogError { (bitmap, _) ->
                if (bitmap != null) {
                    shortcutUseCases.addShortcut(bitmap, user.nick, deepLinkIntent)
                    DialogBuilder.showToastLong("add_shortcut_created")
                }
            }
        )
    }

    /**
     * Looks the fragment up by pager index; the cast returns null when the page holds another type
     * or no adapter exists.
     */
    private val chatFragment: ChatFragment?
        get() = pagerAdapter?.getItem(chatPosition) as? ChatFragment

    private val dataFragment: ProfileDataFragment?
        get() = pagerAdapter?.getItem(dataPosition) as? ProfileDataFragment

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> getFragment(clazz: Class<T>): T? {
        return supportFragmentManager.fragments.firstOrNull { it.javaClass == clazz } as T?
    }

    /**
     * Hidden for deleted users; a user not yet loaded (null) counts as not deleted. Otherwise it
     * is shown when any of friendship, a pending outgoing request or a subscription holds.
     */
    private val notificationToggleVisible: Boolean
        get() {
            val user = this.user
            return (user == null || !user.isDeleted) &&
                listOf(
                    friendsUseCases.isFriend(userId),
                    friendsUseCases.isFriendshipRequestSent(userId),
                    userUseCases.getSubscribed(userId)
                ).anyTrue()
        }

    /**
     * Label for menu statistics: split mode wins, then the data page; any other pager state,
     * including a missing pager, reports "chat".
     */
    private val statProfilePresenceType get() = when {
        isSplitMode -> "split"
        this.isDataPosition() -> "data"
        else -> "chat"
    }

    private fun isChatLocked(): Boolean {
        return screenshotLockUseCases.isLocked(ScreenshotLockPlacement.CHAT)
    }

    /**
     * In a layout without a pager, currentItem is null and never equals chatPosition, so both
     * position checks return false there.
     */
    private fun isChatPosition(): Boolean {
        return binding.pager?.currentItem == chatPosition
    }

    private fun isDataPosition(): Boolean {
        return binding.pager?.currentItem == dataPosition
    }

    private fun isProfileLocked(): Boolean {
        return screenshotLockUseCases.isLocked(ScreenshotLockPlacement.PROFILE)
    }

    /**
     * Always clears FLAG_SECURE first, so each call starts from unlocked. In split mode both panes
     * are visible, so either placement being locked sets the flag. In the pager only the shown
     * page's placement counts; for example, position == chatPosition with the chat locked sets it.
     * A position matching neither page leaves the flag cleared.
     */
    private fun lockScreenshots(position: Int) {
        clearScreenshotLock()
        if (isSplitMode) {
            if (!isChatLocked() && !isProfileLocked()) return
        } else {
            val locked = when (position) {
                chatPosition -> isChatLocked()
                dataPosition -> isProfileLocked()
                else -> return
            }
            if (!locked) return
        }
        setScreenshotLock()
    }

    /**
     * For the deleted-user menu: a system user with a role other than USUAL keeps the
     * remove-friend item as inflated; everyone else shows it only when the relation is FRIEND.
     */
    private fun prepareDeletedMenu(menu: Menu) {
        val removeFriendItem = menu.findItem(R.id.menu_remove_friend)
        if (userStorage.isSystemUser(userId) && user?.role != UserRole.USUAL) return
        removeFriendItem?.isVisible =
            UserActions.getUserRelations(userId) === UserActions.UserRelations.FRIEND
    }

    /**
     * Does nothing when the fragment is null, not added, or already in the target container.
     * Otherwise it empties the whole back stack, removes the fragment and executes pending
     * transactions synchronously, so the same instance can be added to a different container right
     * after.
     */
    private fun removeFragment(newContainerId: Int, frag: Fragment?) {
        if (frag == null || !frag.isAdded || frag.id == newContainerId) return
        val fm = supportFragmentManager
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val ft = fm.beginTransaction()
        ft.remove(frag)
        ft.commit()
        fm.executePendingTransactions()
    }

    /**
     * Captures friendship at scheduling time, then after 300 ms shows the present tooltip only if
     * the present menu view exists and is visible. Tapping the tooltip opens the gift market with
     * a friend- or stranger-specific source.
     */
    private fun schedulePopup() {
        user?.id?.let { uid ->
            val isFriend = friendsUseCases.isFriend(uid)
            Handler().postDelayed({
                findViewById<View>(R.id.menu_present)?.let { v ->
                    if (v.visibility == View.VISIBLE) {
                        ToolTip.show(
                            v,
                            null,
                            localize("make_a_present"),
                            ToolTip.ArrowPosition.TOP,
                            true
                        ) {
                            Statistics.trackAction("user.action", "profile.popup.present")
                            giftNavigator.showGiftMarket(
                                this@ProfileActivity,
                                uid,
                                if (isFriend) "friend.birthday_tooltip" else "stranger.birthday_tooltip"
                            )
                        }
                    }
                }
            }, 300L)
        }
    }

    /**
     * A button tap takes priority over a swipe. With neither, or with no chat peer, nothing is
     * sent.
     */
    private fun sendOpenChatStat() {
        val method = when {
            openChatClicked -> OpenChatSource.Methods.Button
            isPagerScrolled -> OpenChatSource.Methods.Swipe
            else -> return
        }
        val source = OpenChatSource.Profile(method)
        clientOpenChatStatsUseCase.sendOpenChatEvent(source, chatPeer ?: return)
    }


    /**
     * For example, a screen started with the chat whose user then swipes to page 1 records
     * "profile.page_select_1_1" and "profile.swipe.right". In right-to-left layouts nothing is
     * recorded, since left and right would be inverted.
     */
    private fun sendPageSelectedStatistic(position: Int) {
        if (!ignorePageSelectedByStatistic && !rtl) {
            Statistics.trackAction("user.action", "profile.page_select_${if (startedWithChat) 1 else 0}_$position")
            Statistics.trackAction("user.action", "profile.swipe." + if (position == 0) "left" else "right")
            if (position == chatPosition) {
                sendOpenChatStat()
            }
        }
    }

    private fun setScreenshotLock() {
        this@ProfileActivity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Wraps the icon with DrawableCompat so tinting also works where drawables lack native tint
     * support, then sets the wrapped icon back. A null item or icon is skipped.
     */
    private fun setTintColorMenuItem(menuItem: MenuItem?, @AttrRes attrColor: Int) {
        val color = getAttrColor(attrColor)
        menuItem?.icon?.let {
            val wrapped = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrapped, color)
            menuItem.icon = wrapped
        }
    }

    /**
     * Reuses fragments that are already attached, detaching them first if they sit in another
     * container. For a left-to-right layout the list is [data, chat], giving dataPosition 0 and
     * chatPosition 1; right-to-left reverses this to chatPosition 0 and dataPosition 1.
     */
    private fun setUpPagerAdapter(intent: Intent, args: Bundle?) {
        val pager = binding.pager ?: return
        val chatFragment = getFragment(ChatFragment::class.java)
        val profileFragment = getFragment(ProfileDataFragment::class.java)
        removeFragment(pager.id, chatFragment)
        removeFragment(pager.id, profileFragment)
        val cf = chatFragment ?: createFragment(ChatFragment::class, args)
        (cf as? ChatFragment)?.let {
            it.setSplitMode(false)
            subscribeOnMessageToTopState(it)
        }

        val pf = profileFragment ?: createFragment(ProfileDataFragment::class, args)
        val list: MutableList<Fragment> = mutableListOf()
        list.add(pf)
        list.add(cf)
        rtl = Utils.isRTL()
        if (rtl) list.reverse()
        dataPosition = list.indexOf(pf)
        chatPosition = list.indexOf(cf)

        val adapter = SimpleFragmentPagerAdapter(this, supportFragmentManager, list, null, pager.id)
        pagerAdapter = adapter
        pager.adapter = adapter
        // This setter keeps a single listener, so the activity becomes the only page-change
        // listener.
        pager.setOnPageChangeListener(this)
        // Jumps without animation while ignorePageSelectedByStatistic is still true, so this
        // initial selection is not counted as a user swipe.
        pager.setCurrentItem(if (startedWithChat) chatPosition else dataPosition, false)
        // The keyboard is forced open only when the screen starts on the chat and the intent asks
        // for it; otherwise focus goes to the anchor view rather than the chat input.
        if (startedWithChat) {
            if (intent.getBooleanExtra("show keyboard", false)) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        } else {
            binding.focusAnchor?.requestFocus()
        }
    }

    /**
     * There is no pager in this mode, so onPageSelected never requests the profile; a screen
     * started with the chat requests it here instead.
     */
    private fun setUpSplitView(args: Bundle?) {
        if (startedWithChat) {
            userStorage.requestUserProfile(userId)
        }
        val chatFragment = getFragment(ChatFragment::class.java)
        val profileFragment = getFragment(ProfileDataFragment::class.java)

        removeFragment(R.id.profile_fragment, profileFragment)
        removeFragment(R.id.chat_fragment, chatFragment)

        val cf = chatFragment ?: createFragment(ChatFragment::class, args)
        (cf as? ChatFragment)?.let {
            it.setSplitMode(true)
            subscribeOnMessageToTopState(it)
        }

        val pf = profileFragment ?: createFragment(ProfileDataFragment::class, args)

        // Adds only fragments that are not attached yet, in one asynchronous transaction.
        val transaction = supportFragmentManager.beginTransaction()
        if (!pf.isAdded) {
            transaction.add(R.id.profile_fragment, pf)
        }
        if (!cf.isAdded) {
            transaction.add(R.id.chat_fragment, cf)
        }
        transaction.commit()
    }

    /**
     * Re-evaluates add-friend and notification item visibility on every change to outgoing
     * friendship requests.
     */
    private fun subscribeOnFriendshipState() {
        friendsUseCases.getOutgoingFriendshipRequestsFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { updateFrinedshipState() }
            .storeToComposite(onCreateSubscriptions)
    }

    /**
     * The listener is installed only while the chat fragment is started and cleared on stop.
     * messageToTopEnabled is later read by onPrepareOptionsMenu to show the present item.
     */
    private fun subscribeOnMessageToTopState(fragment: ChatFragment?) {
        fragment ?: return
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                fragment.setOnMessageToTopStateListener {
                    actionBarViewHolder?.setMessageToTopEnabled(it)
                    messageToTopEnabled = it
                }
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                fragment.setOnMessageToTopStateListener(null)
            }
        })
    }

    /**
     * Without a notifications view model no subscription is made; each new view state reaches
     * updatePushToggle on the UI thread.
     */
    private fun subscribeOnNotificationsSubscriptionsChanges() {
        notificationsViewModel?.streamNotificationsViewState
            ?.subscribeOnIO()
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribeDefault(::updatePushToggle)
            ?.storeToComposite(onCreateSubscriptions)
    }

    /**
     * Sends the statistic before clearing openChatClicked, so a button tap is still seen by
     * sendOpenChatStat.
     */
    private fun trackPageSelectedStatistic(position: Int) {
        sendPageSelectedStatistic(position)
        openChatClicked = false
        ignorePageSelectedByStatistic = false
    }

    /**
     * The count is always stored but only shown on the chat page. For example, 3 selected messages
     * while on the data page set the count to 3 and keep it hidden.
     */
    fun updateActionBarSelectedCounter(messages: Set<IMessage>) {
        val count = messages.size
        val showSelectedCount = count > 0 && binding.pager?.currentItem == chatPosition
        actionBarViewHolder?.setSelectedCount(count)
        actionBarViewHolder?.showSelectedCount(showSelectedCount)
    }

    /**
     * Does nothing until onPrepareOptionsMenu has found the add-friend item. The item is visible
     * only when the account may send requests, the user's role is USUAL, and the user is neither a
     * friend nor already sent a request.
     */
    private fun updateFrinedshipState() {
        addFriend ?: return
        val has = !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)

        val isUsualRole: Boolean = userUseCases.getSharedUser(userId).role == UserRole.USUAL
        val isNotFriend: Boolean = UserActions.getUserRelations(userId) !== UserActions.UserRelations.FRIEND
        val isFriendshipRequestSent: Boolean = friendsUseCases.isFriendshipRequestSent(userId)
        val isFriend: Boolean = friendsUseCases.isFriend(userId)
        addFriend?.isVisible = has && isUsualRole && isNotFriend && !isFriendshipRequestSent && !isFriend
        notificationPush?.isVisible = notificationToggleVisible
    }

    /**
     * Both post and stream notifications on gives the plain bell, both off the crossed-out bell,
     * and a mix the edit bell. The tint is the brand color whenever the data page is not current,
     * which includes split mode.
     */
    fun updatePushToggle(state: NotificationToggleViewState) {
        val pm = notificationPush ?: return
        pm.isVisible = notificationToggleVisible
        val bellIcon = when {
            state.notifyOnPosts && state.notifyOnStreams -> R.drawable.ic_notification_bell
            !state.notifyOnPosts && !state.notifyOnStreams -> R.drawable.ic_notification_bell_off
            else -> R.drawable.ic_notification_bell_edit
        }
        notificationPush?.setIcon(bellIcon)

        val color: Int = if (!isDataPosition()) {
            R.attr.themeTintsBrand
        } else {
            R.attr.themeStaticPrimaryLight
        }
        setTintColorMenuItem(notificationPush, color)
    }

    /**
     * Reports 1 when no action bar holder exists yet.
     */
    override fun getActionBarState(): Float {
        return actionBarViewHolder?.getRatio() ?: 1f
    }

    /**
     * Split mode and the data page count as "profile". For example, a friend viewed on the chat
     * page gives "friend.chat.nav_bar", and an unknown user counts as "stranger".
     */
    @get:UnifyStatistics.GiftSourcesSource
    val sendPresentNavBarStatKey: String
        get() {
            val isProfile = isSplitMode || !isChatPosition()
            val relation = if (user?.id?.let { friendsUseCases.isFriend(it) } == true) "friend" else "stranger"
            return relation + "." + (if (isProfile) "profile" else "chat") + ".nav_bar"
        }

    /**
     * For request code 112, when an end-of-stream interstitial is due, it waits for the first
     * RESUMED lifecycle state and then tries to show the ad. The super call is made on both paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 112) {
            val showAdState = interstitialAdsUseCases.getShowAdState(InterstitialPlace.ON_END_STREAM)
            if (showAdState is InterstitialState.NeedShowInterstitial) {
                onCreateSubscriptions.add(
                    lifecycle.stateAsFlowable()
                        .observeOn(UIScheduler.uiThread())
                        .filter { state ->
                            state.isAtLeast(Lifecycle.State.RESUMED)
                        }
                        .firstElement()
                        .subscribeWithLogError {
                            YandexInterstitialNavigator(
                                this,
                                interstitialAdsUseCases,
                                impressionDataStatsUseCase,
                                YandexInterstitialSource.STREAM_END
                            ).tryShowInterstitial(InterstitialPlace.ON_END_STREAM, this)
                        }
                )
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Avatar or custom view: split mode finishes; with CHAT_UP_BUTTON_FINISH it acts as back; on
     * the chat page it animates to the profile page without counting a page statistic; on the data
     * page it finishes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ab_avatar,
            R.id.ab_profile_custom_view -> {
                if (isSplitMode) {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.split.finish")
                    finish()
                    return
                }

                if (Config.CHAT_UP_BUTTON_FINISH.getBoolean()) {
                    onBackPressed()
                    return
                }

                if (isChatPosition()) {
                    ignorePageSelectedByStatistic = true
                    Statistics.trackAction("user.action", "profile.ab.custom_view.open_profile")
                    binding.pager?.setCurrentItem(dataPosition, true)
                } else {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.finish")
                    finish()
                }
            }
            R.id.ab_subtitle,
            R.id.ab_title,
            R.id.subtitle_area -> {
                if (isSplitMode) {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.spliti.finish")
                    finish()
                    return
                }
                Statistics.trackAction("user.action", "profile.ab.custom_view.open_profile")
                binding.pager?.setCurrentItem(dataPosition, true)
            }
            R.id.present -> {
                Statistics.trackAction("user.action", "profile.popup.present")
                // Returns without opening the market while the user is not loaded.
                giftNavigator.showGiftMarket(this@ProfileActivity, user?.id ?: return, sendPresentNavBarStatKey)
            }
        }

    }

    /**
     * Injection happens before super.onCreate, so fields are set before fragments restored by
     * super are created. Without a user component, saved state is discarded, the user is sent to
     * the launcher, any exception is only logged, and the rest of setup is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        val needLogin = component == null
        if (component != null) {
            component.inject(this)
            super.onCreate(savedInstanceState)
        } else {
            try {
                super.onCreate(null)
                returnToLauncher(this)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
        }
        if (!needLogin) {
            viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileActivityViewModel::class.java)
            this.notificationsViewModel = ViewModelProvider(this, notificationsViewModelFactory).get(ProfileNotificationsViewModel::class.java)

            setContentView(binding.root)
            userId = intent.getLongExtra("userId", 1)
            user = userStorage.getUser(userId)
            notificationsViewModel?.updateUser(userId)
            chatPeer = ChatPeer(ChatPeer.Type.USER, userId)
            startedWithChat = intent.getBooleanExtra("show chat", false)
            viewModel.sendStartedStat(userId, startedWithChat)
            // Split mode is decided purely by whether the inflated layout contains the profile
            // fragment container.
            isSplitMode = binding.profileFragment != null
            actionBarViewHolder = ActionBarViewHolder(this, isSplitMode).apply {
                if (!startedWithChat) {
                    addSubtitleShadow()
                }
            }
            val args = createFragmentArgsBundle(intent)
            KeyboardUtils.setAdjustPan(this)
            actionBarViewHolder?.setClickListeners(this)
            if (isSplitMode) {
                setUpSplitView(args)
            } else {
                setUpPagerAdapter(intent, args)
            }
            // Page selections after this point count as user actions.
            ignorePageSelectedByStatistic = false
            // The extra is removed so that a recreated activity reusing this intent does not
            // report the new profile twice.
            if (!startedWithChat && intent.getBooleanExtra(FIRST_SHOW, false)) {
                intent.removeExtra(FIRST_SHOW)
                Components.getAdsComponent()?.onNewProfileShown(this)
            }
            onCreateSubscriptions.add(
                billingNavigator.getSendVoteResult(this, TAG)
                    .subscribeWithLogError()
            )
            subscribeOnNotificationsSubscriptionsChanges()
            subscribeOnFriendshipState()
            // Bound to this activity's lifecycle, so the callback is active only while the
            // activity is at least started.
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }
    }

    /**
     * Deleted users get a separate, reduced menu resource, which onPrepareOptionsMenu handles
     * through prepareDeletedMenu.
     */
    override fun onCreateLocalizedOptionsMenu(menu: Menu?): Boolean {
        val menuId = if (user?.isDeleted == true) R.menu.profile_deleted else R.menu.profile
        menuInflater.inflate(menuId, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        pagerAdapter = null
        refreshGiftsBsHandlerDisposable?.dispose()
        actionBarViewHolder?.removeClickListeners()
    }

    /**
     * Handled items fall through to the menu-action statistic below; unknown items return super's
     * result and record nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> finish()
            R.id.menu_add_friend -> {
                viewModel.addFriend(userId, this)
            }
            R.id.menu_block_photo -> UserActions.blockPhoto(userId, true, this)
            R.id.menu_bookmark -> {
                viewModel.addToFavorites(user, this)
            }
            R.id.menu_call -> FakeAudioCallUseCase.handleMenuClick(this)
            R.id.menu_clear_history -> {
                deleteHistoryDelegate.showDeleteHistoryDialog(chatPeer, this)
            }
            R.id.menu_close_chat -> {
                conversationUseCases.closeChat(chatPeer, false)
                finish()
            }
            R.id.menu_create_shortcut -> createShortCut()
            R.id.menu_delete_photo -> UserActions.deletePhoto(userId, true, this)
            // chatPeer is set in onCreate before any menu exists, so the !! holds here.
            R.id.menu_ghost_mode_off -> chatsUseCases.setGhostEnabled(chatPeer!!, false)
            R.id.menu_ghost_mode_on -> chatsUseCases.setGhostEnabled(chatPeer!!, true)
            R.id.menu_ignore -> {
                UserActions.ignore(userId, true, this)
                UnifyStatistics.clientTapAddUserToBlacklist(userId.toString(), "chat")
            }
            R.id.menu_mark -> UserActions.markUser(userId)
            R.id.menu_photo_complaint -> {
                // With no attached profile data fragment the complaint cannot name a photo, so it
                // defers to super and records no statistic.
                val dataFragment = getFragment(ProfileDataFragment::class.java) ?: return super.onOptionsItemSelected(item)

                moderationNavigator.reportPhoto(this, userId, dataFragment.getCurrentPhotoId())
            }

            R.id.menu_present -> {
                giftNavigator.showGiftMarket(this@ProfileActivity, userId, sendPresentNavBarStatKey)
            }
            // After a complaint, the chat is refreshed from the server 500 ms later, and the user
            // is marked not bookmarked locally so the favorites view updates at once.
            R.id.menu_profile_complaint -> ComplaintActions.complaintOnUser(this@ProfileActivity, userId, "Profile") {
                binding.root.postDelayed({
                    chatsUseCases.updateChatFromServer(ChatPeer(ChatPeer.Type.USER, userId))
                }, 500L)
                user?.isBookmarked = false
                dataFragment?.updateFavoritesViewState()
            }
            R.id.menu_remove_friend -> viewModel.removeFriend(userId, this@ProfileActivity)
            R.id.menu_vote_up -> {
                onCreateSubscriptions.add(
                    billingNavigator.sendVote(this@ProfileActivity, TAG, userId, false, "chat.nav_bar.menu")
                        .subscribeWithLogError()
                )
            }
            R.id.menu_vote_down -> {
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Items with an empty action type send no menu statistic.
        UserMenuActionTypeProvider.getActionType(item.itemId).takeIf(String::isNotEmpty)?.let { type ->
            UnifyStatistics.clientTapUserMenuAction(
                userId.toString(),
                statProfilePresenceType,
                type
            )
        }

        return true
    }

    override fun onPageScrollStateChanged(state: Int) {
        // IDLE clears the flag, so a page chosen without touch does not count as a swipe.
        isPagerScrolled = state in arrayOf(ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING)
    }

    /**
     * Computes the action-bar ratio from the pager offset. Left to right with dataRatio 0.2 on the
     * data page at offset 0.5: dataOffset = 0.8 * 0.5 = 0.4, so the ratio is 0.6. Right to left at
     * rest, the chat page gives 1 and the data page 0; mid-scroll at offset 0.5 it gives 1 + 0.2 -
     * 0.4 = 0.8. A deleted user's dataRatio is treated as 0.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var dataRatio: Float = dataRatio
        val user: UserInfo? = this@ProfileActivity.user
        if (user != null && user.isDeleted) {
            dataRatio = 0.0f
        }
        val dataOffset = (1 - dataRatio) * positionOffset
        var newRatio = if (rtl) {
            if (positionOffset == 0f) {
                when (position) {
                    chatPosition -> 1.0f
                    dataPosition -> 0.0f
                    else -> 1 + dataRatio - dataOffset
                }
            } else {
                1 + dataRatio - dataOffset
            }
        } else {
            when (position) {
                dataPosition -> dataRatio + dataOffset
                chatPosition -> 1.0f
                else -> 0.0f
            }
        }
        actionBarViewHolder?.setNewRatio(newRatio)
        // Only a settled page (offset 0) swaps keyboard, focus and selection-count visibility.
        if (positionOffset == 0f) {
            when (position) {
                dataPosition -> {
                    chatFragment?.hideKeyboard()
                    binding.focusAnchor?.requestFocus()
                    dataFragment?.updateFavoritesViewState()
                    actionBarViewHolder?.showSelectedCount(false)
                }
                chatPosition -> {
                    chatFragment?.showKeyboard()
                    actionBarViewHolder?.showSelectedCount(true)
                }
            }
        }
    }

    /**
     * Order matters: statistics first, then a menu refresh and the screenshot lock for the new
     * page.
     */
    override fun onPageSelected(position: Int) {
        trackPageSelectedStatistic(position)
        invalidateOptionsMenu()
        lockScreenshots(position)
        val f = pagerAdapter?.getItem(position)
        if (f is PageFragment) {
            if (friendsUseCases.isFriend(userId) &&
                !userStorage.isSystemUser(userId)) {
                // One-time switch: shows the tooltip only on the first time
                val sp = getSharedPreferences("PreferencesSwitcher_" + "profile_push_status_tooltip", Context.MODE_PRIVATE)
                val showTooltip = if (!sp.getBoolean("profile_push_status_tooltip", true)) {
                    false
                } else {
                    check(sp.edit().putBoolean("profile_push_status_tooltip", false).commit()) {
                        "commit failed. The class is not thread safe and needs synchronization"
                    }
                    true
                }
                if (showTooltip) {
                    val text = localize("user_post_notifications_off_tooltip")
                    notificationPush?.actionView?.let { target ->
                        ToolTip.show(target, text, ToolTip.ArrowPosition.BOTTOM, true)
                    }
                }
            }
        } else if (f is ChatFragment) {
            // Marks the chat page active and pulls its latest state from the server.
            f.pageActive = true
            chatsUseCases.updateChatFromServer(ChatPeer(ChatPeer.Type.USER, userId))
        }
        // Leaving the chat page deactivates the chat fragment.
        if (position != chatPosition) {
            chatFragment?.pageActive = false
        }
        // No request is made once full profile information is loaded; otherwise the profile is
        // requested with the flag true on any page other than the data page.
        if (user != null && user!!.isFullInformationAvailable) {
            return
        }
        userStorage.requestUserProfile(userId, position != dataPosition)
    }

    /**
     * Clears FLAG_SECURE while paused and remembers the pager page so onResume can relock it. When
     * pausing on the profile page, the chat message panel also loses focus.
     */
    override fun onPause() {
        super.onPause()
        clearScreenshotLock()
        val pager = binding.pager ?: return
        if (!isSplitMode && pagerAdapter != null) {
            val position = pager.currentItem
            lastPosition = position
            when (pagerAdapter!!.getItem(position)) {
                is ProfileDataFragment -> {
                    chatFragment?.clearMessagePanelFocus()
                }
                else -> Unit
            }
        }
    }

    /**
     * Runs after every invalidateOptionsMenu and rebuilds all visibility from current state; later
     * steps override earlier ones, and the item references it stores are what
     * updateFrinedshipState, updatePushToggle and setActionBarState act on.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (user?.isDeleted == true) {
            prepareDeletedMenu(menu)
            return true
        }
        val isModerator = CurrentUserUtils.isModerator()
        val ghostModeOnMenuItem = menu.findItem(R.id.menu_ghost_mode_on)
        val ghostModeOffMenuItem = menu.findItem(R.id.menu_ghost_mode_off)
        val deletePhotoMenuItem = menu.findItem(R.id.menu_delete_photo)
        val blockPhotoMenuItem = menu.findItem(R.id.menu_block_photo)
        val ignoreMenuItem = menu.findItem(R.id.menu_ignore)
        addFriend = menu.findItem(R.id.menu_add_friend)
        val removeFriendMenuItem = menu.findItem(R.id.menu_remove_friend)
        val markMenuItem = menu.findItem(R.id.menu_mark)
        val photoComplaintMenuItem = menu.findItem(R.id.menu_photo_complaint)
        val profileComplaintMenuItem = menu.findItem(R.id.menu_profile_complaint)
        val createShortcutMenuItem = menu.findItem(R.id.menu_create_shortcut)
        shareIcon = menu.findItem(R.id.menu_share)
        val fakeAudioCallMenuItem = menu.findItem(R.id.menu_call)
        val clearHistoryMenuItem = menu.findItem(R.id.menu_clear_history)
        val closeHistoryMenuItem = menu.findItem(R.id.menu_close_chat)
        val presentMenuItem = menu.findItem(R.id.menu_present)
        notificationPush = menu.findItem(R.id.menu_notifications)
        bookmarkMenu = menu.findItem(R.id.menu_bookmark)
        menuOverflowButton = menu.findItem(R.id.menu_overflow)
        val voteUpMenu = menu.findItem(R.id.menu_vote_up)
        val voteDownMenu = menu.findItem(R.id.menu_vote_down)
        ghostModeOnMenuItem.setTitle(localize("menu_chat_ghostmode_on"))
        ghostModeOffMenuItem.setTitle(localize("menu_chat_ghostmode_off"))
        voteUpMenu.title = localize("profile_menu_vote_up")
        voteDownMenu.title = localize("profile_menu_vote_down")

        bookmarkMenu?.title = localize("profile_menu_bookmark")
        createShortcutMenuItem.setTitle(localize("profile_menu_create_shortcut"))
        closeHistoryMenuItem.setTitle(localize("message_history_menu_close_chat"))
        clearHistoryMenuItem.setTitle(localize("profile_menu_clear_history"))
        profileComplaintMenuItem.setTitle(localize("profile_menu_profile_complaint"))
        ignoreMenuItem.setTitle(localize("profile_menu_ignore"))
        deletePhotoMenuItem.setTitle(localize("profile_menu_delete_photo"))
        blockPhotoMenuItem.setTitle(localize("profile_menu_block_photo"))
        photoComplaintMenuItem.setTitle(localize("profile_menu_photo_complaint"))
        removeFriendMenuItem.setTitle(localize("profile_menu_remove_friend"))
        markMenuItem.setTitle(localize("profile_menu_mark"))
        markMenuItem.isVisible = false
        // A chat not loaded yet hides both ghost items; a loaded chat shows exactly one, the one
        // that switches its current ghost state.
        val ghostModeEnabled: Boolean? = chat?.let { chatsUseCases.chatGhostEnabled(it) }
        ghostModeOnMenuItem.isVisible = ghostModeEnabled != null && !ghostModeEnabled
        ghostModeOffMenuItem.isVisible = ghostModeEnabled ?: false
        if (!isModerator) {
            blockPhotoMenuItem.isVisible = false
            deletePhotoMenuItem.isVisible = false
        } else {
            photoComplaintMenuItem.isVisible = false
        }
        // Down-voting is hidden whenever the config flag is off, even on the chat page.
        if (!Config.PROFILE_DOWNVOTE_ENABLED.getBoolean()) {
            menu.findItem(R.id.menu_vote_down).isVisible = false
        }
        // In split mode both panes are visible, so none of this page-specific trimming applies.
        if (!isSplitMode) {
            if (isDataPosition()) {
                ghostModeOnMenuItem.isVisible = false
                ghostModeOffMenuItem.isVisible = false
                menu.findItem(R.id.menu_vote_up)?.isVisible = false
                menu.findItem(R.id.menu_vote_down)?.isVisible = false
                ignoreMenuItem.isVisible = false
                clearHistoryMenuItem.isVisible = false
                closeHistoryMenuItem.isVisible = false
                // A missing photo id or one of 0 or below leaves nothing to report, so the photo
                // complaint item is hidden.
                if ((user?.photoId ?: -1L) <= 0L) {
                    photoComplaintMenuItem.isVisible = false
                }

                shareIcon?.isVisible = true
                presentMenuItem?.isVisible = false
                notificationPush?.isVisible = true
                bookmarkMenu?.isVisible = false

                // Tints follow dataRatio, the same 0.5 threshold setActionBarState applies.
                val color = if (dataRatio > 0.5f) {
                    R.attr.themeTintsBrand
                } else {
                    R.attr.themeStaticPrimaryLight
                }

                setTintColorMenuItem(addFriend, color)
                setTintColorMenuItem(menuOverflowButton, color)
                setTintColorMenuItem(shareIcon, color)
                setTintColorMenuItem(notificationPush, color)
            } else {
                photoComplaintMenuItem.isVisible = false
                blockPhotoMenuItem.isVisible = false
                deletePhotoMenuItem.isVisible = false
                shareIcon?.isVisible = false
                // The present item follows the chat fragment's message-to-top state; bookmarking
                // is offered only for a loaded user who is not bookmarked.
                presentMenuItem?.isVisible = messageToTopEnabled
                notificationPush?.isVisible = false
                bookmarkMenu?.isVisible = user?.isBookmarked == false

                setTintColorMenuItem(addFriend, R.attr.themeTintsBrand)
                setTintColorMenuItem(menuOverflowButton, R.attr.themeTintsBrand)
                setTintColorMenuItem(notificationPush, R.attr.themeTintsBrand)
            }
        }
        FakeAudioCallUseCase.setUpMenu(fakeAudioCallMenuItem, binding.pager, isSplitMode, dataPosition)
        removeFriendMenuItem.isVisible = UserActions.getUserRelations(userId) === UserActions.UserRelations.FRIEND
        user?.userId?.let {
            notificationsViewModel?.updateUser(it)
        }
        // A null role is treated like USUAL; any other role, or a system user, hides the
        // moderation, friendship, ghost and notification items.
        var hideMenuItems = user?.role !in arrayOf(UserRole.USUAL, null)
        if (userStorage.isSystemUser(userId) || hideMenuItems) {
            ghostModeOnMenuItem.isVisible = false
            ghostModeOffMenuItem.isVisible = false
            removeFriendMenuItem.isVisible = false
            photoComplaintMenuItem.isVisible = false
            profileComplaintMenuItem.isVisible = false
            blockPhotoMenuItem.isVisible = false
            deletePhotoMenuItem.isVisible = false
            ignoreMenuItem.isVisible = false
            notificationPush?.isVisible = false
        }
        // Set from config last, overriding any earlier visibility for this item.
        createShortcutMenuItem.isVisible = Config.CREATE_SHORTCUT_MENU_ITEM_ENABLE.getBoolean()

        updateFrinedshipState()

        // For users with a non-USUAL role, once chat actions are known, every ghost, clean,
        // closing or complaint action missing from the allowed set hides its item.
        if (hideMenuItems && chatActions != null) {
            for (action in ChatAction.values()) {
                if (chatActions?.contains(action) == false) {
                    when (action) {
                        ChatAction.GHOST_MODE -> {
                            ghostModeOnMenuItem.isVisible = false
                            ghostModeOffMenuItem.isVisible = false
                        }
                        ChatAction.CLEAN -> clearHistoryMenuItem.isVisible = false
                        ChatAction.CLOSING -> closeHistoryMenuItem.isVisible = false
                        ChatAction.COMPLAINT -> profileComplaintMenuItem.isVisible = false
                        else -> {}
                    }
                }
            }
        }
        // Reinstalled on every menu preparation; the 600 ms debounce drops repeated taps. A user
        // not loaded yet is reported with an empty id and opened with id 0.
        notificationPush?.setOnDebouncedMenuItemClickListener(600L) {
            UnifyStatistics.clientTapOpenUserNotificationsOptions(user?.userId?.toString() ?: "", "profile")
            ProfileNotificationBottomSheet().show(supportFragmentManager, user?.id ?: 0L, "profile")
        }
        shareIcon?.setOnDebouncedMenuItemClickListener(600L) {
            oneLinkNavigator.shareUserProfile(this, userId, user?.isMale == true, false)
            Statistics.trackAction("user.action", "profile.$statProfilePresenceType.menu.share")
        }
        return true
    }

    /**
     * Forwards the result to every pager page. In split mode there is no adapter, so nothing is
     * forwarded here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val adapter = pagerAdapter ?: return
        val fragments = mutableListOf<Fragment>()
        for (i in 0 until adapter.count) {
            val fragment = adapter.getItem(i) ?: continue
            fragments.add(fragment)
        }
        fragments.forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * On the first resume lastPosition is -1, so a screen started with the chat locks according to
     * chatPosition; later resumes use the page saved in onPause.
     */
    override fun onResume() {
        super.onResume()
        val position = when (val position = lastPosition) {
            -1 -> if (startedWithChat) chatPosition else dataPosition
            else -> position
        }
        lockScreenshots(position)
    }

    /**
     * Each stream below ends by invalidating the menu or updating the action bar, so capability,
     * user and chat changes are reflected in visible items; all are kept in onStartSubscriptions.
     */
    override fun onStart() {
        super.onStart()
        onStartSubscriptions.add(
            accountUseCases.hasCapabilityFlow(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { invalidateOptionsMenu() }
        )

        onStartSubscriptions.add(
            userStorage.getUserObserver(userId)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { user ->
                    actionBarViewHolder?.update(user)
                    invalidateOptionsMenu()
                }
        )
        // Stores the chat and its allowed actions, which onPrepareOptionsMenu uses for ghost mode
        // and action-based hiding.
        chatPeer?.let { conversationUseCases.getChatWithActions(it) }
            ?.subscribeOnIO()
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribeDefault {
                chat = it.first
                chatActions = it.second
                invalidateOptionsMenu()
            }?.let { onStartSubscriptions.add(it) }
        // Reacts only to true values: it schedules the present tooltip, then records the
        // notification as shown for this user.
        onStartSubscriptions.add(
            birthdayUseCases.showBirthdayNotificationFlow(userId)
                .filterIsTrue()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault {
                    schedulePopup()
                    birthdayUseCases.setNotificationState(userId, true)
                }
        )
        onStartSubscriptions.add(
            messagesUseCases.getSelectedMessagesFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateActionBarSelectedCounter)
        )
    }

    /**
     * The ratio is stored even on the chat page, where the bar stays at 1. For example, 0.7 on the
     * data page sets the bar to 0.7 and brand-tints the icons; on the chat page the bar stays at
     * 1, while the tint still follows 0.7.
     */
    override fun setActionBarState(ratio: Float) {
        val isFullAlpha = ratio > 0.5f
        dataRatio = ratio
        val newRatio = if (isSplitMode) {
            1f
        } else {
            if (isChatPosition()) 1f else ratio
        }
        actionBarViewHolder?.setNewRatio(newRatio)
        val color = if (isFullAlpha) {
            R.attr.themeTintsBrand
        } else {
            R.attr.themeStaticPrimaryLight
        }

        setTintColorMenuItem(addFriend, color)
        setTintColorMenuItem(menuOverflowButton, color)
        setTintColorMenuItem(shareIcon, color)
        setTintColorMenuItem(notificationPush, color)
    }

    override fun setPagerScrollEnabled(scrollEnabled: Boolean) {
        binding.pager?.setPageScrollEnabled(scrollEnabled)
    }

    /**
     * Already on the chat page it does nothing; otherwise it marks the open as a button tap before
     * animating there.
     */
    fun showChat() {
        if (isChatPosition()) return

        openChatClicked = true
        binding.pager?.setCurrentItem(chatPosition, true)
    }

    /**
     * In split mode back finishes. Otherwise it moves toward the page the screen started on:
     * started on profile and on chat → data page; started on profile and on data → finish; started
     * on chat and on chat → finish; started on chat and on data → chat page. Without a pager it
     * finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isSplitMode) {
                finish()
                return
            }

            // Keeps the programmatic page change from being counted as a user swipe.
            ignorePageSelectedByStatistic = true
            binding.pager?.let {
                val targetPosition = when {
                    !startedWithChat || it.currentItem == chatPosition -> {
                        if (!startedWithChat && it.currentItem != dataPosition) {
                            dataPosition
                        } else {
                            finish()
                            return
                        }
                    }
                    else -> chatPosition
                }
                it.setCurrentItem(targetPosition, true)
            } ?: finish()
        }
    }
}
