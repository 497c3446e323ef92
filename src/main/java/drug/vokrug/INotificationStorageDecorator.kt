package drug.vokrug

/**
 * Removes notifications by sender, covering only the friendship-request kind.
 */
interface INotificationStorageDecorator {
    /** Удалить уведомления о заявках на дружбу от [userId] */
    fun removeFriendshipNotification(userId: Long)
}
