/*
 * Groups several notifications under one notification type as a single list item of type
 * NOTIFICATION, with standard featured level and zero preset height, identified by that type.
 */
package drug.vokrug.notification.data.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType
import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel

class NotificationGroupViewModel(
    private val notificationType: NotificationType,
    val listNotifications: List<NotificationBaseViewModel>
) : IContentViewModel {

    override fun id(): Any = notificationType

    /**
     * A List's hash depends on its elements and their order, so adding, removing, reordering or
     * changing any notification alters the content value.
     */
    override fun content(): Int = notificationType.hashCode() + listNotifications.hashCode()

    override fun type(): Any = type.hashCode()

    override val type: IContent.Type get() = IContent.Type.NOTIFICATION

    override val featured: IContent.Featured get() = IContent.Featured.STANDARD

    override val presetHeight: Int get() = 0
}
