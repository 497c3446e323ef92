/*
 * Shows the shared long users bottom sheet for one wall item. Its users come from a
 * ReactionUsersProvider built from the context and item, and its header, empty-state text and
 * sticker are fixed.
 */
package drug.vokrug.activity.mian.wall

import android.content.Context
import drug.vokrug.activity.material.LongUsersBottomSheet
import drug.vokrug.objects.system.LiveChatItem

object WallReactionsBottomSheet {

    /**
     * JvmStatic lets Java callers call show on the object without going through INSTANCE.
     */
    @JvmStatic
    fun show(context: Context, item: LiveChatItem) {
        LongUsersBottomSheet.show(
            context = context,
            usersProvider = ReactionUsersProvider(context, item),
            l10nProvider = object : LongUsersBottomSheet.L10nProvider {
                override fun getHeaderL10nKey() = "wall_reactions_title"
                override fun getEmptyStateL10nKey() = "wall_reactions_empty"
                override fun getEmptyStateSticker() = 600L
            }
        )
    }
}
