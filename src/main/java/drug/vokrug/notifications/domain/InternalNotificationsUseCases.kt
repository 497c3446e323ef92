package drug.vokrug.notifications.domain

val NotificationData.isGroupNotification
    get() = childData != null

val NotificationData.nickOrTitle
    get(): String =
        if (title.isNotEmpty())
            title
        else
            user?.nick?: ""

/**
 * Never less than the number of texts, even if counter is zero.
 */
val NotificationData.counterOrListCount
    get(): Int =
        maxOf(counter, texts.size)

val NotificationDataWithImages.notificationId
    get() = notificationData.notificationId
