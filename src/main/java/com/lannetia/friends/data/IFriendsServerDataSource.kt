/*
 * Contract for remote friend operations: two paged fetches that wrap their outcome in Result
 * inside a Maybe, and three one-way actions that return nothing.
 */
package com.lannetia.friends.data

import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListAnswer
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestAnswer
import com.lannetia.friends.domain.FriendshipListRequestParams
import drug.vokrug.user.ExtendedUser
import io.reactivex.Maybe

interface IFriendsServerDataSource {
    /**
     * currentSet defaults to empty, so callers without earlier pages get only the page just
     * fetched.
     */
    fun fetchFriendsList(params: FriendsListRequestParams, currentSet: Set<Friend> = emptySet()): Maybe<Result<FriendsListAnswer>>
    fun fetchFriendshipListRequests(params: FriendshipListRequestParams, currentSet: Set<ExtendedUser> = emptySet()): Maybe<Result<FriendshipListRequestAnswer>>
    fun removeFriend(userId: Long)
    fun removeFriendshipRequest(userId: Long)
    fun sendAddToFriendsRequest(userId: Long)
}
