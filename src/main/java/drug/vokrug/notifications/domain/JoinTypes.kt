package drug.vokrug.notifications.domain

/**
 * Selects how notifications are joined together.
 */
internal enum class JoinTypes {
    /**
     * Default mode
     */
    DEFAULT,

    /**
     * For application
     */
    APP,

    /**
     * For last notification
     */
    LAST_NOTIFICATION,

    /**
     * Legacy default mode
     */
    DEFAULT_LEGACY
}
