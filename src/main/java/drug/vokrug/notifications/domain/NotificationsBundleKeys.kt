/*
 * Defines the string keys for notification bundle extras: deep link, dialog, casino invite, video
 * stream, the notice reply fields and the stat source.
 */
package drug.vokrug.notifications.domain

class NotificationsBundleKeys {
    companion object {
        const val BUNDLE_DEEP_LINK = "deeplink"
        const val BUNDLE_DIALOG = "dialog"
        const val BUNDLE_CASINO_INVITE_SERVER_ID_KEY = "inviteToCasinoServerId"
        const val BUNDLE_VIDEO_STREAM_ID_KEY = "videoStreamId"
        const val BUNDLE_NOTICE_REPLY_ID = "noticeId"
        const val BUNDLE_NOTICE_REGION_CODE = "noticeRegionCode"
        const val BUNDLE_NOTICE_THEME_CODE = "noticeTheme"
        /**
         * Unlike the short keys above, this key is package-qualified.
         */
        const val BUNDLE_STAT_KEY = "drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE"
    }
}
