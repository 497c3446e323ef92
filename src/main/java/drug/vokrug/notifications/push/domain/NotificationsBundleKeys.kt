/*
 * Gathers the string keys for notification extras (statistics source, dialog, stream, casino
 * invite, deep link and notice details) stored in a bundle.
 */
package drug.vokrug.notifications.push.domain

class NotificationsBundleKeys {
    companion object {
        /**
         * Unlike the short keys below, this key carries a full package-style prefix.
         */
        const val BUNDLE_STAT_KEY = "drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE"
        const val BUNDLE_DIALOG = "dialog"
        const val BUNDLE_VIDEO_STREAM_ID_KEY = "videoStreamId"
        const val BUNDLE_CASINO_INVITE_SERVER_ID_KEY = "inviteToCasinoServerId"
        const val BUNDLE_DEEP_LINK = "deeplink"

        const val BUNDLE_NOTICE_REPLY_ID = "noticeId"
        const val BUNDLE_NOTICE_THEME_CODE = "noticeTheme"
        const val BUNDLE_NOTICE_REGION_CODE = "noticeRegionCode"
    }
}
