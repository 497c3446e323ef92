/*
 * Connects Branch deep-link data with in-app navigation and text sharing. getLinkFromBranch reads
 * the parameters of an opened Branch link, records the sender id and maps the operation to an
 * in-app deep link. requestLink asks Branch, off the calling thread, for a short URL carrying the
 * shared user's data and stores it in linkCache. getShareText and share later read that cache,
 * under a key built from the same user, current user and operation, and fall back to the
 * configured default app link. So the Branch link reaches the share text only if requestLink ran
 * and finished first; destroy cancels pending requests and empties the cache.
 */
package drug.vokrug.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.invites.InviteConfig

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.json.JSONObject

class BranchUseCases @Inject constructor(
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val configUseCases: IConfigUseCases
) : IDestroyable {

    /**
     * Each value is written into the link metadata under the operation key. getLinkFromBranch
     * matches only open_profile, stream, zone_choice and show_chat among these, so an invite link
     * gives null.
     */
    enum class ShareTypes(val value: String) {
        OPEN_PROFILE("open_profile"),
        SHOW_CHAT("show_chat"),
        VIDEO_STREAM("stream"),
        ZONE_CHOICE("zone_choice"),
        INVITE("invite")
    }

    enum class ShareCampaign(val statName: String) {
        PROFILE("shareUserProfile"),
        STREAMING("shareStreamerProfile"),
        INVITATION("invite")
    }

    /**
     * Updated only by the profile, stream and chat branches of getLinkFromBranch.
     */
    private var userRefId: Long = 0

    /**
     * The sender id of the last Branch link opened; 0 until one is.
     */
    fun getRefId(): Long = userRefId

    /**
     * Maps keys from createCacheKey to short URLs; only non-empty links are stored.
     */
    private val linkCache = HashMap<String, String>()
    private val shortUrlRequests = CompositeDisposable()


    /**
     * The getter reads the config again on each access, so config changes show up in the next link
     * request or share text.
     */
    private val inviteConfig: InviteConfig
        get() = configUseCases.getSafeJson(Config.INVITES_CONFIG, InviteConfig::class.java)
    
    /**
     * A missing or non-numeric field makes getString or getLong throw; the exception is logged and
     * null returned. Zone choice and unknown operations also give null.
     */
    fun getLinkFromBranch(referringParams: JSONObject): Uri? {
        try {
            when (referringParams.getString(OPERATION)) {
                BRANCH_OPEN_PROFILE -> {
                    // The sender id is stored before userId is read, so it stays updated even if
                    // the userId lookup then throws.
                    userRefId = referringParams.getLong(FROM_ID)
                    // A userId of 0 or less falls back to the sender, e.g. fromId 42 with userId 0
                    // opens profile 42.
                    val userId = referringParams.getLong(USER_ID).takeIf { it > 0 } ?: userRefId
                    return deepLinkUseCases.getProfileDeepLink(userId)
                }
                BRANCH_BROADCAST -> {
                    return deepLinkUseCases.getBroadcastDeepLink()
                }
                BRANCH_VIDEO_STREAM -> {
                    userRefId = referringParams.getLong(FROM_ID)
                    val userId = referringParams.getLong(USER_ID).takeIf { it > 0 } ?: userRefId
                    val streamId = referringParams.getLong(BRANCH_STREAM_ID)
    
                    return deepLinkUseCases.getVideoStreamDeepLink(streamId, userId)
                }
                BRANCH_ZONE_CHOICE -> {}
                BRANCH_SHOW_CHAT -> {
                    userRefId = referringParams.getLong(FROM_ID)
                    val userId = referringParams.getLong(USER_ID).takeIf { it > 0 } ?: userRefId
                    return deepLinkUseCases.getDialogDeepLink(userId)
                }
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }

        return null
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text already contains the link chosen by
     * getShareText.
     */
    private fun getShareIntent(inviteText: String,
                               operation: ShareTypes,
                               userInfo: UserInfo,
                               cui: CurrentUserInfo): Intent {
        return Intent(android.content.Intent.ACTION_SEND).putExtra(android.content.Intent.EXTRA_TEXT,
                getShareText(inviteText, operation, userInfo, cui))
                .setType("text/plain")
    }

    fun share(activity: Activity,
              inviteText: String,
              operation: ShareTypes,
              userInfo: UserInfo,
              cui: CurrentUserInfo) {
        val intent = getShareIntent(inviteText, operation, userInfo, cui)
        val chooserIntent = Intent.createChooser(intent, L10n.localize(STR_SHARE))
        // If no activity can handle the chooser, nothing happens and no error is raised.
        if (chooserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(chooserIntent)
        }
    }

    /**
     * Request branch.io link with given params
     */
    fun requestLink(context: Context, operation: ShareTypes, campaign: ShareCampaign, userInfo: UserInfo, currentUserInfo: CurrentUserInfo?) {
        // A non-empty cached link ends the call, so each key is requested from Branch at most once
        // after it succeeds.
        val cacheKey = createCacheKey(operation, userInfo, currentUserInfo)
        val cachedLink = linkCache[cacheKey]
        if (cachedLink != null && cachedLink.isNotEmpty()) {
            return
        }
        val userId = userInfo.userId.toString()
        // With no current user the sender id is sent as 0.
        val fromId = (currentUserInfo?.userId ?: 0L).toString()
        val photoId = userInfo.photoId.toString()

        val metadata = ContentMetadata().apply {
            addCustomMetadata(OPERATION, operation.value)
            addCustomMetadata(USER_ID, userId)
            addCustomMetadata(FROM_ID, fromId)
            addCustomMetadata(PHOTO_ID, photoId)
            addCustomMetadata(NICK, userInfo.nick)
            addCustomMetadata(GENDER, userInfo.sex)
            addCustomMetadata(AGE, userInfo.getAge(true).toString())
        }

        // The canonical identifier uses the enum name, e.g. OPEN_PROFILE/123, not the lowercase
        // value placed in the metadata.
        val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("$operation/$userId")
                .setTitle(L10n.localize(STR_DEEPLINK_TITLE))
                .setContentDescription(L10n.localize(STR_DEEPLINK_CONTENT_DESCRIPTION))
                .setContentImageUrl(inviteConfig.iconLink)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(metadata)
        val linkProperties = LinkProperties()
                .setChannel("appShare")
                .setCampaign(campaign.statName)
                .setFeature("sharing")
        // getShortUrl runs inside fromCallable, so it executes only on subscription, on the IO
        // scheduler. A null result becomes an empty string that the filter drops, leaving the
        // cache unchanged. After destroy, the composite disposes newly added subscriptions at
        // once.
        shortUrlRequests.add(Flowable.fromCallable { branchUniversalObject.getShortUrl(context, linkProperties) ?: "" }
                .filter { link -> link.isNotEmpty() }
                .subscribeOnIO()
                .subscribe({ link: String? ->
                    linkCache[cacheKey] = link!!
                }, ::handleThrowable))
    }

    fun getShareText(inviteText: String,
                     operation: ShareTypes,
                     userInfo: UserInfo,
                     cui: CurrentUserInfo): String {
        return getLink(operation, userInfo, cui)
                ?.let { replaceLink(inviteText, "") + " " + it } ?: inviteText
    }

    private fun getLink(operation: ShareTypes, userInfo: UserInfo, cui: CurrentUserInfo): String? {
        val cacheKey = createCacheKey(operation, userInfo, cui)
        // A cached Branch link wins; otherwise the config's default link is used, and a null there
        // makes the share text plain.
        return linkCache[cacheKey] ?: inviteConfig.defaultAppLink
    }

    private fun createCacheKey(operation: ShareTypes,
                               userInfo: UserInfo,
                               currentUserInfo: CurrentUserInfo?): String {
        // The key relies on the toString of both user objects, so two users with equal strings
        // share one cached link.
        return userInfo.toString() + currentUserInfo + operation.value
    }

    private fun replaceLink(text: String, newText: String): String {
        var idx = text.indexOf(HTTP_PREFIX)
        if (idx == -1) {
            idx = text.indexOf(HTTPS_PREFIX)
        }
        if (idx == -1) {
            return text
        }
        // With no later space the URL runs to the end, so all text after its start is dropped.
        val idx2 = text.indexOf(" ", idx)
        val begin = text.substring(0, idx) + newText
        return if (idx2 == -1) {
            begin
        } else begin + text.substring(idx2)
    }

    override fun destroy() {
        shortUrlRequests.dispose()
        linkCache.clear()
    }

    companion object {

        private const val BRANCH_OPEN_PROFILE = "open_profile"
        private const val BRANCH_SHOW_CHAT = "show_chat"
        private const val BRANCH_BROADCAST = "broadcast"
        private const val BRANCH_VIDEO_STREAM = "stream"
        private const val BRANCH_ZONE_CHOICE = "zone_choice"
        /**
         * Public, and holds the same key string as OPERATION.
         */
        const val BRANCH_OPERATION = "operation"
        private const val BRANCH_USER_ID = "userId"
        private const val BRANCH_FROM_ID = "fromId"
        private const val BRANCH_STREAM_ID = "streamId"

        private const val OPERATION = "operation"

        private const val USER_ID = "userId"
        private const val FROM_ID = "fromId"
        private const val PHOTO_ID = "photoId"
        private const val NICK = "nick"
        private const val GENDER = "gender"
        private const val AGE = "age"

        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        private const val STR_SHARE = "share"
        private const val STR_DEEPLINK_TITLE = "deeplink_title"
        private const val STR_DEEPLINK_CONTENT_DESCRIPTION = "deeplink_content_description"
    }

}
