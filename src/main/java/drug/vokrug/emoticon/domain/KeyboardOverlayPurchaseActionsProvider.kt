/*
 * Relays keyboard-overlay events (compliment actions, gift actions and sticker clicks) from their
 * setters to subscribers through three PublishProcessors. These processors keep no history, so a
 * subscriber only sees events sent after it subscribed. destroy completes all three streams, which
 * ends every subscription.
 */
package drug.vokrug.emoticon.domain

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider
import drug.vokrug.emoticon.KeyboardOverlayChatComplimentActions
import drug.vokrug.emoticon.KeyboardOverlayChatGiftActions
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

@ApplicationScope
class KeyboardOverlayPurchaseActionsProvider : IKeyboardOverlayPurchaseActionsProvider, IDestroyable {

    private val complimentsProcessor: PublishProcessor<Pair<KeyboardOverlayChatComplimentActions, String?>> = PublishProcessor.create()
    private val giftsProcessor: PublishProcessor<Pair<KeyboardOverlayChatGiftActions, Long?>> = PublishProcessor.create()
    private val onStickerClickProcessor: PublishProcessor<Long> = PublishProcessor.create()

    /**
     * The compliment and sticker getters return the processor itself, so holders can push events
     * into it as well. The gift getter exposes only a read-only Flowable.
     */
    override fun getComplimentsFlow(): PublishProcessor<Pair<KeyboardOverlayChatComplimentActions, String?>> = complimentsProcessor

    override fun getGiftsFlow(): Flowable<Pair<KeyboardOverlayChatGiftActions, Long?>> = giftsProcessor

    override fun getStickerClickFlow(): PublishProcessor<Long> = onStickerClickProcessor

    override fun setComplimentsState(state: Pair<KeyboardOverlayChatComplimentActions, String?>) {
        complimentsProcessor.onNext(state)
    }

    override fun setGiftsState(state: Pair<KeyboardOverlayChatGiftActions, Long?>) {
        giftsProcessor.onNext(state)
    }

    override fun onStickerClicked(stickerId: Long) {
        onStickerClickProcessor.onNext(stickerId)
    }

    /**
     * Once completed, a processor no longer delivers values, so setters called after this reach
     * nobody.
     */
    override fun destroy() {
        complimentsProcessor.onComplete()
        giftsProcessor.onComplete()
        onStickerClickProcessor.onComplete()
    }
}
