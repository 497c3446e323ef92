/*
 * Shows statistics for a stream that has finished: a score block, a withdrawal block with an
 * exchange button, and three stat counters. The layout is inflated in onCreateView, and
 * onViewCreated styles the exchange button and sends its clicks to the view model. Each time the
 * fragment starts, onStart subscribes to four view-model streams and writes each emitted state
 * into the views on the UI thread. The subscriptions go into the base fragment's
 * onStartSubscription composite.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.UIScheduler
import drug.vokrug.video.R
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.video.presentation.streaming.IStreamingStatsViewModel
import drug.vokrug.video.presentation.streaming.StatViewItem

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The view model type is IStreamingStatsViewModel, supplied through DaggerBaseFragment.
 */
class PostStreamingStatsFragment : DaggerBaseFragment<IStreamingStatsViewModel>() {

    // View lookups of fragment_streaming_stat_layout
    private val withdrawal_exchange_button get() = requireView().findViewById<Button>(R.id.withdrawal_exchange_button)
    /**
     * Each getter runs findViewById again on every access, and requireView throws if it is read
     * before onCreateView returns a view or after the view is destroyed.
     */
    private val score_group get() = requireView().findViewById<Group>(R.id.score_group)
    private val withdrawal_group get() = requireView().findViewById<Group>(R.id.withdrawal_group)
    private val score_icon get() = requireView().findViewById<ImageView>(R.id.score_icon)
    private val score get() = requireView().findViewById<TextView>(R.id.score)
    private val withdrawal_score_name get() = requireView().findViewById<TextView>(R.id.withdrawal_score_name)
    private val button_score_icon get() = requireView().findViewById<ImageView>(R.id.button_score_icon)
    private val min_withdrawal_info get() = requireView().findViewById<TextView>(R.id.min_withdrawal_info)
    private val viewers_container get() = requireView().findViewById<View>(R.id.viewers_container)
    private val likes_container get() = requireView().findViewById<View>(R.id.likes_container)
    private val coins_container get() = requireView().findViewById<View>(R.id.coins_container)

    companion object {
        // Argument key under which create stores the stream id; the code shown here never reads it
        // back.
        const val BUNDLE_STREAM_ID = "stream_id"
        @JvmStatic
        val TAG: String = PostStreamingStatsFragment::class.java.simpleName

        // Factory that packs the stream id into the arguments Bundle, so the id is restored with
        // the fragment's arguments after recreation.
        fun create(streamId: Long) = PostStreamingStatsFragment().apply {
            arguments = Bundle().apply {
                putLong(BUNDLE_STREAM_ID, streamId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_streaming_stat_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button background is built in code from white and violet color resources, replacing
        // any background set in the layout.
        withdrawal_exchange_button.background = DrawableFactory.createButton(R.color.white, R.color.violet,context)
        withdrawal_exchange_button.setOnClickListener {
            viewModel.onExchangeClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart means the views are refilled from the streams on each restart;
        // every disposable is added to onStartSubscription.
        viewModel.scoreGroupStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Visibility values come straight from the state, so they must be View visibility
                // constants.
                score_group.visibility = it.scoreStubVisibility
                withdrawal_group.visibility = it.scoreWithdrawalVisibility
            }, {
                it.handleThrowable()
            })
            .storeToComposite(onStartSubscription)
        // This stream is observed on the Android main thread through AndroidSchedulers, while the
        // others use UIScheduler.
        viewModel.scoreStateFlow.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                score_icon.setImageResource(it.scoreCurrencyIconResId)
                score.text = it.scoreText
            }, {
                it.handleThrowable()
            })
            .storeToComposite(onStartSubscription)
        viewModel.withdrawalStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                withdrawal_score_name.text = it.title
                withdrawal_exchange_button.text = it.counterText
                button_score_icon.setImageResource(it.iconResId)
                min_withdrawal_info.text = it.minWithdrawalInfoText
            }, {
                it.handleThrowable()
            })
            .storeToComposite(onStartSubscription)
        viewModel.statsItemsFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Items map by position: index 0 fills viewers, 1 fills likes and 2 fills coins. A
                // list shorter than three throws IndexOutOfBoundsException, which goes to the
                // error callback, and any extra items are ignored.
                listOf(viewers_container, likes_container, coins_container)
                    .forEachIndexed { i, view ->
                        setupStatItemView(view, it[i])
                    }
            }, {
                it.handleThrowable()
            })
            .storeToComposite(onStartSubscription)
    }

    /**
     * Each container must hold views with the ids title, count and icon; the icon is tinted with
     * the theme's themeOnSurfaceMedium color, resolved from the container's context.
     */
    private fun setupStatItemView(view: View, info: StatViewItem) {
        view.findViewById<AppCompatTextView>(R.id.title).text = info.title
        view.findViewById<AppCompatTextView>(R.id.count).text = info.counterText
        view.findViewById<AppCompatImageView>(R.id.icon).showTintDrawable(
            info.iconResId,
            view.context.getAttrColor(R.attr.themeOnSurfaceMedium)
        )
    }
}
