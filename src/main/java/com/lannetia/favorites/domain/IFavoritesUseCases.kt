/*
 * Contract for changing favorites, where adding reports an AddingResult and removing reports
 * nothing.
 */
package com.lannetia.favorites.domain

import drug.vokrug.user.User

interface IFavoritesUseCases {
    fun addToFavorites(user: User): AddingResult
    fun removeFromFavorites(userId: Long)

    enum class AddingResult {
        SUCCESS,
        ALREADY_ADDED,
        BENEFIT_NOT_AVAILABLE
    }
}
