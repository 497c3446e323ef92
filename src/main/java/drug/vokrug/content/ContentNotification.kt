package drug.vokrug.content

import drug.vokrug.user.User

/**
 * Describes one notification as IContent, carrying its users, post ids, counter and message, while
 * featuring, type and height are constant getters (STANDARD, NOTIFICATION, zero).
 */
data class ContentNotification(
    override val id: Long,
    val notificationType: NotificationType,
    val timestamp: Long,
    val aggregateCounter: Long,
    val userList: List<User>,
    val postIdList: List<Long>,
    val message: String
) : IContent {

    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD

    override val type: IContent.Type
        get() = IContent.Type.NOTIFICATION

    override val presetHeight: Int
        get() = 0
}
