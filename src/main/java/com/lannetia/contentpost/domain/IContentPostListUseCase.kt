/*
 * Declares per-user switches for post notifications and for the visibility of that user's posts,
 * with a statistics source passed to every change.
 */
package com.lannetia.contentpost.domain

interface IContentPostListUseCase {
    fun getNotificationsEnabled(userId: Long): Boolean
    fun disableUserPostsNotifications(userId: Long, statSource: String)
    fun enableUserPostsNotifications(userId: Long, statSource: String)
    fun hideUserPosts(userId: Long, statSource: String)
    fun showUserPosts(userId: Long, statSource: String)
}
