/*
 * Holds the fields that every notification item shares and turns them into the identity, content
 * and type keys required by IContentViewModel. Each subclass supplies only notificationType.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType
import drug.vokrug.user.User

abstract class NotificationBaseViewModel(
    val notificationId: Long,
    val timeStamp: Long,
    val aggregateCounter: Long,
    val userList: List<User>,
    val postIdList: List<Long>,
    val message: String
) : IContentViewModel {
    override val featured: IContent.Featured
        get() = IContent.Featured.EXTRA_FEATURED

    override val presetHeight: Int
        get() = 0

    override val type: IContent.Type
        get() = IContent.Type.NOTIFICATION

    /**
     * The notification id alone is the identity key, boxed as Any.
     */
    override fun id(): Any {
        return notificationId
    }

    /**
     * Adds up the field hash codes with wrapping Int overflow. Addition ignores order, so swapping
     * the timestamp and counter values gives the same result.
     */
    override fun content(): Int {
        var result = timeStamp.hashCode()
        result += aggregateCounter.hashCode()
        result += userList.hashCode()
        result += postIdList.hashCode()
        result += message.hashCode()
        return result
    }

    override fun type(): Any {
        // Adds the fixed NOTIFICATION type hash to the subclass's type hash, so items that share a
        // notificationType get equal keys.
        var result = type.hashCode()
        result += notificationType.hashCode()
        return result
    }

    abstract val notificationType: NotificationType
}
