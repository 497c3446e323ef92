/*
 * Declares what a friends-list screen needs from its view model: theme attributes and colors
 * chosen by whether friends are shown on the main screen or a tab is selected, tab titles by
 * position, spannable user text, navigation actions that take a Context, friend request handling
 * tagged with a statistics source, and an incoming request count stream.
 */
package com.lannetia.friends.presentation

import android.content.Context
import android.text.SpannableString
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IFriendsListMainViewModel {
    fun getMenuIconsTintAttr(isFriendsOnMain: Boolean): Int
    fun getTabContainerColors(isFriendsOnMain: Boolean): List<Int>
    fun getTabColorAttrs(isTabSelected: Boolean, isFriendsOnMain: Boolean): List<Int>
    fun getTabTitle(tabPosition: Int): String
    fun getUserNicknameSpan(nick: String): SpannableString
    /**
     * Returns a Maybe, so callers must handle it completing without a value as well as emitting
     * one span.
     */
    fun getUserNameOrStatusSpanMaybe(userId: Long): Maybe<SpannableString>
    fun startContactsAnalyzer(context: Context)
    fun sendMessage(context: Context, userId: Long, fromDropdown: Boolean)
    fun showProfile(context: Context, userId: Long)
    fun sendPresent(context: Context, userId: Long)
    fun complaintOnUser(context: Context, userId: Long)
    fun addFriend(userId: Long, statSource: String)
    fun rejectFriend(userId: Long, statSource: String)
    fun getUserCity(userId: Long): String
    fun isUserOnline(userId: Long): Boolean
    fun trackOpenFavoritesScreen()
    /**
     * Emits the number of incoming friendship requests; each new count replaces the previous one.
     */
    fun getRequestsCountFlow(): Flowable<Int>
    var isTooltipShown: Boolean
    fun fetchIncomingFriendshipRequests()
    fun updateIncomingRequests()
}
