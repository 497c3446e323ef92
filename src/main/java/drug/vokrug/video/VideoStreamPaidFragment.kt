/*
 * Shows a live list of paid entries (gifts or likes) for one video stream and keeps only entries
 * younger than a configured time-to-live. onCreate reads the stream id from the arguments and the
 * TTL from config. onStart then joins the use-case list flow with a one-second ticker, drops
 * expired entries and submits the result to a ListAdapter on the UI thread. Tapping a row fetches
 * stream info and opens a commentator menu for that row's user. A custom item animator slides
 * removed rows left, grows added rows in and slides moved rows to their new place.
 */
package drug.vokrug.video

import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.video.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.firstStreamerId
import drug.vokrug.widget.BaseFragment
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class VideoStreamPaidFragment : BaseFragment() {

    /**
     * May be null. In that case onStart subscribes to nothing and row taps do nothing, so the list
     * stays empty.
     */
    private val streamUseCases: IVideoStreamUseCases? = Components.getVideoStreamsUseCases()

    private var streamId: Long = 0L
    /**
     * Held in seconds. The expiry check multiplies it by 1000 to compare with millisecond
     * timestamps.
     */
    private var paidTTL: Long = 0
    private lateinit var adapter: PaidAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to stream id 0.
        streamId = arguments?.getLong(BUNDLE_STREAM_ID, 0) ?: 0
        // The !! throws if the streaming config cannot be parsed, so the fragment cannot be
        // created without it.
        paidTTL = Config.VIDEO_STREAM.objectFromJson(StreamingConfig::class.java)!!.paidTTL
        adapter = PaidAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(drug.vokrug.R.layout.video_stream_paid_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context)
        // Reversed layout puts adapter position 0 at the bottom of the screen.
        manager.reverseLayout = true
        requireView().findViewById<RecyclerView>(drug.vokrug.R.id.recycler).layoutManager = manager
        requireView().findViewById<RecyclerView>(drug.vokrug.R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(drug.vokrug.R.id.recycler).itemAnimator = ItemAnimator()
        // Only insertions that start at position 0 scroll the list. For example, a new first entry
        // gives onItemRangeInserted(0, 1) and jumps to position 0, while changes further down
        // leave the scroll position alone.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && itemCount > 0) {
                    manager.scrollToPosition(0)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // combineLatest emits only once both sources have produced a value, and the interval first
        // ticks after one second, so the first list shows about a second after start. Empty source
        // lists are filtered out, so the adapter keeps its last submitted list. A list whose
        // entries have all expired still reaches the adapter as an empty list.
        if (streamUseCases != null) {
            // The interval re-emits the list every second so expired entries are dropped
            Flowable.combineLatest(
                streamUseCases.getStreamPaidListFlow(streamId),
                Flowable.interval(1, TimeUnit.SECONDS),
                BiFunction<List<VideoStreamPaid>, Long, List<VideoStreamPaid>> { list, _ -> list })
                .filter { it.isNotEmpty() }
                .map { list ->
                    val newList = ArrayList<VideoStreamPaid>()
                    for (paid in list){
                        // With a TTL of 30, the limit is 30000 ms. An entry 29999 ms old is kept
                        // and one 30000 ms old is dropped.
                        if (System.currentTimeMillis() - paid.time < paidTTL * 1000)
                            newList.add(paid)
                    }
                    // A fresh list is built on every tick, so ListAdapter diffs it against the
                    // previous one even when nothing expired.
                    newList
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe({ list ->
                    adapter.submitList(list)
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
        }
    }

    /**
     * Both checks use equals, so an entry whose fields change is diffed as a removal plus an
     * insertion rather than a change.
     */
    private inner class PaidAdapter : ListAdapter<VideoStreamPaid, PaidHolder>(object : DiffUtil.ItemCallback<VideoStreamPaid>() {
        override fun areItemsTheSame(oldItem: VideoStreamPaid, newItem: VideoStreamPaid): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VideoStreamPaid, newItem: VideoStreamPaid): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidHolder {
            val view = LayoutInflater.from(parent.context).inflate(drug.vokrug.R.layout.video_stream_paid_fragment_item, parent, false)
            return PaidHolder(view)
        }

        override fun onBindViewHolder(holder: PaidHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    internal inner class PaidHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val image: ImageView = itemView.findViewById(R.id.image)
        val text: TextView = itemView.findViewById(R.id.text)

        /**
         * Holders are reused for different positions, so the last bound entry is kept here for
         * onClick to read the user id.
         */
        var shownPaid: VideoStreamPaid? = null

        init {
            text.setOnClickListener(this)
        }

        internal fun bind(paid: VideoStreamPaid) {
            shownPaid = paid
            // The nick is rendered with smiles and needs the fragment to be attached, since
            // context!! throws otherwise.
            text.text = MessageBuilder.build(context!!, paid.nick, IRichTextInteractor.BuildType.SMILES)
            val giftId = paid.giftId
            // Entries with a gift id show the gift image on the gift background. Entries without
            // one show the like icon on the like background.
            if (giftId != null) {
                text.setBackgroundResource(drug.vokrug.R.drawable.bg_stream_paid)
                image.showServerImage(ImageType.GIFT.getSmallRef(giftId), ShapeProvider.ORIGINAL)
            } else {
                text.setBackgroundResource(drug.vokrug.R.drawable.bg_stream_paid_like)
                image.setImageResource(R.drawable.ic_vote_up_confirm)
            }
        }

        /**
         * Errors are passed to handleThrowable and then completed, so a failed lookup shows
         * nothing. The subscription joins the onStart composite, like the list subscription.
         */
        override fun onClick(v: View) {
            streamUseCases
                ?.getStreamInfoMaybe(streamId)
                ?.observeOn(UIScheduler.uiThread())
                ?.doOnError(::handleThrowable)
                ?.onErrorComplete()
                ?.subscribe { streamInfo ->
                    StreamBottomSheetsFactory.showCommentatorMenuBottomSheet(
                        requireActivity(),
                        Components.getUserStorageComponent()!!.getUser(shownPaid!!.userId),
                        streamInfo.id,
                        streamInfo.firstStreamerId
                    )
                }
                ?.storeToComposite(onStartSubscription)
        }
    }

    /**
     * Every animation starts at once inside its animate* call, which is why runPendingAnimations
     * is empty. The three lists hold holders whose animation has not ended yet, and isRunning and
     * endAnimations read them.
     */
    private class ItemAnimator : SimpleItemAnimator() {

        private val addingAnimations = ArrayList<PaidHolder>()
        private val removingAnimations = ArrayList<PaidHolder>()
        private val movingAnimations = ArrayList<PaidHolder>()

        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            // The cast means this animator works only with PaidHolder rows.
            removingAnimations.add(holder as PaidHolder)
            holder.itemView.alpha = 1f
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
            holder.itemView.translationX = 0f
            // Slides the row left by its own width until it is off-screen.
            holder.itemView.animate()
                .translationX(-holder.itemView.width.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: android.animation.Animator) {
                        dispatchRemoveStarting(holder)
                    }

                    override fun onAnimationCancel(animator: android.animation.Animator) {
                        // A cancelled removal leaves the row fully off to the left.
                        holder.itemView.translationX = -holder.itemView.width.toFloat()
                    }

                    override fun onAnimationEnd(animator: android.animation.Animator) {
                        animator.removeListener(this)
                        dispatchRemoveFinished(holder)
                        // Translation is reset after finishing so a recycled view is not reused
                        // while still shifted.
                        holder.itemView.translationX = 0f
                        removingAnimations.remove(holder)
                    }
                })
            // Returning false tells RecyclerView that no runPendingAnimations call is needed for
            // this change.
            return false
        }

        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            addingAnimations.add(holder as PaidHolder)
            // Added rows start invisible at zero scale and grow to full size.
            holder.itemView.alpha = 0f
            holder.itemView.scaleX = 0f
            holder.itemView.scaleY = 0f
            holder.itemView.translationX = 0f
            holder.itemView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: android.animation.Animator) {
                        dispatchAddStarting(holder)
                    }

                    override fun onAnimationCancel(animator: android.animation.Animator) {
                        holder.itemView.alpha = 1f
                        holder.itemView.scaleX = 1f
                        holder.itemView.scaleY = 1f
                    }

                    override fun onAnimationEnd(animator: android.animation.Animator) {
                        animator.removeListener(this)
                        dispatchAddFinished(holder)
                        addingAnimations.remove(holder)
                    }
                })
            return false
        }

        override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
            // The view starts at its old spot and animates back to zero offset. For example, fromY
            // 100 and toY 200 give translationY -100, which slides down to the new row.
            holder.itemView.translationX = (fromX - toX).toFloat()
            holder.itemView.translationY = (fromY - toY).toFloat()
            movingAnimations.add(holder as PaidHolder)
            holder.itemView.animate()
                .translationX(0f)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: android.animation.Animator) {
                        dispatchMoveStarting(holder)
                    }

                    override fun onAnimationCancel(animator: android.animation.Animator) {
                        holder.itemView.translationX = 0f
                        holder.itemView.translationY = 0f
                    }

                    override fun onAnimationEnd(animator: android.animation.Animator) {
                        animator.removeListener(this)
                        dispatchMoveFinished(holder)
                        movingAnimations.remove(holder)
                    }
                })
            return false
        }

        /**
         * Changes are not animated, matching getSupportsChangeAnimations returning false.
         */
        override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
            return false
        }

        override fun runPendingAnimations() {

        }

        /**
         * Clears animations on the row view and its text and image. Holders are taken out of the
         * tracking lists only in onAnimationEnd.
         */
        override fun endAnimation(item: RecyclerView.ViewHolder) {
            item.itemView.clearAnimation()
            val holder = item as PaidHolder
            holder.text.clearAnimation()
            holder.image.clearAnimation()
        }

        override fun endAnimations() {
            for (holder in addingAnimations) {
                endAnimation(holder)
            }
            for (holder in removingAnimations) {
                endAnimation(holder)
            }
            for (holder in movingAnimations) {
                endAnimation(holder)
            }
        }

        /**
         * Stays true until every started animation has reached onAnimationEnd and removed its
         * holder.
         */
        override fun isRunning(): Boolean {
            return addingAnimations.isNotEmpty()
                    || removingAnimations.isNotEmpty()
                    || movingAnimations.isNotEmpty()
        }

        override fun getSupportsChangeAnimations(): Boolean {
            return false
        }
    }

    companion object {

        private const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * Packs the stream id, which onCreate reads, and the streamer flag into the fragment
         * arguments.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamPaidFragment {
            val fragment = VideoStreamPaidFragment()
            val extra = Bundle()
            extra.putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            extra.putLong(BUNDLE_STREAM_ID, streamId)
            fragment.arguments = extra
            return fragment
        }
    }
}
