/*
 * Contract that pairs a setter with a Flowable getter for gift state, compliment state and sticker
 * clicks. Each state is an action with an optional Long or String value.
 */
package drug.vokrug.emoticon

import kotlin.Pair

import io.reactivex.Flowable

interface IKeyboardOverlayPurchaseActionsProvider {
    fun setGiftsState(state: Pair<KeyboardOverlayChatGiftActions, Long?>)
    fun setComplimentsState(state: Pair<KeyboardOverlayChatComplimentActions, String?>)
    fun onStickerClicked(stickerId: Long)
    fun getGiftsFlow(): Flowable<Pair<KeyboardOverlayChatGiftActions, Long?>>
    fun getComplimentsFlow(): Flowable<Pair<KeyboardOverlayChatComplimentActions, String?>>
    fun getStickerClickFlow(): Flowable<Long>
}
