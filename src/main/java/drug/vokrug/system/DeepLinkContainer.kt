/*
 * Turns the referring parameters of an opened deep link into a typed DeeplinkData record, and
 * builds share texts that carry per-user short links. init stores the parameters for later
 * getParam lookups and maps the operation string to a numeric operation id. requestLink asks the
 * Branch SDK for a short URL on an IO thread and stores it in linkCache. getShareText reads that
 * cache through getLink and falls back to the configured default app link, so requestLink must
 * finish before sharing for the personal link to appear. destroy disposes pending requests and
 * empties the cache.
 */
package drug.vokrug.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.CoreComponent
import drug.vokrug.system.component.invites.InviteConfig
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@ApplicationScope
class DeepLinkContainer @Inject constructor() : CoreComponent() {

    /**
     * Set only by init; stays null when the parameters lack an operation key, name an unknown
     * operation or fail to parse.
     */
    var data: DeeplinkData? = null
        private set
    /**
     * Becomes true as soon as an operation key is present, even if the operation is unknown or
     * parsing then fails.
     */
    var openedFromDeeplink: Boolean = false

    private var referringParams: JSONObject? = null
    /**
     * Maps a createCacheKey key to a non-empty short URL; only requestLink fills it.
     */
    private val linkCache = HashMap<String, String>()
    private val shortUrlRequests = CompositeDisposable()

    /**
     * operationId uses the same numbers as getOperationFromId: 1 profile, 2 chat, 7 zone choice,
     * 203 stream.
     */
    open class DeeplinkData {
        var operationId = 0
        var userId: Long = 0
        var fromId: Long = 0
    }

    class DeeplinkDataVideo : DeeplinkData() {
        var streamId: Long = 0
    }

    fun init(referringParams: JSONObject) {
        // Stored before the operation check so getParam also works for links without an operation.
        this.referringParams = referringParams
        if (!referringParams.has(OPERATION)) {
            return
        }
        openedFromDeeplink = true
        try {
            // A string outside the four known operations matches no branch and leaves data
            // unchanged.
            when (referringParams.getString(OPERATION)) {
                OPEN_PROFILE -> {
                    data = DeeplinkData().apply {
                        operationId = 1
                        userId = parseLongFromLink(referringParams, USER_ID)
                        fromId = parseLongFromLink(referringParams, FROM_ID)
                    }
                }
                SHOW_CHAT -> {
                    data = DeeplinkData().apply {
                        operationId = 2
                        userId = parseLongFromLink(referringParams, USER_ID)
                        fromId = parseLongFromLink(referringParams, FROM_ID)
                    }
                }
                ZONE_CHOICE -> {
                    data = DeeplinkData().apply {
                        operationId = 7
                    }
                }
                VIDEO_STREAM -> {
                    data = DeeplinkDataVideo().apply {
                        operationId = 203
                        userId = parseLongFromLink(referringParams, USER_ID)
                        fromId = parseLongFromLink(referringParams, FROM_ID)
                        streamId = parseLongFromLink(referringParams, STREAM_ID)
                    }
                }
            }
        } catch (e: Exception) {
            // Missing keys (JSONException) and non-numeric ids (NumberFormatException) end here;
            // data keeps its earlier value because apply throws before the assignment.
            CrashCollector.logException(e)
        }

    }

    @Throws(JSONException::class)
    private fun parseLongFromLink(referringParams: JSONObject, param: String): Long {
        return java.lang.Long.parseLong(referringParams.getString(param))
    }

    fun share(activity: Activity, inviteText: String, operationId: Int, userInfo: UserInfo, cui: CurrentUserInfo) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText(inviteText, operationId, userInfo, cui))
        sendIntent.type = "text/plain"
        val share = Intent.createChooser(sendIntent, L10n.localize("share"))
        // The chooser starts only if some activity can handle it; otherwise share does nothing.
        if (share.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(share)
        }
    }

    fun getShareText(inviteText: String, operationId: Int, userInfo: UserInfo, cui: CurrentUserInfo): String {
        val link = getLink(operationId, userInfo, cui)
        return if (link != null) replaceLink(inviteText, "") + " " + link else inviteText
    }

    private fun getLink(operationId: Int, userInfo: UserInfo, cui: CurrentUserInfo): String? {
        val cacheKey = createCacheKey(operationId, userInfo, cui)
        // A cached short URL takes precedence; otherwise the default app link from the invites
        // config is used, or null when that config is absent.
        var res: String? = linkCache[cacheKey]
        if (res == null) {
            val config: InviteConfig? = Config.INVITES_CONFIG.objectFromJson(InviteConfig::class.java)
            res = config?.defaultAppLink
        }
        return res
    }

    fun requestLink(context: Context, operationId: Int, userInfo: UserInfo, currentUserInfo: CurrentUserInfo?) {
        val cacheKey = createCacheKey(operationId, userInfo, currentUserInfo)
        // Skips the request when a non-empty short URL is already cached for this key.
        if (!TextUtils.isEmpty(linkCache[cacheKey])) return
        val operation = getOperationFromId(operationId)
        val userId = java.lang.Long.toString(userInfo.userId)
        // Without a current user, fromId is sent as "0".
        val fromId = java.lang.Long.toString(currentUserInfo?.userId ?: 0)
        val photoId = java.lang.Long.toString(userInfo.photoId)

        val metadata = ContentMetadata()
        metadata.addCustomMetadata(OPERATION, operation)
        metadata.addCustomMetadata(USER_ID, userId)
        metadata.addCustomMetadata(FROM_ID, fromId)
        metadata.addCustomMetadata(PHOTO_ID, photoId)
        metadata.addCustomMetadata(NICK, userInfo.nick)
        metadata.addCustomMetadata(GENDER, userInfo.sex)
        metadata.addCustomMetadata(AGE, userInfo.getAge(true).toString())
        val buo = BranchUniversalObject()
                .setCanonicalIdentifier(operation + "/" + userId)
                .setTitle(L10n.localize("deeplink_title"))
                .setContentDescription(L10n.localize("deeplink_content_description"))
                .setContentImageUrl(Config.INVITES_CONFIG.objectFromJson(InviteConfig::class.java)?.iconLink ?: "")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(metadata)
        val lp = LinkProperties()
                .setChannel("appShare")
                .setFeature("sharing")
        // fromCallable turns a null URL into an error passed to LOG_THROWABLE, and empty strings
        // are filtered out, so neither is cached; with no observeOn, the put runs on the IO
        // scheduler.
        shortUrlRequests.add(Observable.fromCallable { buo.getShortUrl(context, lp) }
                .subscribeOn(Schedulers.io())
                .filter { s -> !TextUtils.isEmpty(s) }
                .subscribe({ s -> linkCache.put(cacheKey, s) }, LOG_THROWABLE))

    }

    private fun createCacheKey(operationId: Int, userInfo: UserInfo, currentUserInfo: CurrentUserInfo?): String {
        // The key is only as distinct as the two objects' toString output; a null current user
        // contributes "null".
        return userInfo.toString() + currentUserInfo + operationId
    }

    /**
     * Returns null when init has not run or the key is missing, since JSON errors are swallowed.
     */
    fun getParam(param: String): String? {
        var result: String? = null
        try {
            if (referringParams != null) {
                result = referringParams!!.getString(param)
            }
        } catch (ignored: Exception) {
        }

        return result
    }

    // Replaces the first http(s) link in the text (up to the next space) with newText
    private fun replaceLink(text: String, newText: String): String {
        var index = text.indexOf(HTTP_PREFIX)
        if (index == -1) {
            index = text.indexOf(HTTPS_PREFIX)
        }
        if (index == -1) return text
        // With no space after the link, everything from the link to the end of the text is
        // dropped.
        val lastIndex = text.indexOf(" ", index)

        var result = text.substring(0, index) + newText
        if (lastIndex != -1) {
            result += text.substring(lastIndex)
        }

        return result
    }

    /**
     * The inverse of the ids assigned in init; any other id yields null.
     */
    private fun getOperationFromId(id: Int): String? {
        return when (id) {
            1 -> OPEN_PROFILE
            2 -> SHOW_CHAT
            7 -> ZONE_CHOICE
            203 -> VIDEO_STREAM
            else -> null
        }
    }

    override fun destroy() {
        // Cancels subscriptions still waiting for a short URL so that they no longer write to the
        // cache.
        shortUrlRequests.dispose()
        linkCache.clear()
    }

    companion object {
        /**
         * These keys and operation names are read from incoming parameters by init and written
         * into Branch metadata by requestLink, so both must stay in step.
         */
        private const val OPERATION = "operation"
        private const val OPEN_PROFILE = "open_profile"
        private const val SHOW_CHAT = "show_chat"
        private const val ZONE_CHOICE = "zone_choice"
        private const val VIDEO_STREAM = "stream"
        private const val USER_ID = "userId"
        private const val FROM_ID = "fromId"
        private const val STREAM_ID = "streamId"
        const val PHOTO_ID = "photoId"
        const val NICK = "nick"
        const val GENDER = "gender"
        const val AGE = "age"
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"
    }
}
