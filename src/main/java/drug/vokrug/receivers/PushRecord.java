/*
 * Holds one push event as a PushType plus a ContentValues map of sender and message fields, filled
 * by the caller after construction. isValid checks the fields that type needs. The static helpers
 * group, filter and count record lists; PushReceiver uses them to decide which notifications to
 * show and how to word them.
 */
package drug.vokrug.receivers;

import android.content.ContentValues;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushRecord {
	private PushType type;
	private ContentValues values;

	private static void log(String msg) {
		Log.d("PushStorage", msg);
	}

	/**
	 * Any failure of valueOf, including a null name, is rethrown as IllegalArgumentException; the
	 * values start empty.
	 */
	public PushRecord(String typeString) {
		try {
			type = PushType.valueOf(typeString);
		} catch (Throwable e) {
			throw new IllegalArgumentException(e);
		}

		values = new ContentValues();
	}

	public PushType getType() { return type; }
	public ContentValues getValues() {return values;}

	/**
	 * MESSAGE and VOTE need non-empty text, and a GUEST counter must parse when present. Every
	 * type then needs user_id and user_photo_id of at least 0, a non-empty nick and sex, and an
	 * age above 0.
	 */
	public boolean isValid() {
		switch(type) {
			case MESSAGE:
        	case VOTE:
        		if(values.getAsString("message_text") == null || values.getAsString("message_text").length() == 0) return false;
        		break;
        	case GUEST:
        		// A missing counter passes; one that is present but cannot be parsed returns
        		// false, the current value of this flag.
        		boolean isCounterValid = values.get("message_counter") == null;
        		if (!isCounterValid)
					try {
						Long.parseLong(values.getAsString("message_counter"));
					} catch (Throwable ignored) {
						return isCounterValid;
					}
				break;
		}

		return values.getAsLong("user_id") != null && values.getAsLong("user_id") >= 0
		&& values.getAsString("user_nick") != null && values.getAsString("user_nick").length() > 0
		&& values.getAsLong("user_photo_id") != null && values.getAsLong("user_photo_id") >= 0
		&& values.getAsString("user_sex") != null && values.getAsString("user_sex").length() > 0
		&& values.getAsLong("user_age") != null && values.getAsLong("user_age") > 0;

	}

	public static Set<Long> getUserIds(List<PushRecord> records,EnumSet<PushType> allowedType) {
		// LinkedHashSet drops duplicate ids and keeps first-seen order; a null type set accepts
		// every type.
		Set<Long> result = new LinkedHashSet<Long>();
		for(PushRecord r : records) {
			if(allowedType != null) {
				if(allowedType.contains(r.getType())) result.add(r.getValues().getAsLong("user_id"));
				continue;
			}
			result.add(r.getValues().getAsLong("user_id"));
		}

		return result;
	}

	/**
	 * One sender still counts as several when a GUEST record has a counter above 1; for example, a
	 * counter of 3 returns true.
	 */
	public static boolean hasMultipleSenders(List<PushRecord> records,EnumSet<PushType> allowedTypes) {
		if(getUserIds(records, allowedTypes).size() > 1) return true;

		for(PushRecord r : records) {
			if(allowedTypes != null)
				if(!allowedTypes.contains(r.getType()))
					continue;

			if(r.getType() == PushType.GUEST &&
				r.getValues().getAsLong("message_counter") != null &&
				r.getValues().getAsLong("message_counter") > 0 &&
				r.getValues().getAsLong("message_counter").intValue() > 1) {
				return true;
			}
		}
		return false;
	}

	public static List<PushRecord> filterByUser(List<PushRecord> records,Long userId, EnumSet<PushType> allowedTypes) {
		List<PushRecord> result = new ArrayList<PushRecord>();
		for(PushRecord r : records) {
			// Long.equals compares the boxed ids by value, not by reference.
			if(r.getValues().getAsLong("user_id").equals(userId)) {
				if(allowedTypes.contains(r.getType()))
					result.add(r);
			}
		}
		return result;
	}

	public static List<PushRecord> filterByType(List<PushRecord> records, EnumSet<PushType> allowedTypes) {
		log("recordsFilterByType() -> ");
		List<PushRecord> result = new ArrayList<PushRecord>();
		for(PushRecord r : records) {
			if(allowedTypes.contains(r.getType()))
				result.add(r);
		}
		return result;
	}

	/**
	 * Each record adds 1, except a GUEST record with a positive counter, which adds that counter.
	 * Example: guests with counters 3 and null give 4.
	 */
	public static EnumMap<PushType, Integer> countByType(List<PushRecord> records) {
		EnumMap<PushType, Integer> result = new EnumMap<PushType, Integer>(PushType.class);

		for(PushRecord record : records) {
			PushType type = record.getType();
			int counter = 1;
			if(type == PushType.GUEST &&
					record.getValues().getAsLong("message_counter") != null &&
					record.getValues().getAsLong("message_counter") > 0) {
				counter = record.getValues().getAsLong("message_counter").intValue();
			}
			if(result.containsKey(type)) {
				counter = result.get(type) + counter;
				result.put(type, counter);
			}
			else result.put(type, counter);
		}


		return result;
	}

	/**
	 * Returns null when no record has the type.
	 */
	public static PushRecord findFirstOfType(List<PushRecord> records, PushType type) {
		PushRecord result = null;
		for(PushRecord r : records) {
			if(r.getType() == type) {
				result = r;
				break;
			}
		}
		return result;
	}

	// the type with the lowest ordinal wins
	public static PushType getHighestPriority(List<PushRecord> records) {
		// Null for an empty list; among records of equal ordinal the earlier one is kept.
		PushType result = null;
		for(PushRecord r : records) {
		result = result != null &&
				r.getType().ordinal() >= result.ordinal() ? result : r.getType();
		}
		return result;
	}
}
