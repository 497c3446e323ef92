/*
 * Base for the stream update variants, each exposing a user plus that user's id and nick.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

sealed class StreamUpdatesAnswer {

    abstract val user: User
    abstract val userId: Long
    abstract val nick: String
}
