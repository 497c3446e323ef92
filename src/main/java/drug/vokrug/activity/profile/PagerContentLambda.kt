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
enum class PagerContentLambda(
    val captionKey: String,
    val hintKey: String,
    val viewType: ViewType,
    val userDataProvider: ButtonActionRunnable?,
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
     * A row's tap report key comes from its entry name (here myProfile.direct.social_id), so
     * renaming an entry changes that key.
     */
    SOCIAL_ID("profile_social_id", "", ViewType.HORIZONTAL, MyProfileDataFragmentDataType1(), showPlaceholder = false),
    /**
     * Rows that don't set maxLength get DEFAULT_MAX_LENGTH (100), e.g. CITY_REGION, BIRTHDAY and
     * TAGS.
     */
    PHONE("phone", "profile_phone_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType2(), maxLength = 20, iconRes = R.drawable.ic_phone),
    /**
     * The nick editor takes 2 to 20 characters. The other rows have no lower limit (0).
     */
    NICK("profile_nick", "profile_nick_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType3(), minLength = 2, maxLength = 20),
    NAME("profile_name", "profile_name_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType4(), maxLength = 30),
    SURNAME("profile_surname", "profile_surname_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType5(), maxLength = 30),
    COMPANY_TITLE("profile_company_title", "profile_company_title_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType6(), maxLength = 100),
    /**
     * The multiline rows turn off singleLine. Only COMPANY_DESCRIPTION, ABOUT and TAGS allow
     * smiles.
     */
    COMPANY_DESCRIPTION("profile_company_description", "profile_company_description_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, MyProfileDataFragmentDataType7(), maxLength = 500, singleLine = false, smiles = true),
    WORKING_HOURS("profile_working_hours", "profile_working_hours_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, MyProfileDataFragmentDataType8(), maxLength = 100, singleLine = false, iconRes = R.drawable.ic_time),
    WEBSITE("profile_website", "profile_website_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, MyProfileDataFragmentDataType9(), maxLength = 200, iconRes = R.drawable.ic_site, dataColorRes = R.color.tints_brand),
    CITY_REGION("user_profile_city", "profile_city_hint", ViewType.VERTICAL, MyProfileDataFragmentDataType10()),
    ADDRESS("profile_address", "profile_address_hint", ViewType.HORIZONTAL_MULTILINE_TEXT, MyProfileDataFragmentDataType11(), maxLength = 200, singleLine = false, iconRes = R.drawable.ic_address),
    BIRTHDAY("profile_birthday", "profile_birthday_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType12()),
    SEX("profile_sex", "profile_sex_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType13()),
    /**
     * MEETINGS and REGISTER are hidden instead of showing a placeholder when they have no data.
     */
    MEETINGS("profile_meetings", "", ViewType.HORIZONTAL, MyProfileDataFragmentDataType14(), hideWhenEmpty = true, showPlaceholder = false),
    REGISTER("profile_register", "", ViewType.HORIZONTAL, MyProfileDataFragmentDataType15(), hideWhenEmpty = true, showPlaceholder = false),
    ABOUT("profile_about", "profile_about_hint", ViewType.VERTICAL, MyProfileDataFragmentDataType16(), maxLength = 140, singleLine = false, smiles = true),
    TAGS("profile_interests", "profile_interests_hint", ViewType.VERTICAL, MyProfileDataFragmentDataType17(), singleLine = false, smiles = true),
    SOCIAL_NETWORKS_SPAN("profile_social_networks", "", ViewType.HORIZONTAL, MyProfileDataFragmentDataType18(), showPlaceholder = false),
    /**
     * The three social rows share one provider type, told apart by the network. The icon comes
     * from the same network, so the row and the network stay in step.
     */
    INSTAGRAM_ID("profile_instagram", "profile_instagram_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType19(SocialNetwork.INSTAGRAM), maxLength = 30, iconRes = SocialNetwork.INSTAGRAM.icon),
    SNAPCHAT_ID("profile_snapchat", "profile_snapchat_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType19(SocialNetwork.SNAPCHAT), maxLength = 30, iconRes = SocialNetwork.SNAPCHAT.icon),
    KIK_ID("profile_kik", "profile_kik_hint", ViewType.HORIZONTAL, MyProfileDataFragmentDataType19(SocialNetwork.KIK), maxLength = 30, iconRes = SocialNetwork.KIK.icon);
}

private const val DEFAULT_MAX_LENGTH = 100
