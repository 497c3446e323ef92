/*
 * Enumerates the search sex filter; each value carries a label localization key, a short stored
 * preference code and a title localization key, and toString shows the localized label.
 */
package drug.vokrug.activity.material.main.search.cmd;

import drug.vokrug.L10n;

public enum SearchSex {
    MALE("sex_male", "m", "search_title_male"),
    FEMALE("sex_female", "f", "search_title_female"),
    ANY("sex_any", "a", "search_title_any");
    public final String l10nKey;
    public final String prefKey;
    public final String titleL10nKey;

    SearchSex(String l10nKey, String prefKey, String titleL10nKey) {
        this.l10nKey = l10nKey;
        this.prefKey = prefKey;
        this.titleL10nKey = titleL10nKey;
    }

    /**
     * Maps a stored code back to a value: null or any code other than the male or female one falls
     * back to ANY.
     */
    public static SearchSex findByPref(String pref) {
        if (pref == null) {
            return ANY;
        }
        if (pref.equals(MALE.prefKey)) {
            return MALE;
        }
        if (pref.equals(FEMALE.prefKey)) {
            return FEMALE;
        }
        return ANY;
    }

    @Override
    public String toString() {
        return L10n.localize(l10nKey);
    }
}
