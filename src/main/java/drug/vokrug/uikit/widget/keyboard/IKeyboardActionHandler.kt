package drug.vokrug.uikit.widget.keyboard

/**
 * One handler per KeyboardActionType; isUsingOverlay tells callers whether showKeyboardOverlay
 * applies.
 */
interface IKeyboardActionHandler {
    /**
     * Type of this action, can be:
     * CHAT_AUDIO, CHAT_AUDIO_NOT_AVAILABLE, CHAT_COMPLIMENT,
     * CHAT_GIFT, CHAT_PHOTO_NOT_AVAILABLE, CHAT_STICKER,
     * EMOTICON, MEDIA, WALL_RULES, WALL_STICKER
     */
    val type: KeyboardActionType

    /**
     * Whether this action handler uses overlay which is shown instead of keyboard when showing it.
     */
    val isUsingOverlay: Boolean

    /**
     * Show keyboard overlay.
     */
    fun showKeyboardOverlay() : IKeyboardOverlay
}
