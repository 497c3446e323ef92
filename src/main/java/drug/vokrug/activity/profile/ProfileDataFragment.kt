/*
 * Shows another user's profile: a swipeable photo pager, status, votes, gifts, badge, live-stream
 * notice, floating action buttons and a list of data rows built from the user's fields. update()
 * is the central refresh. onStart calls it when full information is already loaded, and
 * UserInfoEvent events for this userId call it later. It refills the shared photos list, notifies
 * the pager adapter and rebuilds the data rows, first removing every view tracked in dataViews.
 * The nested pager adapter caches one fragment per position in a bidirectional map, remaps the
 * cache when the photo list changes, and keeps a per-position blocked flag. onViewCreated must run
 * before update, because update relies on the bindings, holders and containers it creates.
 * Subscriptions are tied to the onPause, onStop and onDestroy disposers and to the base class's
 * onStart and onCreate composites.
 */
package drug.vokrug.activity.profile

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.button.MaterialButton
import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.favorites.domain.IFavoritesUseCases
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.account.domain.FieldContent
import drug.vokrug.account.domain.FieldType
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases
import drug.vokrug.activity.profile.presents.GiftsViewsHolder
import drug.vokrug.activity.profile.votes.VoteViewsHolder
import drug.vokrug.activity.profile.votes.VotesWithFavoritesBehavior
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.allTrue
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.bus.EventBus
import drug.vokrug.common.domain.IScreenPlacementUseCase
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentProfileDataBinding
import drug.vokrug.databinding.FragmentProfileDataFloatingButtonsBinding
import drug.vokrug.databinding.ProfilePhotosCounterBinding
import drug.vokrug.databinding.ProfileStreamNotificatorBinding
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.getAttrColor
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.objects.business.SocialNetwork
import drug.vokrug.objects.system.UserActions
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment
import drug.vokrug.runAfterDelay
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.command.CallStatSystemCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.activity.profile.RichGradientDrawable
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserVipLevel
import drug.vokrug.utils.BidiMap
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.Utils
import drug.vokrug.utils.dialog.BadgeChangedDialog
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.views.profileData.impl.ProfileData
import drug.vokrug.views.profileData.impl.ProfileDataActionDefault
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.sellmair.disposer.disposers

/**
 * One onClick method dispatches taps by view id from the ignore button, the vote and favorites
 * controls, the floating buttons and the live-stream notice.
 */
class ProfileDataFragment : BaseProfileDataFragment(), View.OnClickListener {
    /**
     * Created in onViewCreated and cleared in onDestroy; getCurrentPhotoId dereferences it with
     * !!, so it must not be called before the view exists.
     */
    private var adapter: PhotosFragmentPagerAdapter? = null
    /**
     * Ordered photo ids: the main photo first, when its id is above zero, then the album photos.
     * The same list instance is shared with the adapter and with PhotosCounterBadgeHolder, so
     * updatePhotos refills it in place instead of replacing it.
     */
    private val photos = ArrayList<Long>()
    /**
     * Every view that performUpdateUserData adds to dataRoot, including the reusable containers.
     * The next rebuild removes exactly these views, so rows never pile up across updates.
     */
    private val dataViews = ArrayList<View?>()
    /**
     * Decides whether an extra promo page follows the photos and whether that page offers one
     * specific gift or the general gift market.
     */
    private val promoConfig = Config.ALBUM_PROMO_ITEM.objectFromJson(AlbumPromoConfig::class.java)
    private val binding by viewBinding(FragmentProfileDataBinding::bind)
    /**
     * These three bindings wrap the same root as binding. They are created in onViewCreated and
     * set to null in onDestroyView, which is why all later uses go through ?.
     */
    private var bindingStreamNotificator: ProfileStreamNotificatorBinding? = null
    private var bindingFloatingButtons: FragmentProfileDataFloatingButtonsBinding? = null
    private var bindingPhotosCounter: ProfilePhotosCounterBinding? = null
    private var giftsViewsHolder: GiftsViewsHolder? = null
    /**
     * Built in onViewCreated after the adapter. onStart and the photo-blurred handler dereference
     * it with !!, so both depend on onViewCreated having run first.
     */
    private var photosCounterBadgeHolder: PhotosCounterBadgeHolder? = null
    @Inject
    lateinit var giftNavigator: IGiftsNavigator
    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var vipNavigator: IVipNavigator

    @Inject
    lateinit var profileActivityNavigator: ProfileActivityNavigator

    @Inject
    lateinit var openVideoStreamNavigator: IOpenVideoStreamNavigator

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var favoritesUseCases: IFavoritesUseCases

    @Inject
    lateinit var screenPlacementUseCases: IScreenPlacementUseCase

    @Inject
    lateinit var videoStreamUseCases: IVideoStreamUseCases

    @Inject
    lateinit var streamingGoalsUseCases: IStreamingGoalsUseCases

    @Inject
    lateinit var configUseCases: IConfigUseCases

    @Inject
    lateinit var searchIteratorUseCases: ISearchIteratorUseCases

    @Inject
    lateinit var giftsUseCases: IGiftsUseCases

    @Inject
    lateinit var rewardedActionUseCases: IRewardedActionUseCases

    @Inject
    lateinit var friendsUseCases: IFriendsUseCases

    @Inject
    lateinit var favoriteStatUseCase: IFavoriteStatsUseCase

    @Inject
    lateinit var chooseImagesNavigator: ChooseImagesNavigator

    /**
     * Set whenever a vote is started. onResume consumes it and asks for a fresh profile, so the
     * vote counters catch up once the screen is shown again.
     */
    private var lastActionWasVote = false

    private var voteViewsHolder: VoteViewsHolder? = null
    /**
     * Exists only after the add-photo sheet has been opened. It receives both the images from the
     * chooser flow and the matching activity results.
     */
    private var addingHandler: BaseAddingHandler? = null
    /**
     * Holds the "next user" search requests. It is cleared in onDestroyView, so a lookup still in
     * flight cannot finish or restart the activity after the view is gone.
     */
    private val searchDisposable = CompositeDisposable()

    /**
     * Billing requests (vote and gift sending) subscribe on this IO scheduler.
     */
    private val scheduler: Scheduler = Schedulers.io()

    /**
     * Activity-scoped, so the image chooser and this fragment share one action flow; onStart
     * listens on it for selected images.
     */
    private val chooseImagesViewModel: ChooseImagesViewModel by activityViewModels()

    /**
     * Plain FrameLayouts given generated ids in onViewCreated. Child fragments are attached to
     * them by id, so each rebuild re-adds the same container instance rather than a new one.
     */
    private var vipLevelContainer: FrameLayout? = null
    private var aboutMyselfContainer: FrameLayout? = null
    private var interestsContainer: FrameLayout? = null
    private var streamGoalContainer: FrameLayout? = null

    /**
     * Makes sure the social networks header row is added only before the first social link.
     */
    private var spanAdded = false

    /**
     * Resolved lazily. When it is null, the birthday and gender rows are skipped, updateIgnore
     * does nothing and the ignore button gets no click listener.
     */
    private val userStorage: UsersRepository? by lazy {
        Components.getUserStorageComponent()
    }

    /**
     * Lazy, so the config is read only on first use, after injection has filled configUseCases.
     */
    private val streamingGoalsConfig: StreamingGoalConfig by lazy {
        configUseCases.getSafeJson(Config.STREAMING_GOAL,
            StreamingGoalConfig::class.java)
    }

    /**
     * Common base for both promo pages. The adapter's remapping step recognises either kind
     * through this type.
     */
    abstract class PromoFragment : drug.vokrug.activity.profile.ProfileFragment(),
        View.OnClickListener

    /**
     * The single page shown when the user has no photos; getCount reports 1 in that case.
     */
    class StubFragment : drug.vokrug.activity.profile.ProfileFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.fragment_profile_stub, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The stub layout's root must be an ImageView, or this cast throws.
            val imageView = view as ImageView
            // Deleted users get a center-cropped stub, while other users keep the layout's scale
            // type.
            if (user.isDeleted) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            ProfileUtils.setStub(user.nick, user.isMale, imageView, user.isDeleted)
        }
    }

    class PresentPromoFragment : PromoFragment() {
        @Inject
        lateinit var giftNavigator: IGiftsNavigator

        override fun onAttach(context: Context) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onClick(v: View) {
            // The same two message-source strings are used by the other promo page, so gift
            // statistics tell friends and strangers apart.
            val messageSource = if (isFriend) "friend.photo_list" else "stranger.photo_list"
            val activity = requireActivity()
            giftNavigator.showGiftMarket(activity, userId, messageSource)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_profile_promo, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val button = view.findViewById<MaterialButton>(R.id.button)
            button.text = L10n.localize("photos_promo_button")
            button.setOnClickListener(this)
            val present = view.findViewById<AppCompatImageView>(R.id.present)
            present.setOnClickListener(this)
            // If decoding the gift drawable runs out of memory, the image is left empty and shared
            // caches are trimmed instead of the app crashing.
            try {
                present.setImageResource(R.drawable.ic_gift_colored)
            } catch (e: OutOfMemoryError) {
                Components.getIMemoryManager().trimCaches()
            }
        }
    }

    /**
     * Promo page for one gift, picked at random from the ids passed in arguments. The change
     * button picks and loads another random id, and the main button sends the current gift for
     * coins.
     */
    class SpecificPresentPromoFragment : PromoFragment() {
        /**
         * Despite its name, it is cleared in onDestroyView, so the gift-result and send-gift
         * subscriptions live only as long as the view.
         */
        private var onCreateDisposable = CompositeDisposable()

        @Inject
        lateinit var billingNavigator: IBillingNavigator
        /**
         * Stays empty when the arguments carry no "presentIds" array.
         */
        private var presentIds = LongArray(0)
        private var presentId: Long = 0
        private val r = Random()
        private var presentView: AppCompatImageView? = null
        private val scheduler: Scheduler = Schedulers.io()

        override fun onAttach(context: Context) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        /**
         * Needs a non-empty presentIds array, because Random.nextInt(0) throws. The same id can
         * come up twice in a row.
         */
        private fun setRandomPresentId() {
            presentId = presentIds[r.nextInt(presentIds.size)]
        }

        private fun loadPresentImage() {
            presentView?.showServerImage(ImageType.GIFT.getBigRef(presentId), ShapeProvider.ORIGINAL)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_profile_promo_specific, container, false)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            onCreateDisposable.clear()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The adapter stores the configured ids under this key when it creates the page.
            requireArguments().getLongArray("presentIds")?.let { presentIds = it }

            setRandomPresentId()
            presentView = view.findViewById(R.id.present)
            val button: MaterialButton = view.findViewById(R.id.button)
            button.setOnClickListener(this)
            val changeButton: View = view.findViewById(R.id.changeButton)
            changeButton.setOnClickListener(this)
            loadPresentImage()
            // Subscribes to the billing flow's send-gift results for this tag, so results keep
            // being handled and errors are logged while the view exists.
            handleSendGift()
        }

        private fun handleSendGift() {
            val d = billingNavigator.getSendGiftResult(
                requireActivity(),
                "SpecificPresentPromoFragment"
            ).subscribeOn(scheduler)
                .subscribeWithLogError()
            onCreateDisposable.add(d)
        }

        private fun sendGift() {
            // Sends whichever presentId is current at the moment of the tap, paying with coins,
            // and picks the message source by friendship.
            val d = billingNavigator.sendGift(
                requireActivity(),
                "SpecificPresentPromoFragment", userId, presentId, false, PurchaseType.FOR_COINS, if (isFriend) "friend.photo_list" else "stranger.photo_list"
            ).subscribeOn(scheduler)
                .subscribeWithLogError()
            onCreateDisposable.add(d)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.button -> {
                    sendGift()
                }
                R.id.changeButton -> {
                    setRandomPresentId()
                    loadPresentImage()
                }
            }
        }

        companion object {
            private const val TAG = "SpecificPresentPromoFragment"
        }
    }

    /**
     * Page layout: positions 0 to photos.size - 1 are PhotoFragments; position photos.size is the
     * promo page when promo is enabled; an empty photo list gives one StubFragment at position 0.
     */
    inner class PhotosFragmentPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        /**
         * Maps position to fragment in both directions, so getItem can reuse a cached page and
         * getItemPosition can find a fragment's position.
         */
        private var fragments = BidiMap<Int, Fragment>()
        /**
         * Per-position "view blocked" flags, filled by getItem and the blur action and rebuilt in
         * notifyDataSetChanged.
         */
        private val blockedFragments = HashMap<Int, Boolean>()

        /**
         * Returns the cached fragment when there is one. Otherwise it builds the right page type,
         * merges arguments and caches it under the position.
         */
        override fun getItem(position: Int): Fragment {
            if (fragments.containsKey(position)) {
                return fragments.getValue(position)
            }
            var fragment: drug.vokrug.activity.profile.ProfileFragment
            val args = Bundle()
            when {
                photos.isEmpty() -> {
                    fragment = StubFragment()
                }
                // Reached only when getCount added the extra page, which happens when promo is
                // enabled for the user's gender.
                position == photos.size -> {
                    if (promoConfig!!.specificPresent) {
                        fragment = SpecificPresentPromoFragment()
                        // Copies the configured ids for the user's gender into a LongArray, the
                        // form a Bundle can store.
                        val presenIds = promoConfig.getList(user.isMale)
                        val ids = LongArray(presenIds.size)
                        for (i in presenIds.indices) {
                            ids[i] = presenIds[i]
                        }
                        args.putLongArray("presentIds", ids)
                    } else {
                        fragment = PresentPromoFragment()
                    }
                }
                else -> {
                    val photoFragment = PhotoFragment()
                    fragment = photoFragment
                    // Listens to the photo page's actions for the lifetime of
                    // onCreateSubscription. An add-photo request opens the chooser, and a blurred
                    // photo hides the counter and badge.
                    val actionsSubscription = photoFragment.actionSubject.subscribe({ action ->
                        when (action) {
                            PhotoFragment.PhotoFragmentActions.SHOW_PHOTO_BOTTOM_SHEET -> showAddPhotoBottomSheet()
                            PhotoFragment.PhotoFragmentActions.PHOTO_BLURRED -> {
                                // A blur always marks page 0 as blocked, whichever page sent the
                                // action.
                                blockedFragments[0] = true
                                photosCounterBadgeHolder!!.hideCounterAndBadge()
                            }
                            else -> {
                            }
                        }
                    }, LOG_THROWABLE)
                    onCreateSubscription.add(actionsSubscription)
                    // When the album is blocked, every page except position 0 starts blocked. For
                    // example, position 2 gets true while position 0 gets false until a blur marks
                    // it.
                    val isAlbumBlocked = isNeedBlockViewPhotos()
                    photoFragment.setBlockViewAvatar(isAlbumBlocked, position)
                    blockedFragments[position] = position != 0 && isAlbumBlocked
                    args.putLong("photoId", photos[position])
                }
            }
            // Copies this fragment's own arguments into each page's Bundle, so every page sees the
            // same keys along with its page-specific ones.
            args.putAll(arguments)
            fragment.arguments = args
            fragments.put(position, fragment)
            return fragment
        }

        /**
         * Examples: 3 photos with promo enabled gives 4 pages, with promo disabled gives 3, and no
         * photos gives 1.
         */
        override fun getCount(): Int {
            if (photos.isEmpty()) {
                return 1
            }
            return if (promoConfig!!.isEnabledFor(user.isMale)) {
                photos.size + 1
            } else {
                photos.size
            }
        }

        /**
         * Fragments still in the remapped cache report their current position. Fragments dropped
         * from it report POSITION_NONE, so ViewPager destroys them and asks getItem again;
         * anything that is not a Fragment stays unchanged.
         */
        override fun getItemPosition(item: Any): Int {
            return if (item is Fragment) {
                fragments.getKey(item) ?: PagerAdapter.POSITION_NONE
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }

        /**
         * Positions that have no flag count as unblocked.
         */
        fun isFragmentBlocked(position: Int): Boolean {
            return blockedFragments[position] ?: false
        }

        /**
         * Rebuilds the position cache and blocked flags to match the new photos list before
         * calling super, because super makes ViewPager ask getItemPosition for every live page.
         */
        override fun notifyDataSetChanged() {
            val isAlbumBlocked = isNeedBlockViewPhotos()
            // Keeps page 0's blur state across the clear below, since only a blur action sets it.
            val firstAlbumBlockViewState =
                if (blockedFragments.containsKey(0)) blockedFragments[0]!! else false
            blockedFragments.clear()
            val fragmentsMap = BidiMap<Int, Fragment>()
            for ((key, value) in fragments) {
                when (value) {
                    is PromoFragment -> if (key == photos.size) {
                        fragmentsMap.put(photos.size, value)
                    }
                    is StubFragment -> if (photos.size == 0) {
                        fragmentsMap.put(photos.size, value)
                    }
                    is PhotoFragment -> {
                        val photoId = value.photoId
                        // The photo's index in the new list, or -1 when the photo is gone.
                        val position = photos.indexOf(photoId)
                        value.setBlockViewAvatar(isAlbumBlocked, position)
                        // While the album is blocked, page 0 keeps its previous flag and every
                        // other position is blocked. When it is not blocked, the map stays empty,
                        // so every page reports unblocked.
                        if (isAlbumBlocked) {
                            val lastState =
                                if (position == 0) firstAlbumBlockViewState else true
                            blockedFragments[position] = lastState
                        }
                        // Kept only if the photo's index did not change. For example, when [A, B,
                        // C] becomes [B, C], B moves from key 1 to index 0, so it is dropped and
                        // recreated.
                        if (key != null && position == key) {
                            fragmentsMap.put(position, value)
                        }
                    }
                }
            }
            fragments = fragmentsMap
            super.notifyDataSetChanged()
        }

        /**
         * Calls unblock on every cached photo page; promo and stub pages are skipped.
         */
        fun unblockPhotoFragments() {
            for ((_, value) in fragments) {
                val fragment = value as? PhotoFragment
                fragment?.unblock()
            }
        }
    }

    /**
     * Events that do not concern this profile's userId are ignored, so another user's updates do
     * not rebuild this screen.
     */
    fun updateUserData(userInfoEvent: UserInfoEvent) {
        if (!userInfoEvent.intersect(userId)) {
            return
        }
        update()
    }

    /**
     * Returns null when the vote views do not exist yet or any more.
     */
    fun updateFavoritesViewState(): Unit? {
        return voteViewsHolder?.updateVotes(user)
    }

    /**
     * Asking the adapter for the current item can create and cache the page if it was never built.
     * Promo and stub pages give 0.
     */
    fun getCurrentPhotoId(): Long {
        return (adapter!!.getItem(binding.photosPager.currentItem) as? PhotoFragment)?.photoId
            ?: 0L
    }

    /**
     * Whatever the flag says, it removes the guest notification for this user.
     */
    override fun setCurrentPage(currentPage: Boolean) {
        val notificationsAppScopeUseCases = Components.getNotificationsAppScopeUseCases()
        notificationsAppScopeUseCases.removeNotification(NotificationTypes.GUEST, userId)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off this fragment's contribution to the options menu.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_data, container, false)
    }

    /**
     * Drops holders and containers along with the fragment, since they hold references to views
     * and the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        giftsViewsHolder = null
        adapter = null
        addingHandler = null
        aboutMyselfContainer = null
        interestsContainer = null
        vipLevelContainer = null
        streamGoalContainer = null
        voteViewsHolder = null
        photosCounterBadgeHolder = null
    }

    /**
     * Empties the vote container and drops the secondary bindings and the counter holder, so none
     * of them outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (view?.findViewById(R.id.layout_root) as ConstraintLayout?)?.apply {
            removeAllViews()
        }
        bindingFloatingButtons = null
        bindingPhotosCounter = null
        bindingStreamNotificator = null
        photosCounterBadgeHolder = null
        giftsViewsHolder?.clear()
        // Cancels any next-user lookup still running.
        searchDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so each vote triggers one profile refresh.
        if (lastActionWasVote) {
            lastActionWasVote = false
            user.userId?.let { userUseCases.requestUserProfile(it.toLong()) }
        }
        // The free-vote tooltip is offered only when the profile was not opened with the chat
        // shown and the user is not deleted.
        if (!requireArguments().getBoolean("show chat", false) && !user.isDeleted) {
            // Runs 200 ms later on the UI thread. The subscription is disposed on pause, so
            // leaving the screen within that window cancels the tooltip.
            val tooltipSubscription = runAfterDelay(
                200, TimeUnit.MILLISECONDS, UIScheduler.uiThread()
            ) {
                // Shows nothing unless the rewarded-action use case says the vote tooltip is
                // available.
                if (!rewardedActionUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.VOTE, false)) {
                    return@runAfterDelay
                }
                voteViewsHolder?.tooltipAnchor?.let { anchorView ->
                    anchorView.post {
                        ToolTip.show(
                            anchorView,
                            L10n.localize("vote_up_try_for_free"),
                            ToolTip.ArrowPosition.BOTTOM,
                            true,
                            true
                        )
                    }
                }
            }
            this.disposers.onPause.add(tooltipSubscription)
        }
    }

    override fun onStart() {
        super.onStart()
        // Until full information has arrived, the screen waits for a UserInfoEvent to call update.
        if (user.isFullInformationAvailable) {
            update()
        }
        bindingFloatingButtons?.fabsContainer?.visibility = if (!user.isDeleted) View.VISIBLE else View.GONE
        // Picks the image-selection results out of the shared chooser flow. They are passed on
        // only if the add-photo sheet has created a handler, and the subscription ends in onStop.
        val selectedImages = io.reactivex.Flowable.fromPublisher(chooseImagesViewModel.actionFlow)
            .ofType(ChooseImagesActions.ImagesSelected::class.java)
            .map { it.images }
        val imagesSubscription = IOScheduler.subscribeOnIO(selectedImages)
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { addingHandler?.sendImages(it) }
        lifecycle.disposers.onStop.add(imagesSubscription)
        // Feeds the current user's own photo list to the counter holder on the UI thread; this is
        // skipped when there is no current user.
        Components.getCurrentUser()?.photoStorage?.photos?.observeOn(UIScheduler.uiThread())
            ?.subscribe(photosCounterBadgeHolder!!.photoListConsumer, LOG_THROWABLE)
            ?.let { onStartSubscription.add(it) }
        // These extras are present only when the profile was opened from search results or geo
        // search. The iterator id falls back to 0.
        val incomingIntent = requireActivity().intent
        val hasIteratorId = incomingIntent.hasExtra("EXTRA_SEARCH_PRESENTER_ID")
        val hasGeoTimestamp = incomingIntent.hasExtra("EXTRA_GEO_SEARCH")
        val iteratorId =
            incomingIntent.getLongExtra("EXTRA_SEARCH_PRESENTER_ID", 0)
        val userInfoSubscription = IOScheduler.subscribeOnIO(
            EventBus.instance.getEventsFlow(UserInfoEvent::class.java)
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateUserData)
        onStartSubscription.add(userInfoSubscription)
        // The "next" button appears only for profiles opened from a search, and each tap asks the
        // iterator for the user after this one.
        if (hasIteratorId || hasGeoTimestamp) {
            bindingFloatingButtons?.floatingButtonSearchNext?.apply {
                visibility = View.VISIBLE
            }
            bindingFloatingButtons?.floatingButtonSearchNext?.setOnDebouncedClickListener {
                Statistics.userAction(if (hasGeoTimestamp) "geosearch.profile.next" else "search.profile.next")
                // The button is disabled while a lookup runs, so repeated taps cannot start
                // parallel requests.
                val nextUserSubscription = searchIteratorUseCases
                    .getNextUser(userId, iteratorId, hasGeoTimestamp)
                    .doOnSubscribe {
                        bindingFloatingButtons?.floatingButtonSearchNext?.isEnabled = false
                    }
                    .observeOn(UIScheduler.uiThread())
                    .doOnComplete {
                        bindingFloatingButtons?.floatingButtonSearchNext?.isEnabled = false
                        requireActivity().finish()
                    }
                    .subscribeWithLogError { nextUserId ->
                        val activity = requireActivity()
                        activity.finish()
                        val navigator = profileActivityNavigator
                        if (nextUserId != null) {
                            navigator.startProfile(
                                activity,
                                nextUserId,
                                iteratorId,
                                hasGeoTimestamp,
                                if (hasGeoTimestamp) "GeoSearchResultsNext" else "SearchResultsNext"
                            )
                        }
                    }
                searchDisposable.add(nextUserSubscription)
            }
            // In landscape outside split mode, after a 200 ms delay the scroll view moves to the
            // status area, offset by 180 dp.
            val isLandscapeOrientation =
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            if (!profileActivity.isSplitMode && isLandscapeOrientation) {
                Observable.just(context)
                    .observeOn(Schedulers.newThread())
                    .delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(UIScheduler.uiThread())
                    .subscribeWithLogError { context ->
                        if (context == null) {
                            return@subscribeWithLogError
                        }
                        val offset = Utils.dp(180, context)
                        MyProfileDataFragment.scrollToView(binding.scroll, binding.profileStatus, offset)
                    }.also { onStartSubscription.add(it) }
            }
        } else {
            // Profiles not opened from a search never show the next button.
            bindingFloatingButtons?.floatingButtonSearchNext?.setVisibility(false)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ignore -> {
                // Tracks the tap, then asks UserActions to ignore the user.
                Statistics.trackAction("user.action", "below-profile-data.ignore")
                UnifyStatistics.clientTapAddUserToBlacklist(userId.toString(), "profile")
                UserActions.ignore(userId, true, requireActivity())
            }
            // layout_root gets this listener only in single-option vote mode, where tapping the
            // whole vote area counts as a vote up.
            R.id.btn_vote_up, R.id.counter_vote_up, R.id.layout_root -> {
                voteViewsHolder?.animate = true
                onVoteClick(true)
            }
            // With the favorites vote behaviour, the down-side controls add the user to favorites.
            // Otherwise they are a vote down, which onVoteClick only counts.
            R.id.btn_add_favorite_icon, R.id.btn_vote_down, R.id.counter_vote_down -> if (voteViewsHolder?.votesBehaviour is VotesWithFavoritesBehavior) {
                onAddToFavoritesClick()
            } else {
                onVoteClick(false)
            }
            R.id.floating_button_gift, R.id.floating_button_vote_up -> {
                // Both floating buttons use the same friend or stranger message source. Only the
                // vote button sets lastActionWasVote for the refresh in onResume.
                val isVoting = v.id == R.id.floating_button_vote_up
                val messageSource: String
                if (isVoting) {
                    lastActionWasVote = true
                    messageSource = if (isFriend) "friend.fab" else "stranger.fab"
                    sendVote(userId, messageSource)
                } else {
                    messageSource = if (isFriend) "friend.fab" else "stranger.fab"
                    sendGift(userId, messageSource)
                }
            }
            R.id.floating_button_chat -> {
                Statistics.userAction("search.profile.open_chat")
                profileActivity.showChat()
            }
            R.id.floating_button_call -> {
                val user = user ?: return
                UnifyStatistics.clientTapBizCall()

                // A call statistics command for this user is sent before the dialer opens.
                CallStatSystemCommand(user.id.toLong()).send()
                startCall(user.phone)
            }

            R.id.live_stream -> {
                // Opens the stream only when the profile carries a video translation field.
                if (user.hasField(Field.VIDEO_TRANSLATION_ID)) {
                    openVideoStreamNavigator.openVideoStreamWithUser(
                        requireActivity(),
                        user.streamId.toLong(),
                        userId,
                        "profile"
                    )
                }
            }
        }
    }

    /**
     * Adds a row for one social network only when a link with a non-empty id exists, the network's
     * app is installed and the user is not deleted.
     */
    private fun addSocialNetwork(inflater: LayoutInflater, socialNetwork: SocialNetwork) {

        val social = user.getSocialNetworkLink(socialNetwork)

        if (social != null &&
            !TextUtils.isEmpty(social.id) &&
            social.isAppInstalled(context) &&
            !user.isDeleted
        ) {
            // The first qualifying network also adds a transparent header row.
            if (!spanAdded) {
                addUserData(
                    "profile_social_networks", null, ViewType.HORIZONTAL, inflater, null, false
                ).setBackgroundColor(resources.getColor(R.color.transparent))
                spanAdded = true
            }

            val link = social.id
            // The row shows the account id, and the link is looked up again when tapped. If
            // opening fails, the exception is logged and a "cant_open" action is counted instead
            // of crashing.
            addUserData(link, "", ViewType.HORIZONTAL, inflater, null, true, socialNetwork.icon)
                .setOnClickListener {
                    val socialInfo = user.getSocialNetworkLink(socialNetwork)
                    try {
                        socialInfo!!.openApp(context)
                        // Statistics carry the viewer's gender; an unknown current user counts as
                        // male, because only an explicit false gives "female".
                        val gender = if (Components.getCurrentUserNullable()?.isMale != false) "male" else "female"
                        Statistics.userAction(socialNetwork.appId + ".ProfileFragment.open." + gender)
                    } catch (ex: Throwable) {
                        CrashCollector.logException(ex)
                        Statistics.userAction(socialNetwork.appId + ".ProfileFragment.cant_open")
                    }
                }
        }
    }

    /**
     * True only when the config enables album blocking, the viewed user is a friend and the
     * viewer's own photo storage is empty. With no current user, it is false.
     */
    private fun isNeedBlockViewPhotos(): Boolean {
        val enableAlbumBlock = Config.BLOCK_VIEW_PHOTOS_ENABLED.getBoolean()
        if (!enableAlbumBlock) return false
        if (!friendsUseCases.isFriend(userId)) return false
        val selfAlbum = Components.getCurrentUser()?.photoStorage
        return selfAlbum?.isEmpty() ?: false
    }

    private fun sendGift(id: Long, messageSource: String) {
        giftNavigator.showGiftMarket(requireActivity(), id, messageSource)
    }

    /**
     * Starts a vote through billing on the IO scheduler and ignores its result here. The outcome
     * arrives through the getSendVoteResult subscription made in onViewCreated.
     */
    private fun sendVote(id: Long, messageSource: String) {
        val d = billingNavigator.sendVote(requireActivity(), TAG, id, true, messageSource)
            .subscribeOn(scheduler)
            .subscribe()
        onCreateSubscription.add(d)
    }

    /**
     * Every tap sets the refresh flag and is counted, but a vote down stops there and sends no
     * request.
     */
    private fun onVoteClick(voteFor: Boolean) {
        lastActionWasVote = true
        Statistics.trackAction("user.action", "profile.data.vote." + if (voteFor) "up" else "down")
        if (!voteFor) {
            return
        }
        sendVote(userId, if (isFriend) "friend.bar" else "stranger.bar")
    }

    private fun onAddToFavoritesClick() {
        // Three outcomes: a fresh add marks the user bookmarked and refreshes the votes; an
        // existing favorite opens a confirmation to remove it; a missing benefit opens the VIP
        // screen.
        val result = favoritesUseCases.addToFavorites(user.toSharedUser())
        when (result) {
            IFavoritesUseCases.AddingResult.SUCCESS -> {
                DialogBuilder.showToastShort("added_to_favorites")
                user.userId?.let {
                    favoriteStatUseCase.trackAddToFavorites(
                        it.toLong(),
                        IFavoriteStatsUseCase.FavoriteStatSource.Profile
                    )
                }
                user.setBookmarked(true)
                voteViewsHolder?.updateVotes(user)
            }
            IFavoritesUseCases.AddingResult.ALREADY_ADDED -> {
                val messageText = MessageBuilder.build(
                    L10n.localize("dialog_message_old_favorite", user.nick),
                    IRichTextInteractor.BuildType.SMILES
                )
                user.userId?.let {
                    favoriteStatUseCase.trackShowRemoveFromFavoritesDialog(
                        it.toLong(),
                        IFavoriteStatsUseCase.FavoriteStatSource.Profile
                    )
                }
                // Removal happens only on the positive button. It clears the bookmark locally,
                // removes the user from favorites, tracks the removal and refreshes the votes.
                ConfirmDialog()
                    .setCaption(L10n.localize("delete"))
                    .setText(messageText)
                    .setPositiveText(L10n.localize("delete"))
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveAction {
                        user.setBookmarked(false)
                        favoritesUseCases.removeFromFavorites(userId)
                        user.userId?.let {
                            favoriteStatUseCase.trackRemoveFromFavorites(
                                it.toLong(),
                                IFavoriteStatsUseCase.FavoriteStatSource.Profile
                            )
                        }
                        voteViewsHolder?.updateVotes(user)
                        DialogBuilder.showToastShort("removed_from_favorites")
                    }
                    .show(requireActivity())
            }
            IFavoritesUseCases.AddingResult.BENEFIT_NOT_AVAILABLE -> vipNavigator.launchFromFavorites(
                requireActivity(), "Profile"
            )
        }
    }

    private fun startCall(phoneNumber: String) {
        UserActions.callPhoneNumber(requireActivity(), phoneNumber)
    }

    private fun startLink(terrestrialLink: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        var link = terrestrialLink
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://$link"
        }
        runCatching {
            intent.data = Uri.parse(link)
            startActivity(intent)
        }.onFailure {
            DialogBuilder.showToastShort("error_invalid_link")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The adding handler gets the first look at results. If it reports them as handled, the
        // base class never sees them.
        if (addingHandler?.onActivityResult(requestCode, resultCode, data) == true) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The secondary bindings share the main root. They are created first because everything
        // below reads them.
        bindingFloatingButtons = FragmentProfileDataFloatingButtonsBinding.bind(binding.root)
        bindingPhotosCounter = ProfilePhotosCounterBinding.bind(binding.root)
        bindingStreamNotificator = ProfileStreamNotificatorBinding.bind(binding.root)
        // The ignore label doubles as a "deleted" caption for deleted users, with a secondary
        // colour instead of red.
        if (user.isDeleted) {
            binding.ignoreLabel?.text = L10n.localize("profile_deleted_caption")
            binding.ignoreLabel?.setTextColor(requireContext().getAttrColor(R.attr.themeLabelsSecondary))
        } else {
            binding.ignoreLabel?.text = L10n.localize("action_button_ignore_dialog_positive_answer")
            binding.ignoreLabel?.setTextColor(requireContext().getAttrColor(R.attr.themeTintsRed))
        }
        // The ignore button is clickable only for non-system, non-deleted users. If user storage
        // is missing, no listener is set.
        if (userStorage?.isSystemUser(userId) == false && !user.isDeleted) {
            binding.ignore.setOnClickListener(this)
        }

        // Generated ids let child fragment transactions target these containers even though they
        // are added to dataRoot in code.
        aboutMyselfContainer = FrameLayout(requireContext()).apply {
            id = ViewCompat.generateViewId()
        }

        interestsContainer = FrameLayout(requireContext()).apply {
            id = ViewCompat.generateViewId()
        }

        streamGoalContainer = FrameLayout(requireContext()).apply {
            id = ViewCompat.generateViewId()
        }

        vipLevelContainer = FrameLayout(requireContext()).apply {
            id = ViewCompat.generateViewId()
        }

        binding.floatingButtonCall.setOnClickListener(this)
        bindingFloatingButtons?.floatingButtonChat?.setOnClickListener(this)
        bindingFloatingButtons?.floatingButtonGift?.setOnClickListener(this)
        bindingFloatingButtons?.floatingButtonVoteUp?.setOnClickListener(this)

        // With a single vote option, the whole vote root becomes the tap target. Otherwise each
        // button and counter gets its own listener.
        voteViewsHolder = VoteViewsHolder(view, true)
        voteViewsHolder?.let {
            if (it.votesBehaviour.hasOneOption()) {
                voteViewsHolder?.setOnRootClickListener(this)
            } else {
                it.setOnVoteUpClickListener(this)
                it.setOnVoteDownClickListener(this)
                it.setOnVoteUpCounterClickListener(this)
                it.setOnVoteDownCounterClickListener(this)
            }
        }
        binding.profileStatus.setOnClickListener(this)

        // The last argument tells the gifts holder whether the viewer is looking at their own
        // profile.
        giftsViewsHolder = GiftsViewsHolder(
            user.id.toLong(),
            user.isDeleted,
            binding.dataRoot,
            VISIBLE_PRESENTS_COUNT,
            requireActivity(),
            giftNavigator,
            giftsUseCases,
            friendsUseCases,
            userUseCases.getCurrentUserId() == userId
        )

        // In split mode the chat button is hidden.
        if (profileActivity.isSplitMode) {
            bindingFloatingButtons?.floatingButtonChat?.visibility = View.GONE
        }

        adapter = PhotosFragmentPagerAdapter()
        binding.photosPager.adapter = adapter
        binding.photosPager.addOnPageChangeListener(object : OptionalPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scroll progress reaches the counter holder only when a promo page or photo
                // blocking is in effect.
                if (promoConfig!!.isEnabledFor(user.isMale) || isNeedBlockViewPhotos()) {
                    photosCounterBadgeHolder?.onPageScrolled(
                        position,
                        positionOffset,
                        isNeedBlockViewPhotos()
                    )
                }
            }
            override fun onPageSelected(position: Int) {
                Statistics.userAction("album.swipe.to.$position")
            }

        })
        // Needs the adapter created just above, and gets the same photos list, so later
        // updatePhotos calls change what it sees.
        photosCounterBadgeHolder = PhotosCounterBadgeHolder(
            bindingPhotosCounter!!.photosCounter,
            binding.badge,
            adapter!!,
            binding.photosPager,
            photos
        )
        binding.scroll.addOnScrollChangedListener(
            ProfileDataFragmentScrollListener(binding.photosPager, requireActivity() as AppCompatActivity)
        )

        bindingStreamNotificator?.liveStream?.setOnClickListener(this)
        // The config supplies a localization key rather than text, and the key is localized here.
        bindingStreamNotificator?.liveStream?.text = L10n.localize(configUseCases.getString(Config.PROFILE_STREAM_NOTIFICATOR_TEXT_KEY))
        setupStreamNotificator()
        createExperiment()
        // Listens for vote results from billing under this fragment's tag for the lifetime of the
        // fragment, logging errors.
        val d = billingNavigator.getSendVoteResult(
            requireActivity(),
            TAG
        ).subscribeOn(scheduler)
            .subscribeWithLogError()
        lifecycle.disposers.onDestroy.add(d)
        // Badge taps whose id is not above zero are ignored; a positive id opens the badge dialog.
        val badgeClicks = binding.badge.onClickFlow
            .filter { badgeId -> badgeId > 0 }
            .subscribeWithLogError { badgeId ->
                BadgeChangedDialog.showCommon(requireActivity(), badgeId, "profile")
            }
        lifecycle.disposers.onDestroy.add(badgeClicks)
    }

    /**
     * Refreshes every section from the current user object; each step hides its own section when
     * the field is missing.
     */
    private fun update() {
        updateStatus()
        updateVotes()
        giftsViewsHolder?.updatePresents()
        updateBadge()
        this.updateIgnore(userStorage)
        updatePhotos()
        updateLiveStreamNotification()
        performUpdateUserData()
    }

    /**
     * Rebuilds the data rows from scratch. Earlier rows are removed first, so calling this
     * repeatedly does not duplicate them.
     */
    private fun performUpdateUserData() {
        val profileInflater = LayoutInflater.from(requireActivity())
        // The call button follows the phone field and is set before the deleted-user return, so it
        // is updated for deleted users too.
        binding.floatingButtonCall.setVisibility(user.hasField(Field.PHONE))
        for (view in dataViews) {
            binding.dataRoot.removeView(view)
        }
        dataViews.clear()
        // Deleted users get no data rows at all, not even VIP or stream-goal containers.
        if (user.isDeleted) {
            return
        }
        addVipLevelContainer()
        // Only one of the two stream-goal calls can succeed, because the config names a single
        // position.
        addStreamingGoalContainer(IStreamingGoalsUseCases.ProfileStreamGoalDisplayPosition.GIFTS)
        if (user.hasField(Field.AD_TEXT)) {
            val text = user.adText
            if (!TextUtils.isEmpty(text)) {
                // The ad card always offers a write action that opens the chat; a call action is
                // added only when an ad phone is present.
                val actions: MutableList<ProfileDataActionDefault> = ArrayList()
                actions.add(ProfileDataActionDefault(L10n.localize("action_write"), true) {
                    profileActivity.showChat()
                })
                if (user.hasField(Field.AD_PHONE)) {
                    val mobilePhone = user.adPhone
                    if (!TextUtils.isEmpty(mobilePhone)) {
                        actions.add(ProfileDataActionDefault(
                            L10n.localize("action_call"),
                            false
                        ) {
                            startCall(
                                mobilePhone!!
                            )
                        })
                    }
                }
                val icAdText = resources.getDrawable(R.drawable.ic_ad_text)
                icAdText.setTint(resources.getColor(R.color.labels_secondary))
                val profileData = ProfileData(
                    requireActivity(),
                    icAdText,
                    L10n.localize("profile_ad"),
                    text,
                    null,
                    null,
                    actions,
                    resources.getColor(R.color.labels_secondary),
                    resources.getColor(R.color.accent_banana),
                    resources.getColor(R.color.labels_tertiary),
                    resources.getColor(R.color.transparent),
                    true,
                    Int.MAX_VALUE,
                    ProfileDataViewMode.VERTICAL,
                    ProfileDataFuncMode.VIEW
                )
                // Index 0 puts the ad card at the top of dataRoot, above the VIP and stream-goal
                // containers added earlier.
                addView(profileData, 0)
            }
        }
        if (user.hasField(Field.COMPANY_DESCRIPTION)) {
            val companyName = user.companyDescription
            if (!TextUtils.isEmpty(companyName)) {
                addUserData("", companyName, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, true)
            }
        }
        // When address, city and region are all present, one address row is built from address and
        // city, for example "A" and "B" give "A, B". Otherwise city and region give a plain geo
        // row.
        if (user.hasField(Field.ADDRESS) && user.hasField(Field.CITY) && user.hasField(Field.REGION)) {
            val address = user.address
            val city = user.city
            var addressStr = ""
            if (!TextUtils.isEmpty(address)) {
                addressStr = "$addressStr$address"
            }
            if (!TextUtils.isEmpty(city)) {
                addressStr = "$addressStr, $city"
            }
            addUserData("", addressStr, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, true, R.drawable.ic_address, R.color.on_surface_high)

        } else if (user.hasField(Field.CITY) && user.hasField(Field.REGION)) {
            val geoInfo = getGeoInfo(user)
            if (!TextUtils.isEmpty(geoInfo)) {
                addUserData("user_profile_city", geoInfo, ViewType.VERTICAL, profileInflater, null, false)
            }
        }

        if (user.hasField(Field.WORKING_HOURS)) {
            val hours = user.workingHours
            if (!TextUtils.isEmpty(hours)) {
                addUserData("", hours, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, false, R.drawable.ic_time, R.color.on_surface_high)
            }
        }
        if (user.hasField(Field.WEB_SITE)) {
            val webSite = user.website
            if (!TextUtils.isEmpty(webSite)) {
                addUserData("", webSite, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, false, R.drawable.ic_site, R.color.tints_brand).setOnClickListener { startLink(webSite!!) }
            }
        }
        if (user.hasField(Field.NAME) || user.hasField(Field.SURNAME)) {
            val name = user.name
            val surname = user.surname
            // The pattern gets both parts even when one of them is empty, but the row appears only
            // if at least one part is non-empty.
            val caption = L10n.localize("profile_name_pattern", name, surname)
            if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(surname)) {
                addUserData("profile_name", caption, ViewType.HORIZONTAL, profileInflater, null, false)
            }
        }

        // The birthday row, day and month only, is shown only to friends, only for users with the
        // usual role, and only when user storage is available.
        if (user.hasField(Field.DATE_BIRTH)) {
            val dateBirth = user.birthday
            if (dateBirth != null) {
                val currentUserStorage = userStorage
                if (currentUserStorage != null) {
                    val isFriend = friendsUseCases.isFriend(userId)
                    if (isFriend && user.role == UserRole.USUAL) {
                        val dateOfBirthString = StringUtils.getDayAndMonth(dateBirth, false)
                        addUserData(
                            "profile_birthday",
                            dateOfBirthString,
                            ViewType.HORIZONTAL,
                            profileInflater,
                            null,
                            false
                        )
                    }
                }
            }
        }
        if (user.hasField(Field.GENDER)) {
            val realSex = user.realSex
            // The row appears only when realSex is non-empty, the user is not a system user and
            // the role is usual. For example, an empty realSex sets the flag true, and no row is
            // shown.
            var isCorrectSex = TextUtils.isEmpty(realSex)
            val currentUserStorage = userStorage
            if (currentUserStorage != null) {
                isCorrectSex = isCorrectSex or currentUserStorage.isSystemUser(userId)
                if (!isCorrectSex && user.role == UserRole.USUAL) {
                    addUserData("profile_sex", realSex, ViewType.HORIZONTAL, profileInflater, null, true)

                }
            }
        }
        if (user.hasField(Field.DATE_REGISTRATION)) {
            val serverRegistrationTime = user.serverRegistrationTime
            val dateOfRegistrationString =
                serverRegistrationTime?.let { getRegisterString(it.toLong()) }
            if (dateOfRegistrationString != null) {
                addUserData("profile_register", dateOfRegistrationString, ViewType.HORIZONTAL, profileInflater, null, false)
            }
        }
        if (user.hasField(Field.DESCRIPTION)) {
            val about = user.about
            if (!TextUtils.isEmpty(about)) {
                addUserData("profile_about", about, ViewType.VERTICAL, profileInflater, null, true)
            }
        }

        // These fields decide whether the about-myself section appears; the section's child
        // fragment renders them.
        val aboutMyselfFields = listOf(
            Field.MARITAL_STATE,
            Field.ALCOHOL,
            Field.SMOKING,
            Field.HEIGHT,
            Field.RELIGION,
            Field.EDUCATION,
            Field.COVID_19_STATUS,
            Field.CHILDREN
        )
        addStreamingGoalContainer(IStreamingGoalsUseCases.ProfileStreamGoalDisplayPosition.ABOUT_MYSELF)
        val isUserHasAboutMyselfFields = aboutMyselfFields.any { user.hasField(it) }
        if (isUserHasAboutMyselfFields) {
            dataViews.add(aboutMyselfContainer)
            binding.dataRoot.addView(aboutMyselfContainer)
            // The tag check adds the child fragment only once. Later rebuilds only re-add the
            // container it already lives in.
            if (childFragmentManager.findFragmentByTag("AboutMyselfFragment") == null) {
                childFragmentManager.beginTransaction()
                    .add(
                        aboutMyselfContainer!!.id, AboutMyselfFragment.create(
                            userId

                        ), "AboutMyselfFragment"
                    )
                    .commit()
            }
        }

        val interests = user.interestTags
        // Interests need both a non-empty tag list and the feature flag from the user use cases.
        val areInterestsAvailable = interests.isNotEmpty() && userUseCases.interestTagsEnabled

        if (areInterestsAvailable) {
            dataViews.add(interestsContainer)
            binding.dataRoot.addView(interestsContainer)

            if (childFragmentManager.findFragmentByTag("ProfileInterestsFragment") == null) {
                childFragmentManager.beginTransaction()
                    .add(interestsContainer!!.id, ProfileInterestsFragment.create(userId), "ProfileInterestsFragment")
                    .commit()
            }
        }

        if (user.hasField(Field.INSTAGRAM)) {
            addSocialNetwork(profileInflater, SocialNetwork.INSTAGRAM)
        }
        if (user.hasField(Field.SNAPCHAT)) {
            addSocialNetwork(profileInflater, SocialNetwork.SNAPCHAT)
        }
        if (user.hasField(Field.KIK)) {
            addSocialNetwork(profileInflater, SocialNetwork.KIK)
        }
        val fields = user.unknownFields
        // Each destructured field gives its type, content kind and value. Only text and number
        // fields show up: a plain row when there is no content kind, a tappable call or link row
        // for phone and web-link content, and nothing for any other kind.
        for ((_, type, content, value) in fields) {
            when (type) {
                FieldType.TEXT, FieldType.NUMBER -> {
                    val stringValue = value?.toString()
                    if (content == null) {
                        addUserData("", stringValue, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, false)
                        continue
                    }
                    when (content) {
                        // Tapping a phone row sends the call statistics command before dialing,
                        // like the floating call button.
                        FieldContent.PHONE -> addUserData("", stringValue, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, false, R.drawable.ic_phone, R.color.on_surface_high).setOnClickListener {
                            UnifyStatistics.clientTapBizCall()
                            CallStatSystemCommand(user.id.toLong()).send()
                            if (stringValue != null) {
                                startCall(stringValue)
                            }
                        }
                        FieldContent.WEB_LINK -> addUserData("", stringValue, ViewType.HORIZONTAL_MULTILINE_TEXT, profileInflater, null, false, R.drawable.ic_site, R.color.tints_brand).setOnClickListener {
                            if (stringValue != null) {
                                startLink(stringValue)
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun addStreamingGoalContainer(belowView: IStreamingGoalsUseCases.ProfileStreamGoalDisplayPosition) {
        // All four conditions must hold: streams tab available, the user has a goal, the
        // configured position matches, and the feature is enabled. The list is built eagerly, so
        // every check runs each time.
        val isDisplayAllowedWithProfile = listOf(
            screenPlacementUseCases.isStreamTabAvailable(),
            streamingGoalsUseCases.hasStreamingGoal(userId),
            streamingGoalsConfig.profileStreamGoalDisplayBelow == belowView,
            streamingGoalsConfig.enabled
        ).allTrue()

        if (!isDisplayAllowedWithProfile) {
            return
        }

        dataViews.add(streamGoalContainer)
        binding.dataRoot.addView(streamGoalContainer)

        // The container is re-added on every rebuild, but the child fragment is created only once,
        // found later by its tag.
        if (childFragmentManager.findFragmentByTag("ProfileStreamGoalsFragment") != null) {
            return
        }

        childFragmentManager.beginTransaction()
            .add(streamGoalContainer!!.id, ProfileStreamGoalsFragment.create(userId), "ProfileStreamGoalsFragment")
            .commit()
    }

    /**
     * Base row builder: the layout depends on the type, the caption is the localized title, and
     * the text optionally goes through smile rendering. The view is then added at the index, or at
     * the end when index is null.
     */
    private fun addUserData(
        title: String,
        text: String?,
        type: ViewType,
        inflater: LayoutInflater,
        index: Int?,
        checkForSmiles: Boolean
    ): View {
        val layout = when (type) {
            ViewType.HORIZONTAL -> R.layout.profile_data_horizontal
            ViewType.VERTICAL -> R.layout.profile_data_vertical
            ViewType.HORIZONTAL_MULTILINE_TEXT -> R.layout.profile_data_horizontal_multiline_text
        }
        val addedView: View = inflater.inflate(layout, binding.dataRoot, false)
        val profileDataCaption = addedView.findViewById<View>(R.id.profile_data_caption) as TextView
        profileDataCaption.text = L10n.localize(title)
        val profileData = addedView.findViewById<View>(R.id.profile_data) as TextView
        val editedText = if (checkForSmiles) MessageBuilder.build(
            text,
            IRichTextInteractor.BuildType.SMILES
        ) else text
        profileData.text = editedText
        return addView(addedView, index)
    }

    /**
     * Same as the base builder, then shows the given icon, which the layouts keep hidden by
     * default.
     */
    private fun addUserData(
        title: String,
        text: String?,
        type: ViewType,
        inflater: LayoutInflater,
        index: Int?,
        checkForSmiles: Boolean,
        @DrawableRes iconResId: Int
    ): View {
        val addedView = addUserData(title, text, type, inflater, index, checkForSmiles)
        val icon = addedView.findViewById<ImageView>(R.id.profile_data_icon)
        icon.setImageResource(iconResId)
        icon.visibility = View.VISIBLE
        return addedView
    }

    /**
     * Adds a text colour to the icon variant. The icon itself is always tinted labels_secondary,
     * whatever textColor says.
     */
    private fun addUserData(
        title: String,
        text: String?,
        type: ViewType,
        inflater: LayoutInflater,
        index: Int?,
        checkForSmiles: Boolean,
        @DrawableRes iconResId: Int,
        @ColorRes textColor: Int
    ): View {
        val addedView = addUserData(title, text, type, inflater, index, checkForSmiles, iconResId)
        addedView.findViewById<TextView>(R.id.profile_data)
            .setTextColor(ContextCompat.getColor(requireContext(), textColor))
        addedView.findViewById<ImageView>(R.id.profile_data_icon)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.labels_secondary))
        return addedView
    }

    /**
     * Every added view is recorded so the next rebuild can remove it.
     */
    private fun addView(view: View, index: Int?): View {
        dataViews.add(view)
        if (index != null) {
            binding.dataRoot.addView(view, index)
        } else {
            binding.dataRoot.addView(view)
        }
        return view
    }

    /**
     * Users without a VIP level get no container. For the rest, the widget fragment is attached
     * once and found by tag on later rebuilds.
     */
    private fun addVipLevelContainer() {
        if (user.vipLevel == UserVipLevel.NONE) return
        dataViews.add(vipLevelContainer)
        binding.dataRoot.addView(vipLevelContainer)
        if (childFragmentManager.findFragmentByTag("VipLevelWidgetFragment") != null) return

        vipLevelContainer?.let {
            childFragmentManager.beginTransaction()
                .add(
                    it.id, VipLevelWidgetFragment.create(userId, false),
                    "VipLevelWidgetFragment"
                )
                .commit()
        }
    }

    private fun updateBadge() {
        val isAvailable = user.hasField(Field.BADGE) && !user.isDeleted
        binding.badge.setVisibility(isAvailable)
        if (!isAvailable) {
            return
        }
        // Runs only when the badge field is present and the user is not deleted; otherwise the
        // badge stays hidden.
        binding.badge.init(user.badgeId, this, false, false)
    }

    private fun updateVotes() {
        val isAvailable = user.hasField(Field.VOTES) && !user.isDeleted
        // layout_root is the vote container, the same id the single-option click mode uses.
        binding.root.findViewById<View>(R.id.layout_root).setVisibility(isAvailable)
        if (!isAvailable) {
            return
        }
        voteViewsHolder?.updateVotes(user)
    }

    private fun updatePhotos() {
        // Refilled in place because the adapter and counter holder share this list. A photoId of 0
        // or below means no main photo, and deleted users show no album.
        with(photos) {
                    clear()
                    if (user.photoId > 0) {
                        add(user.photoId)
                    }
                    if (user.hasField(Field.USER_PHOTOS) && !user.isDeleted) {
                        addAll(user.photos)
                    }
                }

                // Triggers the adapter's remapping so cached pages follow their photos' new
                // positions.
                binding.photosPager.adapter?.notifyDataSetChanged()

                // The counter is updated after the pager has been notified, so it uses the current
                // page index.
                photosCounterBadgeHolder?.updateCounter(binding.photosPager.currentItem)
    }

    private fun updateStatus() {
        val isAvailable = user.hasField(Field.STATUS) && !user.isDeleted
        binding.areaStatus.setVisibility(isAvailable)
        if (!isAvailable) {
            return
        }
        binding.profileStatus.text = MessageBuilder.build(user.status, IRichTextInteractor.BuildType.SMILES)
    }

    private fun updateIgnore(userStorage: UsersRepository?) {
        if (userStorage == null) {
            return
        }
        if (!friendsUseCases.isFriend(userId) && !userStorage.isSystemUser(userId) && (user == null || user.role == UserRole.USUAL)) {
            // Strangers who are not system users and have the usual role see their "id"-prefixed
            // number and the ignore area; everyone else gets it hidden.
            binding.profileId.text = ID_PREFIX + userId
            binding.ignore.visibility = View.VISIBLE
        } else {
            binding.ignore.visibility = View.GONE
        }
    }

    private fun updateLiveStreamNotification() {
        val isAvailable = user.hasField(Field.VIDEO_TRANSLATION_ID)
        bindingStreamNotificator?.liveStreamNotificatorRoot?.setVisibility(isAvailable)
    }

    /**
     * Fills the notice background with a seven-colour gradient resolved against the activity
     * theme.
     */
    private fun setupStreamNotificator() {
        bindingStreamNotificator?.liveStreamNotificatorRoot?.let { container ->
            val colorIds = intArrayOf(
                R.color.stream_gradient_1,
                R.color.stream_gradient_2,
                R.color.stream_gradient_3,
                R.color.stream_gradient_4,
                R.color.stream_gradient_5,
                R.color.stream_gradient_6,
                R.color.stream_gradient_7
            )
            val colors = colorIds.map { colorId ->
                ResourcesCompat.getColor(
                    resources, colorId, requireActivity().theme
                )
            }.toIntArray()
            container.background = RichGradientDrawable(colors)
        }
    }

    private fun createExperiment() {
        val experimentsRepository = Components.getExperimentsRepository()
        // If the experiments repository allows the "profileFabs" experiment and produces a
        // fragment, it goes into experiment_holder.
        if (experimentsRepository != null && experimentsRepository.experimentPossible(
                "profileFabs"
            )
        ) {
            val fragment = experimentsRepository
                .createFragment("profileFabs", userId)
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.experiment_holder, fragment)
                    .commit()
            }
        }
    }

    private fun showAddPhotoBottomSheet() {
        // The handler must exist before the chooser opens, because both the selected-images
        // subscription and onActivityResult forward to it.
        addingHandler = BaseAddingHandler(this)
        chooseImagesNavigator.launchImageSelection(
            ChooseImagesArgs().copy(L10n.localize("choose_profile_photo"))
        )
    }

    companion object {
        const val VISIBLE_PRESENTS_COUNT = 4

        private const val ID_PREFIX = "id"

        /**
         * Counts days with integer division plus one, then takes 30-day months and 12-month years.
         * For example, 400 days gives 13 months, which is 1 year and 1 month, combined with the
         * multi pattern. Under 30 days gives days, and a zero difference gives 1 day.
         */
        fun getRegisterString(registrationTime: Long): String {
            val dateFrom = Components.getIDateTimeUseCases().getServerTime()
            val daysAgo = (dateFrom - registrationTime) / 86400000 + 1
            val months = daysAgo / 30
            val years = months / 12
            val monthsLeft = months % 12
            var id: String
            if (years > 0) {
                id = L10n.localizePlural("profile_register_years", years.toInt())
                if (monthsLeft > 0) {
                    id = L10n.localize(
                        "profile_register_multi_pattern",
                        id,
                        L10n.localizePlural("profile_register_months", monthsLeft.toInt())
                    )
                }
            } else if (months > 0) {
                id = L10n.localizePlural("profile_register_months", months.toInt())
            } else {
                id = L10n.localizePlural("profile_register_days", daysAgo.toInt())
            }
            return id
        }
    }

    /**
     * Picks the layout used for a data row: caption beside the value, caption above it, or a
     * multi-line value.
     */
    enum class ViewType {
        HORIZONTAL, VERTICAL, HORIZONTAL_MULTILINE_TEXT
    }
}
