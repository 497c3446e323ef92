/*
 * Shows the VIP purchase screen: a pager of benefits that advances itself on a timer, a two-column
 * grid of subscription options, a subscribe button and an info text whose visibility comes from a
 * view state. The view model drives the screen through Rx streams. List, state and navigation
 * streams are subscribed in onStart and cleared in onStop, while the purchase stream is subscribed
 * once in onCreate. A purchase request is combined with the latest payment type and handed to the
 * navigator, and a false result is reported back as a rejection. The auto-scroll timer lives in
 * its own container so it can be stopped and restarted apart from the other streams.
 */
package drug.vokrug.activity.vip.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Flowable
import io.reactivex.Maybe
import com.lannetia.viewBinding
import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.databinding.FragmentVipSubscriptionBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.vip.IVipNavigator
import kotlin.Pair
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.internal.operators.flowable.FlowableWithLatestFrom

@StabilityInferred(parameters = 0)
class VipSubscriptionFragment : DaggerBaseFragment<IVipSubscriptionFragmentViewModel>(
    R.layout.fragment_vip_subscription
) {

    @Inject
    lateinit var vipNavigator: IVipNavigator

    private lateinit var viewPagerAdapter: CompositeListAdapter<IComparableItem>
    private lateinit var subscriptionAdapter: CompositeListAdapter<IComparableItem>
    /**
     * Holds only the auto-scroll timer, so clearing it stops scrolling without touching the other
     * onStart streams; it is cleared on drag and in onStop, and disposed in onDestroy.
     */
    private val onStartSubscriptionScroll = CompositeDisposable()

    private val binding by viewBinding(FragmentVipSubscriptionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPagerAdapter = createDefaultCompositeListAdapter().apply {
            // The delegate is added only when toComparableItemDelegate returns non-null.
            VipViewPagerDelegate().toComparableItemDelegate()?.let { add(it) }
        }

        subscriptionAdapter = createDefaultCompositeListAdapter().apply {
            // Tapping a subscription option forwards it to the view model and records a statistic
            // with source "list".
            VipSubscriptionDelegate { item: VipSubscriptionViewState ->
                viewModel.onItemClick(item)
                sendStat("list")
            }.toComparableItemDelegate()?.let { add(it) }
        }

        // Each purchase request is paired with the latest selected payment type
        onCreateSubscription.add(
            FlowableWithLatestFrom(viewModel.purchaseFlow, ::Pair, viewModel.paymentType)
                .flatMapMaybe({ (arguments, paymentType) ->
                    vipNavigator.subscribeForVip(
                        requireActivity(),
                        arguments.subscriptionCode,
                        arguments.statSource,
                        paymentType
                    )
                }, false, Int.MAX_VALUE)
                .subscribeWithLogError {
                    // Only a false result from the navigator is acted on; true leaves the state as
                    // it is.
                    if (!it) {
                        viewModel.onSubscriptionReject()
                    }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both containers here means neither can take new subscriptions afterwards.
        onStartSubscriptionScroll.dispose()
        onStartSubscription.dispose()
    }

    /**
     * Every stream here is added to a container that onStop clears, so each runs only while the
     * fragment is started and is subscribed again on the next onStart.
     */
    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
            viewModel.viewState
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(::updateViewState)
        )

        onStartSubscription.add(
            viewModel.vipBenefits
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    viewPagerAdapter.submitList(it)
                    // Each new benefits list moves the pager back to the view model's default
                    // index, so every emission resets the visible page.
                    binding.vipBenefitsPager.setCurrentItem(viewModel.defaultAdvantageIndex)
                }
        )
        // Starts the first auto-scroll timer; later ones are started by the page callback when the
        // pager returns to idle.
        subscribeBenefitsScroll()
        // Auto scroll is paused while the pager is moving and restarted once it is idle
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING,
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // Dragging or settling cancels the timer so a manual swipe is not followed
                        // at once by an automatic one; the container stays usable after clear.
                        onStartSubscriptionScroll.clear()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Each return to idle starts a new interval, so the full delay is counted
                        // from the moment the pager stopped.
                        subscribeBenefitsScroll()
                    }
                }
            }
        }

        binding.vipBenefitsPager.registerOnPageChangeCallback(pageChangeCallback)
        onStartSubscription.add(
            viewModel.vipSubscriptions
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    subscriptionAdapter.submitList(it)
                }
        )

        onStartSubscription.add(
            viewModel.navigationCommandFlow
                .observeOn(UIScheduler.uiThread())
                .flatMapMaybe({ navigationCommand: VipNavigationCommand ->
                    if (navigationCommand is ShowExitDialogCommand) {
                        // The dialog's Maybe decides whether the screen closes; every other
                        // command maps to false and is ignored below.
                        vipNavigator.openPreventCloseDialog(requireFragmentManager())
                    } else {
                        Maybe.just(false)
                    }
                }, false, Int.MAX_VALUE)
                .subscribeWithLogError { shouldClose ->
                    if (shouldClose) viewModel.invokeDismissCommand()
                }
        )
    }

    override fun onStop() {
        super.onStop()
        // Clearing rather than disposing lets onStart add new subscriptions to both containers
        // again.
        onStartSubscriptionScroll.clear()
        onStartSubscription.clear()
    }

    /**
     * Attaches the adapters built in onCreate and wires the indicator to the pager; the subscribe
     * button asks the view model to purchase and logs source "button".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            vipBenefitsPager.adapter = viewPagerAdapter
            pageIndicatorView.setViewPager2(vipBenefitsPager)
            // Subscription options are laid out two per row.
            val layoutManager = GridLayoutManager(view.context, 2)
            subscriptionsRecyclerView.layoutManager = layoutManager
            subscriptionsRecyclerView.adapter = subscriptionAdapter
            subscribe.text = L10n.localize("vip_subscribe")
            subscribe.setOnClickListener {
                viewModel.onPurchaseClicked()
                sendStat("button")
            }
        }
    }

    /**
     * Records a purchase statistic with the given source, the default selected subscription, the
     * view model's stat key and a fixed "store" value.
     */
    private fun sendStat(source: String) {
        UnifyStatistics.clientPurchaseVip(
            source,
            viewModel.defaultSelectionSubscription,
            viewModel.unifyStatKey,
            "store"
        )
    }

    private fun showNextBenefit() {
        binding.vipBenefitsPager.run {
            // Advances one page and wraps to the start: with 3 benefits, index 2 becomes (2 + 1) %
            // 3 = 0.
            currentItem = (currentItem + 1) % viewPagerAdapter.itemCount
        }
    }

    /**
     * Emits every vipAutoScrollDelay milliseconds, the first time after one full delay, and moves
     * to the next benefit on the UI thread.
     */
    private fun subscribeBenefitsScroll() {
        onStartSubscriptionScroll.add(
            Flowable.interval(viewModel.vipAutoScrollDelay, TimeUnit.MILLISECONDS)
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    showNextBenefit()
                }
        )
    }

    /**
     * Applies one view state emission to four views; the info text is set even while it is hidden.
     */
    private fun updateViewState(viewState: VipPaymentViewState) {
        binding.run {
            vipInternalView.isVisible = viewState.vipInternalViewVisible
            subscriptionsRecyclerView.isVisible = viewState.subscriptionRecyclerViewVisible
            subscribe.isVisible = viewState.subscribeButtonVisible
            infoText.isVisible = viewState.infoTextVisible
            infoText.text = viewState.infoText
        }
    }

    companion object {
        const val SUBSCRIPTION_ARGS_EXTRA_KEY = "subscription_args"
    }
}
