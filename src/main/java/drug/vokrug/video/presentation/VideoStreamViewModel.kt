/*
 * Factory functions that build chat items for a video stream. The system-message builders each
 * give their message a fixed negative id, a text, a rounded background, an optional icon and a
 * text colour. The user-event builders key the message by the user's id and pick a sex-specific
 * localized phrase from the user's isMale flag. All functions are @JvmStatic so Java callers can
 * invoke them without going through INSTANCE.
 */
package drug.vokrug.video.presentation

import drug.vokrug.L10n
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.video.R
import drug.vokrug.videostreams.VideoStreamMessage
import drug.vokrug.videostreams.VideoStreamSystemMessage
import drug.vokrug.videostreams.VideoStreamUserInfoMessage

import kotlin.jvm.JvmStatic

object VideoStreamViewModel {
    /**
     * Id -3, no icon (0), white text; the caller supplies the already localized rules text.
     */
    @JvmStatic
    fun createRules(text: String) =
            VideoStreamSystemMessage(-3L, text, R.drawable.bg_rounded_corner_black_a_bit_a_bit_transparent, 0, R.color.white)

    /**
     * Id -1, blue background with the follow icon, white text.
     */
    @JvmStatic
    fun createSubscriptionInfo() =
            VideoStreamSystemMessage(-1L, L10n.localize("streaming_subscribe_on_streamer"), R.drawable.bg_rounded_corner_blue, drug.vokrug.R.drawable.ic_stream_follow_no_bg, R.color.white)

    /**
     * Id -2, blue background with the share icon, white text.
     */
    @JvmStatic
    fun createShareInfo() =
            VideoStreamSystemMessage(-2L, L10n.localize("streaming_share_stream_motivation"), R.drawable.bg_rounded_corner_blue, R.drawable.ic_share_stream, R.color.white)

    /**
     * Id -4, no icon, stream_info colour; the caller supplies the text.
     */
    @JvmStatic
    fun createSystemInfo(text: String) =
            VideoStreamSystemMessage(-4L, text, R.drawable.bg_rounded_corner_black_a_bit_a_bit_transparent, 0, drug.vokrug.R.color.stream_info)

    /**
     * Watcher and subscriber events pass true for both trailing flags, unlike the blocked-user
     * event below, which passes false for both.
     */
    @JvmStatic
    fun createWatcherInfo(user: UserInfo, nick: String): VideoStreamMessage =
            VideoStreamUserInfoMessage(user.id, nick, 4, drug.vokrug.R.color.stream_info, L10n.localizeSex("streaming_info_new_watcher", user.isMale), true, true)

    @JvmStatic
    fun createSubscriberInfo(user: UserInfo, nick: String): VideoStreamMessage =
            VideoStreamUserInfoMessage(user.id, nick, 5, drug.vokrug.R.color.stream_info, L10n.localizeSex("streaming_info_new_subscriber", user.isMale), true, true)

    @JvmStatic
    fun createBlockedUserInfo(user: UserInfo, nick: String): VideoStreamMessage =
            VideoStreamUserInfoMessage(user.id, nick, 6, drug.vokrug.R.color.stream_info, L10n.localizeSex("streaming_info_block", user.isMale), false, false)
}
