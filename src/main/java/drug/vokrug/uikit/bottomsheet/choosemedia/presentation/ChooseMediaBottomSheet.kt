/*
 * Shows a bottom-sheet dialog for browsing and picking media, with child screen fragments stacked
 * in its content area and user actions forwarded to a presenter. Child screens publish
 * IScreenAction events that subscribeToScreen relays into screenActionProcessor, and onStart
 * dispatches them to presenter methods. The presenter calls back through the
 * IChooseMediaBottomSheetView overrides to push screens, update titles and counters, and publish
 * results. showScreen and handleBackNavigation keep four things in step: the child back stack, the
 * presenter's screenStack, the nested scrolling reference and the navigation icon. Results go into
 * resultProcessor, and getResult delivers only the last one, once the fragment is destroyed.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialog
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.addViewToCoordinatorLayout
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumsTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import drug.vokrug.uikit.bottomsheet.coordinatorLayout
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.bottomsheet.setBottomSheetBehaviorCallback
import drug.vokrug.uikit.bottomsheet.setNestedScrollingChildRef
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import io.reactivex.rxjava3.processors.PublishProcessor

class ChooseMediaBottomSheet : DaggerBaseCleanCustomBottomSheetFragment<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>(), IChooseMediaBottomSheetView {

    companion object {
        const val BUNDLE_TITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_TITLE"
        const val BUNDLE_SUBTITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SUBTITLE"
        const val BUNDLE_SELECTION_LIMIT_MAX = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MAX"
        const val BUNDLE_SELECTION_LIMIT_MIN = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MIN"

        private const val NAVIGATION_AREA_TAG = "navigationArea"
        /**
         * Converted with px before it is used as the sheet's peek height.
         */
        private const val PEEK_HEIGHT = 320

        @JvmStatic
        @JvmOverloads
        fun show(activity: FragmentActivity?,
                 tag: String? = null,
                 title: String? = null,
                 subtitle: String? = null,
                 selectionLimitMax: Int = 1,
                 selectionLimitMin: Int = 1): ChooseMediaBottomSheet {
            // Arguments are attached before show, so they are in place when the fragment is
            // created.
            val result = ChooseMediaBottomSheet()
            result.arguments = Bundle().also {
                it.putString(BUNDLE_TITLE, title)
                it.putString(BUNDLE_SUBTITLE, subtitle)
                it.putInt(BUNDLE_SELECTION_LIMIT_MAX, selectionLimitMax)
                it.putInt(BUNDLE_SELECTION_LIMIT_MIN, selectionLimitMin)
            }
            // With a null activity the sheet is built and returned but never shown; a null tag
            // becomes an empty string.
            activity?.supportFragmentManager?.let { result.show(it, tag ?: "") }

            return result
        }
    }

    private var areaBtnConfirm: View? = null
    private var areaContent: View? = null
    private var areaNavigation: ConstraintLayout? = null
    private var title: AppCompatTextView? = null
    private var subtitle: AppCompatTextView? = null
    private var btnConfirm: FloatingActionButton? = null
    private var btnConfirmCounter: AppCompatTextView? = null
    private var btnConfirmCounterContainer: View? = null
    private var btnNavigate: FloatingActionButton? = null

    /**
     * A PublishProcessor replays nothing, so getResult sees only values emitted after it
     * subscribes, and its lastElement fires only when onDestroy completes this processor.
     */
    private val resultProcessor = PublishProcessor.create<List<Uri>>()

    /**
     * Merges the actions of every child screen passed to subscribeToScreen into one stream that is
     * handled in onStart.
     */
    private val screenActionProcessor = PublishProcessor.create<IScreenAction>()

    /**
     * One back-stack entry means only the first screen is left, so back closes the sheet.
     * Otherwise the presenter stack and child stack are popped together. For example, with root
     * and album shown (2 entries), album is removed and the icon returns to cancel. The pop is
     * immediate so that the scroll reference and icon are recomputed against the new top.
     */
    private fun handleBackNavigation() =
            if (childFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                presenter?.screenStack?.pop()
                childFragmentManager.popBackStackImmediate()
                actualizeScroll()
                setupNavigationButton()
            }

    // used as an expression so that the when must cover every action type
    private fun handleScreenAction(action: IScreenAction) =
            when (action) {
                is MediaTap -> presenter?.onMediaTap(action.uri)
                is MediaLongTap -> presenter?.onMediaLongTap(action.items, action.currentItem, action.title)
                is CameraTap -> presenter?.onCameraTap()
                is AlbumsTap -> presenter?.onAlbumsTap()
                is AlbumTap -> presenter?.onAlbumTap(action.id, action.name)
            }.also { }

    private fun onBackTap(v: View) =
            handleBackNavigation()

    private fun onConfirmTap(v: View) =
            presenter?.onConfirmBtnTap()

    private fun dispatchScreenAction(action: IScreenAction) =
            handleScreenAction(action)

    private fun emitScreenAction(action: IScreenAction) =
            screenActionProcessor.onNext(action)

    /**
     * Runs after every push and pop. A count of 1 means the first screen, which gets a cancel
     * icon; deeper screens get a back arrow.
     */
    private fun setupNavigationButton() {
        when (childFragmentManager.backStackEntryCount) {
            1 -> btnNavigate?.setImageResource(R.drawable.ic_cancel)
            else -> btnNavigate?.setImageResource(R.drawable.ic_bracket_left)
        }
    }

    /**
     * If a fragment with the screen's tag already exists, the whole transaction is skipped, so
     * nothing is pushed onto the presenter's stack either.
     */
    private fun showScreen(screen: IChooseMediaBottomSheetView.Screen, fragment: Fragment) {
        childFragmentManager.findFragmentByTag(screen.tag)
                ?: childFragmentManager.beginTransaction()
                        .apply {
                            // The first screen, shown while the stack is still empty, appears
                            // without slide animations.
                            if (presenter?.screenStack?.isNotEmpty() == true)
                                setCustomAnimations(R.anim.fragment_in,
                                        R.anim.fragment_out_pop,
                                        R.anim.fragment_in_pop,
                                        R.anim.fragment_out_pop
                                )

                            // Before the screen is added, it receives the presenter's current
                            // selection so it opens with the right items marked.
                            add(R.id.area_content, fragment.also { (it as IChooseMediaScreen).setSelectedItems(presenter?.selectProcessor?.value) }, screen.tag)
                            // Every screen becomes one back-stack entry, which is why
                            // handleBackNavigation and setupNavigationButton treat a count of 1 as
                            // the first screen.
                            addToBackStack(null)
                            commit()
                        }.also { childFragmentManager.executePendingTransactions() }
                        .also { presenter?.screenStack?.push(screen) }
                        .also { actualizeScroll() }
                        .also { setupNavigationButton() }
    }

    /**
     * Looks up the fragment for the top of the presenter's stack by tag and hands its scrolling
     * view to the sheet. If that lookup fails, null is passed.
     */
    override fun actualizeScroll() =
            setNestedScrollingChildRef(this,
                    (childFragmentManager.findFragmentByTag(presenter?.screenStack?.peek()?.tag) as IChooseMediaScreen?)?.getScrollingView()
            )

    override fun finish() {
        dismiss()
    }

    /**
     * Emits the last result once resultProcessor completes in onDestroy, or completes empty if
     * nothing was set.
     */
    fun getResult() =
            resultProcessor.lastElement()

    override fun hideConfirmButton() {
        areaNavigation?.setVisibleWithSlide(R.id.area_btn_confirm, false)
    }

    override fun hideNavigateButton() {
        areaNavigation?.setVisibleWithSlide(R.id.btn_navigate, false)
    }

    /**
     * The style must be set here, before onCreateDialog builds the dialog with theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) =
            super.onCreate(savedInstanceState)
                    .also { setStyle(DialogFragment.STYLE_NORMAL, R.style.ModalSheetBottom) }

    /**
     * Routes the system back press through handleBackNavigation, so it pops inner screens before
     * it closes the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            object : CustomBottomSheetDialog(activity as Context, theme) {
                override fun onBackPressed() =
                        handleBackNavigation()
            }

    /**
     * Only header views and the content area are bound here; the navigation buttons live in a
     * separate layout attached in onStart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.bottomsheet_choose_media, container, false)
                    .also { title = it?.findViewById(R.id.title) }
                    .also { subtitle = it?.findViewById(R.id.subtitle) }
                    .also { areaContent = it?.findViewById(R.id.area_content) }

    /**
     * Completing the processor is what lets getResult's lastElement emit.
     */
    override fun onDestroy() =
            super.onDestroy()
                    .also { resultProcessor.onComplete() }

    override fun onStart() {
        super.onStart()

        // The navigation layout is inflated against the dialog's coordinator layout and added
        // there under NAVIGATION_AREA_TAG, outside the scrolling content. Its icon is then set for
        // the current stack depth.
        context?.let {
            LayoutInflater.from(it).inflate(R.layout.bottomsheet_choose_media_navigation, coordinatorLayout(this), false)
                    .also { areaNavigation = it?.findViewById(R.id.area_navigation) }
                    .also { btnNavigate = it?.findViewById<FloatingActionButton>(R.id.btn_navigate)?.also { it.setOnClickListener { onBackTap(it) } } }
                    .also { areaBtnConfirm = it?.findViewById(R.id.area_btn_confirm) }
                    .also { btnConfirm = it?.findViewById<FloatingActionButton>(R.id.btn_confirm)?.also { it.setOnClickListener { onConfirmTap(it) } } }
                    .also { btnConfirmCounterContainer = it?.findViewById(R.id.btn_confirm_counter_container) }
                    .also { btnConfirmCounter = it?.findViewById(R.id.btn_confirm_counter) }
                    .also { addViewToCoordinatorLayout(this, it, NAVIGATION_AREA_TAG) }
                    .also { setupNavigationButton() }
        }

        context?.let { setPeekHeight(this, it.px(PEEK_HEIGHT)) }

        // In landscape the sheet opens fully expanded instead of resting at the peek height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) expand(this)

        setBottomSheetBehaviorCallback(this, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet swiped away to hidden is dismissed rather than left invisible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }
        })

        // The screen action stream's subscription goes into onStartSubscription, alongside the
        // per-screen subscriptions made in subscribeToScreen.
        screenActionProcessor
                .subscribe(
                        { dispatchScreenAction(it) },
                        { handleThrowable(it) }
                )
                .storeToComposite(onStartSubscription)
    }

    override fun setNavigateButtonIcon(resId: Int) {
        // Without a context the fragment is detached, so the icon update is skipped.
        if (context == null) return

        btnNavigate?.setImageResource(resId)
    }

    override fun setResult(result: List<Uri>?) =
            resultProcessor.onNext(result)

    override fun setSelectCounter(value: Int) {
        // Zero hides the badge and clears its text; for example, 3 shows the badge with "3".
        btnConfirmCounterContainer?.visibility = if (value == 0) View.GONE else View.VISIBLE
        btnConfirmCounter?.text = if (value == 0) "" else "$value"
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // Pushes the selection to each screen type that currently has a fragment; types with no
        // fragment are skipped.
        IChooseMediaBottomSheetView.Screen.values()
                .forEach {
                    childFragmentManager.findFragmentByTag(it.tag)
                            ?.let { (it as IChooseMediaScreen).setSelectedItems(data) }
                }
    }

    override fun setSubtitle(value: String) {
        // A blank subtitle hides the view, but its text is still set.
        subtitle?.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
        subtitle?.text = value
    }

    override fun setTitle(value: String) {
        // A blank title hides the view, but its text is still set.
        title?.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
        title?.text = value
    }

    override fun showConfirmButton() {
        areaNavigation?.setVisibleWithSlide(R.id.area_btn_confirm, true)
    }

    override fun showNavigateButton() {
        areaNavigation?.setVisibleWithSlide(R.id.btn_navigate, true)
    }

    /**
     * The selection is copied into a new ArrayList before it goes to the album fragment's create.
     */
    override fun showScreenAlbum(id: Int,
                                 name: String,
                                 select: List<Uri>) = showScreen(IChooseMediaBottomSheetView.Screen.ALBUM, ChooseMediaAlbumFragment.create(id, name, ArrayList(select)))

    override fun showScreenAlbums() = showScreen(IChooseMediaBottomSheetView.Screen.ALBUMS, ChooseMediaAlbumsFragment())

    override fun showScreenRoot(select: List<Uri>) = showScreen(IChooseMediaBottomSheetView.Screen.ROOT, ChooseMediaRootFragment.create(ArrayList(select)))

    override fun showScreenViewer(title: String,
                                  items: List<Uri>,
                                  currentItem: Uri,
                                  select: List<Uri>) {
        showScreen(IChooseMediaBottomSheetView.Screen.VIEWER, ChooseMediaViewerFragment.create(title, ArrayList(items), currentItem, ArrayList(select)))
        // The viewer is pushed first, and then the sheet is expanded so the viewer gets the full
        // height.
        expand(this)
    }

    override fun subscribeToScreen(screen: IChooseMediaBottomSheetView.Screen) {
        // Does nothing if the screen's fragment is absent. ofType passes only IScreenAction items
        // on to screenActionProcessor, and errors go to handleThrowable.
        childFragmentManager.findFragmentByTag(screen.tag)
                ?.let {
                    (it as IChooseMediaScreen).screenActionFlow
                            .ofType(IScreenAction::class.java)
                            .subscribe(
                                    { emitScreenAction(it) },
                                    { handleThrowable(it) }
                            )
                            .storeToComposite(onStartSubscription)
                }
    }
}
