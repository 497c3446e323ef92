/*
 * Maps search sex choices to localization and preference keys, and toString returns the localized
 * name.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.L10n

enum class SearchSex(val l10nKey: String, val prefKey: String, val titleL10nKey: String) {
    MALE("sex_male", "m", "search_title_male"),
    FEMALE("sex_female", "f", "search_title_female"),
    ANY("sex_any", "a", "search_title_any");

    override fun toString(): String {
        return L10n.localize(l10nKey)
    }

    companion object {
        /**
         * Null and any unknown key, including "a", resolve to ANY, so only "m" and "f" pick
         * another value.
         */
        fun findByPref(sample: String?): SearchSex {
            if (sample == null) return ANY
            if (sample == MALE.prefKey) return MALE
            return if (sample == FEMALE.prefKey) FEMALE else ANY
        }
    }
}
