/*
 * Holds the video streaming settings read as a JSON config, with a default for every field so that
 * a source missing some keys still produces a complete instance. Most feature switches default to
 * off, such as enabled, withdrawal, direct watching and moderation. Previews, private streams,
 * picture-in-picture and chat avatars default to on. Text-to-speech settings sit in a nested
 * TextToSpeechConfig rather than as flat fields. Because this is a data class, two configs compare
 * by value and copy can change single fields.
 */
package drug.vokrug.video.domain

import drug.vokrug.config.IJsonConfig

/**
 * Declared at package level, outside StreamingConfig, so callers use it without an instance of the
 * config.
 */
const val DEFAULT = "default"

/**
 * List fields default to empty, so gifts, servers, stream ordering rules, promo stream types and
 * the OS list for disabled gift animation hold nothing unless the config supplies them. The info
 * message defaults leave 15_000 between minimum and maximum, which is exactly five increments of
 * 3_000. Fields ending in Sec are seconds by their names. The other timing fields carry no unit in
 * this code. Private streams default to at least 1 friend and at most 5 viewers.
 */
data class StreamingConfig(
    val enabled                             : Boolean                       = false,
    val updatePeriod                        : Long                          = 0,
    val ageLimit                            : Long                          = 0,
    val giftList                            : List<Long>                    = listOf(),
    val rulesUrl                            : String                        = "",
    val messageTTL                          : Int                           = 60,
    val rulesTTL                            : Int                           = 10,
    val messagesLimit                       : Long                          = 30L,
    val subscribeMessageDelay               : Long                          = 25L,
    val subscribeMessagePeriod              : Long                          = 65L,
    val shareMessageDelay                   : Long                          = 45L,
    val shareMessagePeriod                  : Long                          = 65L,
    val messageRepeatCount                  : Long                          = 5L,
    val paidTTL                             : Long                          = 25,
    val diamondPaidTTL                      : Long                          = 4000L,
    val address                             : String                        = "streams-cm-1.example",
    val servers                             : List<String>                  = listOf(),
    val port                                : Int                           = 443,
    val token                               : String                        = "123",
    val allowDirectWatching                 : Boolean                       = false,
    val allowWithdrawal                     : Boolean                       = false,
    val allowPrivateStreams                 : Boolean                       = true,
    val reconnectCount                      : Int                           = 5,
    val chatAutoScrollDelaySec              : Int                           = 12,
    val streamListAutoRequestDelaySec       : Int                           = 30,
    val messageMaxLen                       : Int                           = 140,
    val showPreview                         : Boolean                       = true,
    val previewAddress                      : String                        = "https://streams-preview.example/preview",
    val previewLowSize                      : Int                           = 160,
    val previewHighSize                     : Int                           = 240,
    val warmUpPreviews                      : Boolean                       = true,
    val refreshPreviewInterval              : Int                           = 15,
    val privateStreamViewersLimit           : Int                           = 5,
    val previewTtl                          : Int                           = 10,
    val chatMetaAggregationInterval         : Int                           = 10,
    val controllerFlags                     : Int                           = 0,
    val streamsListOrder                    : List<StreamListOrderRule>     = listOf(),
    val pipInStreamingAvailable             : Boolean                       = true,
    val showChatAvatar                      : Boolean                       = true,
    val infoMessageMinInterval              : Long                          = 5_000,
    val infoMessageMaxInterval              : Long                          = 20_000,
    val infoMessageIncrementStep            : Long                          = 3_000,
    val newDiamondGiftNotificationVolumeLevel   : Float                     = 0.6f,
    val ttsConfig                           : TextToSpeechConfig            = TextToSpeechConfig(),
    val giftAnimationTimeout                : Long                          = 5_000,
    val needAlwaysConfirmLike               : Boolean                       = false,
    val promoStreamTypes                    : List<Long>                    = listOf(),
    val androidOsWithDisabledGiftAnimation  : List<Int>                     = listOf(),
    val comboVibrateDuration                : Long                          = 50,
    val moderationEnabled                   : Boolean                       = false,
    val sendTtsDelayAfterPurchase           : Long                          = 2_000,
    val privateStreamsMinFriendsCount       : Long                          = 1L,
) : IJsonConfig {

    // Returns true with no checks. No combination of values is rejected here, such as a minimum
    // info interval above the maximum, an empty server list or a zero port.
    override fun validate(): Boolean {
        return true
    }
}
