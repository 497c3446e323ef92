/*
 * Supplies the source labels and event calls for favorites statistics through UnifyStatistics.
 * Chat, complaint and profile sources share one label, while gifts use a separate one. Each
 * tracking method forwards the user id and the source's string to the matching statistics call.
 */
package drug.vokrug.profile.domain.favorites

import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import drug.vokrug.annotations.UserScope
import drug.vokrug.stats.UnifyStatistics

@UserScope
class FavoriteStatsUseCase : IFavoriteStatsUseCase {

    private val sourceContext = "Bookmarks"
    override val chatStatSource = sourceContext
    override val complaintStatSource = sourceContext
    override val profileStatSource = sourceContext
    override val giftStatSource = "bookmarks.context"

    override fun trackOpenFavoritesScreen() {
        // The screen event always carries this fixed label.
        UnifyStatistics.clientScreenBookmarks("Friends")
    }

    override fun trackShowRemoveFromFavoritesDialog(userId: Long, source: IFavoriteStatsUseCase.FavoriteStatSource) {
        UnifyStatistics.clientTapRemoveFromBookmarks(userId, source.source)
    }

    override fun trackRemoveFromFavorites(userId: Long, source: IFavoriteStatsUseCase.FavoriteStatSource) {
        UnifyStatistics.clientRemoveFromBookmarks(userId, source.source)
    }

    override fun trackAddToFavorites(userId: Long, source: IFavoriteStatsUseCase.FavoriteStatSource) {
        UnifyStatistics.clientAddToBookmarks(userId, source.source)
    }
}
