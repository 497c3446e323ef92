/*
 * Holds localized labels for gender codes and for marital status codes, with separate male and
 * female maps, and converts a status code between the male and female numbering. The maps stay
 * empty until updateValues fills them from L10n, so getters return null before that call. Each
 * refill clears and repopulates a map under that map's own lock. The getters read without locking,
 * and getMaritalStatusMap hands out the live map, so holders see later refills.
 */
package drug.vokrug.utils;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import drug.vokrug.L10n;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserInfoResources {
    /**
     * Code 0 exists under the same number in both maps and newMaritalStatus keeps it unchanged.
     */
    public static final int UNSELECTED_MARITAL_STATUS_CODE = 0;
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, String> FEMALE_MARITAL_STATUS = new LinkedHashMap<>();
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, String> MALE_MARITAL_STATUS = new LinkedHashMap<>();
    private static final Map<String, String> GENDER = new HashMap<>();


    /**
     * Must run before the getters return labels, and again to pick up new localized text. The
     * boolean passed to localizeSex matches the map being filled: false for the female map, true
     * for the male map.
     */
    public static void updateValues(){

        synchronized (FEMALE_MARITAL_STATUS) {
            FEMALE_MARITAL_STATUS.clear();
            FEMALE_MARITAL_STATUS.put(0, L10n.localizeSex("not_selected", false));
            FEMALE_MARITAL_STATUS.put(4, L10n.localizeSex("in_active_search", false));
            FEMALE_MARITAL_STATUS.put(5, L10n.localizeSex("all_complicated", false));
            FEMALE_MARITAL_STATUS.put(6, L10n.localizeSex("not_married", false));
            FEMALE_MARITAL_STATUS.put(7, L10n.localizeSex("has_friend", false));
            FEMALE_MARITAL_STATUS.put(8, L10n.localizeSex("married", false));
            FEMALE_MARITAL_STATUS.put(10, L10n.localizeSex("divorced", false));
        }
        synchronized (MALE_MARITAL_STATUS) {
            MALE_MARITAL_STATUS.clear();
            MALE_MARITAL_STATUS.put(0, L10n.localizeSex("not_selected", true));
            MALE_MARITAL_STATUS.put(4, L10n.localizeSex("in_active_search", true));
            MALE_MARITAL_STATUS.put(5, L10n.localizeSex("all_complicated", true));
            MALE_MARITAL_STATUS.put(1, L10n.localizeSex("not_married", true));
            MALE_MARITAL_STATUS.put(2, L10n.localizeSex("has_friend", true));
            MALE_MARITAL_STATUS.put(3, L10n.localizeSex("married", true));
            MALE_MARITAL_STATUS.put(9, L10n.localizeSex("divorced", true));
        }
        synchronized (GENDER) {
            GENDER.clear();
            GENDER.put("m", L10n.localize("sex_male"));
            GENDER.put("f", L10n.localize("sex_female"));
            GENDER.put("a", L10n.localize("sex_any"));
        }
    }

    public static String getGender(String key){
        return GENDER.get(key);
    }

    public static String[] getGendersArray(){
        // Female label first, then male; the "a" entry is left out, and both elements are null
        // before updateValues.
        return new String[] {GENDER.get("f"), GENDER.get("m")};
    }

    @Nullable
    public static String getMaritalStatus(int key, boolean isMale){
        if (isMale){
            return MALE_MARITAL_STATUS.get(key);
        } else {
            return FEMALE_MARITAL_STATUS.get(key);
        }
    }

    public static Map<Integer, String> getMaritalStatusMap(boolean isMale){
        if (isMale){
            return MALE_MARITAL_STATUS;
        } else {
            return FEMALE_MARITAL_STATUS;
        }
    }

    /**
     * Codes 0, 4 and 5 are shared. Male codes 1–3 map to female 6–8 by adding 5, and back by
     * subtracting 5. Divorced is 9 for males and 10 for females. Example: 2 (male has_friend)
     * gives 7. Codes outside these, such as 11, are returned unchanged.
     */
    public static int newMaritalStatus(int oldStatus){
        switch (oldStatus) {
            // one to one
            case 0:
            case 4:
            case 5:
            return oldStatus;
            // male to female
            case 1:
            case 2:
            case 3:
            return oldStatus + 5;
            // female to male
            case 6:
            case 7:
            case 8:
            return oldStatus - 5;
            // male to female
            case 9:
            return 10;
            // female to male
            case 10:
            return 9;
        }
        return oldStatus;
    }
}
