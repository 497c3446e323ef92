/*
 * View state for one favorites row, holding the user, a formatted nickname and action callbacks
 * that take a Context and a user id.
 */
package com.lannetia.friends.presentation.favorites

import android.content.Context
import android.text.SpannableString
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User
import kotlin.reflect.KClass

class FavoritesItemViewState(
        val user: User,
        val nickname: SpannableString,
        val onRootClick: (Context, Long) -> Unit,
        val sendMessage: (Context, Long) -> Unit,
        val sendPresent: (Context, Long) -> Unit,
        val sendComplaint: (Context, Long) -> Unit,
        val isFavoritesAvailable: () -> Boolean,
        val showVip: (Context) -> Unit,
) : IComparableItem {
    override fun id(): Long {
        return user.userId
    }

    /**
     * id() comes from userId and content() from user.hashCode(), so the nickname and callbacks
     * affect neither value.
     */
    override fun content(): Int {
        return user.hashCode()
    }

    override fun type(): KClass<*> {
        return FavoritesItemViewState::class
    }
}
