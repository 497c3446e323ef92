/*
 * Navigation entry point for buying a sticker pack from an activity.
 */
package drug.vokrug.sticker

import androidx.fragment.app.FragmentActivity

interface IStickerNavigator {
    /**
     * onDismiss defaults to a no-op, so callers may omit it.
     */
    fun purchaseStickerPack(activity: FragmentActivity?, packId: Long, source: String, onDismiss: () -> Unit = {})
}
