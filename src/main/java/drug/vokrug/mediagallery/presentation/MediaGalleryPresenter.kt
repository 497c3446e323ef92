/*
 * Drives a media gallery screen: it keeps a mutable copy of the provider's media list, tracks the
 * shown item in currentPosition, and pushes title, subtitle, buttons and the current item to the
 * view. The constructor reads the provider and selects the item whose ref id matches the given
 * default id. onStart configures the view by provider type. For user galleries it also subscribes
 * to user changes, which reload the list and find the shown item again. Most action handlers index
 * media with currentPosition, so it has to stay within the list's range.
 */
package drug.vokrug.mediagallery.presentation

import android.text.TextUtils
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.profile.PhotoActions
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.handleThrowable
import drug.vokrug.screenshotlock.IScreenshotLockUseCases
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.storeToComposite
import drug.vokrug.user.UserRole

class MediaGalleryPresenter(
    providerWithMediaId: MediaProviderInfo?,
    private val mediaGalleryNavigator: MediaGalleryNavigator,
    private val giftsNavigator: IGiftsNavigator,
    private val billingNavigator: IBillingNavigator,
    private val screenshotLockUseCases: IScreenshotLockUseCases
) : BaseCleanPresenter<MediaGalleryCleanView>() {

    val media = ArrayList<IMediaCollectionProvider.Media>()
    private val userUseCases: UserUseCases? = Components.getUserUseCases()
    /**
     * Without provider info a stub provider is used and the default id becomes 0.
     */
    private val provider: IMediaCollectionProvider = providerWithMediaId?.provider ?: MediaCollectionProviderStub()
    private val defaultMediaId = providerWithMediaId?.defaultValue ?: 0L
    var actionsVisible = true
    private var currentPosition = 0

    init {
        readMedia(provider)
        // If several items match, the last matching index wins; with no match the position stays
        // 0.
        media.forEachIndexed { index, media ->
            if (media.ref?.id == defaultMediaId) {
                currentPosition = index
            }
        }
    }

    private fun handleUserChangeEvent(userId: Long) {
        // Nothing is subscribed when userUseCases is null; otherwise the user is observed off the
        // UI thread, handled on it, and disposed with onStartViewSubscription.
        userUseCases?.getUserObserver(userId)
                ?.let { IOScheduler.subscribeOnIO(it) }
                ?.observeOn(UIScheduler.uiThread())
                ?.subscribe({ user: UserInfo -> onUserChanged(user) }, ::handleThrowable)
                ?.let { onStartViewSubscription.add(it) }
    }

    private fun onUserChanged(user: UserInfo) {
        // An empty list or an out-of-range position skips the whole refresh, because
        // media[currentPosition] would throw.
        if (media.size > currentPosition) {
            view?.setupTitle(provider.title)
            // Before reading actual media store the current media
            // to understand if current position is still valid
            val previousMedia = media[currentPosition]
            readMedia(provider)
            view?.updateAdapter()
            // Items are matched by ref, so reordering keeps the same item shown; if it is gone,
            // indexOfFirst gives -1 and the position falls back to 0.
            val newCurrentPosition = media.indexOfFirst { it.ref == previousMedia.ref }
            currentPosition = when {
                newCurrentPosition < 0 -> 0
                else -> newCurrentPosition
            }
            view?.setCurrentItem(currentPosition)
            setupSubtitle()
        }
    }

    private fun readMedia(provider: IMediaCollectionProvider) {
        media.clear()
        media.addAll(provider.media)
    }

    private fun setupComplainButton() {
        val provider = provider
        if (provider is UserInfo) {
            // The `!= false` check treats a null result, such as a missing storage component, as a
            // system user, so the button is hidden in that case too.
            val shouldHide =
                    (provider.role != UserRole.USUAL ||
                            Components.getUserStorageComponent()?.isSystemUser(provider.userId) != false)
            if (shouldHide) {
                view?.setupComplainButton(false)
            }
        }
    }

    private fun setupSubtitle() {
        var subtitle = provider.subtitle
        if (TextUtils.isEmpty(subtitle)) {
            val size = media.size
            // The number comes from the view's zero-based index, not currentPosition: with 5 items
            // and view index 2, the localized text gets "3" and "5"; a single item gets an empty
            // subtitle.
            subtitle = if (size > 1) {
                val currentIndex = (view?.currentIndex ?: 0) + 1
                L10n.localize("photos_number", currentIndex.toString(), size.toString())
            } else {
                ""
            }
        }
        view?.setupSubtitle(subtitle)
    }

    fun confirmClicked(position: Int) {
        // Out-of-range positions are ignored silently, unlike getMedia, which throws.
        if (position < media.size && position >= 0) {
            view?.mediaConfirmed(media[position])
        }
    }

    fun getMedia(pos: Int): IMediaCollectionProvider.Media {
        return media[pos]
    }

    val mediaSize: Int
        get() = media.size

    val providerType: IMediaCollectionProvider.ProviderType
        get() = provider.type

    /**
     * Checks the photo-level placements, while wasScreenshotLocked below checks the wider profile
     * and chat placements; other provider types are never locked.
     */
    val isScreenshotLocked: Boolean
        get() = when (provider.type) {
            IMediaCollectionProvider.ProviderType.USER -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.PROFILE_PHOTO)
            IMediaCollectionProvider.ProviderType.PARCEL -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.CHAT_PHOTO)
            else -> false
        }

    fun wasScreenshotLocked(): Boolean =
        when (provider.type) {
            IMediaCollectionProvider.ProviderType.USER -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.PROFILE)
            IMediaCollectionProvider.ProviderType.PARCEL -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.CHAT)
            else -> false
        }

    override fun onCreate() {
        super.onCreate()

        // Skipped when the view has no activity; the subscription is disposed with
        // onCreateViewSubscription.
        view?.activity?.let { activity ->
            billingNavigator.getSendVoteResult(activity, TAG)
                    .subscribe()
                    .storeToComposite(onCreateViewSubscription)
        }
    }

    override fun onStart() {
        super.onStart()

        when (provider.type) {
            IMediaCollectionProvider.ProviderType.USER -> {
                view?.setUpUserGallery()
                provider.id?.let { id -> handleUserChangeEvent(id.toLong()) }
            }

            IMediaCollectionProvider.ProviderType.CURRENT_USER -> {
                view?.setUpCurrentUserGallery()
                view?.setUpDefaultButtonForCuiGallery(currentPosition)
                provider.id?.let { id -> handleUserChangeEvent(id.toLong()) }
            }

            // The event gallery is set up only if the provider is a ContentPostEvent and its
            // author is found; the flag tells whether the author is the current user.
            IMediaCollectionProvider.ProviderType.EVENT -> {
                (provider as? ContentPostEvent)?.let { event ->
                    event.userId.toLong().let { userId ->
                        userUseCases?.getUser(userId)?.let { userInfo ->
                            view?.setUpEventGallery(userInfo, userUseCases.getCurrentUserId() == userId, event)
                        }
                    }
                }
            }

            else -> {}
        }

        // Only a nonzero position is pushed here.
        if (currentPosition > 0) {
            view?.setCurrentItem(currentPosition)
        }
        view?.updateActionsState(actionsVisible)
        view?.setupTitle(provider.title)
        view?.invalidateActions()
        setupSubtitle()

        setupComplainButton()
    }

    fun onPageSelected(position: Int) {
        currentPosition = position
        setupSubtitle()
        if (provider.type === IMediaCollectionProvider.ProviderType.CURRENT_USER) {
            view?.setUpDefaultButtonForCuiGallery(currentPosition)
        }
        view?.invalidateActions()
    }

    fun onDragEvent() {
        if (actionsVisible) {
            switchActionState()
        }
    }

    fun switchActionState() {
        if (actionsVisible) {
            view?.hideActions()
        } else {
            view?.showActions()
        }
        actionsVisible = !actionsVisible
    }

    fun onSetImageDefaultClicked() {
        // Swaps the chosen item with the first one in the local list and jumps to index 0: from
        // position 3, items 0 and 3 trade places. Nothing changes locally without a current user.
        val media = media[currentPosition]
        val defaultMedia = this.media[0]
        userUseCases?.currentUser?.let { user ->
            media.ref?.let { ref ->
                PhotoActions.makeDefault(user, ref.id)
            }
            this.media[0] = media
            this.media[currentPosition] = defaultMedia
            view?.updateAdapter()
            currentPosition = 0
            view?.setCurrentItem(currentPosition)
        }
    }

    fun onDeleteImageClicked() {
        if (currentPosition < media.size) {
            val media = media[currentPosition]
            userUseCases?.currentUser?.let { user ->
                media.ref?.let { ref ->
                    PhotoActions.delete(user, ref.id)
                }

                // remove drops the first equal element; the new position is then read back from
                // the view after the adapter refresh, or 0 without a view.
                this.media.remove(media)
                if (this.media.size == 0) {
                    view?.hideView()
                } else {
                    view?.updateAdapter()
                    currentPosition = view?.currentIndex ?: 0
                }
            }
        }
    }

    fun onComplaintClicked() {
        view?.activity?.let { activity ->
            provider.id?.toLong()?.let { providerId ->
                mediaGalleryNavigator.complaintOnPhoto(activity, providerId, media[currentPosition].ref?.id ?: 0L)
            }
        }
    }

    fun onPresentClicked() {
        view?.activity?.let { activity ->
            giftsNavigator.showGiftMarket(activity, provider.id?.toLong() ?: 0L, STAT_SOURCE)
        }
    }

    fun onVoteClicked() {
        view?.activity?.let { activity ->
            billingNavigator.sendVote(
                            activity, TAG,
                            provider.id?.toLong() ?: 0L, true, STAT_SOURCE
                    )
                    .subscribe()
                    .storeToComposite(onCreateViewSubscription)
        }
    }

    companion object {
        private const val TAG = "MediaGalleryPresenter"
        private const val STAT_SOURCE = "gallery"
    }
}
