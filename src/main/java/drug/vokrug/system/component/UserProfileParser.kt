/*
 * Decodes a positional profile payload into the UserInfo held by UsersRepository, then announces
 * the change. parseUserProfileRequest first tells a status answer from a field answer. For fields
 * it waits for the first profile dictionary, and applyFields walks the field ids, taking each
 * value from the iterator for that field's type, so values must come in the same order as their
 * ids. The repository and the EventBus are told only after every field is applied.
 */
package drug.vokrug.system.component

import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Field
import drug.vokrug.account.domain.FieldType
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.bus.EventBus
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.SocialNetwork
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.InterestTag
import drug.vokrug.user.UserVipLevel

/**
 * Applies a profile answer (command 31, or a pushed profile update) to the user kept by the
 * repository: the same layout as UserProfileCommand reads, field ids first and then one value
 * array per field type, read in order through the profile dictionary.
 */
class UserProfileParser(
    private val usersRepository: UsersRepository,
    private val accountUseCases: IAccountUseCases,
    private val serverDataParser: IServerDataParser,
) {

    /**
     * Fields may be applied after this returns, when the dictionary flow first emits.
     */
    fun parseUserProfileRequest(userId: Long, data: Array<out Any?>) {
        // A Long in the first slot is a status answer; status 1 marks the user deleted.
        if (data[0] is Long) {
            val status = data[0] as Long
            // Any other status changes nothing and posts no event.
            if (status == 1L) {
                val user = usersRepository.getUser(userId)
                user.setDeleted(true)
                usersRepository.notifyUserChange(user)
                EventBus.instance.post(UserInfoEvent(userId))
            }
            return
        }
        // Read once, before subscribing, so one answer uses one config value however late the
        // dictionary comes.
        val unknownFieldsEnable = ProfileConfig.parseFromConfig().unknownFieldsEnable
        // take(1) applies this answer to the first dictionary only; an error from the flow, or an
        // exception thrown in applyFields such as a bad cast, goes to handleThrowable and the
        // remaining fields are not applied.
        accountUseCases.getProfileDictionaryFlow()
            .take(1)
            .subscribe({ fields -> applyFields(userId, data, fields, unknownFieldsEnable) }, { handleThrowable(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyFields(userId: Long, data: Array<out Any?>, fields: List<ProfileField>, unknownFieldsEnable: Boolean) {
        // Slot 0 holds the field ids, and slots 1 to 5 hold the values grouped by type: text,
        // number, boolean, number array and interest-tag collection.
        val fieldsIds = (data[0] as Array<Long>).toList()
        val textValues = (data[1] as Array<String>).iterator()
        val longValues = (data[2] as Array<Long>).iterator()
        val boolValues = (data[3] as Array<Boolean>).iterator()
        val arrayValues = (data[4] as Array<*>).iterator()
        val customValues = (data[5] as ICollection).iterator()
        // A field answer creates the user when the repository lacks one; the status path only uses
        // getUser.
        val user: UserInfo = usersRepository.getOrCreateUser(userId)
        // Unknown fields come from this answer alone, and a user marked deleted earlier is marked
        // live again.
        user.clearUnknownFields()
        user.setDeleted(false)
        for (fieldId in fieldsIds) {
            // Ids absent from the dictionary consume no value: for text ids [A, X, B] with X
            // unknown, B reads the second text value.
            val field = fields.firstOrNull { it.id == fieldId } ?: continue
            // Each type has its own cursor, e.g. ids [NICK, VIP, NAME] read text 0, number 0 and
            // then text 1.
            val value: Any? = when (field.type) {
                FieldType.TEXT -> if (textValues.hasNext()) textValues.next() else null
                FieldType.NUMBER -> if (longValues.hasNext()) longValues.next() else null
                FieldType.BOOL -> if (boolValues.hasNext()) boolValues.next() else null
                FieldType.NUMBER_ARRAY -> if (arrayValues.hasNext()) arrayValues.next() else null
                FieldType.INTEREST_TAGS_LIST -> if (customValues.hasNext()) customValues.next() else null
            }
            // A type with no values left gives null, and that field keeps whatever the user held
            // before.
            if (value == null) {
                continue
            }
            // The casts assume the dictionary's type matches the field; a mismatch throws
            // ClassCastException partway through, earlier fields stay set, and no notification is
            // sent.
            when (fieldId) {
                Field.USER_ID.id -> user.id = value as Long
                Field.USER_PHOTOS.id -> {
                    // The first id is the main photo and the rest form the gallery: [10, 11, 12]
                    // gives photo 10 and photos [11, 12]; an empty array resets to 0 and no
                    // photos.
                    val photos = value as Array<Long>
                    if (photos.isNotEmpty()) {
                        user.setPhotoId(photos[0])
                        val photosList = photos.toMutableList()
                        photosList.removeAt(0)
                        user.photos = photosList
                    } else {
                        user.setPhotoId(0L)
                        user.photos = mutableListOf<Long>()
                    }
                }
                Field.BADGE.id -> user.badgeId = value as Long
                Field.VIP.id -> user.vipLevel = UserVipLevel.parseFromCode(value as Long)
                Field.MARITAL_STATE.id -> user.maritalStatus = (value as Long).toInt()
                Field.DATE_BIRTH.id -> {
                    // Needs at least three numbers, passed in order as the three setBirthday
                    // arguments; fewer than three throws.
                    val date = value as Array<Long>
                    user.setBirthday(date[0].toInt(), date[1].toInt(), date[2].toInt())
                }
                Field.DATE_REGISTRATION.id -> user.serverRegistrationTime = value as Long
                Field.DATE_ONLINE.id -> user.serverLastTimeOnline = value as Long
                Field.VOTES.id -> user.voteFor = (value as Long).toInt()
                Field.NICK.id -> user.nick = value as String
                Field.NAME.id -> user.name = value as String
                Field.SURNAME.id -> user.surname = value as String
                Field.STATUS.id -> user.status = value as String
                Field.CITY.id -> user.city = value as String
                Field.REGION.id -> user.regionId = value as String
                Field.DESCRIPTION.id -> user.about = value as String
                Field.INTERESTS.id -> user.interests = value as String
                Field.INSTAGRAM.id -> user.addSocialNetworkLink(SocialNetwork.INSTAGRAM.appId, value as String)
                Field.SNAPCHAT.id -> user.addSocialNetworkLink(SocialNetwork.SNAPCHAT.appId, value as String)
                Field.KIK.id -> user.addSocialNetworkLink(SocialNetwork.KIK.appId, value as String)
                Field.GENDER.id -> user.sex = if (value as Boolean) "m" else "f"
                Field.ONLINE.id -> user.isOnline = value as Boolean
                Field.PHONE.id -> user.phone = value as String
                Field.COMPANY_TITLE.id -> user.companyTitle = value as String
                Field.ADDRESS.id -> user.address = value as String
                Field.WORKING_HOURS.id -> user.workingHours = value as String
                Field.WEB_SITE.id -> user.website = value as String
                Field.COMPANY_DESCRIPTION.id -> user.companyDescription = value as String
                Field.AD_TEXT.id -> user.adText = value as String
                Field.AD_PHONE.id -> user.adPhone = value as String
                Field.AD_TTL.id -> user.adTtl = value as Long
                Field.VIDEO_TRANSLATION_ID.id -> user.streamId = value as Long
                Field.VIDEO_TRANSLATION_SUBSCRIBERS.id -> user.subscribersCount = value as Long
                Field.VIDEO_TRANSLATION_IS_SUBSCRIBED.id -> user.setSubscribeState(value as Boolean, true)
                Field.DIAMONDS_RATE.id -> user.diamondsRate = value as Long
                Field.FRIENDS_COUNT.id -> user.friendsCount = value as Long
                Field.STREAMER_FOLLOWERS_COUNT.id -> user.followsCount = value as Long
                // A malformed tag value gives an empty list instead of ending the whole answer.
                Field.INTEREST_TAGS.id -> user.interestTags = runCatching { parseInterestTags(value) }.getOrNull() ?: emptyList()
                Field.ALCOHOL.id -> user.alcohol = (value as Long).toInt()
                Field.SMOKING.id -> user.smoking = (value as Long).toInt()
                Field.HEIGHT.id -> user.height = (value as Long).toInt()
                Field.RELIGION.id -> user.religion = (value as Long).toInt()
                Field.EDUCATION.id -> user.education = (value as Long).toInt()
                Field.EMAIL.id -> user.email = value as String
                Field.CHILDREN.id -> user.children = (value as Long).toInt()
                Field.COVID_19_STATUS.id -> user.covidStatus = (value as Long).toInt()
                else -> {
                    // Without the config flag, ids with no case here are dropped; with it they are
                    // kept with the dictionary's type and content.
                    if (unknownFieldsEnable) {
                        user.addUnknownField(ProfileField(fieldId, field.type, field.content, value))
                    }
                }
            }
        }
        // Stores every id in the answer, including those skipped for lacking a dictionary entry or
        // a value.
        user.setFieldIds(fieldsIds)
        usersRepository.notifyUserChange(user)
        EventBus.instance.post(UserInfoEvent(userId))
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseInterestTags(value: Any?): List<InterestTag> {
        // The tags sit in the first element of the collection; each tag is an id then a name.
        val serverTags = (value as ICollection).iterator().next() as Array<ICollection>
        val tags = mutableListOf<InterestTag>()
        for (i in serverTags.iterator()) {
            val tagIterator = i.iterator()
            // Items after the name are ignored; a tag with fewer than two items or the wrong types
            // throws, and the caller's runCatching turns that into an empty list.
            tags.add(InterestTag(tagIterator.next() as Long, tagIterator.next() as String))
        }
        return tags
    }
}
