/*
 * Keeps localized answer tables for the profile questionnaire in a singleton, each mapping an
 * integer answer code to a UserProfileInfo entry. updateValues fills every table from L10n, and
 * the getters then read them: code to entry (getAboutInfoValue), field to question with options
 * (getQuestion), and entry back to code (getUserProfileInfoForServer). Before updateValues has
 * run, the tables are empty. Lookups then fall back to a "not specified" entry or an empty string.
 * Marital-status answers use different codes per sex, and newMaritalStatus converts between the
 * two code sets.
 */
package drug.vokrug

import drug.vokrug.StringUtils.capitalize
import drug.vokrug.account.domain.Field
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import java.util.concurrent.ConcurrentHashMap

object UserInfoResources {

    /**
     * Used only in the HEIGHT branch of getAboutInfoValue. HEIGHT has no key 0, so this code
     * resolves through the null fallback to the no-value entry.
     */
    const val UNSELECTED_STATUS_CODE = 0
    /**
     * Every table stores its no-value entry under this key. getAnswerOptions drops it and prepends
     * its own, and getUserProfileInfoForServer returns it when nothing matches.
     */
    const val NOT_SPECIFY_STATUS_CODE = 20

    /**
     * The two marital tables give the same answers different codes. Female uses 6, 7, 8 and 10
     * where male uses 1, 2, 3 and 9, and both share 4, 5 and 20.
     */
    private val FEMALE_MARITAL_STATE = ConcurrentHashMap<Int, UserProfileInfo>()
    private val MALE_MARITAL_STATE = ConcurrentHashMap<Int, UserProfileInfo>()
    /**
     * Keyed by the one-letter constants below and filled by updateValues.
     */
    private val GENDER = HashMap<String, String>()
    private const val ANY_SEX = "a"
    private const val MALE = "m"
    private const val FEMALE = "f"

    /**
     * Holds only the no-value entry (20) and the NEED_INPUT entry (1). Actual heights are not
     * stored and are built from the number in getAboutInfoValue.
     */
    private val HEIGHT = ConcurrentHashMap<Int, UserProfileInfo>()
    private val SMOKING = ConcurrentHashMap<Int, UserProfileInfo>()
    private val ALCOHOL = ConcurrentHashMap<Int, UserProfileInfo>()
    private val EDUCATION = ConcurrentHashMap<Int, UserProfileInfo>()
    private val RELIGION = ConcurrentHashMap<Int, UserProfileInfo>()
    private val CHILDREN = ConcurrentHashMap<Int, UserProfileInfo>()
    private val COVID_19 = ConcurrentHashMap<Int, UserProfileInfo>()

    /**
     * Returns "" for an unknown key or before updateValues has filled GENDER.
     */
    @JvmStatic
    fun getGender(genderKey: String): String = GENDER[genderKey].orEmpty()

    /**
     * The order is female then male, and the any-sex text is left out. Each slot is "" if GENDER
     * is still empty.
     */
    @JvmStatic
    val gendersArray: Array<String>
        get() = arrayOf(GENDER[FEMALE].orEmpty(), GENDER[MALE].orEmpty())

    /**
     * Returns "" when the code is missing from the table for that sex, for example female code 1,
     * which only the male table has.
     */
    @JvmStatic
    fun getMaritalStatus(maritalStatusCode: Int, male: Boolean): String =
            when (male) {
                true -> MALE_MARITAL_STATE[maritalStatusCode]?.value.orEmpty()
                false -> FEMALE_MARITAL_STATE[maritalStatusCode]?.value.orEmpty()
            }

    /**
     * Builds a new code-to-text map. Its order follows the ConcurrentHashMap iteration, not the
     * insertion order in updateValues.
     */
    @JvmStatic
    fun getMaritalStatusMap(male: Boolean): Map<Int, String> =
            when (male) {
                true -> MALE_MARITAL_STATE.map { (key, value) -> key to value.value }.toMap()
                false -> FEMALE_MARITAL_STATE.map { (key, value) -> key to value.value }.toMap()
            }

    private fun getNoValueUserInfo(field: Field) = getNoValueUserInfo(field, capitalize(L10n.localize("not_specify")))

    private fun getNoValueUserInfo(field: Field, defaultAnswer: String)
            = UserProfileInfo(field, defaultAnswer, UserProfileInfoType.NO_VALUE)

    /**
     * Clears each table before refilling it, so every call replaces the previous texts with the
     * current L10n strings instead of adding to them.
     */
    @JvmStatic
    fun updateValues() {
        // Only the two marital tables and GENDER are filled inside a lock on the table itself. The
        // getters read all tables without taking it.
        synchronized(FEMALE_MARITAL_STATE) {
            with(FEMALE_MARITAL_STATE) {
                clear()
                this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.MARITAL_STATE)
                this[4] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("in_active_search", false)))
                this[5] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("all_complicated", false)))
                this[6] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("not_married", false)))
                this[7] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("has_friend", false)))
                this[8] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("married", false)))
                this[10] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("divorced", false)))
            }
        }

        synchronized(MALE_MARITAL_STATE) {
            with(MALE_MARITAL_STATE) {
                clear()
                this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.MARITAL_STATE)
                // In this table the same answers as in the female table are stored under 1, 2, 3
                // and 9, for example male "married" is 3 while female is 8.
                this[4] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("in_active_search", true)))
                this[5] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("all_complicated", true)))
                this[1] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("not_married", true)))
                this[2] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("has_friend", true)))
                this[3] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("married", true)))
                this[9] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("divorced", true)))
            }
        }

        synchronized(GENDER) {
            with(GENDER) {
                clear()
                this[MALE] = L10n.localize("sex_male")
                this[FEMALE] = L10n.localize("sex_female")
                this[ANY_SEX] = L10n.localize("sex_any")
            }
        }

        with(HEIGHT) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.HEIGHT)
            // This NEED_INPUT entry carries the "action_select" text and shows up among the height
            // answer options.
            this[1] = UserProfileInfo(Field.HEIGHT, L10n.localize("action_select"), UserProfileInfoType.NEED_INPUT)
        }

        with(SMOKING) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.SMOKING)
            this[1] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("yes")))
            this[2] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("no")))
            this[3] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("sometimes")))
        }

        with(ALCOHOL) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.ALCOHOL)
            this[1] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("yes")))
            this[2] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("no")))
            this[3] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("sometimes")))
        }

        with(EDUCATION) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.EDUCATION)
            this[1] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_secondary")))
            this[2] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_secondary_special")))
            this[3] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_incomplete_higher")))
            this[4] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_getting_higher")))
            this[5] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_higher")))
            this[6] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_two_or_more_higher")))
        }

        with(RELIGION) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.RELIGION)
            this[1] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("christianity")))
            this[2] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("islam")))
            this[3] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("buddhism")))
            this[4] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("atheism")))
            this[5] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("agnosticism")))
            this[6] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("judaism")))
            this[7] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("preference_other")))
        }

        with(CHILDREN) {
            clear()
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.CHILDREN)
            this[1] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("have_children")))
            this[2] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("no_children")))
            this[3] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("want_have_children")))
            this[4] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("dont_want_have_children")))
        }

        with(COVID_19) {
            clear()
            // The COVID no-value entry uses its own answer text, uncapitalized, instead of the
            // shared "not_specify" text.
            this[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.COVID_19_STATUS, L10n.localize("covid_status_prefer_not_answer"))
            this[1] = UserProfileInfo(Field.COVID_19_STATUS,
                    capitalize(L10n.localize("covid_status_vaccinated")))
            this[2] = UserProfileInfo(Field.COVID_19_STATUS,
                    capitalize(L10n.localize("covid_status_has_antibodies")))
        }
    }

    /**
     * Resolves a code to an entry, and any table miss falls back to a fresh no-value entry for the
     * field. Fields not listed read from EDUCATION.
     */
    fun getAboutInfoValue(field: Field, code: Int, isMale: Boolean = false): UserProfileInfo =
            when (field) {
                Field.MARITAL_STATE -> when (isMale) {
                        true -> MALE_MARITAL_STATE[code]
                        false -> FEMALE_MARITAL_STATE[code]
                    }
                // Only 0 and 20 are looked up in the table. Any other code becomes literal text,
                // so 175 gives "175" and 1 gives "1" rather than the NEED_INPUT entry. Code 0
                // misses the table and ends in the no-value fallback.
                Field.HEIGHT -> when (code) {
                        UNSELECTED_STATUS_CODE,
                        NOT_SPECIFY_STATUS_CODE -> HEIGHT[code]
                        else -> UserProfileInfo(Field.HEIGHT, code.toString())
                    }
                Field.SMOKING -> SMOKING[code]
                Field.ALCOHOL -> ALCOHOL[code]
                Field.EDUCATION -> EDUCATION[code]
                Field.RELIGION -> RELIGION[code]
                Field.CHILDREN -> CHILDREN[code]
                Field.COVID_19_STATUS -> COVID_19[code]
                else -> EDUCATION[code]
            } ?: getNoValueUserInfo(field)

    /**
     * Any field not listed, RELIGION and INTEREST_TAGS included, gets the religion question text.
     */
    fun getQuestion(field: Field, isMale: Boolean): QuestionAboutMyself = QuestionAboutMyself(field, when (field) {
        Field.MARITAL_STATE -> L10n.localize("question_marital_state")
        Field.HEIGHT -> L10n.localize("question_height")
        Field.SMOKING -> L10n.localize("question_smoking")
        Field.ALCOHOL -> L10n.localize("question_alcohol")
        Field.EDUCATION -> L10n.localize("question_education")
        Field.CHILDREN -> L10n.localize("question_children")
        Field.COVID_19_STATUS -> L10n.localize("question_covid_19")
        else -> L10n.localize("question_religion")
    }, getAnswerOptions(field, isMale))

    /**
     * The first option is always a freshly built no-value entry. For COVID it uses the same
     * prefer-not-to-answer text as the stored code-20 entry. The rest follow in map iteration
     * order.
     */
    private fun getAnswerOptions(type: Field, isMale: Boolean = false): List<UserProfileInfo> {
        val list = arrayListOf(when (type) {
            Field.COVID_19_STATUS -> getNoValueUserInfo(type, L10n.localize("covid_status_prefer_not_answer"))
            else -> getNoValueUserInfo(type)
        })
        list.addAll(when (type) {
            // Dropping the stored code-20 entry keeps "not specified" from appearing twice, since
            // one was already added at the head of the list.
            Field.MARITAL_STATE -> with(if (isMale) MALE_MARITAL_STATE else FEMALE_MARITAL_STATE) { filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values }
            Field.HEIGHT -> HEIGHT.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.SMOKING -> SMOKING.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.ALCOHOL -> ALCOHOL.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.EDUCATION -> EDUCATION.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.CHILDREN -> CHILDREN.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.COVID_19_STATUS -> COVID_19.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            Field.RELIGION -> RELIGION.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
            else -> EDUCATION.filterNot { it.key == NOT_SPECIFY_STATUS_CODE }.values
        })
        return list
    }

    /**
     * Fixed questionnaire order. INTEREST_TAGS has no table here, so getQuestion and
     * getAnswerOptions treat it as religion and education respectively.
     */
    fun getQuestionnaireFields(): List<Field> = listOf(
        Field.MARITAL_STATE,
        Field.ALCOHOL,
        Field.SMOKING,
        Field.HEIGHT,
        Field.EDUCATION,
        Field.RELIGION,
        Field.COVID_19_STATUS,
        Field.CHILDREN,
        Field.INTEREST_TAGS
    )

    /**
     * Reverse lookup by == against the table values for the field, returning 20 when nothing
     * matches. Whether an entry matches depends on UserProfileInfo's equals. With isMale set, only
     * entries comparing equal to a male marital entry find a code. A height built from a number in
     * getAboutInfoValue is not stored in HEIGHT.
     */
    fun getUserProfileInfoForServer(info: UserProfileInfo, isMale: Boolean = false): Int = when (info.field) {
        Field.MARITAL_STATE -> with(if (isMale) MALE_MARITAL_STATE else FEMALE_MARITAL_STATE) { filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE }
        Field.HEIGHT -> HEIGHT.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.SMOKING -> SMOKING.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.ALCOHOL -> ALCOHOL.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.EDUCATION -> EDUCATION.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.CHILDREN -> CHILDREN.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.COVID_19_STATUS -> COVID_19.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        Field.RELIGION -> RELIGION.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
        else -> EDUCATION.filterValues { it == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
    }

    /**
     * Converts a marital code between the female and male code sets: 1↔6, 2↔7, 3↔8 and 9↔10. For
     * example, 2 maps to 7 and 7 back to 2, so applying it twice gives the input again. Codes 4, 5
     * and 20, which both tables share, pass through unchanged.
     */
    @JvmStatic
    fun newMaritalStatus(oldCode: Int): Int = when (oldCode) {
        1, 2, 3 -> oldCode + 5
        6, 7, 8 -> oldCode - 5
        10 -> 9
        9 -> 10
        else -> oldCode
    }
}
