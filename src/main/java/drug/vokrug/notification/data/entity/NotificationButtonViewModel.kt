/*
 * Describes a notification button as a list item whose identity is its notification type and whose
 * content value also reflects a counter that can be changed after creation.
 */
package drug.vokrug.notification.data.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType

class NotificationButtonViewModel(
    val notificationType: NotificationType,
    var notificationCounter: Int = 0
) : IContentViewModel {

    override fun id(): Any = notificationType

    /**
     * A type hash of 100 with counter 3 gives 103, so changing the counter changes the content
     * value.
     */
    override fun content(): Int = notificationType.hashCode() + notificationCounter

    override fun type(): Any = type.hashCode()

    override val type: IContent.Type get() = IContent.Type.NOTIFICATION

    override val featured: IContent.Featured get() = IContent.Featured.STANDARD

    override val presetHeight: Int get() = 0
}
