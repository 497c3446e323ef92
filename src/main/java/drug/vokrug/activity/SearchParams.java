/*
 * Holds one user search: criteria fixed at construction plus mutable state for the results
 * gathered so far. Each incoming chunk goes through filterDuplicatesAndStore. It appends only
 * users whose id has not been seen, counts the rest as duplicates, and then passes the whole
 * object to the app state component to be saved. serialize and deserialize turn the criteria, id,
 * first-chunk flag and stored users into JSON and back, so a restored search gets its list and its
 * id set rebuilt.
 */
package drug.vokrug.activity;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.bus.IEvent;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchParams implements IEvent {
    private boolean downloading;
    /**
     * Running count of users dropped by filterDuplicatesAndStore because their id was already
     * stored; it is never reset and is not written to JSON.
     */
    private int duplicates;
    private int id;
    private boolean hasMore = false;
    /**
     * Set by every filterDuplicatesAndStore call, even one with an empty list, and carried through
     * JSON as "first_chunk_added".
     */
    private boolean firstChunkAdded = false;
    /**
     * Stored users in arrival order; every id added here is also added to uniqueUsers, which is
     * what duplicate checks consult.
     */
    private final ArrayList<UserInfo> result = Lists.newArrayList();
    private final Set<Long> uniqueUsers = new HashSet<>();
    private boolean disposed = false;
    /**
     * Starts as "custom"; only the three set...Search methods change it, and it is not part of the
     * JSON form.
     */
    private String searchType = "custom";

    public final String phone;
    public final String nick;
    public final String name;
    public final String surName;
    public final boolean online;
    @NotNull
    public final Sex sex;
    public final String city;
    public final String interests;
    public final String regionCode;
    @NotNull
    public final Long ageSince;
    @NotNull
    public final Long ageTo;
    public final Long maritalStatus;

    /**
     * Ages arrive as int and are boxed to Long here, so ageSince and ageTo are never null, while
     * the text fields and maritalStatus may be.
     */
    public SearchParams(String phone, String nick, String name, String surName, @NotNull Sex sex, String city, String interests, String regionCode,
            boolean online, int ageSince, int ageTo, Long maritalStatus) {
        this.ageSince = Long.valueOf(ageSince);
        this.ageTo = Long.valueOf(ageTo);
        this.online = online;
        this.phone = phone;
        this.nick = nick;
        this.name = name;
        this.surName = surName;
        this.sex = sex;
        this.city = city;
        this.interests = interests;
        this.regionCode = regionCode;
        this.maritalStatus = maritalStatus;
    }

    /**
     * Rebuilds a search from the object serialize writes. "id", "age_since", "age_to" and
     * "results" are required and throw JSONException when absent, and the text fields fall back to
     * null. hasMore, duplicates, downloading and searchType keep their defaults.
     */
    public static SearchParams deserialize(JSONObject jsonObject, UsersRepository users) throws JSONException {
        int id              = jsonObject.getInt("id");
        String phone        = jsonObject.optString("phone", null);
        String nick         = jsonObject.optString("nick", null);
        String name         = jsonObject.optString("name", null);
        String surname      = jsonObject.optString("surname", null);
        boolean online      = jsonObject.optBoolean("online");
        // optString without a fallback gives an empty string for a missing key, which findByPref
        // maps to ANY, the same as an unknown code.
        Sex sex             = Sex.findByPref(jsonObject.optString("sex"));
        String city         = jsonObject.optString("city", null);
        String interests    = jsonObject.optString("interests", null);
        String regionCode   = jsonObject.optString("region_code", null);
        int ageSince        = jsonObject.getInt("age_since");
        int ageTo           = jsonObject.getInt("age_to");
        String str          = jsonObject.optString("maritalStatus", null);
        // Marital status travels as text: a missing or empty value becomes null, while non-numeric
        // text makes Long.valueOf throw NumberFormatException.
        Long maritalStatus  = TextUtils.isEmpty(str) ? null : Long.valueOf(str);
        boolean firstChunkAdded = jsonObject.optBoolean("first_chunk_added");

        SearchParams result =
            new SearchParams(phone, nick, name, surname, sex, city, interests, regionCode, online, ageSince, ageTo, maritalStatus);
        result.setId(id);
        result.firstChunkAdded = firstChunkAdded;
        List<UserInfo> chunk = UserInfo.deserializeList(jsonObject.getJSONArray("results"), users);

        result.result.clear();
        result.result.addAll(chunk);
        // Refill the id set from the restored users so later chunks are still checked against
        // them.
        for (UserInfo userInfo : chunk) {
            result.uniqueUsers.add(userInfo.getId());
        }

        return result;
    }

    /**
     * Only raises the flag read by isDisposed; stored users and counters stay as they are.
     */
    public void dispose() {
        disposed = true;
    }

    /**
     * Appends the users in list whose ids are new, in list order, and returns just those. Example:
     * with stored ids {1, 2} and incoming ids [2, 3, 3], it stores 3 once, returns [3] and adds 2
     * to the duplicate count. The object is then saved with its updated state.
     */
    public List<UserInfo> filterDuplicatesAndStore(List<UserInfo> list, boolean hasMore) {
        firstChunkAdded = true;
        final ArrayList<UserInfo> result = this.result;
        int startAddIndex = result.size();
        // Reserve room for the case where every incoming user is new.
        result.ensureCapacity(list.size() + startAddIndex);
        ArrayList<UserInfo> loadedUsers = new ArrayList<UserInfo>();
        for (UserInfo userInfo : list) {
            Long id = userInfo.getId();
            if (!uniqueUsers.contains(id)) {
                this.result.add(userInfo);

                loadedUsers.add(userInfo);

                uniqueUsers.add(id);
            } else {
                duplicates++;
            }
        }

        // The caller's flag replaces the previous value before the object is handed over for
        // saving.
        this.hasMore = hasMore;
        Components.getAppStateComponent().saveCurrentSearch(this);
        return loadedUsers;
    }

    public int getDuplicates() {
        return duplicates;
    }

    public int getId() {
        return id;
    }

    /**
     * Read-only view over the live list, so it also shows users added by later chunks; trying to
     * change it throws UnsupportedOperationException.
     */
    public List<UserInfo> getResult() {
        return Collections.unmodifiableList(result);
    }

    public String getSearchType() {
        return searchType;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * True when any of name, surName, nick or phone is set, even to an empty string, since only
     * null counts as absent.
     */
    public boolean isFellowsSearch() {
        return name != null || surName != null || nick != null || phone != null;
    }

    public boolean isFirstChunkAdded() {
        return firstChunkAdded;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Writes the keys deserialize reads. A null field such as phone goes through JSONObject.put
     * with a null value, which leaves the key out, and deserialize then reads it back as null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject jsonObject   = new JSONObject();
        jsonObject.put("id",                    getId());
        jsonObject.put("phone",                 phone);
        jsonObject.put("nick",                  nick);
        jsonObject.put("name",                  name);
        jsonObject.put("surname",               surName);
        jsonObject.put("online",                online);
        jsonObject.put("sex",                   sex.prefKey);
        jsonObject.put("city",                  city);
        jsonObject.put("interests",             interests);
        jsonObject.put("region_code",           regionCode);
        jsonObject.put("age_since",             ageSince);
        jsonObject.put("age_to",                ageTo);
        // Stored as text; deserialize parses it back with Long.valueOf.
        jsonObject.put("maritalStatus",         maritalStatus == null ? null : String.valueOf(maritalStatus));
        jsonObject.put("first_chunk_added",     firstChunkAdded);
        JSONArray jsonArray     = new JSONArray();
        for (UserInfo userInfo : result) {
            jsonArray.put(userInfo.serialize());
        }
        jsonObject.put("results", jsonArray);
        return jsonObject;
    }

    /**
     * Each of the three search-type setters overwrites the same label, so the last call wins.
     */
    public void setCitySearch() {
        searchType = "city";
    }

    public void setDefaultSearch() {
        searchType = "default";
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterestsSearch() {
        searchType = "interests";
    }

    @Override
    public String toString() {
        return "SearchUserParams{" +
                "phone='" + phone + '\'' +
                ", nick='" + nick + '\'' +
                ", name='" + name + '\'' +
                ", surName='" + surName + '\'' +
                ", online=" + online +
                ", sex=" + sex +
                ", city='" + city + '\'' +
                ", interests='" + interests + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", ageSince=" + ageSince +
                ", ageTo=" + ageTo +
                ", maritalStatus=" + maritalStatus +
                '}';
    }

    /**
     * Sex filter values. Each carries a localization key for its own name, the short code used in
     * JSON by serialize and findByPref, and a localization key for a title.
     */
    public enum Sex {
        MALE("sex_male", "m", "search_title_male"),
        FEMALE("sex_female", "f", "search_title_female"),
        ANY("sex_any", "a", "search_title_any");

        public final String l10nKey;
        public final String prefKey;
        public final String titleL10nKey;

        Sex(String l10nKey, String prefKey, String titleL10nKey) {
            this.l10nKey = l10nKey;
            this.prefKey = prefKey;
            this.titleL10nKey = titleL10nKey;
        }

        /**
         * Maps a stored code back to a value: "m" gives MALE, "f" gives FEMALE, and null or
         * anything else, including "a", gives ANY.
         */
        public static Sex findByPref(String pref) {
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
            // Returns localized text, so SearchParams.toString shows the localized sex rather than
            // the constant name.
            return L10n.localize(l10nKey);
        }
    }
}
