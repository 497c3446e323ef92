/*
 * A friendship request list entry pairing a user with their city, with a default statistics source
 * for adding friends.
 */
package com.lannetia.friends.presentation

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.User

data class RequestItem(
        override val user: User,
        val userCity: String,
        val isFamiliar: Boolean = false,
        @UnifyStatistics.AddFriendSourcesSource val statSource: String = "friends.requests.context"
): IFriendListItem
