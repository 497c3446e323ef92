/*
 * Opens another user's profile screen, or the same screen with the chat shown, and opens the
 * own-profile screen instead when the id is the current user. Each full start method first calls
 * checkCurrentUser and stops if it returns true; otherwise it sends statistics, runs preloadData
 * to refresh the chat and warm the big avatar, then builds the intent through createProfileIntent
 * and starts it. The shorter overloads fill in defaults and pass on to the full ones: presenter id
 * 0 and no geo search for profiles, null uris and no new-task flag for chats. A chat intent is a
 * profile intent with the "show chat" extra set.
 */
package drug.vokrug.activity.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases

@StabilityInferred(parameters = 0)
class ProfileActivityNavigator(
    private val openChatStatsDelegate: ClientOpenChatStatsUseCase,
    private val friendsUseCases: IFriendsUseCases,
    private val usersRepository: UsersRepository,
    private val statsUseCases: IStatUseCases,
    private val chatsUseCases: IChatsUseCases
) {

    /**
     * Returns true after starting MyProfileActivity when userId is the current user, and callers
     * return at once in that case, so the own profile is never opened as someone else's.
     */
    private fun checkCurrentUser(activity: Context, userId: Long): Boolean {
        if (usersRepository.isCurrentUser(userId)) {
            MyProfileActivity.start(activity)
            return true
        }
        return false
    }

    private fun getChatIntent(context: Context, userId: Long, @UnifyStatistics.Source source: String): Intent {
        val intent = createProfileIntent(context, userId, source)
        intent.putExtra("show chat", true)
        return intent
    }

    /**
     * Asks the server to refresh the chat with this user and preloads the big avatar in original
     * shape, so the screen can show them sooner; the user is read from usersRepository right away.
     */
    private fun preloadData(userId: Long) {
        val peer = ChatPeer(ChatPeer.Type.USER, userId)
        chatsUseCases.updateChatFromServer(peer)

        val user = usersRepository.getUser(userId)
        val photoId = user.photoId

        // preload image
        val (imageId, url) = ImageType.AVATAR.getBigSizeRef(photoId)
        IImageLoader.instance.preLoadImage(url, imageId, ShapeProvider.ORIGINAL)
    }

    fun createProfileIntent(context: Context, userId: Long, @UnifyStatistics.Source source: String): Intent {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("BUNDLE_SOURCE", source)
        return intent
    }

    fun startChat(context: Context, userId: Long, showKeyboard: Boolean, eventSource: OpenChatSource, @UnifyStatistics.Source source: String) {
        startChat(context, userId, showKeyboard, null, eventSource, source)
    }

    fun startProfile(activity: Activity, userId: Long, @UnifyStatistics.Source source: String?) {
        startProfile(activity, userId, 0, false, source)
    }

    fun startChat(context: Context, userId: Long, showKeyboard: Boolean, uris: ArrayList<Uri>?, eventSource: OpenChatSource, @UnifyStatistics.Source source: String) {
        startChat(context, userId, showKeyboard, uris, eventSource, source, false)
    }

    fun startProfile(activity: Activity, userId: Long, searchPresenterId: Long, fromGeoSearch: Boolean, @UnifyStatistics.Source source: String?) {
        if (checkCurrentUser(activity, userId)) {
            return
        }
        // A null source skips the recurring event, but it still goes to clientUserProfile and
        // becomes an empty string in the intent extras.
        if (source != null) {
            statsUseCases.reportRecurringEvent("user_open_profile", source, 5)
        }
        preloadData(userId)
        usersRepository.requestUserProfile(userId)
        val ownership = if (friendsUseCases.isFriend(userId)) "friend" else "stranger"
        UnifyStatistics.clientUserProfile(userId.toString(), source, ownership)
        val intent = createProfileIntent(activity, userId, source.orEmpty())
        // With presenter id 0 and fromGeoSearch true, the extras hold presenter id 0 plus the geo
        // flag; with both unset, no search extras are added and the normal transition animation
        // stays.
        if (searchPresenterId != 0L || fromGeoSearch) {
            intent.putExtra("EXTRA_SEARCH_PRESENTER_ID", searchPresenterId)
            if (fromGeoSearch) {
                intent.putExtra("EXTRA_GEO_SEARCH", true)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        intent.putExtra("firstShow", true)
        activity.startActivity(intent)
    }

    fun startChat(context: Context, userId: Long, showKeyboard: Boolean, uris: ArrayList<Uri>?,
                          eventSource: OpenChatSource, @UnifyStatistics.Source source: String, addFlagNewTask: Boolean) {
        if (checkCurrentUser(context, userId)) {
            return
        }
        openChatStatsDelegate.sendOpenChatEvent(eventSource, ChatPeer(ChatPeer.Type.USER, userId))
        preloadData(userId)
        val newIntent = getChatIntent(context, userId, source)
        // The keyboard is shown only when both the config switch and the caller ask for it.
        newIntent.putExtra("show keyboard", Config.SHOW_CHAT_KEYBOARD.getBoolean() && showKeyboard)
        if (uris != null) {
            newIntent.putExtra("uri", uris)
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, so callers without one pass true.
        if (addFlagNewTask) {
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A failing start is logged and not thrown, unlike startProfile, where any exception
        // reaches the caller.
        runCatching {
            context.startActivity(newIntent)
        }.onFailure { e -> CrashCollector.logException(e) }
    }
}
