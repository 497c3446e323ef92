/*
 * Builds the view state for a horizontal list of followed users and routes taps on its entries.
 * Follows, the subscriptions stream list and the list config are combined; each follow becomes a
 * row with a streaming flag and avatar URL, and live rows are moved to the front. Creating the
 * assembler starts loading the subscriptions stream list. Tap subscriptions share one container
 * that clear() releases.
 */
package drug.vokrug.video.presentation.subscriptions

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lannetia.subscriptions.ISubscriptionsNavigator
import com.lannetia.subscriptions.domain.ISubscriptionsRepository

import drug.vokrug.IOScheduler
import drug.vokrug.RxListExtensions
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.image.data.ImageDataSourceConfig
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.subscribeDefault
import drug.vokrug.user.IUserNavigator
import drug.vokrug.video.domain.subscribe.StreamSubscriptionsListConfig
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import kotlinx.collections.immutable.toImmutableList

class StreamSubsTopListViewStateAssembler(
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val streamUseCases: IVideoStreamUseCases,
    private val userNavigator: IUserNavigator,
    private val openVideoStreamNavigator: IOpenVideoStreamNavigator,
    private val subscriptionsNavigator: ISubscriptionsNavigator,
    private val configUseCases: IConfigUseCases,
) {
    /**
     * Passed to the profile and subscriptions screens as the source of the navigation.
     */
    private val statSource = "main_subscriptions"
    /**
     * Holds only the one-shot subscriptions made by clickOnUser; the returned view state flow is
     * not added here.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read from config on first avatar use and kept for the assembler's lifetime.
     */
    private val imageBaseUrl: String by lazy {
        configUseCases.getSafeJson(Config.IMAGE_DATA_SOURCE, ImageDataSourceConfig::class.java).imagesBaseUrl
    }

    init {
        streamUseCases.requestStreamList(StreamListType.SUBSCRIPTIONS)
    }

    private fun getAvatarUrl(photoId: Long): String {
        // A photo id of 0 yields an empty URL rather than a request for a nonexistent image.
        if (photoId == 0L) {
            return ""
        }
        val (imageId, imageType) = ImageType.AVATAR.getMiddleSizeRef(photoId)
        return "${imageBaseUrl}imageId=$imageId&imageType=$imageType"
    }

    private fun getConfigFlow(): Flowable<StreamSubscriptionsListConfig> =
        configUseCases.getJsonFlow(Config.STREAM_SUBSCRIPTIONS_LIST, StreamSubscriptionsListConfig::class.java)

    private fun showSubsBs(context: Context) {
        // A non-FragmentActivity context makes the tap do nothing.
        val activity = context as? FragmentActivity ?: return
        subscriptionsNavigator.openSubscriptions(activity, statSource)
    }

    /**
     * Drops pending click subscriptions, so a tap whose stream list has not yet arrived opens
     * nothing.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    // Opens the user's stream if they are hosting one, otherwise their profile
    fun clickOnUser(context: Context, userId: Long) {
        // Takes only the current subscriptions list; if the flow completes without emitting, the
        // tap has no effect.
        val disposable = IOScheduler.subscribeOnIO(
            streamUseCases.getStreamsListFlow(StreamListType.SUBSCRIPTIONS).firstElement()
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { list ->
                val streamId = list.firstOrNull { it.hosters.contains(userId) }?.streamId
                // A stream needs a FragmentActivity and a profile only an Activity; with any other
                // context the tap is ignored.
                if (streamId != null) {
                    val activity = context as? FragmentActivity ?: return@subscribeDefault
                    openVideoStreamNavigator.openVideoStreamWithUser(activity, streamId, userId, "mainSubscriptions")
                } else {
                    val activity = context as? Activity ?: return@subscribeDefault
                    userNavigator.showProfile(activity, userId, statSource)
                }
            }
        compositeDisposable.add(disposable)
    }

    fun getViewStateFlow(streamListType: StreamListType): Flowable<SubscriptionsTopListViewState> {
        // Each follow is destructured into a user entry and a stream id.
        val followsFlow = subscriptionsRepository.getFollowsFlow().map { it.subsData }
        // Keeps only the first hoster of each stream, so a co-host is not marked live by this
        // list.
        val streamersFlow = with(RxListExtensions) {
            streamUseCases.getStreamsListFlow(StreamListType.SUBSCRIPTIONS)
                .mapList { it.hosters.firstOrNull() }
        }
        // Emits nothing until all three sources have emitted, then rebuilds on every change. A
        // user counts as live when they are a first hoster or their follow carries a stream id
        // above 0. sortedByDescending is stable, so follows [A idle, B live, C live] become [B, C,
        // A].
        return Flowable.combineLatest(followsFlow, streamersFlow, getConfigFlow(), ::Triple)
            .map { (follows, streamers, config) ->
                val users = follows.map { (user, streamId) ->
                    UserHorizontalItemViewState(
                        user.user,
                        streamers.contains(user.user.userId) || streamId > 0L,
                        streamId,
                        getAvatarUrl(user.user.photoId),
                        false
                    )
                }.sortedByDescending { it.isStreaming }
                // The requested list type only decides visibility through the config; the stream
                // data always comes from SUBSCRIPTIONS.
                SubscriptionsTopListViewState(
                    config.streamListTypesWithSubs.contains(streamListType),
                    config.streamSubsListPosition,
                    users.toImmutableList(),
                    this::showSubsBs
                )
            }
            .distinctUntilChanged()
    }
}
