/*
 * Connects app services to the static GamesAPI library and exposes game actions to the rest of the
 * app. initAPI fills GamesAPI's static hooks and subscribes to connection state so games unload
 * whenever the connection becomes invalid. After login, notifyUserLoggined installs a user
 * provider backed by the app's user storage. The remaining members are thin wrappers over GamesAPI
 * and config flags. Top-level extensions recognise casino pushes and launch intents by a marker
 * value.
 */
package drug.vokrug.system.games

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.StackHolder
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.games.GameReference
import drug.vokrug.games.GameState
import drug.vokrug.games.GamesAPI
import drug.vokrug.games.GamesUserInfo
import drug.vokrug.games.IGamesUsersProvider
import drug.vokrug.games.IObbDownloaderFactory
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.storeToComposite
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.AppClientComponent
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.payments.cfg.BillingConfig
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GamesComponent @Inject constructor(
        private val authStorage: AuthStorage,
        private val clientComponent: AppClientComponent,
        private val stackHolder: StackHolder,
        private val context: Context
) : IDestroyable {

    /**
     * Created once per instance; supplies the OBB URL template, the main-screen and drawer flags
     * and the external link.
     */
    private val cfg: GamesConfig = GamesConfig.create()
    /**
     * Holds the connection-state subscription from initAPI until destroy disposes it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Writes static fields, so the latest call wins; each call also adds another connection-state
     * subscription.
     */
    fun initAPI() {
        GamesAPI.statsCollector = StatsCollector()
        GamesAPI.localizer = Localizer()
        // Null when there is no stored auth.
        GamesAPI.token = authStorage.lastAuth?.kamaToken
        // SKUs of every product in the "google" market billing entry, or an empty list when that
        // entry is missing.
        GamesAPI.dgvgProducts = BillingConfig().marketBillingConfig.list.get("google")?.allProducts?.map { it.sku } ?: emptyList()
        GamesAPI.casinoListener = CasinoListener(context, stackHolder)
        GamesAPI.downloaderFactory = IObbDownloaderFactory(
                context,
                // obbUrl is a template with packageName and requiredObbVersion placeholders
                { packageName, requiredObbVersion ->
                    cfg.obbUrl
                            .replace("packageName", packageName, false)
                            .replace("requiredObbVersion", requiredObbVersion.toString(), false)
                },
                { CrashCollector.logException(it) }
        )
        // Every state reporting !isValid unloads the games; nothing reloads them here.
        clientComponent.clientComponent.connectionStateObservable
                .filter { !it.isValid }
                .subscribe { GamesAPI.unload(context) }
                .storeToComposite(disposables)
    }

    /**
     * Calling again replaces the previous provider with a fresh one.
     */
    fun notifyUserLoggined() {
        createUserProvider()
    }

    private fun createUserProvider() {
        GamesAPI.userProvider = object : IGamesUsersProvider {

            // Resolved once, when the provider is created.
            val users = Components.getUserStorageComponent()
            override fun getFriends(): Array<GamesUserInfo?>? {
                // Yields null if the friends use cases or the id list are null; otherwise friends
                // minus system and current users, each converted via toGamesUser.
                Components.getFriendsUseCases()?.getFriendsIds()?.asSequence()
                        ?.filter { !users.isSystemUser(it) && !users.isCurrentUser(it) }
                        ?.map { users.getUser(it) }
                        ?.map { toGamesUser(it) }
                        ?.toList()
                        ?.toTypedArray<GamesUserInfo?>()
                        .let { return it }
            }

            override fun getUser(userId: String): GamesUserInfo? {
                // Null when storage has no user with that id.
                return users?.getUser(userId.toLong())?.let {
                    return toGamesUser(it)
                }
            }

            fun toGamesUser(userInfo: UserInfo): GamesUserInfo {
                // Online users report the current time; others get onlineSince converted to local
                // time.
                val lastOnline = if (userInfo.isOnline) System.currentTimeMillis() else Components.getIDateTimeUseCases().getLocalTime(userInfo.onlineSince)
                return GamesUserInfo(userInfo.nick, userInfo.userId.toString(), lastOnline, 1)
            }

            override fun requestAvatar(userId: String): Flowable<String?> {
                // Loads the avatar by the user's photoId, drops results with a null URI and emits
                // the URI string on the UI thread. Yields an empty Flowable when the user is not
                // found.
                return users?.getUser(userId.toLong())?.let { userInfo: UserInfo ->
                    userInfo.photoId.let { photoId: Long ->
                        IImageLoader.instance.getImageWithUri(ImageType.AVATAR.getListRef(photoId).type, photoId, ShapeProvider.ORIGINAL).toFlowable()
                                .filter{ it.second != null }
                                .map { it.second.toString() }
                                .observeOn(UIScheduler.uiThread())
                    }
                } ?: Flowable.empty()
            }
        }
    }

    override fun destroy() {
        disposables.dispose()
    }

    val isGamesOnMain: Boolean
        get() = isGamesAvailable && cfg.onMain

    val isGamesHighlighted: Boolean
        get() = cfg.highlightInDrawer

    val gamesList: List<GameReference>
        get() = GamesAPI.getGamesList()

    fun gameExists(gid: String): Boolean {
        // Non-numeric ids such as "12a" give false.
        gid.toIntOrNull()?.let {return gameExists(it)}
        return false
    }

    fun gameExists(gid: Int): Boolean {
        return GamesAPI.getGamesList().any { it.gid == gid }
    }

    fun openGame(gid: String, context: Context) {
        // Does nothing when the id is non-numeric or not in the list; otherwise starts the game
        // with GameState(false).
        gid.toIntOrNull()?.let { id -> GamesAPI.getGamesList().find { it.gid == id }?.let {GamesAPI.startSpecificGame(it, GameState(false), context) } }
    }

    fun openGameWithUrl(casinoUrl: String, context: Context) {
        GamesAPI.startWithUrl(casinoUrl, context)
    }

    fun openWithParams(activity: Activity) {
        GamesAPI.startWithParams(activity)
    }

    fun openExternalGamesLink(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cfg.externalUrl)))
    }

    fun firebaseMessage(message: RemoteMessage) {
        // Pushes are ignored entirely when the library is unavailable; only pushes carrying the
        // marker reach GamesAPI.
        if (!isGamesAvailable) return
        if (message.isCasinoPushBundle()) GamesAPI.gcmMessage(message, context)
    }

    fun checkCasinoLaunchIntent(activity: Activity) {
        activity.intent.let {
            if (it.isCasinoLaunchIntent()) {
                openWithParams(activity)
                // The extra is removed after launching, so checking the same intent again will not
                // reopen the games.
                activity.clearCasinoParams()
            }
        }
    }

    fun unloadGames(context: Context) {
        GamesAPI.unload(context)
    }

    val isGamesAvailable: Boolean
        get() = GamesAPI.LIBS_AVAILABLE

    companion object {
        fun isGamesAvailable(): Boolean {
            return GamesAPI.LIBS_AVAILABLE
        }
    }
}

fun RemoteMessage.isCasinoPushBundle(): Boolean {
    // Requires the push data to map the key exactly to the marker value.
    return this.data.containsKey(CASINO_SPECIFIC_PUSH_PARAM)
        && CASINO_SPECIFIC_VALUE == this.data[CASINO_SPECIFIC_PUSH_PARAM]
}

fun Activity.clearCasinoParams() {
    intent.removeExtra(CASINO_INTENT_NOTIFICATION_DATA)
}

fun Intent.isCasinoLaunchIntent(): Boolean {
    return this.hasExtra(CASINO_INTENT_NOTIFICATION_DATA) &&
        this.getStringExtra(CASINO_INTENT_NOTIFICATION_DATA).contains(CASINO_SPECIFIC_VALUE)
}

const val CASINO_INTENT_NOTIFICATION_DATA: String = "notificationData"
const val CASINO_SPECIFIC_PUSH_PARAM: String = "necessary_token"
const val CASINO_SPECIFIC_VALUE: String = "i-am-retargeting"
