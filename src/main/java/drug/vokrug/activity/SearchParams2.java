/*
 * Holds the criteria of one user search together with the results collected for it so far, and
 * converts both to and from JSON. Each result chunk goes through filterDuplicatesAndStore, which
 * drops users whose id is already in uniqueUsers, appends the rest to result, records hasMore and
 * then saves the whole object through the state component. serialize writes the criteria, id,
 * firstChunkAdded and results. deserialize rebuilds them and refills uniqueUsers from the restored
 * results, so duplicate filtering carries on after a restore. hasMore, duplicates, downloading,
 * disposed and searchType are not written, so they return to their defaults after deserialize.
 */
package drug.vokrug.activity;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.IEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchParams2 implements IEvent {
    public final String phone;
    public final String nick;
    public final String name;
    public final String surName;
    @NotNull
    public final Sex sex;
    public final String city;
    public final String interests;
    public final String regionCode;
    @NotNull
    public final Long ageSince;
    @NotNull
    public final Long ageTo;
    public final boolean online;
    @Nullable
    public final Long maritalStatus;

    /**
     * Replaced by every stored chunk; because it is not serialized, a restored search reports
     * false until the next chunk arrives.
     */
    private boolean hasMore = false;
    private boolean firstChunkAdded = false;
    private final ArrayList<UserInfo> result = Lists.newArrayList();
    /**
     * Ids already stored in result. This set is not serialized; deserialize rebuilds it from the
     * restored results.
     */
    private final Set<Long> uniqueUsers = new HashSet<>();
    private boolean disposed = false;

    /**
     * Stays "custom" unless one of the three setters below replaces it with a fixed label.
     */
    private String searchType = "custom";
    private boolean downloading;
    private int id;
    /**
     * Counts users skipped because their id was already stored, summed over all chunks since
     * construction.
     */
    private int duplicates;

    /**
     * The ages arrive as ints and are boxed to Long, so those fields are never null; a null text
     * criterion means the criterion is unset, which isFellowsSearch relies on.
     */
    public SearchParams2(@Nullable String phone, @Nullable String nick, @Nullable String name, @Nullable String surName, @NotNull Sex sex, @Nullable String city, @Nullable String interests, @Nullable String regionCode, boolean online, int ageSince, int ageTo, @Nullable Long maritalStatus) {
        this.ageSince = (long) ageSince;
        this.ageTo = (long) ageTo;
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

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", getId());
        json.put("phone", phone);
        json.put("nick", nick);
        json.put("name", name);
        json.put("surname", surName);
        json.put("online", online);
        json.put("sex", sex.prefKey);
        json.put("city", city);
        json.put("interests", interests);
        json.put("region_code", regionCode);
        json.put("age_since", ageSince);
        json.put("age_to", ageTo);
        // Stored as a decimal string, for example 3 becomes "3", which deserialize parses back
        // with Long.valueOf; putting null removes the key, which deserialize reads back as null.
        json.put("maritalStatus", maritalStatus == null ? null : String.valueOf(maritalStatus));
        json.put("first_chunk_added", firstChunkAdded);
        JSONArray results = new JSONArray();
        for (UserInfo userInfo : result) {
            results.put(userInfo.serialize());
        }
        json.put("results", results);
        return json;
    }

    public static SearchParams2 deserialize(JSONObject json, UserStorageComponent userStorage) throws JSONException {
        int id = json.getInt("id");
        // The null fallback keeps absent text criteria null instead of turning them into empty
        // strings.
        String phone = json.optString("phone", null);
        String nick = json.optString("nick", null);
        String name = json.optString("name", null);
        String surName = json.optString("surname", null);
        // A missing flag reads as false.
        boolean online = json.optBoolean("online");
        // A missing key yields an empty string, which findByPref maps to ANY.
        Sex sex = Sex.findByPref(json.optString("sex"));
        String city = json.optString("city", null);
        String interests = json.optString("interests", null);
        String regionCode = json.optString("region_code", null);
        // Unlike the other fields, a missing id or age makes getInt throw JSONException, aborting
        // the restore.
        int ageSince = json.getInt("age_since");
        int ageTo = json.getInt("age_to");
        String maritalStatusString = json.optString("maritalStatus", null);
        // A missing or empty value restores to null rather than failing.
        Long maritalStatus = !TextUtils.isEmpty(maritalStatusString) ? Long.valueOf(maritalStatusString) : null;
        boolean firstChunkAdded = json.optBoolean("first_chunk_added");

        SearchParams2 params = new SearchParams2(phone, nick, name, surName, sex, city, interests, regionCode, online, ageSince, ageTo, maritalStatus);
        params.setId(id);
        params.firstChunkAdded = firstChunkAdded;

        JSONArray results = json.getJSONArray("results");
        List<UserInfo> userInfos = UserInfo.deserializeList(results, drug.vokrug.dagger.Components.getUserStorageComponent());
        params.result.clear();
        params.result.addAll(userInfos);
        // Rebuilding the id set makes later chunks skip users already present in the restored
        // results.
        for (UserInfo userInfo : userInfos) {
            params.uniqueUsers.add(userInfo.getId());
        }
        return params;
    }

    /**
     * Returns only the users in this chunk that were new. For example, with stored ids {1, 2} and
     * a chunk with ids [2, 3, 3], it returns [3], leaves result as [1, 2, 3] and adds 2 to
     * duplicates. A repeat inside one chunk is caught because each id joins uniqueUsers as soon as
     * it is stored. An empty chunk still sets firstChunkAdded.
     */
    public List<UserInfo> filterDuplicatesAndStore(List<UserInfo> resultChunk, boolean hasMore) {
        firstChunkAdded = true;
        // Reserves room for the case where every user in the chunk is new.
        result.ensureCapacity(result.size() + resultChunk.size());
        List<UserInfo> users = new ArrayList<>();
        for (UserInfo resultUser : resultChunk) {
            Long id = resultUser.getId();
            if (!uniqueUsers.contains(id)) {
                result.add(resultUser);
                users.add(resultUser);
                uniqueUsers.add(id);
            } else {
                duplicates++;
            }
        }
        this.hasMore = hasMore;
        // Saving after the update makes the stored copy include the new users and firstChunkAdded;
        // this runs on every chunk.
        Components.getStateComponent().saveCurrentSearch(this);
        return users;
    }

    public List<UserInfo> getResult() {
        // A read-only view over the live list, so it also shows chunks added after the call.
        return Collections.unmodifiableList(result);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isFirstChunkAdded() {
        return firstChunkAdded;
    }

    /**
     * True as soon as any identity field is non-null; an empty string counts as set.
     */
    public boolean isFellowsSearch() {
        return name != null
                || surName != null
                || nick != null
                || phone != null;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Only sets the flag; callers learn about it through isDisposed.
     */
    public void dispose() {
        disposed = true;
    }

    @Override
    public String toString() {
        return "SearchParams2{"
                + "phone='" + phone + '\''
                + ", nick='" + nick + '\''
                + ", name='" + name + '\''
                + ", surName='" + surName + '\''
                + ", online=" + online
                + ", sex=" + sex
                + ", city='" + city + '\''
                + ", interests='" + interests + '\''
                + ", regionCode='" + regionCode + '\''
                + ", ageSince=" + ageSince
                + ", ageTo=" + ageTo
                + ", maritalStatus=" + maritalStatus
                + '}';
    }

    public String getSearchType() {
        return searchType;
    }

    public int getDuplicates() {
        return duplicates;
    }

    public void setDefaultSearch() {
        searchType = "default";
    }

    public void setInterestsSearch() {
        searchType = "interests";
    }

    public void setCitySearch() {
        searchType = "city";
    }

    /**
     * prefKey is the value written to and read from JSON, and l10nKey supplies the localized text
     * returned by toString.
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
         * Only "m" and "f" match; for example "x", an empty string or null all give ANY.
         */
        public static Sex findByPref(@Nullable String sex) {
            if (sex == null) return ANY;
            if (sex.equals(MALE.prefKey)) return MALE;
            if (sex.equals(FEMALE.prefKey)) return FEMALE;
            return ANY;
        }

        @Override
        public String toString() {
            // Because of this, the sex shown by SearchParams2.toString is the localized label.
            return L10n.localize(l10nKey);
        }
    }
}
