/*
 * Shows stream categories as tabs over a view pager, with one StreamsListFragment per category
 * taken from the view model, and a floating button that starts stream creation. While started, it
 * listens to the navigation command flow, opening stream creation or stream rules through the
 * video stream navigator, and slides the button in or out whenever the view model's visibility
 * flow emits. On resume it refreshes the list and rebuilds the options menu. Unless an
 * interstitial is pending, it also asks the rate-us navigator to handle its prompt.
 */
package drug.vokrug.video.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.lannetia.viewBinding
import com.lannetia.rateus.domain.RateUsTriggerPlace
import com.lannetia.rateus.presentation.IRateUsNavigator
import drug.vokrug.L10n
import drug.vokrug.utils.Utils
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FragmentStreamCategoriesBinding
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StreamCategoriesFragment : DaggerBaseFragment<IStreamCategoriesViewModel>(R.layout.fragment_stream_categories),
        IScrollable {

    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject lateinit var rateUsNavigator: IRateUsNavigator
    @Inject lateinit var commandProvider: INavigationCommandProvider

    /**
     * Bound from the view that onCreateView inflates, so it is usable only between onViewCreated
     * and the view's destruction.
     */
    private val binding by viewBinding(FragmentStreamCategoriesBinding::bind)
    private var pagerAdapter: StreamCategoriesFragmentsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stream_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        with(binding) {
            // Keeps up to three pages on each side of the current one alive, so switching between
            // nearby categories does not recreate their lists.
            pager.offscreenPageLimit = 3
            pagerAdapter = StreamCategoriesFragmentsAdapter(
                childFragmentManager,
                viewModel.streamCategories
            )
            pager.adapter = pagerAdapter
            tabs.setupWithViewPager(pager)

            for (i in 0..tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                // Tapping the tab that is already selected scrolls its page back to the start
                // instead of switching pages.
                tab?.view?.setOnClickListener {
                    if (tab.isSelected){
                        scrollToBegin()
                    }
                }
            }

            floatingButton.setOnClickListener {
                viewModel.createStream()
            }
        }
    }

    /**
     * Works only when the button sits in a CoordinatorLayout with a
     * HideBottomViewOnScrollBehavior. In any other case the early return leaves the button as it
     * is.
     */
    fun setFabState(isVisible: Boolean) {
        val layoutParams = binding.floatingButton.layoutParams
        val params = if (layoutParams is CoordinatorLayout.LayoutParams) layoutParams else null
        ((params?.behavior as? HideBottomViewOnScrollBehavior)?: return).apply {
            if (isVisible) slideUp(binding.floatingButton) else slideDown(binding.floatingButton)
        }
    }

    /**
     * Stored on the view model so that onResume can read it and skip the rate-us prompt.
     */
    fun setNeedShowInterstitial(state: Boolean) {
        viewModel.needShowInterstitial = state
    }

    /**
     * The rules item is inflated only when the view model reports rules. Localization runs on the
     * menu either way.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (viewModel.hasRules())
            inflater.inflate(R.menu.menu_stream_list, menu)
        Utils.localize(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_rules -> {
                viewModel.showStreamRules()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()

        // On the first resume this turns the options menu on. On later resumes the menu is
        // invalidated, so onCreateOptionsMenu runs again and the rules item follows the current
        // hasRules() result.
        if (hasOptionsMenu()) requireActivity().invalidateOptionsMenu() else setHasOptionsMenu(true)
        viewModel.refreshStreamList()

        // Returns a subscription stored in onResumeSubscription, with RATE_US_DELAY passed as the
        // delay.
        if (!viewModel.needShowInterstitial)
            rateUsNavigator.handleShowRateUs(
                activity,
                RateUsTriggerPlace.StreamingTab,
                RATE_US_DELAY
            ).storeToComposite(onResumeSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter makes scrollToBegin a no-op after destruction.
        pagerAdapter = null
    }

    override fun onStart() {
        super.onStart()
        // The debounce acts only on the last command in a burst. For example, commands 500 ms
        // apart lead to only the second one being handled, 2000 ms after it arrives.
        commandProvider.commandFlow
            .debounce(2000L, TimeUnit.MILLISECONDS)
            // navigation targets only
            .ofType(NavigationCommand.To::class.java)
            .subscribeDefault { to ->
                if (to != null) {
                    // Other action ids are ignored here.
                    when (to.directions.actionId) {
                        R.id.create_stream -> {
                            videoStreamNavigator.tryShowStartStreaming(requireActivity(), "streamsList")
                        }
                        R.id.show_stream_rules -> {
                            videoStreamNavigator.showStreamRules(requireActivity())
                        }
                    }
                }
            }
            .also { onStartSubscription.add(it) }
        // Each emitted visibility value is applied through setFabState, which slides the button up
        // or down.
        viewModel.floatingActionButtonVisibleState
            .subscribeDefault(::setFabState)
            .also { onStartSubscription.add(it) }
    }

    companion object {
        const val TAG = "streams"
        const val RATE_US_DELAY = 600L
    }

    /**
     * For this state adapter, instantiateItem returns the fragment already created for the current
     * position, or creates one if none exists. Pages that are not IScrollable are skipped, and
     * after a scroll the button is shown again.
     */
    override fun scrollToBegin() {
        val viewPagerItem = pagerAdapter?.instantiateItem(binding.pager, binding.pager.currentItem)
        (viewPagerItem as? IScrollable)?.apply {
            scrollToBegin()
            setFabState(true)
        }
    }
}
