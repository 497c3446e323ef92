/*
 * Persists the signed-in user's profile, saved credentials, server address list, current search
 * and several flags in one private SharedPreferences file, so they survive process restarts. Each
 * setter writes through its own editor with commit(), which writes synchronously. Each getter
 * reads straight from the preferences with a fixed default, so there is no in-memory copy to keep
 * in sync. setUser writes or wipes the whole user block at once, while credentials, money, the
 * moderator flag, addresses and the time shift are written separately. destroy wipes every key in
 * the file.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.utils.crash.CrashCollector;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@ApplicationScope
public class StateComponent extends CoreComponent {
	/**
	 * Name of the preference file; changing it leaves everything already saved under the old name
	 * unread.
	 */
	private static final String PREFS_NAME = "CoreStatePrefs";

	public static final String USER_PAYER_TYPE = "PAYER_TYPE";
	private static final String USER_ID = "userId";
	private static final String USER_PHOTO_ID = "userPhotoID";
	private static final String USER_AUTH_INFO = "auth_info";
	private static final String SERVER_TIME_SHIFT = "serverTimeShift";
	private static final String ADDRESS_LIST = "addresses";
	private static final String USER_NICK = "userNick";
	private static final String USER_CITY = "userCity";
	private static final String USER_COUNTRY = "userCountry";
	private static final String USER_BADGE = "userBadge";
	private static final String PREF_CURRENT_USER_MONEY = "current_user_money";
	private static final String PREF_IS_MODERATOR = "IS_MODERATOR";
	private static final String USER_LOGIN_COUNT = "loginCount";
	private static final String USER_REGION = "userRegion";
	private static final String USER_AGE = "userAge";
	private static final String USER_SEX = "userSex";
	private static final String NEED_RELOGIN = "needRelogin";

	private final SharedPreferences prefs;
	
	@Inject
	public StateComponent(Context appContext) {
		super();
		prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public void destroy() {
		// Clears every key in the file, not only the user keys that setUser removes.
		prefs.edit().clear().commit();
	}
	
	public boolean getNeedRelogin() {
	    return prefs.getBoolean(NEED_RELOGIN, false);
	}

	public void setNeedRelogin(boolean needRelogin) {
	    prefs.edit().putBoolean(NEED_RELOGIN, needRelogin).commit();
	}

	/**
	 * Reports whether setAddresses has stored a list; getAddresses alone cannot tell, because a
	 * missing key reads as an empty string.
	 */
	boolean hasSavedAddresses() {
	    return prefs.contains(ADDRESS_LIST);
	}

	ISocketAddress[] getAddresses() {
	    // Entries are separated by ";" in the order setAddresses wrote them, and each piece is
	    // parsed back by SocketAddress.valueOf.
	    String[] addressList = prefs.getString(ADDRESS_LIST, "").split(";");
	    ISocketAddress[] list = new ISocketAddress[addressList.length];

	    int i = 0;
	    for (String address : addressList) {
	    	list[i++] = SocketAddress.valueOf(address);
	    }

	    return list;
	}

	void setAddresses(ISocketAddress[] addresses) {
		// A null array removes the key, so hasSavedAddresses turns false.
		if(addresses == null){
			prefs.edit().remove(ADDRESS_LIST).commit();
			return;
		}
		
		String list = "";
	    for (ISocketAddress address : addresses) {
            list += ";" + address.toString();
	    }

	    // The loop puts a separator before every entry, so for addresses A and B it builds ";A;B",
	    // and substring(1) drops the leading one to give "A;B".
	    list = list.substring(1);
	    prefs.edit().putString(ADDRESS_LIST, list).commit();
	}
	
	public boolean hasSavedUser(){
		// True only after setUser ran with a positive id, since its other branch removes this key.
		return prefs.contains(USER_ID);
	}
	
	long getUserId(){
		return prefs.getLong(USER_ID, 0);
	}

	long getUserPhotoId() {
        return prefs.getLong(USER_PHOTO_ID, 0);
    }

	long getServerTimeShift(){
		return prefs.getLong(SERVER_TIME_SHIFT, 0);
	}

	String getUserCountry(){
		// Unlike the other string getters, a missing country comes back as null rather than "".
		return prefs.getString(USER_COUNTRY, null);
	}
	
	public void setServerTimeShift(long timeShift){
		prefs.edit().putLong(SERVER_TIME_SHIFT, timeShift).commit();
	}

	String getUserNick(){
		return prefs.getString(USER_NICK, "");
	}

	int getUserAge() {
		return prefs.getInt(USER_AGE, 0);
	}

	String getUserSex() {
		return prefs.getString(USER_SEX, "");
	}

	@Nullable
	public AuthCredentials getAuthCredentials() {
		String credentials = prefs.getString(USER_AUTH_INFO, "");
		// An empty or missing value means no credentials were saved; malformed JSON is also
		// reported as null instead of throwing.
		if (TextUtils.isEmpty(credentials))
			return null;
		try {
			return AuthCredentials.deserialize(new JSONObject(credentials));
		} catch (JSONException e) {
			return null;
		}
	}

	String getUserRegion() {
	    return prefs.getString(USER_REGION, "");
	}

	public void setUser(long id, String regionId, CurrentUserInfo user){
		// Any id above zero stores the full profile, and then user must be non-null because its
		// getters are called; zero or negative ids take the else branch, which ignores user.
		if(id > 0){
			prefs.edit().putLong(USER_ID, id).putString(USER_REGION, regionId).putLong(USER_PHOTO_ID, user.getPhotoId())
				.putString(USER_NICK, user.getNick()).putString(USER_CITY, user.getCity()).putString(USER_COUNTRY, user.getCountry())
				.putLong(USER_BADGE, user.getBadgeId()).putLong(USER_LOGIN_COUNT, user.getLoginCount())
				.putLong(USER_PAYER_TYPE, user.getPayerType()).putString(USER_SEX, user.getSex())
				.putInt(USER_AGE, user.getAge(false)).commit();
		}else{
			// Also removes the credentials written by saveAuthInfo, but leaves money, the
			// moderator flag, the relogin flag, addresses, the time shift and the current search
			// in place.
			prefs.edit().remove(USER_ID).remove(USER_REGION).remove(USER_AUTH_INFO).remove(USER_PHOTO_ID)
				.remove(USER_NICK).remove(USER_CITY).remove(USER_BADGE).remove(USER_COUNTRY)
				.remove(USER_LOGIN_COUNT).remove(USER_PAYER_TYPE).remove(USER_SEX)
				.remove(USER_AGE).commit();
		}
	}
	
	public void saveCurrentSearch(SearchParams2 sp){
		try {
		    // A null search clears the stored one, so getCurrentSearch returns null afterwards.
		    if(sp == null){
		    	prefs.edit().remove("current_search").commit();
		    }else{
    			JSONObject obj = sp.serialize();
    			prefs.edit().putString("current_search", obj.toString()).commit();
		    }
        } catch (JSONException e) {
	        // A serialization failure leaves the previously stored search unchanged.
	        CrashCollector.logException(e);
        }
	}
	
	public SearchParams2 getCurrentSearch(UserStorageComponent component){
		try {
			// With no search stored the value is "", new JSONObject("") throws JSONException, and
			// the method returns null.
			String value = prefs.getString("current_search", "");
			JSONObject obj = new JSONObject(value);
			return SearchParams2.deserialize(obj, component);
		} catch (JSONException e) {
			return null;
		}
	}
	
	public void saveAuthInfo(AuthCredentials auth) {
		prefs.edit().putString(USER_AUTH_INFO, auth.serialize().toString()).commit();
	}

	public long getCurrentUserMoney() {
	    // -1 means no balance has been stored yet.
	    return prefs.getLong(PREF_CURRENT_USER_MONEY, -1);
	}
	
	public void setCurrentUserMoney(long money) {
	    prefs.edit().putLong(PREF_CURRENT_USER_MONEY, money).commit();
	}
	
	public void setIsModerator(boolean isModerator) {
        prefs.edit().putBoolean(PREF_IS_MODERATOR, isModerator).commit();
    }
	
	public boolean isModerator() {
	    return prefs.getBoolean(PREF_IS_MODERATOR, false);
	}

	public String getUserCity() {
	    return prefs.getString(USER_CITY, "");
	}

	public long getUserLoginCount() {
	    return prefs.getLong(USER_LOGIN_COUNT, 0);
	}

	public long getUserBadge() {
	    return prefs.getLong(USER_BADGE, 0);
	}
	
    public long getLong(String key) {
        // Reads any long key in this file, returning -1 when it is absent; setLong writes the
        // matching key.
        return prefs.getLong(key, -1);
    }
    
    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }
}
