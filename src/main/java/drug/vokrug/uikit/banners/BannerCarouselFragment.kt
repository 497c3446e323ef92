/*
 * Shows a horizontal, swipeable carousel of banners taken from the fragment arguments, each mapped
 * to an adapter item by the injected view model, and also renders a chips banner from the view
 * model's stream. The view model is injected in onAttach, the adapter is built in onCreate, and
 * onViewCreated attaches that adapter to the list. onStart then submits the items and starts an
 * interval timer that advances one banner per tick. A scroll listener pauses that timer while the
 * list is dragged or settling and restarts it once the list is idle. onStop removes the listener
 * and stops the timer, and onDestroy disposes the timer holder.
 */
package drug.vokrug.uikit.banners

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.UIScheduler
import drug.vokrug.autoDispose
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.FragmentBannerCarouselBinding
import drug.vokrug.uikit.recycler.FirstLastMarginDecoration
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerCarouselFragment : Fragment(R.layout.fragment_banner_carousel) {

    /**
     * Filled in onAttach, so it is ready before onCreate and onStart use it.
     */
    @Inject
    lateinit var viewModel: IBannerCarouselViewModel
    private val binding by viewBinding(FragmentBannerCarouselBinding::bind)
    /**
     * Created in onCreate, which runs before onViewCreated sets it on the list.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    /**
     * Holds only auto-scroll timer subscriptions; clear pauses the timer and keeps the holder
     * reusable, while dispose in onDestroy ends it for good.
     */
    private val onStartBannerScroll = CompositeDisposable()
    /**
     * Kept so onStop can remove the same listener that onStart added, since each onStart creates a
     * new one.
     */
    private var bannerScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        const val FRAGMENT_TAG = "BannerCarouselFragment"

        const val BUNDLE_CAROUSEL = "BundleCarousel"

        /**
         * The banners are stored under BUNDLE_CAROUSEL, the key onStart reads back through
         * requireArguments.
         */
        fun create(banners: ArrayList<BannerCarouselItemModel>) =
            BannerCarouselFragment().also {
                it.arguments?.putParcelableArrayList(BUNDLE_CAROUSEL, banners)
                it.arguments = Bundle().also { it.putParcelableArrayList(BUNDLE_CAROUSEL, banners) }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model is set before any later
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = createDefaultCompositeListAdapter()
        // The delegate is added only when the conversion returns non-null.
        BannerCarouselPagerDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
    }

    private fun bannerAutoScroll() {
        // The first tick comes after one full delay and then repeats every delay; with 5000 ms,
        // ticks fall at 5 s, 10 s and so on. They are moved to the UI thread because
        // showNextBanner touches views.
        Flowable.interval(
            viewModel.bannerAutoScrollDelay,
            viewModel.bannerAutoScrollDelay,
            TimeUnit.MILLISECONDS,
            Schedulers.io()
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                showNextBanner()
            }
            .also { onStartBannerScroll.add(it) }
    }

    private fun showNextBanner() {
        // Nothing is laid out yet, so there is no position to advance from.
        val isRecyclerEmpty = binding.bannerCarouselList.childCount == 0
        if (isRecyclerEmpty) return
        val layoutManager = binding.bannerCarouselList.layoutManager as LinearLayoutManager
        // get current view position:
        val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.findFirstVisibleItemPosition()
        // calculate new idx:
        binding.bannerCarouselList.adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            (currentPosition + 1).let { binding.bannerCarouselList.smoothScrollToPosition(it % itemCount) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onStartBannerScroll.dispose()
    }

    override fun onStart() {
        super.onStart()

        // A missing argument gives an empty list, so no items are shown.
        val carouselList = requireArguments().getParcelableArrayList< BannerCarouselItemModel>(BUNDLE_CAROUSEL).orEmpty()

        val carouselListAdapterItems = carouselList.map { carouselItem ->
            viewModel.mapToViewState(carouselItem, requireActivity(), carouselList.size == 1)
        }

        adapter.submitList(carouselListAdapterItems)

        // The indicator is hidden for zero or one banner, where there is nothing to page between.
        binding.carouselIndicatorView.isVisible = carouselList.size > 1

        viewModel.playBannerViewStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { playBannerViewState ->
                    with(binding) {
                        with(playBannerViewState) {
                            chipsBanner.isVisible = visible
                            chipsBannerTitle.text = titleText
                            chipsBannerInfo.text = infoText
                            balanceChip.text = chipsBalance
                        }
                    }
                }
                .autoDispose(this)

        // Each smooth scroll from showNextBanner also passes through SETTLING, which clears the
        // timer, and then IDLE, which starts a new one, so the countdown restarts after every
        // advance or swipe.
        bannerAutoScroll()
        bannerScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE -> bannerAutoScroll()
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> onStartBannerScroll.clear()
                }
            }
        }.also { binding.bannerCarouselList.addOnScrollListener(it) }
    }

    override fun onStop() {
        super.onStop()
        // Removing the listener keeps a later onStart from stacking a second listener on the same
        // list.
        bannerScrollListener?.let { binding.bannerCarouselList.removeOnScrollListener(it) }
        onStartBannerScroll.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be a LinearLayoutManager, because showNextBanner casts it to one.
        binding.bannerCarouselList.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
        val margin = resources.getDimension(R.dimen.dip4).toInt()
        // The same dip4 size is passed as both margins of the first/last decoration.
        binding.bannerCarouselList.addItemDecoration(FirstLastMarginDecoration(margin, margin))
        binding.bannerCarouselList.adapter = adapter
        binding.carouselIndicatorView.setRecycler(binding.bannerCarouselList)
    }
}
