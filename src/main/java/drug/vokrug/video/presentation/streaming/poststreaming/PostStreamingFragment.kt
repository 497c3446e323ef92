/*
 * Shows the screen after a video stream ends. It has a header with the current user's nick, sex
 * and age, badge and avatar, a close button, and a child fragment that holds the stream's stats.
 * onCreate reads the stream id from the arguments and attaches the stats child only on first
 * creation. onStart combines three stream flows and, on each emission, fills the header on the UI
 * thread from the shared current user. A zero stream id finishes the activity before any
 * subscription is made.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.hacks.SquareImageView
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.widget.BadgeView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel
import drug.vokrug.videostreams.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import javax.inject.Inject

class PostStreamingFragment : DaggerBaseFragment<IVideoStreamingNavigationViewModel>() {

    companion object {
        @JvmStatic
        val TAG: String = PostStreamingFragment::class.java.simpleName
        private const val BUNDLE_STREAM_ID = "stream_id"
        private const val STAT_TAG = "PostStreaming"

        /**
         * Puts the stream id into the arguments so onCreate can read it back when the fragment is
         * recreated.
         */
        fun create(streamId: Long) =
            PostStreamingFragment().apply {
                arguments = Bundle().apply { putLong(BUNDLE_STREAM_ID, streamId) }
            }
    }

    @Inject
    lateinit var messagingNavigator: IMessagingNavigator

    @Inject
    lateinit var userNavigator: IUserNavigator

    @Inject
    lateinit var userInfoUseCases: IUserUseCases

    @Inject
    lateinit var videoStreamUseCases: IVideoStreamUseCases

    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator

    @Inject
    lateinit var spannableBuilder: IRichTextInteractor

    @Inject
    lateinit var configUseCases: IConfigUseCases

    private var streamId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives 0, and onStart treats 0 as having no stream and closes the
        // activity.
        streamId = arguments?.getLong(BUNDLE_STREAM_ID) ?: 0L
        // The child is attached only when there is no saved state, because after recreation the
        // child fragment manager restores the stats fragment itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().let {
                it.replace(
                    R.id.stats_content,
                    PostStreamingStatsFragment.create(streamId),
                    PostStreamingStatsFragment.TAG)
                    .commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post_streaming_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On Lollipop and later the close button is moved down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null) {
            requireView().findViewById<View>(R.id.close).increaseMarginTopOnStatusHeight()
        }
        // Closing is handed to the shared navigation view model as a back press.
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        if (streamId == 0L) {
            activity?.finish()
            return
        }
        // Only stream info with at least one streamer passes the filter, and take(1) completes
        // this flow after that first match.
        val postStreamingInfo = videoStreamUseCases
            .getStreamInfoFlow(streamId)
            .filter { it.streamersIds.isNotEmpty() }
            .take(1)

        val income = videoStreamUseCases
            .getEarnedCashFlow(streamId)

        val viewers = videoStreamUseCases
                .getStreamMaxViewersCountFlow(streamId)

        // combineLatest emits nothing until all three flows have each produced a value. After
        // that, every new earned-cash or max-viewers value emits again. For example, info, then
        // cash, then viewers gives a first emission, and one more cash update gives a second.
        Flowable.combineLatest(postStreamingInfo, income, viewers,
            Function3 { info: StreamInfo, cash: StreamEarnedCash, viewers: Long -> Triple(info, cash, viewers) })
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Each emission redraws the header from the shared current user.
                val user = userInfoUseCases.getSharedCurrentUser()
                requireView().findViewById<BadgeView>(R.id.badge).init(user.badgeId, this, false, true)

                fillStreamerInfo(user)
                loadProfileImage(user)
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    /**
     * Builds the header text as the nick with smiles rendered, a space, and then the sex/age pair
     * with no markup.
     */
    private fun fillStreamerInfo(user: User) {
        val nick = requireView().findViewById<TextView>(R.id.nick)
        val spannableNick = SpannableStringBuilder().apply {
            append(spannableBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES))
            append(" ")
            append(spannableBuilder.build(StringUtils.getSexAgePair(user), IRichTextInteractor.BuildType.NOTHING))
        }
        nick.text = spannableNick
    }

    private fun loadProfileImage(user: User) {
        // A photoId of 0 means there is no photo, so the else branch shows a nick-derived
        // background colour and a placeholder for the user's sex.
        if (user.photoId != 0L) {
            // Loading is deferred with post, and the view is looked up again inside the callback
            // with a null-safe let.
            requireView().findViewById<SquareImageView>(R.id.post_stream_user_avatar).post {
                requireView().findViewById<SquareImageView>(R.id.post_stream_user_avatar)?.let {
                    it.showServerImage(ImageType.AVATAR.getBigSizeRef(user.photoId), ShapeProvider.ORIGINAL, 0, scaleCrop = ImageScaleCrop.CROP_TOP)
                }
            }
        } else {
            requireView().findViewById<SquareImageView>(R.id.post_stream_user_avatar).setBackgroundColor(ColorUtils.getColorByNick(user.nick))
            // An OutOfMemoryError while setting the placeholder is logged rather than rethrown, so
            // the screen stays open without the image.
            try {
                requireView().findViewById<SquareImageView>(R.id.post_stream_user_avatar).setImageResource(if (user.isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
            } catch (oom: OutOfMemoryError) {
                CrashCollector.logException(oom)
            }

        }
    }
}
