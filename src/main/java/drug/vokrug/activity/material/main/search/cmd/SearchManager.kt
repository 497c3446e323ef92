/*
 * Keeps a user's search filters in a private SharedPreferences file and turns them back into a
 * SearchParameters object. The constructor reads the lifestyle filters once and clamps the age
 * range from the search use cases into the configured bounds. The age, sex, marital, online, geo
 * and region getters read the preferences on every access, so they see writes from store and
 * storeGeo. store writes the whole form through one editor and drops the keys of null filters, and
 * getDefaultSearchParameter reads them back, mapping the "not set" values to null.
 */
package drug.vokrug.activity.material.main.search.cmd

import android.content.Context
import android.content.SharedPreferences
import drug.vokrug.activity.SearchParams
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.search.domain.ISearchUsersUseCases

/**
 * userMale picks the default searched sex, and userRegionId is the fallback region when neither a
 * region nor a geo location is stored.
 */
class SearchManager(c: Context, userMale: Boolean, userRegionId: String) {

    /**
     * May be null, and then the age defaults below stay 0.
     */
    private val searchUseCases: ISearchUsersUseCases? = Components.getSearchUsersUseCases()
    private val userMale: Boolean = userMale
    private val userRegionId: String = userRegionId
    private val defaultValues: SharedPreferences = c.getSharedPreferences(DEFAULTS_NAME, Context.MODE_PRIVATE)
    /**
     * Fallback age bounds for ageSince and ageTo, taken from the use cases' search range and
     * clamped by validateAge; they stay 0 when no range is available.
     */
    var defaultValueSince: Int = 0
        private set
    var defaultValueTo: Int = 0
        private set

    /**
     * A snapshot of the stored lifestyle filters taken at construction, 0 when a key is absent;
     * later store calls do not update these fields, unlike getDefaultSearchParameter, which reads
     * the preferences again.
     */
    val alcohol: Long
    val smoking: Long
    val religion: Long
    val education: Long
    val heightMin: Long
    val heightMax: Long
    val children: Long

    init {
        alcohol = defaultValues.getLong(PREF_ALCOHOL, 0L)
        smoking = defaultValues.getLong(PREF_SMOKING, 0L)
        religion = defaultValues.getLong(PREF_RELIGION, 0L)
        education = defaultValues.getLong(PREF_EDUCATION, 0L)
        heightMin = defaultValues.getLong(PREF_HEIGHT_MIN, 0L)
        heightMax = defaultValues.getLong(PREF_HEIGHT_MAX, 0L)
        children = defaultValues.getLong(PREF_CHILDREN, 0L)
        if (searchUseCases != null) {
            val searchRange = searchUseCases.getSearchRange()
            if (searchRange != null) {
                defaultValueSince = validateAge(searchRange.ageStart)
                defaultValueTo = validateAge(searchRange.ageEnd)
            }
        }
    }

    /**
     * True only when both the stored geo code and the geo name are missing or empty; Elvis binds
     * tighter than &&, so each side falls back to true on its own.
     */
    private val isGeoCodeEmpty
        get() = defaultValues.getString(PREF_SEARCH_GEO_CODE, "")?.isEmpty() ?: true &&
                defaultValues.getString(PREF_SEARCH_GEO_NAME, "")?.isEmpty() ?: true

    /**
     * Clamps into the configured bounds: with a bottom of 18 and a top of 70, 75 gives 70 and 10
     * gives 18; if the bottom bound were above the top, the bottom would win.
     */
    private fun validateAge(value: Int) = Math.max(Math.min(value, Config.TOP_AGE_RESTRICTION.getInt()), Config.BOTTOM_AGE_RESTRICTION.getInt())

    /**
     * Сохраняет предпочтения поиска в именованный файл настроек
     */
    fun store(
            selectedSex: SearchSex,
            ageSince: Int,
            ageTo: Int,
            online: Boolean,
            maritalStatus: Long?,
            geoName: String?,
            geoCode: String?,
            alcohol: Long?,
            smoking: Long?,
            religion: Long?,
            education: Long?,
            heightMin: Long?,
            heightMax: Long?,
            children: Long?
    ) {
        // сохраняем предпочтения пользователя в поиске в настройки программы
        val prefsEditor = defaultValues.edit()
                .putString(PREF_SEX, selectedSex.prefKey)
                .putInt(PREF_AGE_TO, ageTo)
                .putInt(PREF_AGE_SINCE, ageSince)
                .putString(PREF_REGION, regionCode)
                .putString(PREF_SEARCH_GEO_NAME, geoName)
                .putString(PREF_SEARCH_GEO_CODE, geoCode)
                .putBoolean(PREF_ONLINE, online)

        // Each optional filter is written when non-null and removed when null, so a cleared field
        // reads back as absent: maritalStatus then yields null and the lifestyle filters fall back
        // to 0.
        if (maritalStatus == null || prefsEditor.putLong(PREF_MARITAL_STATUS, maritalStatus) == null) {
            prefsEditor.remove(PREF_MARITAL_STATUS)
        }
        if (alcohol == null || prefsEditor.putLong(PREF_ALCOHOL, alcohol) == null) {
            prefsEditor.remove(PREF_ALCOHOL)
        }
        if (smoking == null || prefsEditor.putLong(PREF_SMOKING, smoking) == null) {
            prefsEditor.remove(PREF_SMOKING)
        }
        if (religion == null || prefsEditor.putLong(PREF_RELIGION, religion) == null) {
            prefsEditor.remove(PREF_RELIGION)
        }
        if (education == null || prefsEditor.putLong(PREF_EDUCATION, education) == null) {
            prefsEditor.remove(PREF_EDUCATION)
        }
        if (heightMin == null || prefsEditor.putLong(PREF_HEIGHT_MIN, heightMin) == null) {
            prefsEditor.remove(PREF_HEIGHT_MIN)
        }
        if (heightMax == null || prefsEditor.putLong(PREF_HEIGHT_MAX, heightMax) == null) {
            prefsEditor.remove(PREF_HEIGHT_MAX)
        }
        if (children == null || prefsEditor.putLong(PREF_CHILDREN, children) == null) {
            prefsEditor.remove(PREF_CHILDREN)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the getters see the new values straight away.
        prefsEditor.apply()
    }

    /**
     * Updates only the geo name and code; passing null for either removes that key, and once both
     * are empty regionCode falls back to the stored region again.
     */
    fun storeGeo(geoName: String?, geoCode: String?) {
        defaultValues.edit()
                .putString(PREF_SEARCH_GEO_NAME, geoName)
                .putString(PREF_SEARCH_GEO_CODE, geoCode)
                .apply()
    }

    /**
     * A stored age wins over the default; defaultValueSince and defaultValueTo apply only when
     * nothing is stored, and stored ages are not clamped again.
     */
    val ageSince: Int get() = defaultValues.getInt(PREF_AGE_SINCE, defaultValueSince)
    val ageTo: Int get() = defaultValues.getInt(PREF_AGE_TO, defaultValueTo)

    /**
     * With no stored choice the default is the opposite sex to the user's, e.g. a male user
     * searches for women.
     */
    val sex: SearchSex get() = SearchSex.findByPref(defaultValues.getString(PREF_SEX, if (userMale) SearchParams.Sex.FEMALE.prefKey else SearchParams.Sex.MALE.prefKey))

    /**
     * -1 marks "no marital status" because getLong cannot return null; store removes the key for
     * null, so this default then applies.
     */
    val maritalStatus: Long? get() {
        val ms = defaultValues.getLong(PREF_MARITAL_STATUS, -1)
        return when (ms) {
            -1L -> null
            else -> ms
        }
    }

    /**
     * Online-only filtering is on until the user stores otherwise.
     */
    val online: Boolean get() = defaultValues.getBoolean(PREF_ONLINE, true)

    /**
     * Returns an empty string rather than null when nothing is stored.
     */
    val geoCode: String get() = defaultValues.getString(PREF_SEARCH_GEO_CODE, "") ?: ""

    val geoName: String get() = defaultValues.getString(PREF_SEARCH_GEO_NAME, "") ?: ""

    /**
     * A stored geo location overrides the region: a region code is returned only while both geo
     * values are empty, falling back to userRegionId. store saves this value using the geo values
     * stored before that call, so a null here removes the stored region.
     */
    val regionCode: String? get() = if (isGeoCodeEmpty) defaultValues.getString(PREF_REGION, userRegionId) else null

    /**
     * Builds the parameters for a default search. Phone, nick, name and surname are null, so
     * isFellowsSearch is false, city is empty, interests is null, and the rest is read from the
     * preferences at call time.
     */
    fun getDefaultSearchParameter(): SearchParameters {
        // a stored value of 0 means the filter is not set
        return SearchParameters(
                null,
                null,
                null,
                null,
                sex,
                "",
                null,
                regionCode,
                online,
                ageSince.toLong(),
                ageTo.toLong(),
                maritalStatus,
                geoName,
                geoCode,
                defaultValues.getLong(PREF_ALCOHOL, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_SMOKING, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_RELIGION, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_EDUCATION, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_HEIGHT_MIN, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_HEIGHT_MAX, 0L).takeIf { it != 0L },
                defaultValues.getLong(PREF_CHILDREN, 0L).takeIf { it != 0L }
        )
    }

    /**
     * Preference keys of the search defaults file; PREF_REGION and DEFAULTS_NAME are public, and
     * the others are private to this class.
     */
    companion object {
        const val PREF_REGION = "searchParamRegion"
        private const val PREF_SEARCH_GEO_CODE = "searchParamGeoCode"
        private const val PREF_SEARCH_GEO_NAME = "searchParamGeoName"
        private const val PREF_SEX = "searchParamSex"
        private const val PREF_CITY = "searchParamCity"
        private const val PREF_MARITAL_STATUS = "searchParamMaritalStatus"
        private const val PREF_ONLINE = "searchParamOnline"
        private const val PREF_AGE_TO = "searchParamAgeTo"
        private const val PREF_AGE_SINCE = "searchParamAgeSince"
        private const val PREF_ALCOHOL = "searchAlcohol"
        private const val PREF_SMOKING = "searchSmoking"
        private const val PREF_RELIGION = "searchReligion"
        private const val PREF_EDUCATION = "searchEducation"
        private const val PREF_HEIGHT_MIN = "searchHeightMin"
        private const val PREF_HEIGHT_MAX = "searchHeightMax"
        private const val PREF_CHILDREN = "searchChildren"
        const val DEFAULTS_NAME = "searchDefaultsPrefs"
    }
}
