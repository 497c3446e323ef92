/*
 * Shows and edits the signed-in user's own profile. It covers the photo pager, status, votes,
 * gifts, an ad block, a badge, child fragments for VIP level, balance, stream goals,
 * subscriptions, about text and interests, and a column of data rows built from MyProfileDataType.
 * onCreateView adds the rows to dataRoot and records each one in dataViews. Clicks reach onClick,
 * which opens a text sheet, a date dialog or a list dialog. Each result handler writes the value
 * to the current user, sends a SaveUserInfoCommand and redraws every row through
 * performUpdateUserData. Photos are added through a throttled processor, the image chooser and
 * MyProfileAddingHandler, and the city goes through location detection, a confirm bottom sheet and
 * the geo filter.
 */
package drug.vokrug.activity.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lannetia.uikit.balance.presentation.BalanceViewFragment
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import com.ralvilin.android.analytics.RalvilinAnalytics
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.UserInfoResources
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.profile.ProfileDataFragment.ViewType
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.activity.profile.photos.SelfPhotoStorage
import drug.vokrug.activity.profile.presents.GiftsViewsHolder
import drug.vokrug.activity.profile.votes.VoteViewsHolder
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.bus.EventBus
import drug.vokrug.common.domain.IScreenPlacementUseCase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.contentpost.presentation.ContentPostSetupActivity
import drug.vokrug.dagger.Components
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.image.ImageUtils
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.location.domain.DetectLocationState
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.SocialNetwork
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet.BottomSheetActionItem
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.ConfirmGeoPositionBottomSheet
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.GeoPositionBsFactory
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.EditDateDialog
import drug.vokrug.uikit.dialog.ListDialog
import drug.vokrug.uikit.dialog.ListDialog.DialogItem
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.BadgeView
import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.views.profileAd.ProfileAd
import drug.vokrug.views.profileAd.ProfileAdEvent
import drug.vokrug.widget.chooseimages.ChooseImagesActions.ImagesSelected
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every data row, the status area, the votes area and the floating button share one onClick
 * through View.OnClickListener. onClick tells data rows apart by their view tag and the other
 * views by their id.
 */
class MyProfileDataFragment : BaseProfileDataFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so it is the instance that the image chooser screen posts to.
     * onStart listens on its actionFlow for ImagesSelected.
     */
    private val chooseImagesViewModel by activityViewModels<ChooseImagesViewModel>()

    /**
     * Read from config once, on first access in onCreateView. The stream goals widget is added
     * only when this config's enabled flag is set and the stream tab is available.
     */
    private val streamingGoalsConfig by lazy {
        configUseCases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java)
    }

    /**
     * This and the other lateinit services are filled by AndroidSupportInjection in onAttach.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountUseCases: IAccountUseCases
    /**
     * Replaced with a new handler by replacePhoto, openPhotoSelection and addPhoto(uri, source).
     * It is saved to the bundle as a Parcelable and bound to this fragment again in
     * onViewStateRestored. onActivityResult and onImagesSelected only act on it when it is
     * non-null.
     */
    private var addingHandler: MyProfileAddingHandler? = null
    lateinit var locationUseCases: ILocationUseCases
    lateinit var locationNavigator: ILocationNavigator
    /**
     * Set in onCreateView only when a current user and an activity exist. The photo storage
     * callbacks look up a page fragment by photo id through it.
     */
    private var adapter: ProfilePhotosPagerAdapter? = null
    /**
     * Taken from the current user in onCreateView. onStart subscribes to its streams only if it is
     * already set, so photos appear only after onCreateView has run with a user.
     */
    private var photoStorage: SelfPhotoStorage? = null
    private var giftsViewsHolder: GiftsViewsHolder? = null
    lateinit var giftsUseCases: IGiftsUseCases
    lateinit var giftNavigator: IGiftsNavigator
    lateinit var friendsUseCases: IFriendsUseCases
    lateinit var chooseImagesNavigator: ChooseImagesNavigator
    lateinit var billingUseCases: IBillingUseCases
    lateinit var prefsUseCases: IPrefsUseCases
    lateinit var geoFilterUseCases: IGeoFilterUseCases
    lateinit var geoFilterNavigator: IGeoFilterNavigator
    lateinit var configUseCases: IConfigUseCases
    lateinit var exchangeUseCases: IExchangeUseCases
    lateinit var screenPlacementUseCases: IScreenPlacementUseCase
    lateinit var balanceRepository: IBalanceRepository

    /**
     * Upper limit from Config.PROFILE_PHOTO_MAX_COUNT, read in onCreate. canAddPhotos,
     * updateCounter and onPrepareOptionsMenu all compare against it.
     */
    @JvmField var photosMaxCount = 0

    lateinit var areaGifts: FrameLayout
    lateinit var scroll: CallbackScrollView
    lateinit var areaStatus: View
    lateinit var areaPhotos: View
    lateinit var dataRoot: LinearLayout
    /**
     * Makes sure the SOCIAL_NETWORKS_SPAN header row is added only once, just before the first
     * social network row that updateSocialNetwork accepts.
     */
    private var socialNetworkSpanAdded = false

    lateinit var aboutMyselfContainer: FrameLayout
    lateinit var interestsTagsContainer: FrameLayout
    lateinit var statusView: TextView
    lateinit var areaVotes: View
    lateinit var ad: ProfileAd
    lateinit var floatingButton: FloatingActionButton
    /**
     * Holds the row view for each data type, filled by addEditableUserData and addSimpleUserData.
     * performUpdateUserData redraws exactly these entries, one per type.
     */
    private val dataViews: MutableMap<MyProfileDataType, View> = HashMap(MyProfileDataType.values().size)
    lateinit var badge: BadgeView
    lateinit var pager: ViewPager
    /**
     * addPhoto(source) pushes into this. onStart throttles it to the first request in each 600 ms
     * window before calling openPhotoSelection, so taps at 0, 200 and 700 ms open the chooser
     * twice, not three times.
     */
    private val addPhotoProcessor = PublishProcessor.create<String>()

    /**
     * Replaced as a whole each time photoStorage.photos emits. It starts as an empty list, so
     * photo counts read 0 until the first emission.
     */
    @JvmField var photos: List<Photo> = ArrayList()
    lateinit var mainPhotoText: TextView
    lateinit var photosCounter: TextView
    lateinit var subscriptionsContainer: FrameLayout
    lateinit var voteViewsHolder: VoteViewsHolder

    lateinit var balanceContainer: FrameLayout
    lateinit var streamGoalsContainer: FrameLayout
    lateinit var vipLevelContainer: FrameLayout

    /**
     * The handlers are kept as fields so that onCreate can attach the same functions to a new
     * subscription when a sheet outlives the fragment's recreation. Each one receives the entered
     * text and a flag, and saves only when the flag is true.
     */
    private val editPhoneDialogConsumer: (Pair<String, Boolean>) -> Unit = { onPhoneEdited(it) }
    private val editStatusDialogConsumer: (Pair<String, Boolean>) -> Unit = { onStatusEdited(it) }
    private val editNickDialogConsumer: (Pair<String, Boolean>) -> Unit = { onNickEdited(it) }
    private val editNameDialogConsumer: (Pair<String, Boolean>) -> Unit = { onNameEdited(it) }
    private val editSurnameDialogConsumer: (Pair<String, Boolean>) -> Unit = { onSurnameEdited(it) }
    private val editTagsDialogConsumer: (Pair<String, Boolean>) -> Unit = { onTagsEdited(it) }
    private val editInstagramDialogConsumer: (Pair<String, Boolean>) -> Unit = { onInstagramEdited(it) }
    private val editSnapchatDialogConsumer: (Pair<String, Boolean>) -> Unit = { onSnapchatEdited(it) }
    private val editKikDialogConsumer: (Pair<String, Boolean>) -> Unit = { onKikEdited(it) }
    /**
     * The birthday and gender dialogs take an RxJava Consumer through setResultConsumer instead of
     * exposing a result flow, so these two are wrapped as Consumer objects.
     */
    private val editBirthdayDialogConsumer = Consumer<Pair<Calendar, Boolean>> { onBirthdayEdited(it) }
    private val editGenderDialogConsumer = Consumer<DialogItem> { onGenderSelected(it) }
    private val editAboutDialogConsumer: (Pair<String, Boolean>) -> Unit = { onAboutEdited(it) }
    private val editCompanyTitleDialogConsumer: (Pair<String, Boolean>) -> Unit = { onCompanyTitleEdited(it) }
    private val editCompanyDescriptionDialogConsumer: (Pair<String, Boolean>) -> Unit = { onCompanyDescriptionEdited(it) }
    private val editAddressDialogConsumer: (Pair<String, Boolean>) -> Unit = { onAddressEdited(it) }
    private val editWorkingHoursDialogConsumer: (Pair<String, Boolean>) -> Unit = { onWorkingHoursEdited(it) }
    private val editWebsiteDialogConsumer: (Pair<String, Boolean>) -> Unit = { onWebsiteEdited(it) }

    val photosCount: Int
        get() = photos.size

    /**
     * Injection runs before super.onAttach so that every lateinit service exists by the time
     * onCreate uses geoFilterNavigator and onCreateView uses configUseCases.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, open sheets and dialogs are still held by the activity's fragment
        // manager under their tags, but their subscriptions are gone. Each sheet found here is
        // subscribed to its handler again. These literal tags must stay equal to the TAG_
        // constants used when the sheets are shown.
        val activity = activity
        if (savedInstanceState != null && activity != null) {
            listOf(
                "editPhoneDialog" to editPhoneDialogConsumer,
                "editStatusDialog" to editStatusDialogConsumer,
                "editNickDialog" to editNickDialogConsumer,
                "editNameDialog" to editNameDialogConsumer,
                "editSurnameDialog" to editSurnameDialogConsumer,
                "editAboutDialog" to editAboutDialogConsumer,
                "editTagsDialog" to editTagsDialogConsumer,
                "editInstagramDialog" to editInstagramDialogConsumer,
                "editSnapchatDialog" to editSnapchatDialogConsumer,
                "editKikDialog" to editKikDialogConsumer,
                "editCompanyTitleDialog" to editCompanyTitleDialogConsumer,
                "editCompanyDescriptionDialog" to editCompanyDescriptionDialogConsumer,
                "editAddressDialog" to editAddressDialogConsumer,
                "editWorkingHoursDialog" to editWorkingHoursDialogConsumer,
                "editWebsiteDialog" to editWebsiteDialogConsumer
            ).forEach { (tag, consumer) ->
                subscribeTextEditBottomSheetFragmentResultFlowIfExists(tag, consumer)
            }

            (activity.supportFragmentManager.findFragmentByTag(TAG_EDIT_BIRTHDAY_DIALOG) as? EditDateDialog)?.apply {
                // The birthday and gender dialogs get their consumers back directly, since they
                // hold a consumer rather than a flow.
                setResultConsumer(editBirthdayDialogConsumer)
            }
            (activity.supportFragmentManager.findFragmentByTag(TAG_EDIT_GENDER_DIALOG) as? ListDialog)?.apply {
                setResultConsumer(editGenderDialogConsumer)
            }
        }

        // The non-null assertion makes onCreate throw when no user is signed in. The user's id
        // becomes this fragment's userId, which updateUserData checks incoming events against.
        val currentUser = Components.getCurrentUser()!!
        setUserId(currentUser.id)

        // Subscribed on every create. Any city that tryGetResult emits goes to onCityDetected,
        // which sends it to the server only if its code is not empty.
        photosMaxCount = Config.PROFILE_PHOTO_MAX_COUNT.getInt()
        geoFilterNavigator.tryGetResult(requireActivity())
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(::onCityDetected)
            .also { onCreateSubscription.add(it) }

        addingHandler?.setFragment(this)
    }

    /**
     * scrollToView measures dataRoot's offset inside the scroll view and subtracts the pixel value
     * Utils.dp gives for 60. If that value is 180 and dataRoot sits 900 px down, the view scrolls
     * smoothly to 720.
     */
    fun scrollToStatus() {
        scrollToView(scroll, dataRoot, Utils.dp(60, requireContext()))
    }

    /**
     * The order of the addView calls below sets the vertical order of the blocks inside dataRoot.
     * The one exception is the phone row, which is inserted at index 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_profile_data, container, false)
        areaPhotos = view.findViewById(R.id.area_photos)
        areaVotes = view.findViewById(R.id.layout_root)
        ad = view.findViewById<View>(R.id.ad) as ProfileAd
        voteViewsHolder = VoteViewsHolder(view)
        voteViewsHolder.setOnRootClickListener(this)
        areaStatus = view.findViewById<View>(R.id.area_status) as View
        areaStatus.setOnClickListener(this)
        areaGifts = view.findViewById<View>(R.id.area_gifts) as FrameLayout
        statusView = view.findViewById<View>(R.id.profile_status) as TextView
        scroll = view.findViewById<View>(R.id.scroll) as CallbackScrollView
        dataRoot = view.findViewById<View>(R.id.data_root) as LinearLayout
        badge = view.findViewById<View>(R.id.badge) as BadgeView
        pager = view.findViewById<View>(R.id.photos_pager) as ViewPager
        mainPhotoText = view.findViewById<View>(R.id.main_photo) as TextView
        photosCounter = view.findViewById<View>(R.id.photos_counter) as TextView
        floatingButton = view.findViewById<View>(R.id.floating_button) as FloatingActionButton
        // The containers for child fragments are created in code and given generated ids, because
        // a fragment transaction needs a container id and these views are not in the inflated
        // layout.
        aboutMyselfContainer = FrameLayout(requireContext())
        aboutMyselfContainer.id = ViewCompat.generateViewId()
        subscriptionsContainer = FrameLayout(requireContext()).apply {
            val padding = requireContext().resources.getDimension(R.dimen.dip16).toInt()
            val paddingSmall = requireContext().resources.getDimension(R.dimen.dip8).toInt()
            setPadding(padding, paddingSmall, padding, paddingSmall)
        }
        subscriptionsContainer.id = ViewCompat.generateViewId()
        interestsTagsContainer = FrameLayout(requireContext())
        interestsTagsContainer.id = ViewCompat.generateViewId()
        vipLevelContainer = FrameLayout(requireContext())
        vipLevelContainer.id = ViewCompat.generateViewId()
        balanceContainer = FrameLayout(requireContext()).apply {
            val padding = requireContext().resources.getDimension(R.dimen.dip16).toInt()
            setPadding(padding, 0, padding, 0)
        }
        balanceContainer.id = ViewCompat.generateViewId()
        streamGoalsContainer = FrameLayout(requireContext())
        streamGoalsContainer.id = ViewCompat.generateViewId()

        val currentUser = Components.getCurrentUser()
        val activity = activity

        // All blocks and rows below need both a user and an activity. Without them, only the badge
        // click and change subscriptions are set up, and the views keep their inflated state.
        if (currentUser != null && activity != null) {

            // A block is shown when its field is either visible to the user or editable by them.
            // The same either-or test gates most rows further down.
            val hasVotes = currentUser.hasField(Field.VOTES) || currentUser.hasEditableField(Field.VOTES)
            areaVotes.visibility = if (hasVotes) View.VISIBLE else View.GONE


            val hasStatus = user.hasField(Field.STATUS) || currentUser.hasEditableField(Field.STATUS)
            areaStatus.visibility = if (hasStatus) View.VISIBLE else View.GONE

            // Shows up to VISIBLE_PRESENTS_COUNT of the user's gifts inside areaGifts. update()
            // refreshes it and onDestroyView clears it.
            giftsViewsHolder = GiftsViewsHolder(
                currentUser.id!!,
                false,
                areaGifts,
                VISIBLE_PRESENTS_COUNT,
                requireActivity(),
                giftNavigator,
                giftsUseCases,
                friendsUseCases,
                true
            )
            // The ad block appears if the ad text or the ad phone is visible or editable. Its
            // events go to onProfileAdEvent together with the user captured here.
            val isAdVisible = currentUser.hasField(Field.AD_TEXT) || currentUser.hasEditableField(Field.AD_TEXT) ||
                    currentUser.hasField(Field.AD_PHONE) || currentUser.hasEditableField(Field.AD_PHONE)
            ad.setVisibility(isAdVisible)
            ad.eventFlow
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { onProfileAdEvent(currentUser, it) }
                .also { onCreateSubscription.add(it) }

            // balance & vip
            val balanceContainerFragment = childFragmentManager.findFragmentByTag("BalanceContainerFragment")
            // After recreation the child fragment manager restores this fragment on its own.
            // Popping its back stack entry inclusively removes it first, so the add below does not
            // leave two copies.
            if (balanceContainerFragment != null) {
                childFragmentManager.popBackStack("BalanceContainerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // commit only schedules the transaction, so the container appended to dataRoot right
            // after it is already in the hierarchy when the fragment is attached.
            childFragmentManager.beginTransaction()
                .add(
                    vipLevelContainer.id,
                    VipLevelWidgetFragment.create(),
                    "VipLevelWidgetFragment"
                )
                .addToBackStack("VipLevelWidgetFragment")
                .commit()
            dataRoot.addView(vipLevelContainer)

            childFragmentManager.beginTransaction()
                .add(
                    balanceContainer.id,
                    BalanceViewFragment.create(
                        BalanceViewFragment.Placement.PROFILE
                    ),
                    "BalanceContainerFragment"
                )
                .addToBackStack("BalanceContainerFragment")
                .commit()
            dataRoot.addView(balanceContainer)

            // Stream goals need both the stream tab and the config flag. The subscriptions block
            // below needs only the stream tab.
            if (screenPlacementUseCases.isStreamTabAvailable() && streamingGoalsConfig.enabled) {
                childFragmentManager.beginTransaction()
                    .add(
                        streamGoalsContainer.id,
                        ProfileStreamGoalsFragment.create(userId),
                        "ProfileStreamGoalsFragment"
                    )
                    .addToBackStack("ProfileStreamGoalsFragment")
                    .commit()
                dataRoot.addView(streamGoalsContainer)
            }

            if (screenPlacementUseCases.isStreamTabAvailable()) {
                // The class's simple name serves as both the fragment tag and the back stack name,
                // so the lookup, the pop and the add all use the same string.
                val subscriptionsTag = ProfileSubscriptionsDataFragment::class.simpleName
                val subscriptionsFragment = childFragmentManager.findFragmentByTag(subscriptionsTag)
                if (subscriptionsFragment != null) {
                    childFragmentManager.popBackStack(subscriptionsTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                childFragmentManager.beginTransaction()
                    .add(
                        subscriptionsContainer.id,
                        ProfileSubscriptionsDataFragment(),
                        subscriptionsTag
                    )
                    .addToBackStack(subscriptionsTag)
                    .commit()
                dataRoot.addView(subscriptionsContainer)
            }


            // The row is inserted at index 0, which puts the phone row at the top of dataRoot,
            // above the widgets added just before it.
            if (currentUser.hasField(Field.PHONE) || currentUser.hasEditableField(Field.PHONE)) {
                addEditableUserData(inflater, MyProfileDataType.PHONE, this, 0, R.drawable.ic_phone)
            }
            // The social id row is always added as a read-only row. Clicking it copies the id in
            // onClick.
            addClickableUserData(inflater, MyProfileDataType.SOCIAL_ID, this)

            if (currentUser.hasField(Field.COMPANY_TITLE) || currentUser.hasEditableField(Field.COMPANY_TITLE)) {
                addEditableUserData(inflater, MyProfileDataType.COMPANY_TITLE, this, null)
            }

            // City and region share one row. Both fields must be visible, or both must be
            // editable.
            if (currentUser.hasField(Field.CITY) && currentUser.hasField(Field.REGION)
                || (currentUser.hasEditableField(Field.CITY) && currentUser.hasEditableField(Field.REGION))) {
                addEditableUserData(inflater, MyProfileDataType.CITY_REGION, this, null)
            }

            // Each entry holds a profile field, a row type and an optional leading icon. A null
            // icon selects the overload that leaves the layout's icon as inflated.
            val basePairs = listOf(
                Triple(Field.ADDRESS, MyProfileDataType.ADDRESS, R.drawable.ic_address),
                Triple(Field.WORKING_HOURS, MyProfileDataType.WORKING_HOURS, R.drawable.ic_time),
                Triple(Field.WEB_SITE, MyProfileDataType.WEBSITE, R.drawable.ic_site),
                Triple(Field.COMPANY_DESCRIPTION, MyProfileDataType.COMPANY_DESCRIPTION, null),
                Triple(Field.NICK, MyProfileDataType.NICK, null),
                Triple(Field.NAME, MyProfileDataType.NAME, null),
                Triple(Field.SURNAME, MyProfileDataType.SURNAME, null)
            )

            for ((id, type, icon) in basePairs) {
                if ((currentUser.hasField(id) || currentUser.hasEditableField(id))) {
                    if (icon == null) {
                        addEditableUserData(inflater, type, this, null)
                    } else {
                        addEditableUserData(inflater, type, this, null, icon)
                    }
                }
            }

            // Birthday and gender get a clickable row only when editable. A field that is only
            // visible gets a read-only row with no click handling, and otherwise no row is added.
            val editableSimplePairs = listOf(
                Pair(Field.DATE_BIRTH, MyProfileDataType.BIRTHDAY),
                Pair(Field.GENDER, MyProfileDataType.SEX)
            )
            for ((id, tag) in editableSimplePairs) {
                if (currentUser.hasEditableField(id)) {
                    addEditableUserData(inflater, tag, this, null)
                } else if (currentUser.hasField(id)) {
                    addSimpleUserData(inflater, tag)
                }
            }
            // The registration row depends on a user preference, which counts as true when it has
            // never been set.
            if (prefsUseCases.get(getString(R.string.profile_age_privacy), true)) {
                addSimpleUserData(inflater, MyProfileDataType.REGISTER)
            }
            // The about row and the AboutMyselfFragment block are added together under the same
            // field check. The fragment is popped first if it was restored.
            if (currentUser.hasField(Field.DESCRIPTION) || currentUser.hasEditableField(Field.DESCRIPTION)) {
                addEditableUserData(inflater, MyProfileDataType.ABOUT, this, null)

                val aboutTag = "AboutMyselfFragment"
                val aboutFragment = childFragmentManager.findFragmentByTag(aboutTag)
                if (aboutFragment != null) {
                    childFragmentManager.popBackStack(aboutTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                childFragmentManager.beginTransaction()
                    .add(aboutMyselfContainer.id, AboutMyselfFragment.create(0L), aboutTag)
                    .addToBackStack(aboutTag)
                    .commit()
                dataRoot.addView(aboutMyselfContainer)
            }
            // Interests appear only when the user use cases report interest tags as enabled. A
            // missing use cases object counts as disabled.
            if (Components.getUserUseCases()?.interestTagsEnabled == true) {
                val interestTag = "ProfileInterestsFragment"
                val interestTagsFragment = childFragmentManager.findFragmentByTag(interestTag)
                if (interestTagsFragment != null) {
                    childFragmentManager.popBackStack(interestTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                childFragmentManager.beginTransaction()
                    .add(interestsTagsContainer.id, ProfileInterestsFragment.create(0L), interestTag)
                    .addToBackStack(interestTag)
                    .commit()
                dataRoot.addView(interestsTagsContainer)
            }
            // The field check here only narrows which networks are considered. updateSocialNetwork
            // still decides for each network whether a row appears.
            val socialPairs = listOf(
                Pair(Field.INSTAGRAM, MyProfileDataType.INSTAGRAM_ID),
                Pair(Field.SNAPCHAT, MyProfileDataType.SNAPCHAT_ID),
                Pair(Field.KIK, MyProfileDataType.KIK_ID)
            )
            for ((id, type) in socialPairs) {
                if ((currentUser.hasField(id) || currentUser.hasEditableField(id))) {
                    updateSocialNetwork(inflater, type)
                }
            }

            // false means the first draw of the badge does not animate. Later refreshes from
            // update() pass true.
            updateBadgeView(false)

            photoStorage = currentUser.photoStorage
            // Built with the child fragment manager, so each photo page is a child fragment of
            // this one. The storage callbacks look these pages up by photo id.
            adapter = ProfilePhotosPagerAdapter(this, childFragmentManager)
            pager.adapter = adapter

            // Fades the main-photo label while swiping away from the first page. At position 0
            // with offset 0.3 its alpha is 0.7, and on any later position it is 0.
            pager.addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    mainPhotoText.alpha = if (position != 0) 0f else 1 - positionOffset
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateCounter(position)
                    Statistics.userAction("album.self.swipe.to.$position")
                }
            })
            // Sets up the counter for the first page before any swipe happens.
            updateCounter(0)
            photosCounter.setOnClickListener(this::onPhotoNextClicked)

            // The host is cast to MyProfileActivity, so this fragment assumes that host. The post
            // button is hidden in split mode or when the status field is not visible; otherwise
            // its clicks go to onClick.
            if ((activity as MyProfileActivity).isSplitMode || !currentUser.hasField(Field.STATUS)) {
                floatingButton.visibility = View.GONE
            } else {
                floatingButton.setOnClickListener(this)
            }

            val activity1 = getActivity() as AppCompatActivity?
            ProfileDataFragmentScrollListener(pager, activity1).also { scroll.addOnScrollChangedListener(it) }
        }

        // Badge taps open the badge store for a result, passing "my_profile" as the source.
        badge.onClickFlow
            .subscribeWithLogError { onBadgeStoreRequested(it) }
            .also { onCreateSubscription.add(it) }

        // Changes to the current user are observed off the main thread and redrawn on it. With no
        // current user, no subscription is made.
        currentUser?.changes
            ?.let {
                IOScheduler.subscribeOnIO(it)
                    .observeOn(UIScheduler.uiThread())
                    .subscribeDefault { userInfo -> onCurrentUserUpdated(userInfo as UserInfo) }
            }
            ?.also { onCreateSubscription.add(it) }

        return view
    }

    /**
     * Returns early on a fresh start. Otherwise it restores the pending photo handler and the
     * detection state saved in onSaveInstanceState. Detection restarts unless the saved state is
     * COMPLETE, so a detection cut short by recreation runs again; -1 is the fallback when the key
     * is missing.
     */
    override fun onViewStateRestored(savedState: Bundle?) {
        super.onViewStateRestored(savedState)
        savedState ?: return
        addingHandler = savedState.getParcelable<MyProfileAddingHandler>("addingHandler")
        addingHandler?.setFragment(this)
        val detectLocationState = DetectLocationState.getTypeFromOrdinal(savedState.getInt(BUNDLE_DETECTING_GEO, -1))
        locationNavigator.currentDetectState = detectLocationState
        if (detectLocationState != DetectLocationState.COMPLETE) {
            detectLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the gifts holder together with the view it was built on.
        giftsViewsHolder?.clear()
    }

    /**
     * Hides the add-photo item once the photo count equals the limit. subscribePhotoStorage
     * invalidates the menu on every photos change, so this check runs again.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (photosMaxCount == photos.size) {
            menu.findItem(R.id.menu_photo)?.setVisible(false)
        }
    }

    /**
     * Saves the photo handler and the ordinal of the current detection state. onViewStateRestored
     * reads both back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        addingHandler?.let { outState.putParcelable("addingHandler", it) }
        outState.putInt(BUNDLE_DETECTING_GEO, locationNavigator.currentDetectState.ordinal)
    }

    /**
     * The subscriptions made here either end at onStop through disposeBy(lifecycle.onStop) or go
     * into onStartSubscription. Each start builds them again.
     */
    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
        // Image picks come back through the shared view model and are handed to addingHandler.
        IOScheduler.subscribeOnIO(io.reactivex.Flowable.fromPublisher(chooseImagesViewModel.actionFlow).ofType(ImagesSelected::class.java))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { onImagesSelected(it) }
            .disposeBy(lifecycle.onStop)
        // Subscribing to the storage streams here ties photo updates to the started state.
        photoStorage?.let { subscribePhotoStorage(it) }
        IOScheduler.subscribeOnIO(addPhotoProcessor.throttleFirst(600, TimeUnit.MILLISECONDS))
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::openPhotoSelection)
                .disposeBy(lifecycle.onStop)
        // A confirm-city sheet that survived recreation is found by its tag, and its result flow
        // is subscribed again.
        val confirmGeoPositionBottomSheet = requireFragmentManager().findFragmentByTag(TAG_CONFIRM_CITY) as? ConfirmGeoPositionBottomSheet
        confirmGeoPositionBottomSheet?.let { handleConfirmCityResult(it) }

        // Every UserInfoEvent refreshes the votes. The rest of the screen refreshes only for
        // events about this user.
        IOScheduler.subscribeOnIO(EventBus.instance.getEventsFlow(UserInfoEvent::class.java))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateUserData)
            .storeToComposite(onStartSubscription)
    }

    /**
     * Triggers a full redraw. update() reads from user rather than from the emitted value.
     */
    private fun onCurrentUserUpdated(currentUserInfo: UserInfo) {
        update()
    }

    /**
     * Opens the badge store for a result, passing "my_profile" as the source.
     */
    private fun onBadgeStoreRequested(badgeId: Long) {
        BadgesStoreActivity.startForResult(requireContext(), this, "my_profile")
    }

    /**
     * With no ad text and no ad phone, it goes straight to the editing screen. Otherwise a bottom
     * sheet offers edit (id 0), prolong (id 1) and remove (id 2), handled in onAdActionSelected.
     * Prolong is listed when adProlongEnable is on or adTtl is 0. A null adTtl counts as non-zero.
     */
    private fun onProfileAdEvent(currentUser: CurrentUserInfo, event: ProfileAdEvent) {
        val isInactive = currentUser.adTtl?.toLong() != 0L
        val isEmpty = TextUtils.isEmpty(currentUser.adText) && TextUtils.isEmpty(currentUser.adPhone)
        val adText = currentUser.adText
        val adPhone = currentUser.adPhone
        val adTtl = currentUser.adTtl

        if (isEmpty) {
            ProfileAdActivity.start(requireActivity(), adText, adPhone, adTtl, ProfileAdActivity.Screen.EDITING)
            return
        }
        val adItem = BottomSheetActionItem(0, L10n.localize("action_ad_edit"), resources.getDrawable(R.drawable.ic_ad_text))
        val timeItem = BottomSheetActionItem(1, L10n.localize("action_ad_prolong"), resources.getDrawable(R.drawable.ic_calendar))
        val removeItem = BottomSheetActionItem(2, L10n.localize("action_ad_remove"), resources.getDrawable(R.drawable.ic_photo_action_delete))
        val bottomSheetActionItems = arrayListOf<BottomSheetActionItem>()
        bottomSheetActionItems.add(adItem)
        if (ProfileConfig.parseFromConfig().adProlongEnable || !isInactive) {
            bottomSheetActionItems.add(timeItem)
        }
        bottomSheetActionItems.add(removeItem)
        ActionListBottomSheet.create(requireContext(), null, bottomSheetActionItems.toTypedArray()) { item: BottomSheetActionItem -> onAdActionSelected(adText, adPhone, adTtl, item) }.show()
    }

    /**
     * Uploads newPhoto in place of the photo with oldPhotoId. The handler is stored so that its
     * activity results and saved state survive. newPhoto must not be null.
     */
    fun replacePhoto(newPhoto: Uri?, oldPhotoId: Long) {
        val handler = MyProfileAddingHandler(this)
        addingHandler = handler
        handler.sendImage(newPhoto!!, oldPhotoId)
    }

    /**
     * Does nothing when no uploader is registered for the id. photoStorage must already be set.
     */
    fun cancelUpload(photoId: Long) {
        val uploader = photoStorage!!.getUploader(photoId)
        uploader?.cancelUpload()
    }

    /**
     * The ids match the ones assigned in onProfileAdEvent. Prolong opens the same screen as edit
     * but on its purchase page, and remove clears both ad fields.
     */
    private fun onAdActionSelected(adText: String?, adPhone: String?, adTtl: Long?, item: BottomSheetActionItem) {
        val (actionId) = item
        when (actionId) {
            0 -> ProfileAdActivity.start(requireActivity(), adText, adPhone, adTtl, ProfileAdActivity.Screen.EDITING)
            1 -> ProfileAdActivity.start(requireActivity(), adText, adPhone, adTtl, ProfileAdActivity.Screen.PURCHASE)
            2 -> setAdData("","")
        }
    }

    /**
     * Updates the local user first, then sends one command that carries an empty string for both
     * AD_TEXT and AD_PHONE, and then redraws the data rows.
     */
    private fun setAdData(adText: String?, adPhone: String?) {
        val currentUser: UserInfo? = Components.getCurrentUser()
        currentUser?.run {
            this.adText = adText
            this.adPhone = adPhone
        }
        listOf(Field.AD_TEXT, Field.AD_PHONE).map { field -> SaveUserInfoCommand.UserInfoData(field, "") }.also { SaveUserInfoCommand(it.toMutableList()).send() }
        performUpdateUserData()
    }

    override fun onClick(v: View) {
        val actionBuilder = StringBuilder("myProfile.direct.")
        val any: Any? = v.tag
        val currentUser = Components.getCurrentUser()
        // Data rows carry their MyProfileDataType in the view tag. The status, votes and floating
        // button views are told apart by id instead. Both paths add to the statistics action, for
        // example "myProfile.direct.nick" or "myProfile.direct.status".
        if (any is MyProfileDataType) {
            when (any) {
                // Copies the user's strId to the clipboard, using it as both the clip label and
                // the text, and confirms with a toast.
                MyProfileDataType.SOCIAL_ID -> {
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                        val strId = currentUser!!.strId
                        val clipData = ClipData.newPlainText(strId, strId)
                        setPrimaryClip(clipData)
                        Toast.makeText(context, L10n.localize("copy_to_clipboard"), Toast.LENGTH_SHORT).show()
                    }
                }
                // The phone sheet takes its length limits from the data type, opens as a one-line
                // phone input, and shows no emoticons or limit counter.
                MyProfileDataType.PHONE -> {
                    UnifyStatistics.clientScreenAddBizPhone()
                    if (currentUser != null) {
                        TextEditBottomSheet.show(
                            getActivity(),
                            TAG_EDIT_PHONE_DIALOG,
                            L10n.localize("phone"),
                            currentUser.phone,
                            L10n.localize("profile_phone_hint"),
                            any.minLength,
                            any.maxLength,
                            InputParams.PHONE_NUMBER,
                            Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                            1,
                            false,
                            false
                        ).resultFlow
                            .subscribeWithLogError(editPhoneDialogConsumer)
                            .storeToComposite(onCreateSubscription)
                    }
                }
                // The nick's length limits come from integer resources, not the data type. The
                // current value is read only when a user exists, so the sheet opens empty
                // otherwise.
                MyProfileDataType.NICK -> {
                    TextEditBottomSheet.show(
                        getActivity(),
                        TAG_EDIT_NICK_DIALOG,
                        L10n.localize("profile_nick"),
                        if (currentUser != null) any.userDataProvider?.getUserData(currentUser) else null,
                        L10n.localize("profile_nick_hint"),
                        resources.getInteger(R.integer.filter_min_nick),
                        resources.getInteger(R.integer.filter_max_nick),
                        InputParams.SINGLELINE_TEXT,
                        Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                        1,
                        true,
                        false
                    ).resultFlow
                        .subscribeWithLogError(editNickDialogConsumer)
                        .also { onCreateSubscription.add(it) }
                }
                MyProfileDataType.NAME -> {
                    showTextDataInput(any, editNameDialogConsumer, TAG_EDIT_NAME_DIALOG, false, false)
                }
                MyProfileDataType.SURNAME -> {
                    showTextDataInput(any, editSurnameDialogConsumer, TAG_EDIT_SURNAME_DIALOG, false, false)
                }
                MyProfileDataType.COMPANY_TITLE -> {
                    showTextDataInput(any, editCompanyTitleDialogConsumer, TAG_EDIT_COMPANY_TITLE_DIALOG, false, false)
                }
                // The company description accepts 0 to 500 characters over up to
                // MULTILINE_EDIT_MAX_LINES lines, with emoticons and a limit counter. Errors are
                // logged through LOG_THROWABLE.
                MyProfileDataType.COMPANY_DESCRIPTION -> {
                    TextEditBottomSheet.show(
                        getActivity(),
                        TAG_EDIT_COMPANY_DESCRIPTION_DIALOG,
                        L10n.localize("profile_company_description"),
                        any.userDataProvider!!.getUserData(currentUser),
                        L10n.localize("profile_company_description_hint"),
                        0,
                        500,
                        InputParams.MULTILINE_TEXT,
                        Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                        MULTILINE_EDIT_MAX_LINES,
                        true,
                        true
                    ).resultFlow
                        .subscribe(editCompanyDescriptionDialogConsumer, LOG_THROWABLE)
                        .also { onCreateSubscription.add(it) }
                }
                MyProfileDataType.ADDRESS -> {
                    showTextDataInput(any, editAddressDialogConsumer, TAG_EDIT_ADDRESS_DIALOG, false, false)
                }
                MyProfileDataType.WORKING_HOURS -> {
                    showTextDataInput(any, editWorkingHoursDialogConsumer, TAG_EDIT_WORKING_HOURS_DIALOG, false, false)
                }
                MyProfileDataType.WEBSITE -> {
                    showTextDataInput(any, editWebsiteDialogConsumer, TAG_EDIT_WEBSITE_DIALOG, false, false)
                }
                // City, birthday and gender each ask for confirmation first. The actual editor or
                // detection opens from the positive action.
                MyProfileDataType.CITY_REGION -> {
                    ConfirmDialog().setCaption(L10n.localize("profile_attention_caption").uppercase(Locale.getDefault()))
                        .setText(L10n.localize("profile_attention_location"))
                        .setPositiveText(L10n.localize("action_continue"))
                        .setNegativeText(L10n.localize("cancel"))
                        .setPositiveAction { onCityClicked() }
                        .show(getActivity())
                }
                MyProfileDataType.BIRTHDAY -> {
                    ConfirmDialog().setCaption(L10n.localize("profile_attention_caption").uppercase(Locale.getDefault()))
                        .setText(L10n.localize("profile_attention_birthday"))
                        .setPositiveText(L10n.localize("action_continue"))
                        .setNegativeText(L10n.localize("cancel"))
                        .setPositiveAction { onBirthdayClicked(any) }
                        .show(getActivity())
                }
                MyProfileDataType.SEX -> {
                    ConfirmDialog().setCaption(L10n.localize("profile_attention_caption").uppercase(Locale.getDefault()))
                        .setText(L10n.localize("profile_attention_gender"))
                        .setPositiveText(L10n.localize("action_continue"))
                        .setNegativeText(L10n.localize("cancel"))
                        .setPositiveAction { onGenderClicked() }
                        .show(getActivity())
                }
                // The registration row only explains itself in an info popup. Nothing is edited.
                MyProfileDataType.REGISTER -> {
                    ConfirmDialog.showTextWithOkButton(
                        getActivity(),
                        L10n.localize("ok"),
                        L10n.localize("profile_meetings"),
                        L10n.localize("profile_popup_meetings_text")
                    )
                }
                MyProfileDataType.ABOUT -> {
                    TextEditBottomSheet.show(
                        getActivity(),
                        TAG_EDIT_ABOUT_DIALOG,
                        L10n.localize("profile_about"),
                        any.userDataProvider?.getUserData(currentUser),
                        L10n.localize("profile_about_hint"),
                        0,
                        resources.getInteger(R.integer.filter_about),
                        InputParams.MULTILINE_TEXT,
                        Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                        MULTILINE_EDIT_MAX_LINES,
                        true,
                        true
                    ).resultFlow
                        .subscribeWithLogError(editAboutDialogConsumer)
                        .also { onCreateSubscription.add(it) }
                }
                MyProfileDataType.TAGS -> {
                    TextEditBottomSheet.show(
                        getActivity(),
                        TAG_EDIT_TAGS_DIALOG,
                        L10n.localize("profile_interests"),
                        any.userDataProvider!!.getUserData(currentUser),
                        L10n.localize("profile_interests_hint"),
                        0,
                        resources.getInteger(R.integer.filter_interest),
                        InputParams.MULTILINE_TEXT,
                        Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                        MULTILINE_EDIT_MAX_LINES,
                        true,
                        true
                    ).resultFlow
                        .subscribeWithLogError(editTagsDialogConsumer)
                        .also { onCreateSubscription.add(it) }
                }
                // A social row with a saved id opens the network's app when it is installed, and
                // otherwise does nothing. Without an id, the link input opens.
                MyProfileDataType.SNAPCHAT_ID,
                MyProfileDataType.INSTAGRAM_ID,
                MyProfileDataType.KIK_ID -> {
                    val network = (any.userDataProvider as BindingInflaterRef?)!!
                    val link = user.getSocialNetworkLink(network.socialNetwork)
                    if (link != null && !TextUtils.isEmpty(link.id)) {
                        if (network.isAppInstalled(user, context)) {
                            network.openApp(user, context)
                        }
                    } else {
                        showNetworkLinkInput(any)
                    }
                }
                else -> {
                }
            }
            // Appended only for data-row clicks. The id switch below appends for the other views,
            // and if neither matches, only the bare prefix is sent.
            actionBuilder.append(any.name.lowercase(Locale.getDefault()))
        }
        when (v.id) {
            R.id.area_status -> {
                // The status editor opens prefilled with the current status and allows up to
                // filter_status characters with emoticons.
                if (currentUser != null && activity != null) {
                    TextEditBottomSheet.show(
                        getActivity(),
                        TAG_EDIT_STATUS_DIALOG,
                        L10n.localize("profile_status"),
                        currentUser.status,
                        L10n.localize("profile_status_hint"),
                        0,
                        resources.getInteger(R.integer.filter_status),
                        InputParams.MULTILINE_TEXT,
                        Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
                        MULTILINE_EDIT_MAX_LINES,
                        true,
                        true
                    ).resultFlow
                        .subscribeWithLogError(editStatusDialogConsumer)
                        .also { onCreateSubscription.add(it) }
                }
                actionBuilder.append("status")
            }
            // layout_root is the id that onCreateView gives to areaVotes, so this case handles a
            // click on the votes block.
            R.id.layout_root -> {
                ConfirmDialog.showTextWithOkButton(
                    activity,
                    L10n.localize("ok"),
                    L10n.localize("profile_votes"),
                    L10n.localize("profile_popup_votes_text")
                )
                actionBuilder.append("votes")
            }
            // The floating button opens the content post setup screen and is logged as
            // "fab_status".
            R.id.floating_button -> {
                activity?.startActivity(Intent(context, ContentPostSetupActivity::class.java))
                actionBuilder.append("fab_status")
            }
        }
        // Sent on every click, for example "myProfile.direct.fab_status" for the floating button.
        Statistics.trackAction("user.action", actionBuilder.toString())
    }

    /**
     * Redraws everything in a fixed order: ad, votes, status, gifts, data rows, then the badge
     * animated on change. giftsViewsHolder must exist, which is true only after onCreateView ran
     * with a current user.
     */
    private fun update() {
        ad.setParams(user.adText, user.adPhone, user.adTtl.toLong())
        voteViewsHolder.updateVotes(user)
        performUpdateStatus()
        giftsViewsHolder!!.updatePresents()
        performUpdateUserData()
        updateBadgeView(true)
    }

    /**
     * The votes are refreshed for every event. Everything else is refreshed only when the event's
     * users include this fragment's userId.
     */
    fun updateUserData(userInfoEvent: UserInfoEvent) {
        voteViewsHolder.updateVotes(user)
        if (!userInfoEvent.intersect(userId)) {
            return
        }
        update()
    }

    /**
     * With photosMaxCount 6 and position 2, the text becomes "3/6". With a limit of 1 the counter
     * is hidden. With a limit of 2 it is shown, but its text is not set here.
     */
    private fun updateCounter(position: Int) {
        photosCounter.visibility = if (photosMaxCount <= 1) View.GONE else View.VISIBLE
        if (photosMaxCount <= 2) {
            return
        }
        photosCounter.text = "" + (position + 1) + '/'.toString() + photosMaxCount
    }

    private fun performUpdateStatus() {
        // The status is rendered with smiles, the same way rows with the smiles flag are.
        statusView.text = MessageBuilder.build(user.status, IRichTextInteractor.BuildType.SMILES)
    }

    /**
     * Redraws every row in dataViews from the current user's values. It sets visibility,
     * placeholder or value text, colors, icon, and for binding providers the caption and edit
     * clicks.
     */
    private fun performUpdateUserData() {
        val currentUser = Components.getCurrentUser()
        for (entry in dataViews.entries) {
            val t = entry.key
            val userDataProvider = t.userDataProvider
            val value = userDataProvider?.getUserData(currentUser)
            var text: CharSequence? = value
            val containerView = entry.value
            // A hideWhenEmpty type with a null or empty value hides the whole row. Every other row
            // is made visible, so a row that was hidden when added can appear once data arrives.
            containerView.visibility = if (t.hideWhenEmpty && (text == null || text.isEmpty())) View.GONE else View.VISIBLE
            val data_container = containerView.findViewById<View>(R.id.profile_data_container)
            val edit = containerView.findViewById<View>(R.id.profile_edit_image)
            val dataTextView = containerView.findViewById<TextView>(R.id.profile_data)
            val hintKey = t.hintKey
            // When the value is empty and the row has an edit icon: a type that shows a
            // placeholder hides the icon and shows the localized hint in gray over its optional
            // background. Otherwise the icon stays visible.
            if (TextUtils.isEmpty(text)) {
                if (edit != null) {
                    val b = t.showPlaceholder
                    edit.setVisibility(!b)
                    if (b) {
                        dataTextView.visibility = View.VISIBLE
                        text = L10n.localize(hintKey)
                        dataTextView.setTextColor(resources.getColor(R.color.text_gray_a_bit_transparent))
                        val backgroundColorRes = t.backgroundColorRes
                        if (data_container != null && backgroundColorRes != null) {
                            data_container.setBackgroundColor(resources.getColor(backgroundColorRes))
                        }
                    }
                } else {
                    // Rows without an edit icon show the localized downloading text while their
                    // value is empty.
                    text = L10n.localize("downloading")
                }
            } else {
                // When there is a value, the edit icon hides, smiles are rendered if the type
                // allows them, the background is cleared, and the text takes the type's data color
                // or the default color.
                dataTextView.visibility = View.VISIBLE
                if (edit != null) {
                    edit.visibility = View.GONE
                }
                if (t.smiles) {
                    text = MessageBuilder.build(value, IRichTextInteractor.BuildType.SMILES)
                }
                data_container?.setBackgroundColor(resources.getColor(R.color.transparent))
                dataTextView.setTextColor(resources.getColor(t.dataColorRes
                        ?: R.color.profile_data_text_color))
            }
            dataTextView.text = text
            // An icon is applied only to types that declare one. A BindingInflaterRef provider may
            // supply a per-user icon, and a null from it leaves the current image in place.
            var iconRes = t.iconRes
            val provider = t.userDataProvider
            if (iconRes != null) {
                val imageView = containerView.findViewById<ImageView>(R.id.profile_data_icon)
                if (provider is BindingInflaterRef) {
                    iconRes = provider.getIconResId(currentUser)
                }
                if (iconRes != null) {
                    imageView.setImageResource(iconRes)
                }
            }
            val tv = containerView.findViewById<TextView>(R.id.profile_data_caption)
            // Binding providers override the caption color, data color and data background for
            // each user.
            if (provider is BindingInflaterRef) {
                tv.setTextColor(resources.getColor(provider.getCaptionColor(currentUser)))
                dataTextView.setTextColor(resources.getColor(provider.getUserDataColor(currentUser)))
                dataTextView.setBackgroundColor(resources.getColor(provider.getBackgroundColor(currentUser)))
            }

            // Social binding rows show their value, or the hint key as it stands, in the caption
            // and hide the data line. While the provider is enabled, both the edit icon and the
            // data container open the link input. These rows must have both views in their layout.
            if (provider is BindingInflaterRef) {
                tv.text = if (!TextUtils.isEmpty(text)) text else hintKey
                dataTextView.visibility = View.GONE
                val isEnabled = provider.isEnabled
                edit!!.visibility = if (isEnabled) View.VISIBLE else View.GONE
                if (isEnabled) {
                    edit.setOnClickListener { showNetworkLinkInput(t) }
                    data_container.setOnClickListener { showNetworkLinkInput(t) }
                }
            }
        }
    }

    /**
     * The photo handler sees each result first. When it reports the result as handled, the base
     * class is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        addingHandler?.run { if (onActivityResult(requestCode, resultCode, data)) return }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * General editor for types that describe themselves: caption, hint, current value and length
     * limits all come from the data type. Single-line types get one line and others up to
     * MULTILINE_EDIT_MAX_LINES. The type must have a data provider.
     */
    private fun showTextDataInput(
        dataType: MyProfileDataType,
        consumer: (Pair<String, Boolean>) -> Unit,
        tag: String,
        showEmoticons: Boolean = false,
        showLimit: Boolean = false
    ) {
        val currentUser = Components.getCurrentUser()
        TextEditBottomSheet.show(
            getActivity(),
            tag,
            L10n.localize(dataType.captionKey),
            dataType.userDataProvider!!.getUserData(currentUser),
            L10n.localize(dataType.hintKey),
            dataType.minLength,
            dataType.maxLength,
            if (dataType.singleLine) InputParams.SINGLELINE_TEXT else InputParams.MULTILINE_TEXT,
            Components.getSymbolFilterUseCases()!!.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE),
            if (dataType.singleLine) 1 else MULTILINE_EDIT_MAX_LINES,
            showEmoticons,
            showLimit
        ).resultFlow
            .subscribeWithLogError(consumer)
            .also { onCreateSubscription.add(it) }
    }

    /**
     * Logs "<appId>.edit" and opens the general editor under the network's own tag and handler.
     * Types other than the three networks open nothing.
     */
    private fun showNetworkLinkInput(dataType: MyProfileDataType) {
        val provider = (dataType.userDataProvider as BindingInflaterRef?)!!
        Statistics.userAction(provider.socialNetwork.appId + ".edit")
        val tagDataAction = when (dataType) {
            MyProfileDataType.INSTAGRAM_ID -> TAG_EDIT_INSTAGRAM_DIALOG to editInstagramDialogConsumer
            MyProfileDataType.SNAPCHAT_ID -> TAG_EDIT_SNAPCHAT_DIALOG to editSnapchatDialogConsumer
            MyProfileDataType.KIK_ID -> TAG_EDIT_KIK_DIALOG to editKikDialogConsumer
            else -> null
        }
        tagDataAction?.let { (tag, action) ->
            showTextDataInput(dataType, action, tag)
        }
    }

    /**
     * Inflates the layout for the type's view type, fills in the caption and value, and registers
     * the row in both dataViews and dataRoot. An empty hideWhenEmpty row is still registered and
     * attached, only hidden, with no tag, listener or caption.
     */
    private fun addEditableUserData(inflater: LayoutInflater, dataType: MyProfileDataType, onClickListener: View.OnClickListener?, viewIndex: Int?): View {
        val containerType = when (dataType.viewType) {
            ViewType.VERTICAL -> R.layout.profile_data_vertical
            ViewType.HORIZONTAL -> R.layout.profile_data_horizontal
            ViewType.HORIZONTAL_MULTILINE_TEXT -> R.layout.profile_data_horizontal_multiline_text
        }
        val result = inflater.inflate(containerType, dataRoot, false)
        val currentUser = Components.getCurrentUser()
        // The type must have a data provider, or this line throws.
        val data = dataType.userDataProvider!!.getUserData(currentUser)
        if (dataType.hideWhenEmpty && (data == null || data.isEmpty())) {
            result.visibility = View.GONE
        } else {
            if (onClickListener != null) {
                result.setOnClickListener(onClickListener)
            }
            result.tag = dataType
            val data_container = result.findViewById<View>(R.id.profile_data_container)
            val caption = result.findViewById<TextView>(R.id.profile_data_caption)
            caption.setText(L10n.localize(dataType.captionKey))
            val dataTextView = result.findViewById<TextView>(R.id.profile_data)
            // Smiles are rendered only for non-empty values of types that allow them.
            val text = if (!TextUtils.isEmpty(data) && dataType.smiles) MessageBuilder.build(data, IRichTextInteractor.BuildType.SMILES) else data
            dataTextView.setText(text)
            if (dataType.userDataProvider is BindingInflaterRef) {
                val dataProvider = dataType.userDataProvider
                caption.setTextColor(resources.getColor(dataProvider.getCaptionColor(currentUser)))
                dataTextView.setTextColor(resources.getColor(dataProvider.getUserDataColor(currentUser)))
                data_container.setBackgroundColor(resources.getColor(dataProvider.getBackgroundColor(currentUser)))
            }
            val editImage = result.findViewById<ImageView>(R.id.profile_edit_image)
            // Where the layout has an edit icon, it gets a fixed tint. Its drawable must already
            // be set by the layout.
            editImage?.run {
                ImageUtils.setTint(drawable!!, 0xFF969696.toInt())
            }
        }
        dataViews[dataType] = result
        // A null index appends the row. Index 0 puts it first.
        if (viewIndex != null) {
            dataRoot.addView(result, viewIndex)
        } else {
            dataRoot.addView(result)
        }
        return result
    }

    /**
     * Builds the same row and then shows a leading icon. The layout must contain
     * profile_data_icon.
     */
    private fun addEditableUserData(inflater: LayoutInflater, dataType: MyProfileDataType, onClickListener: View.OnClickListener?, viewIndex: Int?, @DrawableRes iconResId: Int): View {
        val result = addEditableUserData(inflater, dataType, onClickListener, viewIndex)
        val icon = result.findViewById<ImageView>(R.id.profile_data_icon)
        icon.setImageResource(iconResId)
        icon.visibility = View.VISIBLE
        return result
    }

    /**
     * A network gets a row when its provider is enabled or the user already has a non-empty link
     * id, so a disabled network with a saved id still shows. The span header goes in once, before
     * the first such row.
     */
    private fun updateSocialNetwork(inflater: LayoutInflater, socialNetwork: MyProfileDataType) {
        val provider = (socialNetwork.userDataProvider as BindingInflaterRef?)!!
        val link = user.getSocialNetworkLink(provider.socialNetwork)
        if (provider.isEnabled || link != null && !TextUtils.isEmpty(link.id)) {
            if (!socialNetworkSpanAdded) {
                addSimpleUserData(inflater, MyProfileDataType.SOCIAL_NETWORKS_SPAN).setBackgroundColor(resources.getColor(R.color.transparent))
                socialNetworkSpanAdded = true
            }
            addSocialUserData(inflater, socialNetwork, this)
        }
    }

    /**
     * Social rows always carry the type's icon. The caption shows the saved id or the localized
     * hint, and the edit icon hides when the provider is disabled.
     */
    private fun addSocialUserData(inflater: LayoutInflater, dataType: MyProfileDataType, onClickListener: View.OnClickListener) {
        val view = addEditableUserData(inflater, dataType, onClickListener, null, dataType.iconRes!!)
        val caption = view.findViewById<TextView>(R.id.profile_data_caption)
        val provider = (dataType.userDataProvider as BindingInflaterRef?)!!
        val link = user.getSocialNetworkLink(provider.socialNetwork)
        caption.text = if (link == null || TextUtils.isEmpty(link.id)) L10n.localize(dataType.hintKey) else link.id
        if (!provider.isEnabled) {
            view.findViewById<View>(R.id.profile_edit_image).visibility = View.GONE
        }
    }

    /**
     * Builds a read-only horizontal row. Unlike the editable version, an empty hideWhenEmpty row
     * is neither attached nor put into dataViews, so later redraws never show it. The detached
     * view is still returned.
     */
    private fun addSimpleUserData(inflater: LayoutInflater, dataType: MyProfileDataType): View {
        val result = inflater.inflate(R.layout.profile_data_horizontal, dataRoot, false)
        val currentUser = Components.getCurrentUser()
        val data = dataType.userDataProvider?.getUserData(currentUser)
        if (dataType.hideWhenEmpty && (data == null || data.isEmpty())) {
            result.visibility = View.GONE
        } else {
            val icon = result.findViewById<ImageView>(R.id.profile_data_icon)
            val iconId = dataType.iconRes
            if (iconId != null) {
                icon.setImageResource(iconId)
            }
            icon.visibility = if (iconId == null) View.GONE else View.VISIBLE
            val caption = result.findViewById<TextView>(R.id.profile_data_caption)
            caption.setText(L10n.localize(dataType.captionKey))
            val dataTextView = result.findViewById<TextView>(R.id.profile_data)
            dataTextView.setText(data)
            val provider = dataType.userDataProvider
            if (provider is BindingInflaterRef) {
                caption.setTextColor(resources.getColor(provider.getCaptionColor(currentUser)))
                dataTextView.setTextColor(resources.getColor(provider.getUserDataColor(currentUser)))
                dataTextView.setBackgroundColor(resources.getColor(provider.getBackgroundColor(currentUser)))
            }
            result.tag = dataType
            dataViews[dataType] = result
            dataRoot.addView(result)
        }
        return result
    }

    /**
     * The listener is set on the returned view even when addSimpleUserData left it detached.
     */
    private fun addClickableUserData(inflater: LayoutInflater, dataType: MyProfileDataType, onClickListener: View.OnClickListener): View {
        val result = addSimpleUserData(inflater, dataType)
        result.setOnClickListener(onClickListener)
        return result
    }

    /**
     * Returns early without a current user. The badge is shown when the badge field is visible or
     * editable, and initialized with the user's badge id.
     */
    private fun updateBadgeView(animateIfChanged: Boolean) {
        val currentUser = Components.getCurrentUser() ?: return
        val hasBadge = currentUser.hasField(Field.BADGE) || currentUser.hasEditableField(Field.BADGE)
        badge.visibility = if (hasBadge) View.VISIBLE else View.GONE
        if (hasBadge) {
            badge.init(currentUser.badgeId, this, animateIfChanged, true)
        }
    }

    /**
     * Subscribes to five streams, all observed on the main thread and disposed at onStop. The
     * per-photo streams turn a photo id into a pager page through adapter.getFragment, and a null
     * page is skipped.
     */
    private fun subscribePhotoStorage(photoStorage: SelfPhotoStorage) {
        photoStorage.photos
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // The list is stored even before the adapter exists. The menu is invalidated so
                // that onPrepareOptionsMenu checks the photo limit again.
                photos = it
                val photosAdapter = adapter ?: return@subscribe
                photosAdapter.notifyDataSetChanged()
                requireActivity().invalidateOptionsMenu()
            }, LOG_THROWABLE)
            .disposeBy(lifecycle.onStop)

        photoStorage.deletingObservable
            .observeOn(UIScheduler.uiThread())
            .subscribe({ photoId ->
                adapter!!.getFragment(photoId)
                    ?.apply {
                        // A page without a photo ends the handler. Otherwise the photo is marked
                        // as deleting, the page is dimmed, and its loader is refreshed.
                        val photo = photo ?: return@subscribe
                        photo.isDeleting = true
                        dimContent()
                        updateLoaderState()
                    }
            }, LOG_THROWABLE)
            .disposeBy(lifecycle.onStop)

        photoStorage.deletingCanceledObservable
            .observeOn(UIScheduler.uiThread())
            .subscribe({ photoId ->
                adapter?.getFragment(photoId)
                    ?.let { fragment ->
                        fragment.photo?.isDeleting = false
                        // Reverses the deleting state: clears the flag, undims the page and
                        // refreshes the loader.
                        fragment.undimContent()
                        fragment.updateLoaderState()
                    }
            }, LOG_THROWABLE)
            .disposeBy(lifecycle.onStop)

        // Upload completion only refreshes the page's loader state.
        photoStorage.uploadCompleteObservable
            .observeOn(UIScheduler.uiThread())
            .subscribe({ photoId ->
                adapter
                    ?.getFragment(photoId)
                    ?.updateLoaderState()

            }, LOG_THROWABLE)
            .disposeBy(lifecycle.onStop)

        // A change in whether an upload can be cancelled also only refreshes the loader.
        photoStorage.cancelableChangedObservable
            .observeOn(UIScheduler.uiThread())
            .subscribe({ photoId ->
                adapter
                    ?.getFragment(photoId)
                    ?.updateLoaderState()

            }, LOG_THROWABLE)
            .disposeBy(lifecycle.onStop)
    }

    private fun onImagesSelected(event: ImagesSelected) {
        // Dropped when no handler exists. openPhotoSelection creates one just before launching the
        // chooser.
        addingHandler?.sendImages(event.images)
    }

    /**
     * Stops at the limit check. Otherwise it moves the pager past the last photo, creates a new
     * handler and launches the chooser, whose result arrives through chooseImagesViewModel.
     */
    fun openPhotoSelection(source: String) {
        if (checkLimit(source)) {
            return
        }
        setPagerToEmpty(source)
        addingHandler = MyProfileAddingHandler(this)
        // Uses the default arguments with the first property replaced by the localized title.
        val args = ChooseImagesArgs().copy(
                L10n.localize("choose_profile_photo")
        )
        chooseImagesNavigator.launchImageSelection(args)
    }

    /**
     * Returns true when adding is blocked, after showing the limit dialog and logging
     * "album.adding.limit.<source>". With a limit of 6, six photos block and five pass.
     */
    private fun checkLimit(source: String): Boolean {
        if (!canAddPhotos()) {
            ConfirmDialog.showTextWithOkButton(
                getActivity(),
                L10n.localize("ok"),
                L10n.localize("photos_limit_exceed")
            )
            Statistics.userAction("album.adding.limit.$source")
            return true
        }
        return false
    }

    /**
     * Moves the pager to index photos.size, one past the last photo, so three photos give page 3.
     * It also logs the count and the source.
     */
    private fun setPagerToEmpty(source: String) {
        val count = photos.size
        Statistics.userAction("album.adding.$count.$source")
        pager.setCurrentItem(count, true)
    }

    private fun canAddPhotos(): Boolean {
        return photos.size < photosMaxCount
    }

    /**
     * Requests go through the throttled processor and reach openPhotoSelection only while the
     * fragment is started.
     */
    fun addPhoto(source: String) {
        addPhotoProcessor.onNext(source)
    }

    /**
     * Asks for permissions and detects the location. A found location is looked up as a city
     * record and passed to handleCity. With no location, any open confirm sheet is dismissed, the
     * city chooser opens, and nothing reaches handleCity.
     */
    private fun detectLocation() {
        locationNavigator.tryDetectLocationWithRequestPermissions(requireActivity(), "CurrentUserProfile")
            .observeOn(UIScheduler.uiThread())
            .flatMap { (location) ->
                if (location != null) {
                    geoFilterUseCases.findGeoRecord(location, GeoRecordType.CITY)
                } else {
                    (requireFragmentManager().findFragmentByTag(TAG_CONFIRM_CITY) as? ConfirmGeoPositionBottomSheet)?.dismiss()
                    showGeoFilter()
                    Maybe.empty<GeoRecordInfo>()
                }
            }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(::handleCity)
            .also { onCreateSubscription.add(it) }
    }

    /**
     * Wraps around: with 4 pages, a tap on page 3 goes to page 0.
     */
    private fun onPhotoNextClicked(v: View) {
        val adapter = pager.adapter
        val currentItem = pager.currentItem
        val newPosition = (currentItem + 1) % adapter!!.count
        pager.setCurrentItem(newPosition, true)
        Statistics.userAction("album.self.click.to.$newPosition")
    }

    /**
     * Same limit and pager steps as openPhotoSelection, but for an image that is already known.
     * The handler is stored before branching, because onActivityResult offers every result to
     * addingHandler first. Without the mask step, uri must not be null.
     */
    fun addPhoto(uri: Uri?, source: String) {
        if (checkLimit(source)) {
            return
        }
        setPagerToEmpty(source)
        addingHandler = MyProfileAddingHandler(this)
        if (Config.MASK_ENABLED.getBoolean()) {
            MaskActivity.start(uri, context, this, MASK_REQUEST_CODE, "profile")
        } else {
            addingHandler!!.sendImage(uri!!, null)
        }
    }

    /**
     * Saves only when the user exists and the dialog's flag is true. The birthday is stored as
     * epoch milliseconds, sent as a string, then the rows are redrawn and the analytics age
     * property is updated.
     */
    private fun onBirthdayEdited(value: Pair<Calendar, Boolean>) {
        val birthday = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setBirthday(birthday.getTimeInMillis())
            // Each save command is built from a single-item list made by an anonymous ArrayList
            // subclass.
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.DATE_BIRTH, currentUser.birthday.timeInMillis.toString()))
                }
            }).send()
            performUpdateUserData()
            RalvilinAnalytics.setUserProperty("Age", currentUser.getAge(false).toString())
        }
    }

    /**
     * The save step of the business phone editor is logged, and then the usual save pattern
     * follows: update the local user, send the field, redraw the rows.
     */
    private fun onPhoneEdited(value: Pair<String, Boolean>) {
        val phone = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            UnifyStatistics.clientTapSaveBizPhone()
            currentUser.setPhone(phone)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.PHONE, phone))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Updates the local status and saves Field.STATUS. The redraw covers the data rows only;
     * statusView changes on the next update().
     */
    private fun onStatusEdited(status_data: Pair<String, Boolean>) {
        val status = status_data.first
        val save = status_data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setStatus(status)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.STATUS, status))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Follows the same pattern as the other text handlers: nothing happens when the flag is false
     * or there is no user.
     */
    private fun onNickEdited(value: Pair<String, Boolean>) {
        val nick = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setNick(nick)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.NICK, nick))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the name under Field.NAME after updating the local user.
     */
    private fun onNameEdited(name_data: Pair<String, Boolean>) {
        val name = name_data.first
        val save = name_data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setName(name)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.NAME, name))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the surname under Field.SURNAME after updating the local user.
     */
    private fun onSurnameEdited(surname_data: Pair<String, Boolean>) {
        val surname = surname_data.first
        val save = surname_data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setSurname(surname)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.SURNAME, surname))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * The about text is stored under Field.DESCRIPTION, the field that gates the about row in
     * onCreateView.
     */
    private fun onAboutEdited(value: Pair<String, Boolean>) {
        val about = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setAbout(about)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.DESCRIPTION, about))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Every character matched by SOCIAL_NETWORK_REGEX is removed before saving, so the stripped id
     * is what is stored locally and what is sent.
     */
    private fun onSnapchatEdited(data: Pair<String, Boolean>) {
        val snapchat = data.first.replace(SOCIAL_NETWORK_REGEX.toRegex(), "")
        val save = data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.updateSocialNetworkLink(SocialNetwork.SNAPCHAT, snapchat)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.SNAPCHAT, snapchat))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Strips the same characters as the Snapchat handler before saving the KIK link.
     */
    private fun onKikEdited(data: Pair<String, Boolean>) {
        val kik = data.first.replace(SOCIAL_NETWORK_REGEX.toRegex(), "")
        val save = data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.updateSocialNetworkLink(SocialNetwork.KIK, kik)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.KIK, kik))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Strips the same characters before saving the INSTAGRAM link.
     */
    private fun onInstagramEdited(data: Pair<String, Boolean>) {
        val instagram = data.first.replace(SOCIAL_NETWORK_REGEX.toRegex(), "")
        val save = data.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.updateSocialNetworkLink(SocialNetwork.INSTAGRAM, instagram)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.INSTAGRAM, instagram))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Interests are saved under Field.INTERESTS.
     */
    private fun onTagsEdited(value: Pair<String, Boolean>) {
        val tags = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setInterests(tags)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.INTERESTS, tags))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the company title after updating the local user.
     */
    private fun onCompanyTitleEdited(value: Pair<String, Boolean>) {
        val companyTitle = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setCompanyTitle(companyTitle)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.COMPANY_TITLE, companyTitle))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the company description after updating the local user.
     */
    private fun onCompanyDescriptionEdited(value: Pair<String, Boolean>) {
        val companyDescription = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setCompanyDescription(companyDescription)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.COMPANY_DESCRIPTION, companyDescription))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the address after updating the local user.
     */
    private fun onAddressEdited(value: Pair<String, Boolean>) {
        val address = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setAddress(address)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.ADDRESS, address))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the working hours after updating the local user.
     */
    private fun onWorkingHoursEdited(value: Pair<String, Boolean>) {
        val workingHours = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setWorkingHours(workingHours)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.WORKING_HOURS, workingHours))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * Saves the website under Field.WEB_SITE.
     */
    private fun onWebsiteEdited(value: Pair<String, Boolean>) {
        val website = value.first
        val save = value.second
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null && save) {
            currentUser.setWebsite(website)
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.WEB_SITE, website))
                }
            }).send()
            performUpdateUserData()
        }
    }

    /**
     * The earliest selectable date is today rolled back by TOP_AGE_RESTRICTION years, and the
     * latest is today rolled back by BOTTOM_AGE_RESTRICTION years. With values of 80 and 14, dates
     * from 80 to 14 years ago are allowed. The dialog opens on the user's current birthday.
     */
    private fun onBirthdayClicked(dataType: MyProfileDataType) {
        val minDate = Calendar.getInstance()
        minDate.roll(Calendar.YEAR, Config.TOP_AGE_RESTRICTION.getInt() * -1)
        val maxDate = Calendar.getInstance()
        maxDate.roll(Calendar.YEAR, Config.BOTTOM_AGE_RESTRICTION.getInt() * -1)
        EditDateDialog()
            .setCaption(L10n.localize(dataType.captionKey))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeText(L10n.localize("cancel"))
            .setMinValue(minDate)
            .setMaxValue(maxDate)
            .setInitValue(user.birthday)
            .setResultConsumer(editBirthdayDialogConsumer)
            .show(getActivity(), true, TAG_EDIT_BIRTHDAY_DIALOG)
    }

    /**
     * Items come from UserInfoResources.gendersArray. onGenderSelected maps item id 0 to "f" and
     * any other id to "m".
     */
    private fun onGenderClicked() {
        ListDialog()
            .setCaption(L10n.localize("profile_sex"))
            .setItems(DialogItem.wrap(UserInfoResources.gendersArray))
            .setResultConsumer(editGenderDialogConsumer)
            .show(activity, true, TAG_EDIT_GENDER_DIALOG)
    }

    /**
     * Runs only when no confirm-city sheet is open. It first shows the sheet with a blank record
     * through handleCity, then starts detection, which later fills in the same sheet.
     */
    private fun onCityClicked() {
        if (requireFragmentManager().findFragmentByTag(TAG_CONFIRM_CITY) == null) {
            UnifyStatistics.clientTapAutoDetectCity()
            handleCity(GeoRecordInfo("", ""))
            detectLocation()
        }
    }

    /**
     * A record is sent to the server only when its code is not empty.
     */
    fun onCityDetected(location: GeoRecordInfo) {
        if (location.code.isNotEmpty()) {
            locationUseCases.sendLocationOnServer(location)
        }
    }

    /**
     * Does nothing when the chosen gender equals the current one, where male counts as 1.
     * Otherwise it saves the new sex, then recomputes and saves the marital status in a second
     * command, redraws, and updates the analytics property.
     */
    private fun onGenderSelected(gender: DialogItem) {
        val currentUser = Components.getCurrentUserNullable()
        if (currentUser != null) {
            val oldGender = if (currentUser.isMale) 1 else 0
            val genderId = gender.id ?: return
            if (oldGender == genderId) {
                return
            }
            currentUser.setSex(if (genderId == 0) "f" else "m")
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.GENDER, currentUser.sex))
                }
            }).send()
            currentUser.setMaritalStatus(UserInfoResources.newMaritalStatus(user.maritalStatus))
            SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                init {
                    add(SaveUserInfoCommand.UserInfoData(Field.MARITAL_STATE, user.maritalStatus.toString()))
                }
            }).send()
            performUpdateUserData()
            RalvilinAnalytics.setUserProperty("Sex", user.sex)
        }
    }

    /**
     * The subscription lives in onStartSubscription, which is why onStart subscribes again to a
     * sheet that survived recreation.
     */
    private fun handleConfirmCityResult(confirmCityBottomSheet: ConfirmGeoPositionBottomSheet) {
        IOScheduler.subscribeOnIO(confirmCityBottomSheet.resultFlow)
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { onConfirmCityResult(it) }
            .storeToComposite(onStartSubscription)
    }

    /**
     * A confirmed city is sent to the server. A rejection opens the city chooser instead.
     */
    private fun onConfirmCityResult(result: ConfirmGeoPositionBottomSheet.Result) {
        val (_, isSuccess, geoRecordInfo) = result
        if (isSuccess) {
            onCityDetected(geoRecordInfo)
        } else {
            showGeoFilter()
        }
    }

    /**
     * Ignored unless the fragment is resumed. It opens the confirm sheet and subscribes to it when
     * none is showing, and otherwise updates the open sheet with the new record.
     */
    fun handleCity(geoRecordInfo: GeoRecordInfo) {
        if (!isResumed) {
            return
        }
        val confirmCityBottomSheet = requireFragmentManager().findFragmentByTag(TAG_CONFIRM_CITY) as ConfirmGeoPositionBottomSheet?
        if (confirmCityBottomSheet == null) {
            handleConfirmCityResult(
                GeoPositionBsFactory.showProfileConfirmBottomSheet(
                    requireFragmentManager(),
                    geoRecordInfo,
                    TAG_CONFIRM_CITY
                )
            )
        } else {
            confirmCityBottomSheet.setGeoRecordInfo(geoRecordInfo)
        }
    }

    /**
     * Looks the tag up in the activity's fragment manager. Anything missing, or not a
     * TextEditBottomSheet, is ignored.
     */
    private fun subscribeTextEditBottomSheetFragmentResultFlowIfExists(
        tag: String,
        consumer: (Pair<String, Boolean>) -> Unit
    ) {
        val activity = activity ?: return
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: return

        (fragment as? TextEditBottomSheet)
            ?.resultFlow
            ?.subscribeWithLogError(consumer)
            ?.storeToComposite(onCreateSubscription)
    }

    /**
     * A city picked in the chooser is sent to the server through onCityDetected.
     */
    private fun showGeoFilter() {
        geoFilterNavigator
            .chooseCity(requireActivity())
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(::onCityDetected)
            .also { onCreateSubscription.add(it) }
    }

    interface ICommandParsedListener {
        fun onSuccessUploadChunk(data: Array<Any>)
    }

    companion object {
        const val EDIT_REQUEST_CODE = 1

        /**
         * Request code passed when starting the mask screen from addPhoto(uri, source).
         */
        const val MASK_REQUEST_CODE = 2

        /**
         * Dialog tags in the activity's fragment manager, used to find the dialogs again after
         * recreation. onCreate repeats the text sheet tags as literals, so both must change
         * together.
         */
        private const val TAG_CONFIRM_CITY = "tagConfirmCity"

        private const val TAG_EDIT_SURNAME_DIALOG = "editSurnameDialog"
        private const val TAG_EDIT_NICK_DIALOG = "editNickDialog"
        private const val TAG_EDIT_NAME_DIALOG = "editNameDialog"
        private const val TAG_EDIT_KIK_DIALOG = "editKikDialog"
        private const val TAG_EDIT_SNAPCHAT_DIALOG = "editSnapchatDialog"
        private const val TAG_EDIT_INSTAGRAM_DIALOG = "editInstagramDialog"
        private const val TAG_EDIT_TAGS_DIALOG = "editTagsDialog"
        private const val TAG_EDIT_STATUS_DIALOG = "editStatusDialog"
        private const val TAG_EDIT_PHONE_DIALOG = "editPhoneDialog"
        private const val TAG_EDIT_ABOUT_DIALOG = "editAboutDialog"
        private const val TAG_EDIT_BIRTHDAY_DIALOG = "editBirthdayDialog"
        private const val TAG_EDIT_GENDER_DIALOG = "editGenderDialog"

        private const val TAG_EDIT_COMPANY_TITLE_DIALOG = "editCompanyTitleDialog"
        private const val TAG_EDIT_COMPANY_DESCRIPTION_DIALOG = "editCompanyDescriptionDialog"
        private const val TAG_EDIT_ADDRESS_DIALOG = "editAddressDialog"
        private const val TAG_EDIT_WORKING_HOURS_DIALOG = "editWorkingHoursDialog"
        private const val TAG_EDIT_WEBSITE_DIALOG = "editWebsiteDialog"

        /**
         * Key for the ordinal of the location detection state in the saved bundle.
         */
        private const val BUNDLE_DETECTING_GEO = "activity.profile.BUNDLE_DETECTING_GEO"

        /**
         * Line cap for multiline text sheets; single-line types get 1.
         */
        private const val MULTILINE_EDIT_MAX_LINES = 20
        /**
         * Character class whose matches are stripped from social network ids before they are
         * saved.
         */
        private const val SOCIAL_NETWORK_REGEX = "[<![['\"?/*()}{><`\\| ^&\\]\\[\\\\]>]]"
        /**
         * Passed to GiftsViewsHolder as its gift count.
         */
        const val VISIBLE_PRESENTS_COUNT = 5

        /**
         * scrollViewParent must be non-null and an ancestor of view. The target scroll is view's
         * offset inside the scroll view minus additionalOffset.
         */
        @JvmStatic
        fun scrollToView(scrollViewParent: ScrollView?, view: View, additionalOffset: Int) {
            val p = Point()
            val parent = view.parent
            getDeepChildOffset(scrollViewParent, parent, view, p)
            scrollViewParent!!.smoothScrollTo(0, p.y - additionalOffset)
        }

        /**
         * Walks up from child, adding each view's left and top until it reaches a view whose
         * parent is mainParent, which gives child's offset inside the scroll content. A child at
         * top 40 in a layout at top 300 directly inside the scroll view gives y 340. mainParent
         * must be an ancestor of child.
         */
        private fun getDeepChildOffset(mainParent: ViewGroup?, parent: ViewParent?, child: View?, accumulatedOffset: Point) {
            val parentGroup = parent as ViewGroup
            accumulatedOffset.x += child!!.left
            accumulatedOffset.y += child.top
            if (parentGroup == mainParent) {
                return
            }
            getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
        }
    }
}
