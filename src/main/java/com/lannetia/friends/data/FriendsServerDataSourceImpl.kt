/*
 * Turns server responses to the friend-list and friendship-request commands into domain answers,
 * and sends one-way commands to delete a friend, add a friend or drop a request. Each fetch calls
 * serverDataSource.request with a numeric command code and positional parameters, reads the raw
 * reply by index, and merges the caller's currentSet into what it parsed. Any error from the
 * request or from parsing becomes a Result.failure value, not an error signal on the Maybe.
 * parseRawFriends reads each friend record in order and fills in server time when the last Long is
 * missing.
 */
package com.lannetia.friends.data

import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListAnswer
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestAnswer
import com.lannetia.friends.domain.FriendshipListRequestParams
import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.annotations.UserScope
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.ExtendedUser
import kotlin.reflect.safeCast
import io.reactivex.Maybe

@UserScope
class FriendsServerDataSourceImpl(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser,
    private val dateTimeUseCases: IDateTimeUseCases
) : IFriendsServerDataSource {

    /**
     * Numeric command codes passed as the first argument to serverDataSource; each public method
     * sends exactly one of them.
     */
    companion object {
        internal const val LIST_FRIENDS = 17
        internal const val DELETE_FRIEND = 16
        internal const val ADD_FRIEND = 15
        internal const val DISABLE_REQUEST_USERS_BY_SEARCH = 46
        internal const val LIST_FRIENDSHIP_REQUESTS = 349
    }

    /**
     * Reply layout read here: index 0 is a Boolean complete flag, index 1 a Long count, index 2 an
     * optional array of friend records.
     */
    override fun fetchFriendsList(
        params: FriendsListRequestParams,
        currentSet: Set<Friend>
    ): Maybe<Result<FriendsListAnswer>> =
        serverDataSource.request(LIST_FRIENDS, arrayOf(params.limit, params.offset))
            .map { rawData ->
                val complete = rawData[0] as Boolean
                // A wrong type at index 0 or 1 throws ClassCastException inside map, which
                // onErrorReturn below turns into a failure result.
                val count = rawData[1] as Long
                // The friend records are an array at index 2; a missing one means no friends
                val rawFriends = Array<Any>::class.safeCast(rawData.getOrNull(2)) as Array<ICollection>?
                val friends = parseRawFriends(rawFriends ?: emptyArray())
                // The union keeps parsed friends first; an element of currentSet that equals a
                // parsed friend is dropped, so the fresh record wins.
                Result.success(
                    FriendsListAnswer(
                        complete,
                        count,
                        friends + currentSet
                    )
                )
            }
            .onErrorReturn {
                // Subscribers get the error as a normal emission and never through onError.
                Result.failure(it)
            }

    override fun fetchFriendshipListRequests(
        params: FriendshipListRequestParams,
        currentSet: Set<ExtendedUser>
    ): Maybe<Result<FriendshipListRequestAnswer>> {
        // Sends limit, offset and the direction's code; the reply holds a Boolean flag array at
        // index 0 and the raw user array at index 1.
        return serverDataSource
            .request(
                LIST_FRIENDSHIP_REQUESTS,
                arrayOf(params.limit, params.offset, params.direction.code)
            )
            .map { rawData ->
                val flags = (Array<Any>::class.safeCast(rawData.getOrNull(0)) as Array<Boolean>?) ?: emptyArray()
                val isNoMore = flags[0]
                val isNoNew = flags[1]
                val parsedUsers = serverDataParser.parseExtendedUsers(rawData[1] as Array<*>)
                // Parsed users come first, and currentSet only adds users not already among them.
                val users = parsedUsers + currentSet
                // The first field is true only when both flags are set and this page returned at
                // least one user, so flags [true, true] with an empty page gives false.
                Result.success(
                    FriendshipListRequestAnswer(
                        (isNoMore && isNoNew && parsedUsers.isNotEmpty()),
                        users.toSet()
                    )
                )
            }
            .onErrorReturn { Result.failure(it) }
    }

    /**
     * Each record is read in a fixed order: user, Boolean, Long, then an optional Long. A record
     * missing any of the first three elements throws NoSuchElementException.
     */
    private fun parseRawFriends(data: Array<ICollection>): Set<Friend> =
        data.mapTo(HashSet()) {
            val fit = it.iterator()
            val user = serverDataParser.parseExtendedUser(fit.next() as ICollection)
            val name = user.name
            val createdAt = fit.next() as Boolean
            val lastSeenDate = fit.next() as Long
            // A fourth element that is absent or null is replaced with
            // dateTimeUseCases.getServerTime().
            val activationDate = if (fit.hasNext()) fit.next() as Long? else null
            Friend(
                user,
                createdAt,
                lastSeenDate,
                activationDate ?: dateTimeUseCases.getServerTime()
            )
        }

    override fun removeFriend(userId: Long) {
        // The spread passes userId as the single vararg argument, and any reply is ignored, so
        // callers get no confirmation.
        serverDataSource.requestWithIgnoreResult(DELETE_FRIEND, *arrayOf(userId))
    }

    override fun removeFriendshipRequest(userId: Long) {
        // This sends the DISABLE_REQUEST_USERS_BY_SEARCH command code for the given user.
        serverDataSource.requestWithIgnoreResult(DISABLE_REQUEST_USERS_BY_SEARCH, *arrayOf(userId))
    }

    override fun sendAddToFriendsRequest(userId: Long) {
        // Same one-way pattern as removeFriend: no reply or error reaches the caller.
        serverDataSource.requestWithIgnoreResult(ADD_FRIEND, *arrayOf(userId))
    }
}
