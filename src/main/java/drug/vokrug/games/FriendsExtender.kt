/*
 * Answers the casino library's requests for user data, avatars and friends, and turns its invite
 * requests into deep links sent through GamesAPI.casinoListener. User info and friends are read
 * synchronously from GamesAPI and serialized with the injected Gson, while avatars arrive through
 * an Rx subscription tied to subs.
 */
package drug.vokrug.games

import android.util.Log
import com.valtavik.api.CasinoFriendsExtender
import com.valtavik.api.CasinoGetAvatarCallback
import com.valtavik.api.CasinoGetJsonCallback
import com.valtavik.api.GameID
import com.valtavik.api.SlotsType
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

class FriendsExtender(val gson: Gson) : CasinoFriendsExtender {

    /**
     * Collects avatar subscriptions passed through toComposite, and clearSubs clears them,
     * disposing whatever it holds.
     */
    val subs: CompositeDisposable = CompositeDisposable()

    override fun getUserInfo(userId: String, callback: CasinoGetJsonCallback?) {
        Log.e("Casino", "getUserInfo $userId")
        val user = GamesAPI.getUser(userId)
        // Success needs both a user and a callback, and a missing user with a callback reports
        // fail.
        if (user != null && callback != null) {
            callback.success(gson.toJson(user))
        } else {
            callback?.fail()
        }
    }

    override fun inviteFriendToTable(friendID: String, gameID: GameID, serverID: String?, tableID: Long) {
        Log.e("Casino", "inviteFriendToTable $friendID, $gameID, $serverID, $tableID")
        // A null serverID is inserted as the text null, so gid 3 and table 42 give
        // desk_id=42&server_id=null.
        val deeplink = "pil://?gid=${gameID.toInt()}&cmd=playnow&desk_id=${tableID}&server_id=${serverID}"
        GamesAPI.casinoListener?.invite(friendID, gameID.toInt(), tableID, deeplink)
    }

    override fun inviteFriendToBoostTn(friendID: String) {
        Log.e("Casino", "inviteFriendToBoostTn $friendID")
        val deeplink = "pil://?cmd=boost"
        // A boost invite has no game or table, so both are passed as zero.
        GamesAPI.casinoListener?.invite(friendID, 0, 0L, deeplink)
    }

    override fun inviteFriendToSlot(friendID: String, slotType: SlotsType) {
        Log.e("Casino", "inviteFriendToSlot $friendID $slotType")
        val deeplink =  "pil://?gid=11&cmd=playnow&slots_type=${slotType.toInt()}"
        // The game id 11 appears in both the link and the invite argument, so the two must change
        // together.
        GamesAPI.casinoListener?.invite(friendID, 11, 0L, deeplink)
    }

    override fun getAvatar(userId: String, callback: CasinoGetAvatarCallback?) {
        Log.e("Casino", "getAvatar $userId")
        GamesAPI.userProvider?.requestAvatar(userId)?.subscribe({ avatar ->
            Log.e("Casino", "getAvatar res : $avatar")
            callback?.success(avatar)
        }, {
            Log.e("Casino", "getAvatar res: fail")
            callback?.fail()
        })?.toComposite(subs)
    }

    override fun getFriends(callback: CasinoGetJsonCallback?) {
        Log.e("Casino", "getFriends")
        val res = GamesAPI.getFriends()
        if (res != null) {
            val json = gson.toJson(res)
            Log.e("Casino", "getFriends res: $json")
            if (callback != null) {
                callback.success(json)
                // Returning here keeps fail from also firing after a successful callback.
                return
            }
        }
        Log.e("Casino", "getFriends res: fail")
        callback?.fail()
    }

    fun clearSubs() {
        subs.clear()
    }

}
