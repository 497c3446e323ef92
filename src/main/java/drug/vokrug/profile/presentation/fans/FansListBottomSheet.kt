/*
 * Shows a bottom-sheet dialog with a tabbed pager of fan lists, one page per profile period type,
 * whose sheet height and offsets depend on screen orientation. A lazily built
 * ViewPagerBottomSheetBehavior is attached to the sheet's coordinator parent in onStart and also
 * listens to pager page changes. onConfigurationChanged reapplies peek height, collapse skipping
 * and expanded offset for the new orientation, and the pager's bottom margin follows the current
 * expanded offset. A hide callback is registered in onStart, removed in onStop, and dismisses the
 * dialog.
 */
package drug.vokrug.profile.presentation.fans

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FansListBsBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.videostreams.FansPeriodType

class FansListBottomSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding(FansListBsBinding::bind)

    private val peekHeight by lazy { resources.getDimension(R.dimen.fans_list_peek_height).toInt() }
    private val maxHeight by lazy { resources.getDimension(R.dimen.fans_list_max_height).toInt() }
    /**
     * Space left above a sheet of maxHeight on a portrait screen, clamped at zero. For example, a
     * 1920 px screen and 1200 px max height give 720, while a 1000 px screen gives 0.
     */
    private val portraitExpandedOffset by lazy {
        val dif = resources.displayMetrics.heightPixels - maxHeight
        if (dif < 0) 0 else dif
    }
    private val landscapeExpandedOffset by lazy { resources.getDimension(R.dimen.fans_list_landscape_offset).toInt() }
    /**
     * Built on first use from the configuration at that moment, so landscape gets automatic peek
     * height and fit-to-content. Page changes are passed on to onPageSelected.
     */
    private val behaviour by lazy {
        ViewPagerBottomSheetBehavior<View>(
            getConfigPeekHeight(resources.configuration),
            getCurrentExpandedOffset(),
            isPeek = false,
            isFitToContent = !isPortrait(resources.configuration),
            onPageSelectedListener = ::onPageSelected,
        )
    }

    /**
     * Portrait uses the fixed peek dimension, while landscape lets the behavior compute peek
     * height.
     */
    private fun getConfigPeekHeight(config: Configuration) = if (isPortrait(config)) peekHeight else BottomSheetBehavior.PEEK_HEIGHT_AUTO
    private fun getCurrentExpandedOffset() = getExpandedOffset(resources.configuration)
    private fun getExpandedOffset(config: Configuration) = if (isPortrait(config)) portraitExpandedOffset else landscapeExpandedOffset
    private fun isPortrait(config: Configuration) = config.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fans_list_bs, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration,) {
        val behaviour = behaviour
        super.onConfigurationChanged(newConfig)
        behaviour.setPeekHeight(getConfigPeekHeight(newConfig))
        // In landscape the collapsed state is skipped, so the sheet goes from expanded straight to
        // hidden.
        behaviour.setSkipCollapsed(!isPortrait(newConfig))
        behaviour.setExpandedOffset(getExpandedOffset(newConfig))
        // The sheet is re-expanded after every rotation, whatever state it was in before.
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        val pager = binding.pager
        // The cast assumes the pager's parent is a LinearLayoutCompat; any other parent throws
        // ClassCastException.
        val params = pager.layoutParams as androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
        params.bottomMargin = getExpandedOffset(newConfig)
        pager.layoutParams = params
    }

    override fun onStart() {
        super.onStart()
        val parent = binding.root.parent
        // The behavior and callback are installed only when the root's parent is a View with
        // CoordinatorLayout params; otherwise neither is attached.
        if (parent is View) {
            val params = parent.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                params.behavior = behaviour
                behaviour.addBottomSheetCallback(callback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            title.text = L10n.localize("your_fans")
            pager.adapter = FansListPagerAdapter(childFragmentManager, FansPeriodType.profileTypes)
            pager.addOnPageChangeListener(behaviour)
            tabLayout.setupWithViewPager(pager)
            // Reports the initially shown page directly; later changes reach onPageSelected
            // through the behavior's listener.
            onPageSelected(pager.currentItem)
            val params = pager.layoutParams as androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
            params.bottomMargin = getCurrentExpandedOffset()
            pager.layoutParams = params
        }
        if (!isPortrait(resources.configuration)) {
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStop() {
        super.onStop()
        behaviour.removeBottomSheetCallback(callback)
    }

    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    fun onPageSelected(position: Int) {
        // Positions outside profileTypes are ignored without logging.
        val periodType = FansPeriodType.profileTypes.getOrNull(position) ?: return
        UnifyStatistics.clientScreenFanList(true, "menu", periodType.statText)
    }
}
