/*
 * Holds one region's codes, phone prefix and length, type, parent region codes and two flags,
 * built either from a four-part ICollection or from explicit values. Display names are looked up
 * lazily through L10n keys derived from the code and cached per form. Equality and hashing use
 * only the code, while ordering uses the localized short name. addParent and addParents grow the
 * parent list without duplicates after construction.
 */
package drug.vokrug.objects.business;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses raw Comparable, so compareTo must accept any Object and does its own type check.
 */
public class RegionInfo implements Comparable {
	public static final String WORLD_CODE = "world";

	private final String code;
	private final String phonePrefix;
	private String phonePrefixWithPlus;
	private final String payCode;
	private final String isoCode;
	private final long phoneLength;
	private final RegionType regionType;
	private final List<String> parents = new ArrayList<String>();
	private final boolean hasChild;
	private final boolean liveAvailable;
	private String shortName, fullName;

	/**
	 * The collection must yield four arrays in this order: four code strings, two Longs (phone
	 * length, type code), two Booleans (hasChild, liveAvailable), then parent codes. The parent
	 * array may be null, but the Long and Boolean elements are unboxed and must be present.
	 */
	public RegionInfo(ICollection result) {
		Iterator i = result.iterator();

		String[] codes = (String[]) i.next();
		code = codes[0];
		phonePrefix = codes[1];
		payCode = codes[2];
		isoCode = codes[3];

		Long[] params = (Long[]) i.next();
		phoneLength = params[0];
		// Type codes outside 1–4 resolve to COUNTRY through getType.
		regionType = RegionType.getType(params[1].intValue());

		Boolean[] bools = (Boolean[]) i.next();
		hasChild = bools[0];
		liveAvailable = bools[1];

		String[] parents = (String[]) i.next();
		if (parents != null) {
			for (String parent : parents) {
				addParent(parent);
			}
		}
		// Both constructors call this last because the value is derived from phonePrefix; for
		// example, prefix "7" gives "+7".
		setupExtendedPrefix();
	}

	public RegionInfo(String code, String phonePrefix, String payCode, long phoneLength, boolean hasChild, boolean liveAvailable, RegionType regionType, String isoCode) {
		this.code = code;
		this.payCode = payCode;
		this.phoneLength = phoneLength;
		this.phonePrefix = phonePrefix;
		this.hasChild = hasChild;
		this.liveAvailable = liveAvailable;
		this.regionType = regionType;
		this.isoCode = isoCode;

		setupExtendedPrefix();
	}

	private void setupExtendedPrefix() {
		phonePrefixWithPlus = "+" + phonePrefix;
	}

	public String getPhonePrefixWithPlus() {
		return phonePrefixWithPlus;
	}

	/**
	 * For the short form it tries the short key and falls back to the long key when L10n lacks it;
	 * for example, code "xx" tries "region.xx.short", then uses "region.xx".
	 */
	private String internalGetName(boolean shortForm){
		if(shortForm){
			String shortKey = getShortNameL10nKey();
			if(L10n.contains(shortKey)){
				return L10n.localize(shortKey);
			}
		}
		return L10n.localize(getLongNameL10nKey());
	}

	private String getShortNameL10nKey(){
		return getShortNameL10nKey(this.code);
	}


	public String getLongNameL10nKey(){
		return getLongNameL10nKey(this.code);
	}


	public static String getShortNameL10nKey(String code){
		return getLongNameL10nKey(code).concat(".short");
	}


	public static String getLongNameL10nKey(String code){
		return "region.".concat(code);
	}

	/**
	 * Each form is cached in its own field after the first lookup. A null localization is not
	 * cached, so it is looked up again on the next call.
	 */
	public String getName(boolean shortForm) {
		String result;
		if (shortForm) {
			result = shortName;
		} else {
			result = fullName;
		}
		if(result == null) {
			result = internalGetName(shortForm);
			if(shortForm) {
				shortName = result;
			} else {
				fullName = result;
			}
		}
		return result;
	}

	public boolean isWallAvailable() {
		return liveAvailable;
	}

	public boolean hasChild() {
		return hasChild;
	}

	public String getCode() {
		return code;
	}

	public long getPhoneLength() {
		return phoneLength;
	}

	public String getPhonePrefix() {
		return phonePrefix;
	}

	/**
	 * Returns the live list, so changes made through it alter this region's parents.
	 */
	public List<String> getParents() {
		return parents;
	}

	public RegionType getRegionType() {
		return regionType;
	}

	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * Если в этот регион добавить еще один регион в качестве parent
	 */
	public void addParent(String code) {
		// A code already present is ignored, keeping the list free of duplicates in first-added
		// order.
		if (!parents.contains(code)) {
			parents.add(code);
		}
	}

	/**
	 * Если в этот регион добавить еще серию регионов в качестве parents
	 */
	public void addParents(List<String> parents) {
		// A null list is a no-op; its entries go through addParent, so duplicates are dropped.
		if (parents == null) {
			return;
		}
		for (String parent : parents) {
			addParent(parent);
		}
	}

	public String getPayCode() {
		return payCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (!(obj instanceof RegionInfo)) { return false; }

		// Only the code decides equality; hashCode matches it.
		return code.equals(((RegionInfo)obj).code);
	}

	@Override
	public int hashCode() {
		return code.hashCode();
	}

	@Override
	public String toString() {
		return "Region [" + this.code + "]: " + this.getName(true);
	}

	/**
	 * Null or non-RegionInfo arguments, and missing names, compare as 0. Ordering is by localized
	 * short name, so two regions with different codes but the same name also compare as 0.
	 */
	@Override
	public int compareTo(Object obj) {
		if(obj == null || !(obj instanceof RegionInfo)) return 0;
		RegionInfo region = (RegionInfo) obj;
		String nameLeft = getName(true);
		String nameRight = region.getName(true);

		if (nameLeft == null || nameRight == null) return 0;
		return nameLeft.compareTo(nameRight);
	}

	/**
	 * Тип региона; неизвестный код считается страной.
	 */
	public enum RegionType {
		CONTINENT(1), COUNTRY(2), REGION(3), CITY(4);
		private final int code;

		private RegionType(int code) {
			this.code = code;
		}

		public int getTypeCode() {
			return this.code;
		}

		/**
		 * Maps each code to the constant with the same code, so getType(c.getTypeCode()) returns
		 * c; for example, 0 or 5 give COUNTRY.
		 */
		public static RegionType getType(int typeCode) {
			switch(typeCode) {
				case 1: return CONTINENT;
				case 2: return COUNTRY;
				case 3: return REGION;
				case 4: return CITY;
			}
			return COUNTRY;
		}
	}
}
