/*
 * Remembers the last search form values in a private SharedPreferences file and supplies defaults
 * derived from the current user when a value has not been stored. The constructor computes a
 * default age range; each getter returns the stored value or that default. store writes the whole
 * form in one commit, and getDefaultSearchParameter rebuilds a SearchParams2 from the same
 * getters. City and interests are saved, and used for the default search, only when their config
 * flags are on.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.test.Assert;

public class SearchManager {
    
    public static final String DEFAULTS_NAME = "searchDefaultsPrefs"; 
    
    private final SharedPreferences defaultValues;
    
    private final CurrentUserInfo currentUser;
    
    private final int currentUserAge;

    public static final String PREF_SEX = "searchParamSex";
    public static final String PREF_MARITAL_STATUS = "searchParamMaritalStatus";
    public static final String PREF_AGE_TO = "searchParamAgeTo";
    public static final String PREF_AGE_SINCE = "searchParamAgeSince";
    public static final String PREF_REGION = "searchParamRegion";
    public static final String PREF_INTERESTS = "searchParamIntrests";
    public static final String PREF_CITY = "searchParamCity";
    public static final String PREF_ONLINE = "searchParamOnline";
    private int defaultValueSince;
    private int defaultValueTo;
    /**
     * Both flags are read once at construction and control writing in store and reading in
     * getDefaultSearchParameter.
     */
    private boolean saveCity = Config.NEW_SEARCH_SAVE_CITY.getBoolean();
    private boolean saveInterests = Config.NEW_SEARCH_SAVE_INTERESTS.getBoolean();

    public SearchManager(Context context) {
        defaultValues = context.getSharedPreferences(DEFAULTS_NAME, Context.MODE_PRIVATE);
        currentUser = Components.getCurrentUser();
        
        // The code below still handles a null user, treating that user's age as 0.
        Assert.assertNotNull(currentUser);
        
        currentUserAge = currentUser != null
				? currentUser.getAge(true)
				: 0;

		// Example: a male user aged 25 gets 22..25, and a female user aged 25 gets 25..28. An
		// unknown age (0) counts as 20, so a man gets 17..20. A man aged 15 gets 12..15, which
		// validateAge raises to 14..15.
		defaultValueSince = currentUserAge;
		if(defaultValueSince == 0) {
			defaultValueSince = 20;
		}
		defaultValueSince = Math.max(defaultValueSince, 14);

		if (currentUser != null && currentUser.isMale()) {
        	defaultValueTo = defaultValueSince;
        	defaultValueSince = defaultValueSince - 3;
		} else {
			defaultValueTo = defaultValueSince + 3;
		}
		defaultValueSince = validateAge(defaultValueSince);
		defaultValueTo = validateAge(defaultValueTo);
    }

	private int validateAge(int age) {
		// Clamps to 14..100, the same bounds the age dialog uses.
		return Math.max(Math.min(age, 100), 14);
	}

	public String getRegionCode() {
        // When no region is stored, the current user's region id is used.
        return defaultValues.getString(PREF_REGION, currentUser != null ? currentUser.getRegionId() : "");
    }

    public int getAgeSince() {
        return defaultValues.getInt(PREF_AGE_SINCE, defaultValueSince);
    }

    public int getAgeTo() {
        return defaultValues.getInt(PREF_AGE_TO, defaultValueTo);
    }

    public SearchParams2 getDefaultSearchParameter() {
        SearchParams2 params = new SearchParams2(
				null,
				null,
				null,
				null,
                getSex(),
                saveCity ? getCity() : null,
                saveInterests ? getInterests() : null,
                getRegionCode(),
                getOnline(),
                getAgeSince(),
                getAgeTo(),
				getMaritalStatus()
		);
        params.setDefaultSearch();
        return params;
    }

	public String getCity() {
		return defaultValues.getString(PREF_CITY, null);
	}

	public String getInterests() {
		return defaultValues.getString(PREF_INTERESTS, null);
	}

	public Long getMaritalStatus() {
		// -1 marks "not stored" and becomes null; store removes the key for null, so a missing
		// status and a removed one read the same way.
		Long status = defaultValues.getLong(PREF_MARITAL_STATUS, -1);
		return status == -1 ? null : status;
	}

	public SearchParams2.Sex getSex() {
		// With no stored value, the default is the opposite sex: FEMALE for a male user or when
		// there is no user, MALE otherwise. The choice is stored as a prefKey string and mapped
		// back by findByPref.
		boolean isMale = currentUser == null || currentUser.isMale();
		return SearchParams2.Sex.findByPref(defaultValues.getString(PREF_SEX, (isMale ?
				SearchParams2.Sex.FEMALE : SearchParams2.Sex.MALE).prefKey));
    }

	public void store(SearchParams2.Sex sex, int ageSince, int ageTo, String regionCode,
					  @Nullable String city, @Nullable String interests, boolean online,
					  @Nullable Long maritalStatus) {
		// All values go through one editor; commit writes them synchronously, so a following read
		// sees the new values.
		SharedPreferences.Editor editor = defaultValues.edit()
				.putString(PREF_SEX, sex.prefKey)
				.putInt(PREF_AGE_TO, ageTo)
				.putInt(PREF_AGE_SINCE, ageSince)
				.putString(PREF_REGION, regionCode)
				.putBoolean(PREF_ONLINE, online);
		if(maritalStatus != null) {
			editor.putLong(PREF_MARITAL_STATUS, maritalStatus);
		} else {
			editor.remove(PREF_MARITAL_STATUS);
		}

		// With the flag off, the stored city is left as it was rather than cleared; interests are
		// handled the same way.
		if (saveCity) {
			editor.putString(PREF_CITY, city);
		}

		if(saveInterests) {
			editor.putString(PREF_INTERESTS, interests);
		}
		editor.commit();
	}

	public boolean getOnline() {
		// The online-only box is checked by default.
		return defaultValues.getBoolean(PREF_ONLINE, true);
	}

	public int getDefaultValueSince() {
		return defaultValueSince;
	}

	public int getDefaultValueTo() {
		return defaultValueTo;
	}
}
