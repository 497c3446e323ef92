/*
 * Looks up games users, friends and avatars by user ID.
 */
package drug.vokrug.games

import io.reactivex.Flowable

interface IGamesUsersProvider {
    fun requestAvatar(userId: String): Flowable<String?>?
    fun getFriends(): Array<GamesUserInfo?>?
    fun getUser(userId: String): GamesUserInfo?
}
