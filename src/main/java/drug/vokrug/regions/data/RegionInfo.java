/*
 * Describes one region: its phone, payment and ISO codes, its phone length, its level in a
 * continent, country, region, city hierarchy, two flags and the codes of its parents. It can be
 * built from explicit arguments or from a collection whose four entries arrive in a fixed order.
 * Both paths fill the same final fields and then derive the plus-prefixed phone prefix. Identity
 * rests on the code alone, and the parent list holds no repeats.
 */
package drug.vokrug.regions.data;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.util.ArrayList;
import java.util.List;

public class RegionInfo {
	public static final String WORLD_CODE = "world";
	private final String code;
	private final String phonePrefix;
	private final String payCode;
	private final String isoCode;
	private final long phoneLength;
	private final RegionType regionType;
	private final boolean hasChild;
	private final boolean liveAvailable;
	/**
	 * Not final because setupExtendedPrefix fills it after phonePrefix is set; for example, prefix
	 * "12" gives "+12".
	 */
	private String phonePrefixWithPlus;
	/**
	 * Parent codes in insertion order, without duplicates; getParents returns this same list, so
	 * edits made through it change the region.
	 */
	private final List<String> parents = new ArrayList<>();

	public RegionInfo(String code, String phonePrefix, String payCode,
					  long phoneLength, boolean hasChild, boolean liveAvailable,
					  RegionType regionType, String isoCode) {
		this.code = code;
		this.payCode = payCode;
		this.phoneLength = phoneLength;
		this.phonePrefix = phonePrefix;
		this.hasChild = hasChild;
		this.liveAvailable = liveAvailable;
		this.regionType = regionType;
		this.isoCode = isoCode;
		// Must come after phonePrefix is assigned, because the helper reads that field.
		setupExtendedPrefix();
	}

	/**
	 * Builds the phone prefix with a leading plus sign.
	 */
	private void setupExtendedPrefix() {
		this.phonePrefixWithPlus = "+" + this.phonePrefix;
	}

	/**
	 * Uses a linear contains check based on equals, so a repeated code is silently skipped.
	 */
	public void addParent(String parentCode) {
		if (!parents.contains(parentCode)) {
			parents.add(parentCode);
		}
	}

	public void addParents(List<String> parents) {
		// A null list is ignored rather than failing, and repeats inside the list are dropped by
		// addParent.
		if (parents == null) {
			return;
		}

		for (String parent : parents) {
			addParent(parent);
		}
	}

	/**
	 * Two regions are equal exactly when their codes are equal, whatever their other fields;
	 * hashCode below uses the same code, so the two agree in hash-based collections.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}

		if (!(object instanceof RegionInfo)) {
			return false;
		}

		return (code.equals(((RegionInfo) object).code));
	}

	@Override
	public int hashCode() {
		return code.hashCode();
	}

	public String getCode() { return code; }
	public String getIsoCode() { return isoCode; }
	public List<String> getParents() { return parents; }
	public String getPayCode() { return payCode; }
	public long getPhoneLength() { return phoneLength; }
	public String getPhonePrefix() { return phonePrefix; }
	public String getPhonePrefixWithPlus() { return phonePrefixWithPlus; }
	public RegionType getRegionType() { return regionType; }
	public boolean hasChild() { return hasChild; }
	public boolean isWallAvailable() { return liveAvailable; }

	@Override
	public String toString() {
		return "Region [" + code + "]: ";
	}

	public enum RegionType {
		CONTINENT(1),
		COUNTRY(2),
		REGION(3),
		CITY(4);

		private final int typeCode;

		RegionType(int typeCode) {
			this.typeCode = typeCode;
		}

		/**
		 * Maps 1, 3 and 4 to their constants and every other value, including 2 and unknown codes
		 * such as 0 or 9, to COUNTRY.
		 */
		public static RegionType getType(int typeCode) {
			switch (typeCode) {
				case 1:
					return CONTINENT;
				case 3:
					return REGION;
				case 4:
					return CITY;
				default:
					return COUNTRY;
			}
		}

		public int getTypeCode() {
			return typeCode;
		}

	}

	/**
	 * Reads four entries in this order: a String array of code, phone prefix, pay code and ISO
	 * code; a Long array of phone length and type code; a Boolean array of the two flags; and an
	 * array of parent codes that may be null. Other element types fail the casts, and null numbers
	 * or flags fail on unboxing.
	 */
	public RegionInfo(ICollection responses) {
		Iterator iterator = responses.iterator();
		String[] res = (String[]) iterator.next();
		code = res[0];
		phonePrefix = res[1];
		payCode = res[2];
		isoCode = res[3];
		Long[] valuesLong = (Long[]) iterator.next();
		phoneLength = valuesLong[0];
		// The Long is narrowed to int before the lookup, so 4 gives CITY.
		regionType = RegionType.getType(valuesLong[1].intValue());
		Boolean[] valuesBoolean = (Boolean[]) iterator.next();
		hasChild = valuesBoolean[0];
		liveAvailable = valuesBoolean[1];

		String[] parentRegionCodes = (String[]) iterator.next();
		if (parentRegionCodes != null) {
			for (String parentCode : parentRegionCodes) {
				addParent(parentCode);
			}
		}
		// Runs last, once phonePrefix has been read from the first array.
		setupExtendedPrefix();
	}
}
