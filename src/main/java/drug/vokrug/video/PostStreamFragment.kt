/*
 * Shows the screen a viewer sees after a live stream ends, for the stream whose id `create` puts
 * in the fragment arguments. Each time the fragment starts, it joins the stream info, the first
 * streamer's user record, the earned cash and the peak viewer count, and refreshes the views on
 * the UI thread. Whether that streamer is the current user decides the layout: the streamer sees
 * the info list, and everyone else sees buttons to open the profile, start a chat or jump to a
 * random stream. Subscriptions made in onStart are cleared in onStop, and the random-stream
 * request is disposed only in onDestroy.
 */
package drug.vokrug.video

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.activity.profile.view.CropTopImageView
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.BadgeView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.utils.Utils
import drug.vokrug.utils.dialog.BadgeChangedDialog
import drug.vokrug.video.views.StreamActionsView
import drug.vokrug.videostreams.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3

import javax.inject.Inject

class PostStreamFragment : Fragment(), View.OnClickListener {
    @Inject lateinit var configUseCases: IConfigUseCases
    @Inject lateinit var messagingNavigator: IMessagingNavigator
    @Inject lateinit var spannableBuilder: IRichTextInteractor
    @Inject lateinit var userInfoUseCases: IUserUseCases
    @Inject lateinit var userNavigator: IUserNavigator
    @Inject lateinit var userStorageComponent: UsersRepository
    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject lateinit var videoStreamUseCases: IVideoStreamUseCases

    /**
     * -1 means no stream was given, and onStart then finishes the host activity instead of
     * subscribing.
     */
    private var streamId: Long = -1
    /**
     * Holds every subscription made in onStart. onStop clears it rather than disposing it, so the
     * same container keeps working on the next start.
     */
    private var onStartSubscriptions = CompositeDisposable()
    /**
     * Starts out disposed so that the first random-stream click passes the isDisposed check in
     * onClick.
     */
    private var showRandomStreamDisposable: Disposable = Disposables.disposed()

    companion object {
        @JvmStatic
        val TAG: String = PostStreamFragment::class.java.simpleName

        private const val BUNDLE_STREAM_ID = "stream_id"
        private const val STAT_TAG = "PostStreaming"

        // The only way to pass a stream id in, because onCreate reads it back from the arguments
        // under BUNDLE_STREAM_ID.
        fun create(streamId: Long): PostStreamFragment {
            return PostStreamFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_STREAM_ID, streamId)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id falls back to -1 only when there are no arguments at all. A bundle that lacks the
        // key gives 0 from getLong, not -1.
        streamId = arguments?.getLong(BUNDLE_STREAM_ID) ?: -1L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_post_streaming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(this)
        requireView().findViewById<LocalizedTextView>(R.id.random_stream).setOnClickListener(this)

        // The status bar is made translucent only on API 21 and above. The close button then gets
        // 8dp margins plus the status bar offset, so it does not sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                it.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                val margin = Utils.dp(8, it)
                Utils.setMarginsWithStatusOffset(it,
                    requireView().findViewById<ImageView>(R.id.close), margin, margin, margin, margin)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (streamId == -1L) {
            activity?.finish()
            return
        }

        // combineLatest emits nothing until each of the three flows has emitted once, and then
        // emits again whenever any of them does. filter plus take(1) fix the stream info to the
        // first emission that has at least one streamer. The user observer keeps running, so later
        // changes to that user re-run the handler below.
        Flowable.combineLatest(
            videoStreamUseCases
                .getStreamInfoFlow(streamId)
                .filter { !it.streamersIds.isEmpty() }
                .take(1)
                .flatMap { streamData ->
                    userStorageComponent.getLoadedUserObserver(streamData.streamersIds.first())
                        .map { userInfo ->
                            Pair(streamData, userInfo)
                        }
                },
            videoStreamUseCases.getEarnedCashFlow(streamId),
            videoStreamUseCases.getStreamMaxViewersCountFlow(streamId),
            Function3<Pair<StreamInfo, UserInfo>, StreamEarnedCash, Long,
                Triple<Pair<StreamInfo, UserInfo>, StreamEarnedCash, Long>> { t1, t2, t3 ->
                Triple(t1, t2, t3)
            })
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { (streamData, _, _) ->
                    val (_, userInfo) = streamData
                    // Of the combined values, only the stream info and user pair are read here.
                    val user = userInfo.toSharedUser()
                    // Example: if the first streamer id equals the current user's id, the actions
                    // view and random-stream button are hidden and the info recycler is shown.
                    // Otherwise it is the reverse.
                    val isCurrentUser = userInfoUseCases.isCurrentUser(user.userId)
                    requireView().findViewById<LocalizedTextView>(R.id.streaming_is_over)
                        .setText(L10n.localize("streaming_is_over"))
                    requireView().findViewById<StreamActionsView>(R.id.stream_actions_view)
                        .setVisibility(!isCurrentUser)
                    requireView().findViewById<LocalizedTextView>(R.id.random_stream)
                        .setVisibility(!isCurrentUser)
                    requireView().findViewById<RecyclerView>(R.id.streaming_info_recycler)
                        .setVisibility(isCurrentUser)
                    fillStreamerInfo(user)
                    loadProfileImage(user)
                    fillBadgeView(userInfo)
                    requireView().findViewById<StreamActionsView>(R.id.stream_actions_view)
                        .setUser(userInfo)
                    // Listeners are attached only for other viewers, so the streamer's own avatar
                    // and action button do nothing when tapped. Each pass of the handler sets them
                    // again with the latest user.
                    if (!isCurrentUser) {
                        requireView().findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setOnClickListener {
                            activity?.let {
                                userNavigator.showProfile(it, user.userId, STAT_TAG)
                            }
                        }
                        requireView().findViewById<StreamActionsView>(R.id.stream_actions_view).setRightActionClickListener {
                            activity?.let {
                                messagingNavigator.showDialog(it, user.userId, STAT_TAG)
                            }
                        }
                    }
                },
                { throwable -> throwable.handleThrowable() })
            .storeToComposite(onStartSubscriptions)

        // Badge taps open the shared badge dialog. The subscription goes into the same composite,
        // so it stops in onStop along with the stream data.
        requireView().findViewById<BadgeView>(R.id.badge).onClickFlow
            .subscribe(
                {
                    BadgeChangedDialog.showCommon(requireActivity(), it,
                        "post_stream")
                },
                { throwable -> throwable.handleThrowable() })
            .storeToComposite(onStartSubscriptions)
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the start-time subscriptions but leaves showRandomStreamDisposable
        // alone, so a random stream being opened can still finish the activity.
        onStartSubscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        showRandomStreamDisposable.dispose()
    }

    private fun fillStreamerInfo(user: User) {
        // Builds "nick age/sex" text: the nick goes through the rich-text builder with smiles, and
        // the sex/age pair gets no rich formatting.
        val sb = SpannableStringBuilder()
        sb.append(spannableBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES))
        sb.append(" ")
        sb.append(spannableBuilder.build(StringUtils.getSexAgePair(user), IRichTextInteractor.BuildType.NOTHING))
        requireView().findViewById<TextView>(R.id.nick).text = sb
    }

    private fun fillBadgeView(userInfo: UserInfo) {
        // A badge id of 0 is treated as no badge, and the badge view is hidden.
        if (userInfo.badgeId == 0L) {
            requireView().findViewById<BadgeView>(R.id.badge).visibility = View.GONE
        } else {
            requireView().findViewById<BadgeView>(R.id.badge).visibility = View.VISIBLE
            // A null userId never counts as the current user's own badge.
            val isMyProfileBadge = userInfo.userId != null && userInfo.userId == userInfoUseCases.getCurrentUserId()
            requireView().findViewById<BadgeView>(R.id.badge).init(userInfo.badgeId, this, false, isMyProfileBadge)
        }
    }

    private fun loadProfileImage(user: User) {
        if (user.photoId != 0L) {
            // The server image is loaded in a posted runnable rather than inline, and the avatar
            // view is looked up again when that runnable runs.
            requireView().findViewById<CropTopImageView>(R.id.post_stream_user_avatar).post {
                requireView().findViewById<CropTopImageView>(R.id.post_stream_user_avatar)?.let {
                    it.showServerImage(ImageType.AVATAR.getBigSizeRef(user.photoId), ShapeProvider.ORIGINAL)
                }
            }
            return
        }
        // With no photo (photoId 0), the avatar shows a color derived from the nick behind a male
        // or female placeholder drawable.
        requireView().findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setBackgroundColor(ColorUtils.getColorByNick(user.nick))
        // An OutOfMemoryError while setting the placeholder is only logged. The avatar then keeps
        // just its background color.
        try {
            requireView().findViewById<CropTopImageView>(R.id.post_stream_user_avatar).setImageResource(
                if (user.isMale()) R.drawable.ic_empty_male else R.drawable.ic_empty_female
            )
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> activity?.finish()
            R.id.random_stream -> activity?.let {
                // ignore repeated clicks while a random stream is still being opened
                if (showRandomStreamDisposable.isDisposed) {
                    // Errors are logged and turned into completion, so they never reach the
                    // subscriber. The activity finishes only when the navigator reports that a
                    // stream was actually shown.
                    showRandomStreamDisposable = videoStreamNavigator.showRandomStream(it)
                        .doOnError { error -> error.handleThrowable() }
                        .onErrorComplete()
                        .subscribe { showed -> if (showed) it.finish() }
                }
            }
        }
    }
}
