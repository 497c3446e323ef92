/*
 * Shows a full-screen pager of media items and turns user input into presenter calls: button taps,
 * toolbar menu choices, page changes and drags. The presenter answers through the clean-view
 * overrides, which set up buttons, titles and the toolbar, and slide the action bars in or out. A
 * drag scales and fades the current page. Releasing it either restores the page (onCancel) or
 * animates it away and dismisses (onClose). A confirmed media item is sent to confirmResult just
 * before dismissal. `confirmation` and `provider` must be assigned before the view is created,
 * because the adapter is built in onViewCreated.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.R
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.crash.catchThrowable
import drug.vokrug.databinding.FragmentMediaGalleryBinding
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.mediagallery.domain.SimpleMediaCollectionProvider
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.utils.dialog.videodialog.VideoFragment
import drug.vokrug.utils.emptyness.OptionalAnimatorListener
import drug.vokrug.views.MediaGalleryViewPager
import io.reactivex.processors.PublishProcessor
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import kotlin.math.sqrt

class MediaGalleryDialog :
    DaggerBaseCleanDialogFragment<MediaGalleryCleanView, MediaGalleryPresenter>(),
    MediaGalleryCleanView,
    ViewPager.OnPageChangeListener,
    Toolbar.OnMenuItemClickListener,
    View.OnClickListener,
    MediaGalleryViewPager.OnDragListener {

    companion object {
        const val TAG = "photo_gallery"
        /**
         * Smallest scale a dragged page shrinks to, however far it is pulled.
         */
        private const val MIN_SCALE = 0.8F
        /**
         * Background alpha at zero drag distance.
         */
        private const val MAX_VALUE = 1F
        const val CONFIRMATION = "confirmation"
    }

    private lateinit var adapter: MediaGalleryDialogAdapter
    /**
     * A PublishProcessor only passes on items emitted after a subscriber attaches, so
     * confirmResult must be subscribed before mediaConfirmed fires.
     */
    private val confirmResultProcessor: PublishProcessor<IMediaCollectionProvider.Media> = PublishProcessor.create()
    /**
     * Non-null only between onViewCreated and onDestroyView, so every view access goes through a
     * null-safe call.
     */
    private var binding: FragmentMediaGalleryBinding? = null

    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var giftsNavigator: IGiftsNavigator
    /**
     * Read once, when the adapter is built in onViewCreated; changing it later has no effect on
     * pages.
     */
    var confirmation: Boolean = false
    var provider: MediaProviderInfo? = null

    /**
     * Falls back to page 0 without a binding, and yields null when the adapter has not created
     * that page's fragment.
     */
    private val currentFragmentView: View?
        get() {
            val index = binding?.pager?.currentItem ?: 0
            return adapter.getItemIfExist(index)?.view
        }

    /**
     * Wraps the dismiss in catchThrowable so a failure does not escape from animation callbacks or
     * mediaConfirmed.
     */
    private fun safeDismiss() {
        catchThrowable {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only starts the vote; its result is consumed by the getSendVoteResult subscription made in
     * onViewCreated.
     */
    fun sendVote(userId: Long, source: String) {
        billingNavigator.sendVote(requireActivity(), TAG, userId, true, source)
            .subscribe()
            .storeToComposite(onCreateSubscription)
    }

    /**
     * Emits the first confirmed media, or completes empty once onDestroyView completes the
     * processor.
     */
    val confirmResult get() = confirmResultProcessor.firstElement()

    override val currentIndex: Int get() = binding?.pager?.currentItem ?: 0

    val viewPager: MediaGalleryViewPager? get() = binding?.pager

    /**
     * Moves the toolbar up and the action bar down by their own heights, placing both just
     * off-screen; showActions returns them to 0.
     */
    override fun hideActions() {
        binding?.apply {
            toolbar.animate().translationY(-toolbar.height.toFloat())
            actions.animate().translationY(actions.height.toFloat())
        }
    }

    override fun hideView() {
        // With zero offsets, onClose only fades the page out and then dismisses.
        onClose(0,0)
    }

    /**
     * Only hides the bar when all four buttons are not visible; nothing here makes it visible
     * again.
     */
    override fun invalidateActions() {
        binding?.apply {
            if (present.visibility != View.VISIBLE &&
                vote.visibility != View.VISIBLE &&
                setDefault.visibility != View.VISIBLE &&
                delete.visibility != View.VISIBLE
            ) {
                actions.visibility = View.GONE
            }
        }
    }

    fun isCurrentMedia(media: IMediaCollectionProvider.Media) =
        presenter?.getMedia(binding?.pager?.currentItem ?: 0) == media

    /**
     * Emits before dismissing, so the subscriber receives the media before onDestroyView completes
     * the stream.
     */
    override fun mediaConfirmed(media: IMediaCollectionProvider.Media) {
        confirmResultProcessor.onNext(media)
        safeDismiss()
    }

    /**
     * Undoes what onDragEvent applied, animating the background alpha, scale and translation back
     * to their resting values.
     */
    override fun onCancel() {
        switchActionState()
        binding?.mediaBackground?.animate()?.alpha(1F)?.start()
        currentFragmentView?.animate()
            ?.scaleX(1F)?.scaleY(1F)
            ?.translationX(0F)
            ?.translationY(0F)?.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.vote -> presenter?.onVoteClicked()
            R.id.present -> presenter?.onPresentClicked()
            R.id.set_default -> presenter?.onSetImageDefaultClicked()
            R.id.delete -> presenter?.onDeleteImageClicked()
            else -> {}
        }
    }

    /**
     * Offsets are added to the translation the drag already applied. Dismissal runs on both end
     * and cancel so the dialog closes even if the animation is interrupted. Without a page view it
     * dismisses at once.
     */
    override fun onClose(moveX: Int, moveY: Int) {
        val fragmentView = currentFragmentView
        if (fragmentView != null) {
            fragmentView.animate()
                .translationXBy(moveX.toFloat())
                .translationYBy(moveY.toFloat())
                .setInterpolator(DecelerateInterpolator())
                .alpha(0F)
                .setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        safeDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        safeDismiss()
                    }
                })
                .start()
        } else {
            safeDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dgvg_Gallery)
        activity?.window?.setWindowAnimations(R.style.GalleryAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_gallery, container, false)
    }

    /**
     * After completion the processor is terminal, so a later confirmation reaches no one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        confirmResultProcessor.onComplete()
        binding = null
    }

    /**
     * Alpha is 1 minus drag distance over maxDiff, and scale is its square root, clamped at
     * MIN_SCALE. Example: dx=30, dy=40, maxDiff=200 gives distance 50, alpha 0.75, scale 0.866. At
     * distance 100 alpha is 0.5 and sqrt gives 0.707, so scale becomes 0.8.
     */
    override fun onDragEvent(diffX: Float, diffY: Float, maxDiff: Int) {
        presenter?.onDragEvent()
        var alpha = MAX_VALUE - sqrt((diffX*diffX+diffY*diffY).toDouble()) / maxDiff.toFloat()
        // The negated comparison also catches NaN, e.g. 0/0 when maxDiff and the distance are both
        // 0, and clamps it to 0.
        if (!(alpha > 0.0)) alpha = 0.0
        binding?.mediaBackground?.alpha = alpha.toFloat()

        val scale = MIN_SCALE.coerceAtLeast(sqrt(alpha).toFloat())
        currentFragmentView?.also { fv ->
            fv.scaleX = scale
            fv.scaleY = scale
            fv.translationX = diffX
            fv.translationY = diffY
        }
    }

    /**
     * Consumes only the complaint item; every other item returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_complaint -> {
                presenter?.onComplaintClicked()
                return true
            }
        }
        return false
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * A video page shows playback controls unless the presenter reports actions hidden; a null
     * presenter counts as visible.
     */
    override fun onPageSelected(position: Int) {
        presenter?.onPageSelected(position)
        (adapter.getItemIfExist(position) as? VideoFragment)
            ?.setVisiblePlaybackControlsFromParent(presenter?.actionsVisible != false)

    }

    // While paused, the secure flag goes back to what the host window had before the gallery
    override fun onPause() {
        super.onPause()
        presenter?.apply {
            if (isScreenshotLocked) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // Clearing first and then setting means a host window that was already secure stays
            // secure; if both checks are true, the flag ends up set.
            if (wasScreenshotLocked()) {
                requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Mirror of onPause: the host's flag is cleared first, then the gallery's own lock is applied,
     * so a locked gallery always ends secure.
     */
    override fun onResume() {
        super.onResume()
        presenter?.apply {
            if (wasScreenshotLocked()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            if (isScreenshotLocked) {
                requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Clearing the menu here removes any items added by setUpUserGallery or setUpEventGallery
     * before this point.
     */
    override fun onStart() {
        super.onStart()
        binding?.apply {
            pager.addOnPageChangeListener(this@MediaGalleryDialog)
            pager.addMoveListener(this@MediaGalleryDialog)
            toolbar.menu.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.pager?.removeOnPageChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMediaGalleryBinding.bind(view)
        binding?.also { b ->
            b.vote.setOnClickListener(this)
            b.present.setOnClickListener(this)
            b.setDefault.setOnClickListener(this)
            b.delete.setOnClickListener(this)
            // Skips the dismiss when the fragment is already detached from its activity.
            b.toolbar.setNavigationOnClickListener {
                if (!isDetached) {
                    dismissAllowingStateLoss()
                }
            }
            // Requires the base class to have attached the presenter by now; `!!` throws
            // otherwise.
            adapter = MediaGalleryDialogAdapter(presenter!!, confirmation, childFragmentManager)
            b.pager.adapter = adapter
            billingNavigator.getSendVoteResult(requireActivity(), TAG)
                .subscribeWithLogError()
                .storeToComposite(onCreateSubscription)
        }
    }

    override fun setCurrentItem(pos: Int) {
        binding?.pager?.setCurrentItem(pos, false)
    }

    /**
     * Stores the list as a provider; -1 is the default start id when none is given.
     */
    fun setMedias(medias: List<IMediaCollectionProvider.Media>, title: String, subtitle: String, startMediaId: Long = -1L) {
        provider = MediaProviderInfo(SimpleMediaCollectionProvider(medias, title, subtitle), startMediaId)
    }

    override fun setUpCurrentUserGallery() {
        binding?.apply {
            setDefault.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
        }
    }

    override fun setUpDefaultButtonForCuiGallery(position: Int) {
        // Page 0 is treated as the current default, so its button is disabled and labelled
        // differently.
        val defaultButtonKey = if (position == 0) "photos_default" else "photos_self_options_set_default"
        binding?.apply {
            // Disabled only on page 0, since that page already holds the default.
            setDefault.isEnabled = position != 0
            setDefault.text = defaultButtonKey
        }
    }

    override fun setUpEventGallery(user: UserInfo, currentUser: Boolean, event: Event) {
        binding?.apply {
            // The menu items are added to the toolbar's own menu; sendVote is passed in as the
            // vote action.
            val popupMenu = PopupMenuHelper(
                toolbar.menu, user.getId(), "event_adapter", activity, "Events",
                OpenChatSource.Profile(OpenChatSource.Methods.ContextMenu), giftsNavigator, ::sendVote
            )
            // The owner gets only a delete action, other users get notification toggling and
            // hiding; both the delete and hide actions dismiss the gallery.
            if (currentUser) {
                popupMenu.createEventActionDelete(event, "Events") { dismissAllowingStateLoss() }
            } else {
                popupMenu.createEventActionToggleNotifications(user)
                popupMenu.createEventActionHide(event, "Events") { dismissAllowingStateLoss() }
            }
        }
    }

    override fun setUpUserGallery() {
        binding?.apply {
            present.visibility = View.VISIBLE
            vote.visibility = View.VISIBLE
            toolbar.inflateMenu(R.menu.gallery)
            toolbar.setOnMenuItemClickListener(this@MediaGalleryDialog)
        }
    }

    override fun setupComplainButton(visible: Boolean) {
        // Does nothing if the menu has no complaint item, e.g. before setUpUserGallery inflates
        // one.
        binding?.toolbar?.menu?.findItem(R.id.menu_complaint)?.isVisible = visible
    }

    override fun setupSubtitle(text: String) {
        binding?.toolbar?.subtitle = text
    }

    override fun setupTitle(text: String) {
        binding?.toolbar?.title = text
    }

    override fun showActions() {
        binding?.apply {
            toolbar.animate().translationY(0F)
            actions.animate().translationY(0F)
        }
    }

    fun switchActionState() {
        presenter?.switchActionState()
    }

    override fun updateActionsState(actionsVisible: Boolean) {
        binding?.apply {
            // Deferred until just before drawing so the toolbar and action bar have measured
            // heights; before layout they read as 0 and would not move.
            AnimationUtils.executeBeforeDraw(toolbar) {
                if (actionsVisible) {
                    toolbar.translationY = 0F
                    actions.translationY = 0F
                } else {
                    toolbar.translationY = -toolbar.height.toFloat()
                    actions.translationY = actions.height.toFloat()
                }
            }
        }
    }

    override fun updateAdapter() {
        // Rebuilds pages after the presenter's media list changes.
        adapter.notifyDataSetChanged()
    }
}
