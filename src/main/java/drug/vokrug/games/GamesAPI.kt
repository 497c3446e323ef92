/*
 * Serves as a process-wide entry point between the host app and the games. The host assigns the
 * token and its localizer, listener, stats, user, message and OBB providers to mutable fields,
 * which FriendsExtender and GameItemViewHolder read from here. Launch, unload and push-message
 * calls are passed on to CasinoInterface or the startGame functions. Every provider-backed call
 * uses safe calls, so until the host sets a provider it yields null or false, or does nothing.
 */
package drug.vokrug.games

import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Flowable
import kotlin.Pair
import kotlin.jvm.JvmStatic

object GamesAPI {

    // Product ids that are not allowed on this platform
    var dgvgProducts: List<String> = emptyList()

    /**
     * A null token is returned as an empty string.
     */
    fun getSessionToken(): String = token ?: ""

    /**
     * A product is allowed when it is absent from dgvgProducts, so an empty list allows every
     * product.
     */
    fun productAllowed(productId: String): Boolean {
        return !dgvgProducts.contains(productId)
    }

    var token: String? = null
    var localizer: ILocalizer? = null

    var casinoListener: ICasinoListener? = null

    var statsCollector: IStatsCollector? = null

    var userProvider: IGamesUsersProvider? = null

    var messagesProvider: IGamesMessagesProvider? = null

    var downloaderFactory: IObbDownloaderFactory? = null

    fun getGamesList(): List<GameReference> = getAllGames()

    fun getPlatform(): String = "dgvg"

    /**
     * This is computed once, when the object is first initialized.
     */
    val LIBS_AVAILABLE = CasinoInterface.casinoAvailable()

    fun startSpecificGame(item: GameReference, state: GameState, context: Context) {
        startGame(item, state, context)
    }

    fun startWithParams(context: Activity) {
        startGame(context)
    }

    fun startWithUrl(url: String, context: Context) {
        startGameWithUrl(url, context)
    }

    /**
     * Lets Java call GamesAPI.unload without going through INSTANCE.
     */
    @JvmStatic
    fun unload(context: Context) {
        CasinoInterface.unload(context)
    }

    fun gcmMessage(message: RemoteMessage, context: Context) {
        CasinoInterface.gcmMessage(message, context)
    }

    fun hasObb(): Boolean {
        // Returns false when either the factory or its downloader is not set.
        return downloaderFactory?.downloader?.hasObb() ?: false
    }

    fun downloadObb(statName: String) {
        downloaderFactory?.downloader?.download(statName)
    }

    fun getUser(userId: String): GamesUserInfo? = userProvider?.getUser(userId)

    fun getFriends(): Array<GamesUserInfo?>? = userProvider?.getFriends()

    fun getMessageThreads(): Flowable<Array<GamesThread>?>? = messagesProvider?.getMessageThreads()

    fun getMessageThread(userId: String, lastMessageId: String?): Flowable<GamesThreadWithMessages?>? = messagesProvider?.getMessageThread(userId, lastMessageId)

    fun newMessagesFlow(): Flowable<Pair<String, GamesMessage>>? = messagesProvider?.newMessagesFlow()

    fun postMessage(userId: String, text: String) {
        messagesProvider?.postMessage(userId, text)
    }

    fun clearMessagesProviderSubs() {
        messagesProvider?.clearSubs()
    }

    fun openChat(userId: String, messageId: String) {
        casinoListener?.openChatRequest(userId)
    }

}
