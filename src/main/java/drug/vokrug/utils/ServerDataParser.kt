/*
 * Turns positional server payloads (nested ICollection values and object arrays) into domain
 * objects such as users, feed contents, notices, broadcasts, comments, stream gifts and streaming
 * goals. Every parser walks an iterator in a fixed field order. hasNext guards let trailing fields
 * be missing and fall back to defaults, while hard casts throw when a slot holds the wrong type.
 * parseContents dispatches by type id to inline post handling and to private helpers; parseNotice
 * and parseUserProfile reuse parseExtendedUser; the list methods map single-item parsers over an
 * array. The only state is the injected date-time use cases, used to turn a birth date into an
 * age.
 */
package drug.vokrug.utils

import kotlin.reflect.safeCast
import com.google.gson.Gson
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import com.ralvilin.util.Iterator
import drug.vokrug.IServerDataParser
import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.Balance
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.broadcast.NoticesParsingResult
import drug.vokrug.content.ContentNativeInner
import drug.vokrug.content.ContentNativePartner
import drug.vokrug.content.ContentNotice
import drug.vokrug.content.ContentPost
import drug.vokrug.content.ContentUserProfile
import drug.vokrug.content.ContentViewModel
import drug.vokrug.content.ContestReduced
import drug.vokrug.content.IContent
import drug.vokrug.content.IPostData
import drug.vokrug.content.PostComment
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.content.PostDataImage
import drug.vokrug.content.PostMark
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.partnercontent.PartnerType
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.user.UserVipLevel
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import notices.NoticeAndUser
import java.util.Calendar

/**
 * Holds no mutable state of its own. dateTimeUseCases is consulted only by parseExtendedUser.
 */
@NetworkScope
class ServerDataParser(
    private val dateTimeUseCases: IDateTimeUseCases
) : IServerDataParser {

    /**
     * Builds a view-model JSON string for inner native content: an image element keyed by iconId,
     * then a title text element and a body text element when those are non-null. title and text go
     * through Gson().toJson, which quotes and escapes them, so quote characters in server text
     * cannot break the JSON structure.
     */
    private fun createNativeContentJson(
        iconId: Long,
        title: String?,
        text: String?,
        callToAction: String?,
        needCtaAndTitle: Boolean?,
        url: String?,
        campaignId: Long?,
    ): String {
        // The opening array and the image element are unconditional, so the result always has at
        // least one element. Each optional element begins with a comma because it always follows
        // the image. Example: title "Hi" and text null give the image element followed by one text
        // element.
        return StringBuilder()
            .append("{\"elements\":[")
            .append("{\"type\": \"image\", \"id\":1,  \"res_id\":{\"default\":$iconId}, \"width\":\"match_parent\", " +
                 "\"height\":\"300dp\", \"deeplink\": \"deeplink image2\", \"align_in_parent\": \"center\"}")
            .apply {
                if (title != null) {
                    append(",{\"type\": \"text\", \"text\":{\"default\":${Gson().toJson(title)}}, \"width\":\"wrap_content\", \"height\":\"wrap_content\", " +
                            "\"text_size\": \"16\", \"text_color\": \"4294901760\",  \"margin_top\":\"10dp\", \"align_in_parent\": \"top center_horizontal\"}")
                }
            }
            .apply {
                if (text != null) {
                    append(",{\"type\": \"text\", \"text\":{\"default\":${Gson().toJson(text)}}, \"width\":\"wrap_content\", \"height\":\"wrap_content\", " +
                            "\"text_size\": \"16\", \"text_color\": \"4294901760\",   \"align_in_parent\": \"center_parent\"}")
                }
            }
            .append("]}")
            .toString()
    }

    /**
     * Maps the gift currency code from the payload. 1 gives COIN_PURCHASED and 2 gives DIAMOND.
     * Any other value, including 0, gives UNKNOWN rather than failing.
     */
    private fun getStreamGiftCurrency(giftCurrencyCode: Long): DvCurrency {
        return when (giftCurrencyCode) {
            1L -> DvCurrency.COIN_PURCHASED
            2L -> DvCurrency.DIAMOND
            else -> DvCurrency.UNKNOWN
        }
    }

    /**
     * Reads eleven positional slots in fixed order: title, text, call-to-action, a flag, icon id,
     * url, pulse flag, preview flag, campaign id, disabled SSP names and raw JSON. Every slot is
     * consumed with next and no hasNext check, so each must be present in order. The as? casts
     * turn a slot of the wrong type into null instead of throwing.
     */
    private fun parseNativeContentInner(contentIterator: Iterator): ContentNativeInner {
        val title: String? = contentIterator.next() as? String
        val text: String? = contentIterator.next() as? String
        //CallToAction
        val cta: String? = contentIterator.next() as? String

        val needCtaAndTitle = contentIterator.next() as? Boolean

        val icon: Long? = contentIterator.next() as? Long

        val url: String? = contentIterator.next() as? String

        // read but not used
        val pulseReport: Boolean = contentIterator.next() is Long

        val preview: Boolean = contentIterator.next() is Long

        val campaignId: Long? = contentIterator.next() as? Long

        val disabledSSP: Array<String>? = contentIterator.next() as? Array<String>

        val json = contentIterator.next() as? String

        // Locally built JSON wins when the payload supplies an icon plus a title or a text;
        // otherwise the server-supplied JSON string is used as is. Example: icon 5, title null and
        // text "x" take the local path, while icon null always falls back to json.
        val resolvedJson =
        if (icon != null && (title != null || text != null)) {
            createNativeContentJson(icon, title, text, cta, needCtaAndTitle, url, campaignId)
        } else {
            json
        }

        // The owner id is the raw JSON string's hashCode widened to Long, so identical JSON yields
        // identical ids. Without that string, a random value in 10000..100000 inclusive is used,
        // so the id is not stable across parses.
        val ownerId = json?.hashCode()?.toLong() ?: (10000L..100000L).random()

        // The content is always marked EXTRA_FEATURED with 0 in the third position. A missing
        // disabled-SSP array becomes an empty list.
        return ContentNativeInner(
            ownerId,
            IContent.Featured.EXTRA_FEATURED,
            0,
            disabledSSP?.toList().orEmpty(),
            Gson().fromJson(resolvedJson, ContentViewModel::class.java)
        )
    }

    /**
     * Reads only the first slot, which must be a Long or the cast throws. Code 1 maps to APPODEAL
     * and any other code to UNKNOWN. The id is random in 0..10000, so it is not stable across
     * parses of the same payload.
     */
    private fun parseNativeContentPartner(contentIterator: Iterator): ContentNativePartner {
        val partnerSystem = contentIterator.next() as Long
        val system = if (partnerSystem == 1L) PartnerType.APPODEAL else PartnerType.UNKNOWN

        return ContentNativePartner(
            system,
            (0L..10000L).random(),
            IContent.Featured.EXTRA_FEATURED,
            0
        )
    }

    /**
     * Parses one notice in the order user, mask, body slot, nested notice, and returns the notice
     * together with its author. A null input gives an empty pair. The body slot depends on the
     * subtype: text subtypes consume a String there, while the sticker subtype consumes a Long
     * sticker id instead. The layout is therefore [user, mask, text, nested] or [user, mask,
     * stickerId, nested].
     */
    private fun parseNotice(data: Any?): NoticeAndUser {
        if (data == null) return NoticeAndUser(null, null)
        var noticeType: NoticeType = NoticeType.UNKNOWN
        var userId = 0L
        var user: ExtendedUser? = null
        // The cast to ICollection throws for any other non-null input.
        val dataIterator = (data as ICollection).iterator()
        //user
        if (dataIterator.hasNext()) {
            val userData = dataIterator.next()
            // The author's id becomes the userId of whichever notice is built. Without a user
            // element it stays 0 and user stays null.
            user = parseExtendedUser(userData as ICollection)
            userId = user.user.userId
        }

        var date = 0L
        var structure = 0L
        var version = 0L
        //mask
        if (dataIterator.hasNext()) {
            // The mask holds structure, date, subtype code and version, in that order. A shorter
            // mask leaves the later values at 0 and the type UNKNOWN.
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            if (maskIterator.hasNext()) structure = maskIterator.next() as Long
            if (maskIterator.hasNext()) date = maskIterator.next() as Long
            if (maskIterator.hasNext())
                // Codes 0, 1 and 2 select TEXT, TEMPLATE_TEXT and TEMPLATE_STICKER. Any other code
                // leaves the type UNKNOWN, but the value is still consumed, so version is read
                // from the following position.
                when (maskIterator.next() as Long) { //sub type
                    0L -> noticeType = NoticeType.TEXT
                    1L -> noticeType = NoticeType.TEMPLATE_TEXT
                    2L -> noticeType = NoticeType.TEMPLATE_STICKER
                }
            if (maskIterator.hasNext()) version = maskIterator.next() as Long
        }

        //data
        val noticeText = if (dataIterator.hasNext()) {
            // Only text subtypes consume this slot. For other types the iterator is not advanced,
            // which leaves the slot for the sticker id read below.
            when (noticeType) {
                NoticeType.TEXT, NoticeType.TEMPLATE_TEXT -> {
                    dataIterator.next() as String
                }
                else -> ""
            }
        } else ""

        // Consumed only for TEMPLATE_STICKER; after a text notice the iterator already sits on the
        // nested notice and is left untouched. Example: [user, [1, 100, 2, 1], 42, null] yields a
        // sticker notice with structure 1, date 100, version 1, sticker id 42 and no nested
        // notice.
        val stickerId: Long = if (dataIterator.hasNext()) {
            when (noticeType) {
                NoticeType.TEMPLATE_STICKER -> dataIterator.next() as Long
                else -> 0L
            }
        } else 0L

        //nested notice
        val nestedNotice: ContentNotice? =
            if (dataIterator.hasNext()) dataIterator.next()?.let { parseNotice(it).notice } else null

        // The nested slot just above is parsed by a recursive call, and only its notice is kept,
        // so a nested author is dropped. For UNKNOWN no branch below builds anything, so the
        // notice stays null while the author is still returned.
        var notice: ContentNotice? = null
        when (noticeType) {
            NoticeType.TEXT -> {
                notice = NoticeText(structure, 0, userId, date, version, nestedNotice, noticeText)
            }
            NoticeType.TEMPLATE_TEXT -> {
                notice = NoticeTemplateText(structure, 0, userId, date, version, nestedNotice, noticeText)
            }
            NoticeType.TEMPLATE_STICKER -> {
                notice = NoticeTemplateSticker(structure, 0, userId, date, version, nestedNotice, stickerId)
            }
            NoticeType.UNKNOWN -> {}
        }
        return NoticeAndUser(notice, user)
    }

    /**
     * Each contest entry is a collection of id then title. Missing values default to 0 and an
     * empty string, and a null array gives an empty list.
     */
    private fun parsePostContests(data: Array<Any>?): List<ContestReduced> {
        val contests = mutableListOf<ContestReduced>()
        if (data != null) {
            for (item in data) {
                val dataIterator = (item as ICollection).iterator()
                //id
                val id = if (dataIterator.hasNext()) (dataIterator.next() as Long) else 0
                //title
                val title = if (dataIterator.hasNext()) (dataIterator.next() as String) else ""
                contests.add(ContestReduced(id, title))
            }
        }
        return contests
    }

    /**
     * Each entry holds an id, a type code and a nested data collection. Only entries whose type
     * equals IPostData.Type.IMAGE.id become PostDataImage objects. Entries of other types, or
     * entries without a data collection, are dropped, so the result can be shorter than the input.
     */
    private fun parsePostData(data: Array<Any>?): List<IPostData> {
        val postData = mutableListOf<IPostData>()
        if (data != null) {
            for (item in data) {
                val dataIterator = (item as ICollection).iterator()
                //id
                val id = if (dataIterator.hasNext()) (dataIterator.next() as Long) else 0
                //type
                val type = if (dataIterator.hasNext()) (dataIterator.next() as Long) else 0
                //data
                if (dataIterator.hasNext()) {
                    // The inner iterator reuses the name data, shadowing the parameter inside this
                    // block.
                    val data = (dataIterator.next() as ICollection).iterator()
                    when (type) {
                        // For an image, the nested collection holds a photo id and then a blur
                        // flag kept as a Long; a missing value becomes 0. Example: [3,
                        // imageTypeId, [77, 1]] gives PostDataImage(3, 77, 1).
                        IPostData.Type.IMAGE.id -> {
                            //photoId
                            val photoId = if (data.hasNext()) (data.next() as Long) else 0
                            //hasBlur
                            val hasBlur = if (data.hasNext()) (data.next() as Long) else 0
                            postData.add(PostDataImage(id, photoId, hasBlur))
                        }
                    }
                }
            }
        }
        return postData
    }

    /**
     * Each entry holds a comment id and then preview text. Missing values give 0 and an empty
     * string.
     */
    private fun parsePostLastComments(data: Array<Any>?): List<PostCommentReduced> {
        val comments = mutableListOf<PostCommentReduced>()
        if (data != null) {
            for (item in data) {
                val dataIterator = (item as ICollection).iterator()
                //commentId
                val commentId = if (dataIterator.hasNext()) (dataIterator.next() as Long) else 0
                //previewText
                val previewText = if (dataIterator.hasNext()) (dataIterator.next() as String) else ""
                comments.add(PostCommentReduced(commentId, previewText))
            }
        }
        // The list is reversed after parsing, so the payload's last comment comes first: entries
        // c1, c2, c3 come back as c3, c2, c1. A null array still yields an empty list.
        comments.reverse()
        return comments
    }

    /**
     * Each mark entry wraps its values in a leading mask array: current user type, then up-marks
     * count. An entry without the mask, or with a short one, gives 0 for the missing values, and
     * every entry still adds exactly one PostMark.
     */
    private fun parsePostLastMarks(data: Array<Any>?): List<PostMark> {
        val marks = mutableListOf<PostMark>()
        if (data != null) {
            for (item in data) {
                val dataIterator = (item as ICollection).iterator()
                var currentUserType = 0L
                var upMarksCount = 0L
                //mask
                if (dataIterator.hasNext()) {
                    val maskIterator = (dataIterator.next() as Array<*>).iterator()
                    //currentUserType
                    if (maskIterator.hasNext()) currentUserType = maskIterator.next() as Long
                    //upMarksCount
                    if (maskIterator.hasNext()) upMarksCount = maskIterator.next() as Long
                }
                marks.add(PostMark(currentUserType, upMarksCount))
            }
        }
        return marks
    }

    /**
     * The first slot must be a CollectionWrapper, a narrower cast than the ICollection the other
     * parsers accept. It is parsed as an extended user whose id becomes the content id. An
     * optional banner flag and a distance follow; absent slots give false and 0.
     */
    private fun parseUserProfile(contentIterator: Iterator): ContentUserProfile {
        val userData = contentIterator.next() as CollectionWrapper
        val extendedUser = parseExtendedUser(userData)

        val bannerVisible: Boolean = if (contentIterator.hasNext()) contentIterator.next() as Boolean else false

        val distance: Long = if (contentIterator.hasNext()) contentIterator.next() as Long else 0L

        // A true banner flag marks the profile FEATURED, otherwise STANDARD.
        val contentUserProfile = ContentUserProfile(
            id = extendedUser.user.userId,
            userEx = extendedUser,
            itemFeatured = if (bannerVisible) IContent.Featured.FEATURED else IContent.Featured.STANDARD
        )
        // Distance is assigned after construction because it is not passed as a constructor
        // argument here.
        contentUserProfile.distance = distance
        return contentUserProfile
    }

    /**
     * The Long array is passed to Balance unchanged, and all reading of its positions happens
     * there.
     */
    override fun parseBalance(data: Array<Long>): Balance {
        return Balance(data)
    }

    /**
     * Reads three sections in order: a mask of three strings (notice type, priority and id), a
     * params array of clickable, enabled and show-popular flags, and a trailing Long priority.
     * Missing sections fall back to empty strings, false and 0. Priority appears both as the mask
     * string and as the Long slot, and both are passed to Broadcast.
     */
    override fun parseBroadcast(data: ICollection): Broadcast {
        var notTypes: List<NoticeType> = emptyList()
        val dataIterator = data.iterator()
        //mask
        val (notType, priority, notId) =
            if (dataIterator.hasNext()) {
                val maskIterator = (dataIterator.next() as Array<*>).iterator()
                Triple(
                    if (maskIterator.hasNext()) maskIterator.next() as String else "",
                    if (maskIterator.hasNext()) maskIterator.next() as String else "",
                    if (maskIterator.hasNext()) maskIterator.next() as String else ""
                )
            } else {
                Triple("", "", "")
            }

        //params
        val (isClickable, isEnabled, isShowPopular) =
            if (dataIterator.hasNext()) {
                val paramsIterator = (dataIterator.next() as Array<*>).iterator()
                // The third flag defaults to null, not false, so an absent flag can be told apart
                // from an explicit false when choosing notice types below.
                Triple(
                    if (paramsIterator.hasNext()) paramsIterator.next() as Boolean else false,
                    if (paramsIterator.hasNext()) paramsIterator.next() as Boolean else false,
                    if (paramsIterator.hasNext()) paramsIterator.next() as Boolean else null
                )
            } else {
                Triple(false, false, null)
            }

        //not types
        if (isShowPopular != null) {
            // true allows only the two template types, and false adds TEXT as a third. An absent
            // flag leaves the list empty. Example: params [true, true, false] give TEMPLATE_TEXT,
            // TEMPLATE_STICKER and TEXT.
            notTypes =
                if (isShowPopular) {
                    listOf(
                        NoticeType.TEMPLATE_TEXT,
                        NoticeType.TEMPLATE_STICKER
                    )
                } else {
                    listOf(
                        NoticeType.TEMPLATE_TEXT,
                        NoticeType.TEMPLATE_STICKER,
                        NoticeType.TEXT
                    )
                }

        }

        // This Long follows the params section. When it is missing, the value is 0.
        val priorityVal: Long = if (dataIterator.hasNext()) (dataIterator.next() as Long)
        else 0

        return Broadcast(
            notType,
            priority,
            notId,
            isClickable,
            isEnabled,
            notTypes,
            priorityVal
        )
    }

    /**
     * Each element must be an ICollection, or the cast throws and the whole call fails. Output
     * order matches input order.
     */
    override fun parseBroadcasts(data: Array<*>): List<Broadcast> {
        val broadcasts = mutableListOf<Broadcast>()
        data.forEach {
            broadcasts.add(parseBroadcast(it as ICollection))
        }
        return broadcasts
    }

    /**
     * Each item is a collection of a Long type id and a body collection. Items lacking either
     * part, and items whose type id matches none of the four handled types, are skipped without
     * error, so the result may be shorter than the input. The remaining items keep payload order.
     */
    override fun parseContents(data: Array<*>): List<IContent> {
        val contents = mutableListOf<IContent>()
        for (item in data) {
            val dataIterator = (item as ICollection).iterator()
            if (dataIterator.hasNext()) {
                val contentType = dataIterator.next() as Long
                if (dataIterator.hasNext()) {
                    val contentIterator = (dataIterator.next() as ICollection).iterator()
                    when (contentType) {
                        // The post body layout is: mask, text, post data, comment flag, last
                        // comments, last marks, contests. Sections may be missing from the end,
                        // and a body cut short keeps the defaults for the rest.
                        IContent.Type.POST.id -> {
                            //mask
                            var id: Long = 0
                            var authorId: Long = 0
                            var datePublication: Long = 0
                            var sortDate: Long = 0
                            var dateLastEdit: Long = 0
                            var dateLastComment: Long = 0
                            var contests: List<ContestReduced> = emptyList()
                            if (contentIterator.hasNext()) {
                                // Mask positions are id, author id, publication date, sort date,
                                // last edit date and last comment date.
                                val maskIterator = (contentIterator.next() as Array<*>).iterator()
                                //id
                                if (maskIterator.hasNext()) id = maskIterator.next() as Long
                                //authorId
                                if (maskIterator.hasNext()) authorId = maskIterator.next() as Long
                                //datePublication
                                if (maskIterator.hasNext()) datePublication =
                                        maskIterator.next() as Long
                                //sortDate
                                if (maskIterator.hasNext()) sortDate = maskIterator.next() as Long
                                //dateLastEdit
                                if (maskIterator.hasNext()) dateLastEdit = maskIterator.next() as Long
                                //dateLastComment
                                if (maskIterator.hasNext()) dateLastComment = maskIterator.next() as Long
                            }

                            //text
                            val text =
                                if (contentIterator.hasNext()) contentIterator.next() as String? ?: "" else ""
                            //postData
                            val postData = mutableListOf<IPostData>()
                            // The nullable casts let a slot hold null. A null text becomes an
                            // empty string above, and a null array here reaches parsePostData,
                            // which returns an empty list for it.
                            if (contentIterator.hasNext()) {
                                postData.addAll(parsePostData(contentIterator.next() as Array<Any>?))
                            }
                            //comments
                            val canComment =
                                if (contentIterator.hasNext()) contentIterator.next() as Boolean else false
                            //last comments
                            var lastComments: List<PostCommentReduced> = emptyList()
                            if (contentIterator.hasNext()) {
                                lastComments =
                                    parsePostLastComments(contentIterator.next() as Array<Any>?)
                            }
                            //last marks
                            var lastMarks: List<PostMark> = emptyList()
                            if (contentIterator.hasNext()) {
                                lastMarks = parsePostLastMarks(contentIterator.next() as Array<Any>?)
                            }
                            //contest
                            if (contentIterator.hasNext()) {
                                contests = parsePostContests(contentIterator.next() as Array<Any>?)
                            }
                            // Comment count, mark and mark count are set to 0, and highlight is
                            // always false. The id comes from the mask, so a post without a mask
                            // gets id 0.
                            contents.add(
                                ContentPost(
                                    id = id,
                                    userId = authorId,
                                    date = datePublication,
                                    commentCount = 0,
                                    mark = 0,
                                    markCount = 0,
                                    text = text,
                                    data = postData,
                                    highlight = false,
                                    lastComments = lastComments,
                                    lastMarks = lastMarks,
                                    contests = contests
                                )
                            )
                        }
                        // The remaining types hand the same body iterator to their helpers, which
                        // consume it from its current position.
                        IContent.Type.USER_PROFILE.id -> {
                            contents += parseUserProfile(contentIterator)
                        }
                        IContent.Type.NATIVE_PARTNER.id -> {
                            contents += parseNativeContentPartner(contentIterator)
                        }

                        IContent.Type.NATIVE_INNER.id -> {
                            contents += parseNativeContentInner(contentIterator)
                        }
                    }
                }
            }
        }
        return contents
    }

    /**
     * Reads the mask, params, verified flag, hidden services and vip sections, in that order. Mask
     * positions are id, country id, birth year, month, day, city id, one skipped value and role
     * id. Params are name, about, language, photo id, relocation type and status, all as strings.
     * Missing positions keep the defaults declared above.
     */
    override fun parseExtendedUser(data: ICollection): ExtendedUser {
        var id: Long = 0
        var day: Long = 0
        var month: Long = 0
        var year: Long = 0
        var countryId: Long = 0
        var cityId: Long = 0
        var roleId: Long = 0
        var name = ""
        var about = ""
        var lang = ""
        var photoId = ""
        var relocType = ""
        var status = ""
        var hiddenServices = false
        var isVerified: Boolean = false
        var vipType: UserVipLevel = UserVipLevel.NONE
        val dataIterator = data.iterator()
        //mask
        if (dataIterator.hasNext()) {
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            //id
            if (maskIterator.hasNext()) id = maskIterator.next() as Long
            //country_id
            if (maskIterator.hasNext()) countryId = maskIterator.next() as Long
            //birth date
            if (maskIterator.hasNext()) year = maskIterator.next() as Long
            if (maskIterator.hasNext()) month = maskIterator.next() as Long
            if (maskIterator.hasNext()) day = maskIterator.next() as Long
            //city_id
            if (maskIterator.hasNext()) cityId = maskIterator.next() as Long
            //not used
            if (maskIterator.hasNext()) maskIterator.next() as Long
            // role_id
            if (maskIterator.hasNext()) roleId = maskIterator.next() as Long
        }
        //params
        if (dataIterator.hasNext()) {
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            //name
            if (maskIterator.hasNext()) name = maskIterator.next() as String
            if (maskIterator.hasNext()) about = maskIterator.next() as String
            if (maskIterator.hasNext()) lang = maskIterator.next() as String
            if (maskIterator.hasNext()) photoId = maskIterator.next() as String
            if (maskIterator.hasNext()) relocType = maskIterator.next() as String
            if (maskIterator.hasNext()) status = maskIterator.next() as String
        }
        //verified
        isVerified = ServerDataUtils.optionalNext(dataIterator, false)
        //hiddenServices
        if (dataIterator.hasNext()) {
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            if (maskIterator.hasNext()) hiddenServices = maskIterator.next() as Boolean
        }
        //vip
        if (dataIterator.hasNext()) {
            //not used
            dataIterator.next()
            // The vip section takes two slots. The first is skipped, and the second is the vip
            // code, which defaults to 0 before conversion by UserVipLevel.parseFromCode.
            vipType = UserVipLevel.parseFromCode(ServerDataUtils.optionalNext(dataIterator, 0L))
        }

        val instance = Calendar.getInstance()
        // The three date parts are passed to Calendar.set as received. Only year, month and day
        // are set, so the calendar keeps the time of day from getInstance.
        instance.set(year.toInt(), (month.toInt()), day.toInt())

        // The age given to User.default is the year count computed from this date by
        // dateTimeUseCases.
        val yearsCountAfterDate = dateTimeUseCases.getYearsCountAfterDate(instance)

        // A role id that matches no UserRole id falls back to USUAL.
        val role = UserRole.values().find { it.id == roleId } ?: UserRole.USUAL
        // The calendar and name go to ExtendedUser, with three empty strings after the name. The
        // photo id string becomes a Long where it parses: "123" gives 123, while "" or "abc" give
        // 0.
        return ExtendedUser(
            instance,
            name,
            "",
            "",
            "",
            User.default(userId = id, photoId = photoId.toLongOrNull() ?: 0L, age = yearsCountAfterDate.toLong(), nick = name, status = status, vipLevel = vipType, role = role)
        )
    }

    /**
     * Each element must be an ICollection, so one failed cast aborts the whole list.
     */
    override fun parseExtendedUsers(data: Array<*>): List<ExtendedUser> {
        return data.map { it as ICollection }
                .map { parseExtendedUser(it) }
    }

    /**
     * Notices and their authors are collected into separate lists. An element whose notice is
     * null, such as an unknown subtype or a null element, contributes no notice, yet its author is
     * still added if present. As a result, the two lists need not line up by index.
     */
    override fun parseNotices(data: Array<*>): NoticesParsingResult {
        val notices = mutableListOf<ContentNotice>()
        val users = mutableListOf<ExtendedUser>()
        data.map { parseNotice(it) }
                .forEach {
                    if (it.notice != null) notices.add(it.notice)
                    if (it.user != null) users.add(it.user)
                }

        return NoticesParsingResult(notices, users)
    }

    /**
     * Each comment holds a mask, text and a mentions array. The mask order differs from posts:
     * publication date first, then id, author id, the replied-to comment id, edit date, post id,
     * rating and a response flag.
     */
    override fun parsePostComments(data: Array<*>): List<PostComment> {
        val comments = mutableListOf<PostComment>()
        for (item in data) {
            var mentions: List<Long> = emptyList()
            val dataIterator = (item as ICollection).iterator()
            //mask
            var id: Long = 0
            var isResponse: Long = 0
            var authorId: Long = 0
            var datePublication: Long = 0
            var dateLastEdit: Long = 0
            var responseToCommentId: Long = 0
            var postId: Long = 0
            var rating: Long = 0
            if (dataIterator.hasNext()) {
                val maskIterator = (dataIterator.next() as Array<*>).iterator()
                //datePublication
                if (maskIterator.hasNext()) datePublication = maskIterator.next() as Long
                //id
                if (maskIterator.hasNext()) id = maskIterator.next() as Long
                //authorId
                if (maskIterator.hasNext()) authorId = maskIterator.next() as Long
                //responseToCommentId
                if (maskIterator.hasNext()) responseToCommentId = maskIterator.next() as Long
                //dateLastEdit
                if (maskIterator.hasNext()) dateLastEdit = maskIterator.next() as Long
                //postId
                if (maskIterator.hasNext()) postId = maskIterator.next() as Long
                //rating
                if (maskIterator.hasNext()) rating = maskIterator.next() as Long
                //isResponse
                if (maskIterator.hasNext()) isResponse = maskIterator.next() as Long
            }
            //text
            val text = if (dataIterator.hasNext()) dataIterator.next() as String? ?: "" else ""
            //mentions
            if (dataIterator.hasNext()) {
                // A null mentions array becomes empty. Each mention must be a Long, or the cast
                // throws.
                val data = dataIterator.next() as Array<*>? ?: emptyArray<Long>()
                mentions = data.map { it as Long }
            }
            // The replied-to comment id becomes rootCommentId, and rating is passed as markCount.
            // Replies count and mark are always 0.
            comments.add(
                    PostComment(
                            id = id,
                            userId = authorId,
                            postId = postId,
                            date = datePublication,
                            rootCommentId = responseToCommentId,
                            repliesCount = 0,
                            mark = 0,
                            markCount = rating,
                            text = text,
                            userIds = mentions
                    )
            )
        }
        return comments
    }

    /**
     * Returns null instead of throwing when the item is not a boxed Long array or holds fewer than
     * eight values. Positions used are 0 for id, 2 for currency code, 3 for price, 4 for badge
     * code and 7 for vip code. Example: [5, 9, 2, 30, b, s, t, v] gives id 5, price 30 and
     * currency DIAMOND.
     */
    override fun parseStreamAvailableGift(item: Any?): StreamAvailableGift? {
        val giftArray: Array<Long> = Array<Long>::class.safeCast(item) ?: return null

        // index 7 is read below
        if (giftArray.size < 8) return null

        val id = giftArray[0]
        val typeId = giftArray[1]
        val issType = getStreamGiftCurrency(giftArray[2])
        val isFree = giftArray[3] > 0
        val price = giftArray[3]
        val badgeType = StreamGiftBadgeType.fromCode(giftArray[4])
        val sex = giftArray[5]
        val type = giftArray[6]
        val levelVip = UserVipLevel.parseFromCode(giftArray[7])


        // Animation, sale price and sale finish date do not come from the array and are always
        // false or 0.
        return StreamAvailableGift(
                id = id,
                price = price,
                currency = issType,
                hasAnimation = false,
                animationId = 0,
                badgeType = badgeType,
                salePrice = 0,
                saleFinishDate = 0,
                vipLevel = levelVip
        )
    }

    /**
     * Reads a shorter layout than parseExtendedUser. The mask holds id, country id, the age itself
     * and city id, so no birth date or date-time lookup is involved, and params hold only name and
     * avatar id. The role sits in its own array after the hidden-services section, at its second
     * position, and the vip code follows as the last slot.
     */
    override fun parseUser(data: ICollection): User {
        var id: Long = 0
        var countryId: Long = 0
        var yearsCount: Long = 0
        var cityId: Long = 0
        var name: String = ""
        var photoId: String = ""
        var roleId: Long = 0
        var hiddenServices = false
        var isVerified: Boolean = false
        var vipType = UserVipLevel.NONE
        var dataIterator = data.iterator()
        //mask
        if (dataIterator.hasNext()) {
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            //id
            if (maskIterator.hasNext()) id = maskIterator.next() as Long
            //country_id
            if (maskIterator.hasNext()) countryId = maskIterator.next() as Long
            //age
            if (maskIterator.hasNext()) yearsCount = maskIterator.next() as Long
            //city_id
            if (maskIterator.hasNext()) cityId = maskIterator.next() as Long
        }
        //params
        if (dataIterator.hasNext()) {
            val paramsIterator = (dataIterator.next() as Array<*>).iterator()
            //name
            name = if (paramsIterator.hasNext()) paramsIterator.next() as String else ""
            //avatar_id
            photoId = if (paramsIterator.hasNext()) paramsIterator.next() as String else ""
        }
        //verified
        isVerified = ServerDataUtils.optionalNext(dataIterator, false)
        //hiddenServices
        if (dataIterator.hasNext()) {
            val maskIterator = (dataIterator.next() as Array<*>).iterator()
            if (maskIterator.hasNext()) hiddenServices = maskIterator.next() as Boolean
        }
        //role
        if (dataIterator.hasNext()) {
            val paramsIterator = (dataIterator.next() as Array<*>).iterator()
            //not used
            if (paramsIterator.hasNext()) paramsIterator.next() as Long
            if (paramsIterator.hasNext()) roleId = paramsIterator.next() as Long
        }
        //vip
        vipType = UserVipLevel.parseFromCode(ServerDataUtils.optionalNext(dataIterator, 0L))

        // Unmatched role ids fall back to USUAL, as in parseExtendedUser.
        val role = UserRole.values().find { it.id == roleId } ?: UserRole.USUAL

        // Only id, age, nick, photo id, vip level and role reach User.default. The photo id parses
        // to a Long or becomes 0.
        return User.default(
                userId = id,
                age = yearsCount,
                nick = name,
                photoId = photoId.toLongOrNull() ?: 0L,
                vipLevel = vipType,
                role = role
        )
    }

    /**
     * A null item, or a collection that ends right after the type id, gives
     * UserStreamingGoal.default. Otherwise title, current amount and target amount follow, each
     * read through optionalNext with an empty or zero default.
     */
    override fun parseUserGoal(item: Any?): UserStreamingGoal {
        if (item == null) return UserStreamingGoal.default
        val arrayIterator = (item as ICollection).iterator()
        val typeId = ServerDataUtils.optionalNext(arrayIterator, 0L)
        if (!arrayIterator.hasNext()) {
            return UserStreamingGoal.default
        }

        val title = ServerDataUtils.optionalNext(arrayIterator, "")
        val currentAmount = ServerDataUtils.optionalNext(arrayIterator, 0L)
        val targetAmount = ServerDataUtils.optionalNext(arrayIterator, 0L)

        // A type id matching no UserStreamingGoal.Type gives NO_GOAL. An unknown id therefore
        // still yields a goal carrying the parsed title and amounts.
        val type = UserStreamingGoal.Type.values().firstOrNull { it.id == typeId } ?: UserStreamingGoal.Type.NO_GOAL

        return UserStreamingGoal(type, title, currentAmount, targetAmount)
    }

    /**
     * Each element must be an ICollection, so one bad element makes the whole call throw.
     */
    override fun parseUsers(data: Array<*>): List<User> {
        return data.map { parseUser(it as ICollection) }
    }
}
