/*
 * Maps a User to its vip value, returned as a Long.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.user.User

import io.reactivex.functions.Function

private object ChatHasVipOfferMapper : Function<User, Long> {
    override fun apply(it: User) = it.vip
}
