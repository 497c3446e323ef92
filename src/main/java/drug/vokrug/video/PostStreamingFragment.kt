/*
 * Shows the screen after a video stream ends. It reads the stream id from the arguments, and while
 * started it merges the stream info, the first streamer's loaded profile, the coin balance and the
 * max viewer count into one subscription observed on the UI thread. The streamer sees a grid of
 * counters, while other users see the streamer's profile with actions to open the profile, start a
 * dialog or switch to a random stream. Subscriptions made in onStart are cleared in onStop, but
 * the random-stream request is kept until onDestroy.
 */
package drug.vokrug.video

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.IRichTextInteractor
import drug.vokrug.IRichTextInteractor.BuildType.NOTHING
import drug.vokrug.IRichTextInteractor.BuildType.SMILES
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.activity.profile.badges.BadgeView
import drug.vokrug.activity.profile.view.CropTopImageView
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.tooltip.ToolTip
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.utils.Utils
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.views.StreamActionsView
import drug.vokrug.videostreams.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3

import javax.inject.Inject

class PostStreamingFragment : Fragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        var TAG: String = PostStreamingFragment::class.java.simpleName

        private const val STAT_TAG = "PostStreaming"

        private const val BUNDLE_STREAM_ID = "stream_id"

        /**
         * Stores the id in the arguments under the same key that onCreate reads back, so the id
         * survives the fragment being recreated.
         */
        fun create(streamId: Long): PostStreamingFragment {
            val f = PostStreamingFragment()
            val b = Bundle()
            b.putLong(BUNDLE_STREAM_ID, streamId)
            f.arguments = b
            return f
        }


        private const val SPAN_COUNT_PORTRAIT = 2
        private const val SPAN_COUNT_LANDSCAPE = 4
    }

    @Inject
    lateinit var userStorageComponent: UsersRepository
    @Inject
    lateinit var videoStreamUseCases: IVideoStreamUseCases
    @Inject
    lateinit var userInfoUseCases: IUserUseCases
    @Inject
    lateinit var spannableBuilder: IRichTextInteractor
    @Inject
    lateinit var userNavigator: IUserNavigator
    @Inject
    lateinit var messagingNavigator: IMessagingNavigator
    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject
    lateinit var configUseCases: IConfigUseCases

    /**
     * -1 means no stream; onStart then finishes the activity instead of subscribing.
     */
    private var streamId: Long = -1

    /**
     * Holds only subscriptions tied to the started state; onStop clears it rather than disposing
     * it, so the same container can be filled again on the next onStart.
     */
    private var onStartSubscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Starts out disposed so the first random-stream click is accepted; while a request is pending
     * it is not disposed, and further clicks are ignored.
     */
    private var showRandomStreamDisposable: Disposable = Disposables.disposed()

    override fun onAttach(context: Context?) {
        // Injects before super.onAttach, so the lateinit dependencies are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to -1, which onStart treats as no stream.
        streamId = arguments?.getLong(BUNDLE_STREAM_ID) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_post_streaming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.close).setOnClickListener(this)
        view.findViewById<LocalizedTextView>(R.id.random_stream).setOnClickListener(this)

        // The status bar is made translucent only from Lollipop on; the close button then gets 8dp
        // on every side, passed to setMarginsWithStatusOffset to place it relative to the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let { activity ->
                with(activity.window) {
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }

                with(Utils.dp(8, activity)) {
                    Utils.setMarginsWithStatusOffset(activity, view.findViewById(R.id.close), this, this, this, this)
                } }
        }
    }

    override fun onStart() {
        super.onStart()
        if (streamId != -1L) {
            // Waits for the first stream info that has at least one streamer and takes only that
            // one, then follows the first streamer's loaded user. combineLatest emits nothing
            // until the streamer pair, the coin balance and the max viewer count have each emitted
            // once. After that, each change in any of them re-renders the whole screen.
            videoStreamUseCases.getStreamInfoFlow(streamId)
                .filter { streamInfo: StreamInfo -> !streamInfo.streamersIds.isEmpty() }
                .take(1)
                .flatMap { streamInfo ->
                    userStorageComponent.getLoadedUserObserver(streamInfo.streamersIds.first())
                        .map { Pair(streamInfo, it) }
                }
                .let { streamInfoFlow ->
                    Flowable.combineLatest<Pair<StreamInfo, UserInfo>, Long, Long, Triple<Pair<StreamInfo, UserInfo>, Long, Long>>(streamInfoFlow, videoStreamUseCases.getCoinsBalanceFlow(streamId), videoStreamUseCases.getStreamMaxViewersCountFlow(streamId),
                            Function3<Pair<StreamInfo, UserInfo>, Long, Long, Triple<Pair<StreamInfo, UserInfo>, Long, Long>> { streamInfo, coinsBalance, maxViewersCount -> Triple(streamInfo, coinsBalance, maxViewersCount) })
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe ({ (streamInfo, coinsBalance, maxViewersCount) ->
                    val (stream, userInfo) = streamInfo
                    val user = userInfo.toSharedUser()
                    // Chooses which part of the layout is shown: stream actions and the
                    // random-stream button for other users, the counters grid for the streamer.
                    val isCurrentUser = userInfoUseCases.isCurrentUser(user.userId)
                    view!!.findViewById<LocalizedTextView>(R.id.streaming_is_over).setText(L10n.localize("streaming_is_over"))
                    view!!.findViewById<StreamActionsView>(R.id.stream_actions_view).setVisibility(!isCurrentUser)
                    view!!.findViewById<LocalizedTextView>(R.id.random_stream).setVisibility(!isCurrentUser)
                    view!!.findViewById<RecyclerView>(R.id.streaming_info_recycler).setVisibility(isCurrentUser)

                    // These helpers look up views through view!!, so they run only inside this
                    // callback, which is disposed in onStop.
                    fillStreamerInfo(user)
                    loadProfileImage(user)
                    fillBadgeView(userInfo)

                    view!!.findViewById<StreamActionsView>(R.id.stream_actions_view).setUser(userInfo)

                    // Counters are added in a fixed order: spectators (max viewers), diamonds when
                    // allowed, likes, then coins. With diamonds allowed there are four counters,
                    // which fill two rows of two in portrait or one row of four in landscape.
                    if (isCurrentUser) {
                        view!!.findViewById<RecyclerView>(R.id.streaming_info_recycler)?.let { recycler ->
                            recycler.adapter = StreamCountersAdapter(recycler.context).apply {
                                val counters = arrayListOf<StreamCounter>().apply {
                                    add(StreamCounter(L10n.localize("streaming_spectators"), "", R.drawable.friends_list_drawer, maxViewersCount))
                                    val streamingConfig = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
                                    // A null config and a false flag both leave the diamonds
                                    // counter out; when it is shown its count is always 0.
                                    if (streamingConfig?.allowDiamonds == true) {
                                        add(StreamCounter(L10n.localize("stream_counter_diamonds"), L10n.localize("stream_counter_diamonds_info"), R.drawable.ic_games_drawer, 0L))
                                    }
                                    add(StreamCounter(L10n.localize("stream_counter_likes"), "", R.drawable.ic_like, stream.likesCount.toLong()))
                                    add(StreamCounter(L10n.localize("stream_counter_coins"), L10n.localize("stream_counter_coins_info"), R.drawable.ic_drugle, coinsBalance))
                                }
                                submitList(counters)
                            }
                            // The span count is fixed from the orientation at the moment of
                            // binding: 2 in portrait, 4 in landscape.
                            recycler.layoutManager = GridLayoutManager(recycler.context, if (recycler.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) SPAN_COUNT_PORTRAIT else SPAN_COUNT_LANDSCAPE)
                        }
                    } else {
                        // The profile and dialog listeners are set only for users other than the
                        // streamer, whose action views are hidden anyway.
                        view!!.findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setOnClickListener {
                            activity?.let { userNavigator.showProfile(it, user.userId, STAT_TAG) }
                        }

                        view!!.findViewById<StreamActionsView>(R.id.stream_actions_view).setRightActionClickListener {
                            activity?.let { messagingNavigator.showDialog(it, user.userId, STAT_TAG) }
                        }
                    }
                }, { throwable -> handleThrowable(throwable) })
                .storeToComposite(onStartSubscriptions)
        } else {
            // Without a valid stream id there is nothing to show, so the host activity is closed.
            activity?.finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the current subscriptions but keeps the composite usable for the next
        // onStart.
        onStartSubscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed only here, so a random-stream request started before onStop can still finish
        // the activity when it succeeds.
        showRandomStreamDisposable.dispose()
    }

    /**
     * Builds the nick with smiles rendered, then a space, then the sex and age pair as plain text,
     * and sets it on the nick view in one step.
     */
    internal fun fillStreamerInfo(user: User) {
        SpannableStringBuilder().apply {
            append(spannableBuilder.build(user.nick, SMILES))
            append(" ")
            append(spannableBuilder.build(StringUtils.getSexAgePair(user), NOTHING))
        }.also { view!!.findViewById<TextView>(R.id.nick).setText(it) }
    }

    internal fun fillBadgeView(userInfo: UserInfo) {
        // A badgeId of 0 means no badge, so the view is hidden; otherwise it is shown and
        // initialised with this fragment.
        if (userInfo.badgeId == 0L) {
            view!!.findViewById<BadgeView>(R.id.badge).visibility = View.GONE
        } else {
            view!!.findViewById<BadgeView>(R.id.badge).visibility = View.VISIBLE
            view!!.findViewById<BadgeView>(R.id.badge).init(userInfo, this@PostStreamingFragment, false)
        }
    }

    internal fun loadProfileImage(user: User) {
        // A photoId of 0 means no photo, so the avatar gets a colour derived from the nick and a
        // placeholder chosen by sex.
        if (user.photoId != 0L) {
            // Loading is deferred with post, and the view is looked up again inside with a safe
            // call because the fragment view may be gone by the time the runnable runs.
            view!!.findViewById<CropTopImageView>(R.id.post_stream_user_avatar).post {
                view?.findViewById<CropTopImageView>(R.id.post_stream_user_avatar)?.let {
                    it.showServerImage(ImageType.AVATAR.getBigSizeRef(user.photoId), ShapeProvider.ORIGINAL)
                }
            }
        } else {
            view!!.findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setBackgroundColor(ColorUtils.getColorByNick(user.nick))
            // An OutOfMemoryError while setting the placeholder is logged instead of crashing; the
            // avatar then keeps only the nick colour.
            try {
                view!!.findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setImageResource(if (user.isMale()) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
            } catch (e: OutOfMemoryError) {
                CrashCollector.logException(e)
            }

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> {
                activity?.finish()
            }
            R.id.random_stream -> {
                activity?.let {
                    // Starts a new request only when no earlier one is pending, so repeated taps
                    // do not open several streams.
                    if (showRandomStreamDisposable.isDisposed) {
                        showRandomStreamDisposable = videoStreamNavigator.showRandomStream(it)
                            .doOnError { handleThrowable(it) }
                            .onErrorComplete()
                            .subscribe { isShown ->
                                if (isShown) {
                                    it.finish()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * An empty description means the counter has no info button.
     */
    data class StreamCounter(val title: String, val description: String, val icon: Int, val count: Long)

    class StreamCountersAdapter(private val context: Context) : ListAdapter<StreamCounter, StreamCountersAdapter.VH>(
            object : DiffUtil.ItemCallback<StreamCounter>() {
                /**
                 * Items are matched by their localized title, so each title must be unique within
                 * the list.
                 */
                override fun areItemsTheSame(oldItem: StreamCounter?, newItem: StreamCounter?): Boolean {
                    return oldItem?.title == newItem?.title
                }

                override fun areContentsTheSame(oldItem: StreamCounter?, newItem: StreamCounter?): Boolean {
                    return true
                }
            }
    ) {
        override fun onBindViewHolder(holder: VH, position: Int) {
            // Checks that the position is within the current list before getItem, and skips
            // binding when it is not.
            val isInRange = position in 0 until itemCount
            if (isInRange) {
                val item = getItem(position)
                holder.bind(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Inflates with the context given to the adapter and does not attach to the parent,
            // since RecyclerView adds the row itself.
            return LayoutInflater.from(context).inflate(R.layout.list_item_stream_counter, parent, false).let {
                VH(it)
            }
        }

        inner class VH(v: View) : RecyclerView.ViewHolder(v) {
            private val title = v.findViewById<AppCompatTextView>(R.id.title)
            private val count = v.findViewById<AppCompatTextView>(R.id.count)
            private val icon = v.findViewById<AppCompatImageView>(R.id.icon)
            private val btnShowInfo = v.findViewById<Button>(R.id.btn_show_info)

            fun bind(item: StreamCounter) {
                title.text = item.title
                // The icon is tinted with the theme's light-background text colour, taken from the
                // row's own context.
                icon.showTintDrawable(item.icon, itemView.context.getAttrColor(R.attr.themeLightBackgroundText))
                count.text = item.count.toString()
                // The info button is shown only for counters with a description, and its tooltip
                // shows that text; rows without one hide the button.
                if (item.description.isNotEmpty()) {
                    btnShowInfo.visibility = View.VISIBLE
                    btnShowInfo.setOnClickListener { ToolTip.show(btnShowInfo, item.description, false, true) }
                } else {
                    btnShowInfo.visibility = View.GONE
                }
            }
        }
    }
}
