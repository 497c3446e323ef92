/*
 * Declares the contract for building and describing deep links: string properties that
 * implementations supply (two schemes, query parameter names and path part names), methods that
 * return android.net.Uri links for specific screens, and a method that turns a Uri into a launch
 * Intent. The mutable lastOpenData holds shared state: how the app was last opened and in what
 * AppState. The companion adds fixed keys for Intent extras.
 */
package drug.vokrug.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import drug.vokrug.notifications.AppState

interface IDeepLinkUseCases {

    val scheme: String
    val oneLinkScheme: String

    fun getLaunchIntent(context: Context, deepLink: Uri): Intent

    /**
     * Declared var, so any holder of this interface can replace it; the value pairs one Source
     * with one AppState.
     */
    var lastOpenData: LastOpenData

    val paramsRegion: String
    val paramsTheme: String
    val paramsUri: String
    val paramsId: String
    val paramsNoticeReplyId: String
    val paramLoyaltyBenefitId: String
    val paramLoyaltyCommand: String
    val paramsUserId: String
    val screenPartProfile: String
    val screenPartProfileAdBuying: String
    val screenPartSelfProfile: String
    val screenPartCasino: String
    val screenPartBadges: String
    val screenPartChat: String
    val screenPartZoneChoice: String
    val screenPartStreams: String
    val screenPartStreamStart: String
    val screenPartGifts: String
    val screenPartGuests: String
    val screenPartFriends: String
    val screenPartBroadcast: String
    val screenPartSelfBroadcast: String
    val screenPartInvite: String
    val screenPartWallet: String
    val screenPartSearch: String
    val screenPartVotes: String
    val screenPartSharePhotoMessage: String
    val screenPartStreamWithGoal: String
    val screenPartLoyalty: String
    val screenPartGames: String
    val screenPartOfferWall: String
    val screenPartNews: String
    val screenPartVip: String
    val screenPartSupport: String

    /**
     * These parameterless builders take no input, so each describes a link that does not depend on
     * a user, stream or other id.
     */
    fun getWalletDeeplink(): Uri
    fun getWalletFreeDeepLink(): Uri
    fun getNewsDeepLink(): Uri
    fun getFriendsListDeepLink(): Uri
    fun getChatsDeepLink(): Uri
    fun getGuestsDeepLink(): Uri
    fun getVideoStreamStartDeepLink(): Uri
    fun getVideoStreamWithGoalDeepLink(): Uri
    fun getBroadcastDeepLink(): Uri
    val screenPartWalletFree: String
    val walletMethod: String
    val walletInternalCurrency: String

    /**
     * Builders from here on embed their arguments (a Uri, user or stream ids, region, theme and
     * reply codes) into the returned link.
     */
    fun getSendPhotoMessageDeepLink(uri: Uri): Uri
    fun getUploadAlbumPhotoDeepLink(uri: Uri): Uri
    fun getProfileDeepLink(userId: Long): Uri
    fun getDialogDeepLink(userId: Long): Uri
    fun getGroupChatDeepLink(uniqueId: Long): Uri
    fun getVideoStreamDeepLink(streamId: Long, userId: Long): Uri
    fun getCasinoDeepLink(casinoUrl: String): Uri
    fun getNoticeReplyDeepLink(regionCode: String, themeCode: String, noticeReplyId: String): Uri
    fun getNewsDetailDeepLink(userId: Long, uniqueId: Long): Uri

    /**
     * As a data class, two values are equal only when both source and appState are equal.
     */
    data class LastOpenData(val source: Source,
                            val appState: AppState)

    /**
     * Codes run 0 to 5 for known sources; UNDEFINED uses -1, outside that range.
     */
    enum class Source(val value: Int) {
        NOTIFICATION(0),
        PUSH(1),
        BRANCH(2),
        CUSTOM_SHORTCUT(3),
        SHORTCUT(4),
        SHARE_PHOTO(5),
        UNDEFINED(-1)
    }

    /**
     * Each key starts with the package name; as const val, uses are inlined at compile time.
     */
    companion object {
        const val EXTRA_STAT_KEY = "drug.vokrug.deeplink.EXTRA_STAT_KEY"
        const val EXTRA_SOURCE = "drug.vokrug.deeplink.EXTRA_SOURCE"
        const val EXTRA_PUSH_TYPE = "drug.vokrug.deeplink.EXTRA_PUSH_TYPE"
        const val EXTRA_BUNDLE = "drug.vokrug.deeplink.EXTRA_BUNDLE"
    }
}
