/*
 * Bridges GamesAPI messaging to the casino library. Thread lists and thread history arrive as
 * streams, are turned into JSON with Gson and are handed back through callbacks, while new
 * messages are pushed through CasinoGamesApi.notifyMessage. Each subscription is passed to
 * toComposite with one shared CompositeDisposable, which clearSubs clears along with the
 * provider's own subscriptions. onStarted clears first and only then subscribes to new messages,
 * so repeated starts do not stack up new-message subscriptions.
 */
package drug.vokrug.games

import android.util.Log

import com.valtavik.api.CasinoGamesApi
import com.valtavik.api.CasinoGetJsonCallback
import com.valtavik.api.CasinoMessaging
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

class Messaging(val gson: Gson) : CasinoMessaging {
    private val compositeDisposable = CompositeDisposable()

    override fun getMessageThreads(onComplete: CasinoGetJsonCallback?) {
        Log.e("Casino", "getMessageThreads")
        val messageThreads = GamesAPI.getMessageThreads()
        // With no stream, the callback fails at once; otherwise success fires on every emission,
        // so it can run more than once.
        if (messageThreads != null) {
            messageThreads.subscribe { threads ->
                val result = gson.toJson(threads)
                Log.e("Casino", "getMessageThreads")
                onComplete?.success(result)
            }.toComposite(compositeDisposable)
        } else {
            Log.e("Casino", "getMessageThreads res: fail")
            onComplete?.fail()
        }
    }

    override fun openMessage(friendID: String, messageID: String) {
        GamesAPI.openChat(friendID, messageID)
    }

    override fun postMessage(friendID: String, text: String) {
        GamesAPI.postMessage(friendID, text)
    }

    override fun getMessageThread(userId: String, lastMessageId: String?, onComplete: CasinoGetJsonCallback?) {
        // If GamesAPI returns null, nothing subscribes and onComplete is never called.
        GamesAPI.getMessageThread(userId, lastMessageId)?.subscribe { gtwm ->
            val result = gson.toJson(gtwm)
            Log.e("Casino", "getMessageThread history")
            onComplete?.success(result)
        }?.toComposite(compositeDisposable)
    }

    fun clearSubs() {
        compositeDisposable.clear()
        GamesAPI.clearMessagesProviderSubs()
    }

    fun onStarted() {
        clearSubs()
        GamesAPI.newMessagesFlow()?.subscribe {
            // new message
            Log.e("Casino", "new message $it")
            // The first element of the pair is passed as is and the second is sent as Gson JSON.
            CasinoGamesApi.notifyMessage(it.first, gson.toJson(it.second))
        }?.toComposite(compositeDisposable)
    }
}
