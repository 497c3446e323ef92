/*
 * Collects what the UI must refresh: a map from user id to an OR of UPDATE_ flag bits, with -1 as
 * the key for changes tied to no user, plus a map from message type to one parameter. Batches are
 * built with chained add calls, merged with addAll, compared with intersect and handed to
 * ClientCore by raiseUpdate.
 */
package drug.vokrug.objects.system;

import drug.vokrug.system.ClientCore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Определяет обновления, которые требуется внести в окружающий мир.
 * 
 * 
 */
public class Updates {
	/**
	 * Message type ids used as keys of the messages map; each is stored with one parameter, such
	 * as the MSG_PARAM_ values.
	 */
	public static final int MSG_TYPE_VOTE = 1;
	public static final int MSG_TYPE_LIVE = 2;
	public static final int MSG_TYPE_PRESENT = 3;
	public static final int MSG_TYPE_UNBLOCK_PHOTO = 4;
	public static final int MSG_TYPE_MEETINGS = 5;
	public static final int MSG_TYPE_SMS = 6;
	public static final int MSG_TYPE_PHOTO_ROTATE = 10;
	public static final int MSG_TYPE_AVA_STATE_CHANGED = 11;
	public static final int MSG_TYPE_LIVE_STATE_CHANGED = 12;
	public static final int MSG_TYPE_ERROR_PAYMENT_BY_SMS = 13;
	public static final int MSG_TYPE_CHECKOUT_PAYMENT_SUCCESS = 14;
	public static final int MSG_TYPE_CHECKOUT_REFUND_SUCCESS = 15;
	public static final int MSG_TYPE_CHECKOUT_WILL_PROCCESSED = 16;
	public static final int MSG_TYPE_CHECKOUT_SERVICE_SUCCESS = 17;
	public static final int MSG_TYPE_SHOW_FRESH_FAMILIARS = 18;
	public static final int MSG_VALUE_EMPTY = 0;
	public static final int MSG_PARAM_OK = 1;
	public static final int MSG_PARAM_NO_MONEY = 2;
	public static final int MSG_PARAM_ERROR = 3;

	/**
	 * Update flags are separate bits, so several can be ORed into one int per user; zero means
	 * nothing to refresh.
	 */
	private static final int UPDATE_NOTHING = 0;
	public static final int UPDATE_LIVE_CHAT = 2;
	public static final int UPDATE_FRIENDS = 4;
	public static final int UPDATE_EVENTS = 8;
	public static final int UPDATE_RATING = 16;
	public static final int UPDATE_MESSAGES = 32;
	public static final int UPDATE_MESSAGES_HISTORY = 64;
	public static final int UPDATE_USER_PROFILE = 128;
	public static final int UPDATE_USER_AVATAR = 256;
	public static final int UPDATE_PRESENT_PICTURE = 512;
	public static final int UPDATE_BLUETOOTH = 2048;
	public static final int UPDATE_TAB_NOTIFICATIONS = 4096;
	
	public static final int UPDATE_BAN = 8192;
	public static final int UPDATE_FRIENDSHIP_WAS_SENDED = 16384;
	public static final int UPDATE_SYS_LOG = 32768;
	public static final int UPDATE_NOTIFICATIONS = 65536;
	public static final int UPDATE_REGIONS = 262144;
	public static final int UPDATE_SMILES = 131072;
	/**
	 * Точка из которой стартуем с указанием обновить все
	 */
	public static final int UPDATE_ALL = Integer.MAX_VALUE;

	/**
	 * Для проброса событий, которые не привязаны к конкретным пользователям -
	 * типа поиск
	 */
	public static final Long NOT_USER_UPDATE = -1L;

	/**
	 * User id, or NOT_USER_UPDATE, mapped to the OR of all flags added for it.
	 */
	private final Map<Long, Integer> updates;
	/**
	 * Message type mapped to its latest parameter; a later add for the same type replaces the
	 * earlier one.
	 */
	private final Map<Integer, Integer> messages;

	public Updates() {
		updates = new HashMap<Long, Integer>();
		messages = new HashMap<Integer, Integer>();
	}

	public static Updates getUpdateAll()
	{
		// The non-user entry has every bit set, so this batch intersects any other batch that has
		// a non-user flag.
		return (new Updates()).addNonUserUpdate(UPDATE_ALL);
	}

	public Updates addMessage(Integer typeId, Integer param)
	{
		if (messages.containsKey(typeId))
			messages.remove(typeId);
		messages.put(typeId, param);
		return this;
	}
	public Updates addUpdate(Long id, int flagUpdate)
	{
		// Flags accumulate: adding UPDATE_FRIENDS (4) and then UPDATE_EVENTS (8) for user 7 stores
		// 12.
		if (!updates.containsKey(id))
			updates.put(id, flagUpdate);
		else
			updates.put(id, updates.remove(id) | flagUpdate);
		return this;
	}
	public Updates addNonUserUpdate(int flagUpdate)
	{
		return addUpdate(NOT_USER_UPDATE, flagUpdate);
	}
	public int getNonUserUpdates()
	{
		return getUpdatesForUser(NOT_USER_UPDATE);
	}

	public Set<Long> getUserList()
	{
		// A copy of the keys, so removing the non-user key leaves the map untouched.
		Set<Long> res = new HashSet<Long>(updates.keySet());
		if (res.contains(NOT_USER_UPDATE))
			res.remove(NOT_USER_UPDATE);
		return res;
	}
	public boolean containsUsersUpdate() {
		for (Long u : getUserList()) {
			// True as soon as any real user has the profile (128) or avatar (256) bit; the
			// non-user entry is not checked.
			if (((updates.get(u) & UPDATE_USER_PROFILE) | (updates.get(u) & UPDATE_USER_AVATAR)) != 0) {
				return true;
			}
		}
		return false;
	}
	public int getUpdatesForUser(Long userid)
	{
		Integer res = updates.get(userid);
		// Ids with no entry yield 0 rather than null.
		return res != null ? res : UPDATE_NOTHING;
	}

	public boolean isEmpty() {
		return updates.isEmpty() && messages.isEmpty();
	}

	/**
	 * Messages from other overwrite same-typed ones here, while update flags are ORed in; a null
	 * argument changes nothing.
	 */
	public Updates addAll(Updates other) {
		if (other != null){
			Iterator<Integer> iterator = other.messages.keySet().iterator();
			while(iterator.hasNext()){
				Integer i = iterator.next();
				addMessage(i, other.messages.get(i));
			}
			Iterator<Long> iterator2 = other.updates.keySet().iterator();
			while(iterator2.hasNext()){
				Long j = iterator2.next();
				addUpdate(j, other.updates.get(j));
			}
		}
		return this;
	}

	public boolean hasMessagesForShow() {
		return !messages.isEmpty();
	}

	public Map<Integer, Integer> getMessages() {
		// The live map is returned, so changes by the caller alter this object.
		return messages;
	}

	/**
	 * Есть ли в другом объекте списка изменения аналогичные текущему.
	 */
	public boolean intersect(Updates other) {
		// Batches overlap if they share a bit for the non-user entry, for the same user, or in the
		// parameter of the same message type; e.g. user 7 with 12 here and 4 there gives 12 & 4 =
		// 4, so true.
		if ((getNonUserUpdates() & other.getNonUserUpdates()) != UPDATE_NOTHING){
			return true;
		}
		for(Long i:getUserList()){
			int s = getUpdatesForUser(i);
			if ((s & other.getUpdatesForUser(i)) != UPDATE_NOTHING){
				return true;
			}
		}

		for(Integer m:messages.keySet()){
			int s = messages.get(m);
			Integer o = other.messages.get(m);
			if (o != null && (s & o) != 0){
				return true;
			}
		}

		return false;
	}

	public void raiseUpdate(){
		// Without a ClientCore instance nothing is dispatched.
		if(ClientCore.getInstance() != null){
			ClientCore.getInstance().updateUI(this);
		}
	}
	
}
