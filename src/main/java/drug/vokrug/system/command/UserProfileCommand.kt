/*
 * Requests one user's profile from the server and writes the answer into the locally stored user.
 * The constructor adds the user id and the quiet flag as request parameters. parseAnswer reads
 * either a numeric status, where 1 marks the user deleted, or six parallel arrays: field ids plus
 * one value array per field type. Each field id is resolved against the profile dictionary flow,
 * and its value is pulled in order from the array for its type. Known fields set user properties,
 * and others may be kept as unknown fields. User storage is then notified and a UserInfoEvent is
 * posted through eventBus.postUI.
 */
package drug.vokrug.system.command

import com.ralvilin.util.ICollection

import drug.vokrug.account.domain.Field
import drug.vokrug.account.domain.FieldType
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.objects.business.SocialNetwork
import drug.vokrug.profile.InterestTag
import drug.vokrug.user.UserVipLevel
import drug.vokrug.server.data.Command
import drug.vokrug.utils.test.Assert

class UserProfileCommand(
    private val uid: Long,
    quietly: Boolean = false
) : Command(31, Components.getCommandQueueComponent()) {

    /**
     * Shorthand that always requests the profile with the quiet flag set to false.
     */
    constructor(currentUserId: Long) : this(currentUserId, false)

    private var fail: Throwable? = null

    init {
        // The uid goes first and quietly second, so this is the parameter order the server
        // receives.
        addParam(uid)
        addParam(quietly)
    }

    /**
     * Sends the request through the base command only while no failure is stored; otherwise the
     * stored failure is logged to CrashCollector and no request goes out.
     */
    override fun send() {
        val fail = fail
        if (fail == null) {
            super.send()
        } else {
            CrashCollector.logException(fail)
            Assert.assertNotNull(uid)
        }
    }

    /**
     * data[0] chooses the form of the answer: a Long is a status code, and anything else is taken
     * as the field id array that starts the six-array profile layout.
     */
    override fun parseAnswer(cid: Long, data: Array<Any>) {
        val userStorageComponent = Components.getUserStorageComponent()
        // Without a user storage component the answer is dropped and nothing is notified or
        // posted.
        if (userStorageComponent != null) {
            if (data[0] is Long) {
                val status = data[0] as Long?
                if (status != null && status != 0L) {
                    // Only status 1 has an effect, marking the stored user deleted and announcing
                    // the change; status 0, a null status and any other code change nothing.
                    if (status == 1L) {
                        val user = userStorageComponent.getUser(uid)
                        user.setDeleted(true)
                        userStorageComponent.notifyUserChange(user)
                        eventBus.postUI(UserInfoEvent(uid))
                    }
                }
            } else {
                // The config is read once per answer, before subscribing, so every dictionary
                // emission uses the same unknown-fields setting.
                val config = ProfileConfig.parseFromConfig()
                val unknownFieldsEnable = config.unknownFieldsEnable
                // The answer is reapplied each time the dictionary flow emits. Any error,
                // including a failed cast on the arrays below, goes to LogErrorConsumer. If there
                // are no account use cases, the profile data is not applied at all.
                Components.getAccountUseCases()?.getProfileDictionaryFlow()?.subscribe({ fields ->
                    val fieldsIds = (data[0] as Array<Long>).toList()
                    val textValues = (data[1] as Array<String>).iterator()
                    val longValues = (data[2] as Array<Long>).iterator()
                    val boolValues = (data[3] as Array<Boolean>).iterator()
                    val arrayValues = (data[4] as Array<*>).iterator()
                    val customValues = (data[5] as ICollection).iterator()
                    // Unknown fields are cleared and the deleted flag reset on every pass, so each
                    // answer rebuilds them from scratch.
                    val user = userStorageComponent.getOrCreateUser(uid)
                    user?.clearUnknownFields()
                    user?.setDeleted(false)
                    for (fieldId in fieldsIds) {
                        // An id missing from the dictionary has no known type, so it is skipped
                        // without taking any value from any array.
                        val field = fields.firstOrNull { it.id == fieldId } ?: continue
                        val type = field.type

                        // Each field type reads its value from its own server array, in order
                        val value: Any? = when (type) {
                            FieldType.TEXT -> if (textValues.hasNext()) textValues.next() else null
                            FieldType.NUMBER -> if (longValues.hasNext()) longValues.next() else null
                            FieldType.BOOL -> if (boolValues.hasNext()) boolValues.next() else null
                            FieldType.NUMBER_ARRAY -> if (arrayValues.hasNext()) arrayValues.next() else null
                            FieldType.INTEREST_TAGS_LIST -> if (customValues.hasNext()) customValues.next() else null
                        }
                        // A null value, including one from a type array that has run out, leaves
                        // that field of the user unchanged.
                        if (value == null) {
                            continue
                        }
                        when (fieldId) {
                            Field.USER_ID.id -> user?.id = value as Long
                            Field.USER_PHOTOS.id -> {
                                // The first photo is the main photo and the rest form the list;
                                // for [7, 8, 9] the photo id is 7 and photos become [8, 9]. An
                                // empty array resets the photo id to 0 and clears the list.
                                val photos = value as Array<Long>
                                if (photos.isNotEmpty()) {
                                    user?.setPhotoId(photos[0])
                                    val photosList = photos.toMutableList()
                                    photosList.removeAt(0)
                                    user?.photos = photosList
                                } else {
                                    user?.setPhotoId(0L)
                                    user?.photos = mutableListOf<Long>()
                                }
                            }
                            Field.BADGE.id -> user?.badgeId = value as Long
                            Field.VIP.id -> user?.vipLevel = UserVipLevel.parseFromCode(value as Long)
                            Field.MARITAL_STATE.id -> user?.maritalStatus = (value as Long).toInt()
                            // The three array elements are passed to setBirthday in the order the
                            // server sends them, each narrowed to Int.
                            Field.DATE_BIRTH.id -> {
                                val date = value as Array<Long>
                                user?.setBirthday(date[0].toInt(), date[1].toInt(), date[2].toInt())
                            }
                            Field.DATE_REGISTRATION.id -> user?.serverRegistrationTime = value as Long
                            Field.DATE_ONLINE.id -> user?.serverLastTimeOnline = value as Long
                            Field.VOTES.id -> user?.voteFor = (value as Long).toInt()
                            Field.NICK.id -> user?.nick = value as String
                            Field.NAME.id -> user?.name = value as String
                            Field.SURNAME.id -> user?.surname = value as String
                            Field.STATUS.id -> user?.status = value as String
                            Field.CITY.id -> user?.city = value as String
                            Field.REGION.id -> user?.regionId = value as String
                            Field.DESCRIPTION.id -> user?.about = value as String
                            Field.INTERESTS.id -> user?.interests = value as String
                            // Social links are added keyed by the network's appId, with the string
                            // value as the link.
                            Field.INSTAGRAM.id -> user?.addSocialNetworkLink(SocialNetwork.INSTAGRAM.appId, value as String)
                            Field.SNAPCHAT.id -> user?.addSocialNetworkLink(SocialNetwork.SNAPCHAT.appId, value as String)
                            Field.KIK.id -> user?.addSocialNetworkLink(SocialNetwork.KIK.appId, value as String)
                            // True is stored as "m" and false as "f".
                            Field.GENDER.id -> user?.sex = if (value as Boolean) "m" else "f"
                            Field.ONLINE.id -> user?.isOnline = value as Boolean
                            Field.PHONE.id -> user?.phone = value as String
                            Field.COMPANY_TITLE.id -> user?.companyTitle = value as String
                            Field.ADDRESS.id -> user?.address = value as String
                            Field.WORKING_HOURS.id -> user?.workingHours = value as String
                            Field.WEB_SITE.id -> user?.website = value as String
                            Field.COMPANY_DESCRIPTION.id -> user?.companyDescription = value as String
                            Field.AD_TEXT.id -> user?.adText = value as String
                            Field.AD_PHONE.id -> user?.adPhone = value as String
                            Field.AD_TTL.id -> user?.adTtl = value as Long
                            Field.VIDEO_TRANSLATION_ID.id -> user?.streamId = value as Long
                            Field.VIDEO_TRANSLATION_SUBSCRIBERS.id -> user?.subscribersCount = value as Long
                            Field.VIDEO_TRANSLATION_IS_SUBSCRIBED.id -> user?.setSubscribeState(value as Boolean, true)
                            Field.DIAMONDS_RATE.id -> user?.diamondsRate = value as Long
                            Field.FRIENDS_COUNT.id -> user?.friendsCount = value as Long
                            Field.STREAMER_FOLLOWERS_COUNT.id -> user?.followsCount = value as Long
                            // If the nested tag structure cannot be read, the user gets an empty
                            // tag list instead of an error.
                            Field.INTEREST_TAGS.id -> user?.interestTags = runCatching { parseInterestTags(value) }.getOrNull() ?: emptyList()
                            Field.ALCOHOL.id -> user?.alcohol = (value as Long).toInt()
                            Field.SMOKING.id -> user?.smoking = (value as Long).toInt()
                            Field.HEIGHT.id -> user?.height = (value as Long).toInt()
                            Field.RELIGION.id -> user?.religion = (value as Long).toInt()
                            Field.EDUCATION.id -> user?.education = (value as Long).toInt()
                            Field.EMAIL.id -> user?.email = value as String
                            Field.CHILDREN.id -> user?.children = (value as Long).toInt()
                            Field.COVID_19_STATUS.id -> user?.covidStatus = (value as Long).toInt()
                            else -> {
                                // With unknownFieldsEnable off, fields not matched above are
                                // dropped; otherwise they keep the dictionary's type and content
                                // together with the raw value.
                                if (unknownFieldsEnable) {
                                    user?.addUnknownField(ProfileField(fieldId, field.type, field.content, value))
                                }
                            }
                        }
                    }
                    // Every id from the answer is recorded, including ids skipped for lacking a
                    // dictionary entry or a value.
                    user?.setFieldIds(fieldsIds)
                    // Storage is notified before the UI event is posted, so listeners of
                    // UserInfoEvent see the updated user.
                    user?.let { u -> userStorageComponent.notifyUserChange(u) }
                    eventBus.postUI(UserInfoEvent(uid))
                }, LogErrorConsumer)
            }
        }
    }

    /**
     * Expects a collection whose first element is an array of collections, each holding a Long
     * then a String. For example [[[4, "a"], [9, "b"]]] yields two tags, (4, "a") and (9, "b").
     */
    private fun parseInterestTags(value: Any?): List<InterestTag> {
        // Only the first element of the outer collection is read, and any further elements are
        // ignored.
        val serverTags = (value as ICollection).iterator().next() as Array<ICollection>
        val tags = mutableListOf<InterestTag>()
        for (i in serverTags.iterator()) {
            val tagIterator = i.iterator()
            // A missing element or a wrong type throws here, which the caller's runCatching turns
            // into an empty list.
            tags.add(
                InterestTag(tagIterator.next() as Long, tagIterator.next() as String)
            )
        }
        return tags
    }
}
