/*
 * Describes every row of the own profile in one table: a constant binds l10n keys and a ViewType
 * to a UserDataProvider that turns CurrentUserInfo into text, and optional parameters tune the
 * editor and the look. Rows set only what differs from the defaults, which give a single-line
 * field of up to DEFAULT_MAX_LENGTH characters with a placeholder, no smiles, no icon and no
 * colour overrides.
 */
package drug.vokrug.activity.profile

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import drug.vokrug.R
import drug.vokrug.activity.profile.ProfileDataFragment.ViewType
import drug.vokrug.objects.business.SocialNetwork

/**
 * The data rows of the own profile (MyProfileDataFragment). Each row names its l10n caption and
 * hint keys, the layout it is shown in, the provider of its text, the limits of its editor and
 * how it looks when empty. The fragment keeps the row in the view's tag and reports taps as
 * "myProfile.direct.<name in lower case>".
 */
enum class MyProfileDataType(
    val captionKey: String,
    val hintKey: String,
    val viewType: ViewType,
    val userDataProvider: UserDataProvider?,
    val minLength: Int = 0,
    val maxLength: Int = DEFAULT_MAX_LENGTH,
    val singleLine: Boolean = true,
    val hideWhenEmpty: Boolean = false,
    val smiles: Boolean = false,
    val showPlaceholder: Boolean = true,
    @DrawableRes val iconRes: Int? = null,
    @ColorRes val backgroundColorRes: Int? = null,
    @ColorRes val dataColorRes: Int? = null
) {
    /**
     * SOCIAL_ID and every other row with an empty hint key also turn the placeholder off.
     */
    SOCIAL_ID("profile_social_id", "", ViewType.HORIZONTAL, SocialIdDataType(), showPlaceholder = false),
    PHONE("phone", "profile_phone_hint", ViewType.HORIZONTAL, PhoneDataType(), maxLength = 20, iconRes = R.drawable.ic_phone),
    /**
     * NICK is the only row with a minimum length, which gives it a range of 2 to 20 characters.
     */
    NICK("profile_nick", "profile_nick_hint", ViewType.HORIZONTAL, NickDataType(), minLength = 2, maxLength = 20),
    NAME("profile_name", "profile_name_hint", ViewType.HORIZONTAL, NameDataType(), maxLength = 30),
    SURNAME("profile_surname", "profile_surname_hint", ViewType.HORIZONTAL, SurnameDataType(), maxLength = 30),
    COMPANY_TITLE("profile_company_title", "profile_company_title_hint", ViewType.HORIZONTAL, CompanyTitleDataType(), maxLength = 100),
    /**
     * COMPANY_DESCRIPTION has the largest limit here, 500 characters, and, like ABOUT and TAGS,
     * allows smiles.
     */
    COMPANY_DESCRIPTION("profile_company_description", "profile_company_description_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, CompanyDescriptionDataType(), maxLength = 500, singleLine = false, smiles = true),
    WORKING_HOURS("profile_working_hours", "profile_working_hours_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, WorkingHoursDataType(), maxLength = 100, singleLine = false, iconRes = R.drawable.ic_time),
    /**
     * WEBSITE uses the multi-line view type but keeps singleLine true, and it is the only row that
     * sets a data colour.
     */
    WEBSITE("profile_website", "profile_website_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, WebsiteDataType(), maxLength = 200, iconRes = R.drawable.ic_site, dataColorRes = R.color.tints_brand),
    CITY_REGION("user_profile_city", "profile_city_hint", ViewType.VERTICAL, CityRegionDataType()),
    ADDRESS("profile_address", "profile_address_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, AddressDataType(), maxLength = 200, singleLine = false, iconRes = R.drawable.ic_address),
    BIRTHDAY("profile_birthday", "profile_birthday_hint", ViewType.HORIZONTAL, BirthdayDataType()),
    SEX("profile_sex", "profile_sex_hint", ViewType.HORIZONTAL, SexDataType()),
    /**
     * MEETINGS and REGISTER are the only rows hidden when empty; REGISTER's provider returns null
     * when no registration time is known.
     */
    MEETINGS("profile_meetings", "", ViewType.HORIZONTAL, MeetingsDataType(), hideWhenEmpty = true, showPlaceholder = false),
    REGISTER("profile_register", "", ViewType.HORIZONTAL, RegistrationDataType(), hideWhenEmpty = true, showPlaceholder = false),
    ABOUT("profile_about", "profile_about_hint", ViewType.VERTICAL, AboutDataType(), maxLength = 140, singleLine = false, smiles = true),
    TAGS("profile_interests", "profile_interests_hint", ViewType.VERTICAL, InterestsDataType(), singleLine = false, smiles = true),
    SOCIAL_NETWORKS_SPAN("profile_social_networks", "", ViewType.HORIZONTAL, SocialNetworksSpanDataType(), showPlaceholder = false),
    /**
     * The three link rows share one provider class, built per network, each with a 30-character
     * limit and the network's active icon; the provider switches to the inactive icon when no id
     * is set.
     */
    INSTAGRAM_ID("profile_instagram", "profile_instagram_hint", ViewType.HORIZONTAL, SocialNetworkLinkDataType(SocialNetwork.INSTAGRAM), maxLength = 30, iconRes = SocialNetwork.INSTAGRAM.icon),
    SNAPCHAT_ID("profile_snapchat", "profile_snapchat_hint", ViewType.HORIZONTAL, SocialNetworkLinkDataType(SocialNetwork.SNAPCHAT), maxLength = 30, iconRes = SocialNetwork.SNAPCHAT.icon),
    KIK_ID("profile_kik", "profile_kik_hint", ViewType.HORIZONTAL, SocialNetworkLinkDataType(SocialNetwork.KIK), maxLength = 30, iconRes = SocialNetwork.KIK.icon);
}

/**
 * File-private default for maxLength; rows that pass none, such as SEX, CITY_REGION and TAGS, get
 * 100.
 */
private const val DEFAULT_MAX_LENGTH = 100
