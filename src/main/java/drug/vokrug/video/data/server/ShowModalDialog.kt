/*
 * Stream update that carries a modal dialog's title, description, button text and seconds, tied to
 * a user.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class ShowModalDialog(
    val title: String,
    val description: String,
    val buttonText: String,
    val seconds: Long,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
