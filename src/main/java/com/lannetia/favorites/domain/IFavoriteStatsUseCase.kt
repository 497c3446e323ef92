/*
 * Contract for recording favorites analytics events, each tagged with the source where the action
 * happened.
 */
package com.lannetia.favorites.domain

interface IFavoriteStatsUseCase {
    fun trackOpenFavoritesScreen()
    fun trackAddToFavorites(userId: Long, source: FavoriteStatSource)
    fun trackRemoveFromFavorites(userId: Long, source: FavoriteStatSource)
    fun trackShowRemoveFromFavoritesDialog(userId: Long, source: FavoriteStatSource)

    val complaintStatSource: String
    val chatStatSource: String
    val giftStatSource: String
    val profileStatSource: String

    /**
     * Favorites and FavoritesStubButton both carry "Bookmarks", so compare the objects, not the
     * source string, to tell them apart.
     */
    sealed class FavoriteStatSource(val source: String) {
        object Profile : FavoriteStatSource("Profile")
        object ChatMenu : FavoriteStatSource("Chat")
        object Favorites : FavoriteStatSource("Bookmarks")
        object FavoritesStubButton : FavoriteStatSource("Bookmarks")
    }
}
