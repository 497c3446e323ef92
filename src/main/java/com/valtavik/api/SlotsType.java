/*
 * Parcelable enum of slot titles keyed by integer code; writeToParcel stores just that code, and
 * createFromParcel rebuilds the constant through fromInt.
 */
package com.valtavik.api;

import android.os.Parcel;
import android.os.Parcelable;

public enum SlotsType implements Parcelable {
	/**
	 * Code 0 is also what fromInt returns for any code with no constant.
	 */
	INVALID(0),
	GENIES(1),
	CLEOPATRA(2),
	BUFFALO(3),
	UNICORN_KINGDOM(4),
	MAYAN_JUNGLE(5),
	DIAMOND_RUSH(6),
	SPANISH_FIESTA(7),
	GEISHA_ROMANCE(8),
	GODS_OF_GREECE(9),
	PIRATES_CAVE(10),
	GRAND_FINAL(11),
	WILD_MONSTERS(12),
	CHINESE_CARNIVAL(13),
	GOLD_COUNTRY(14),
	DIVERS_GOLD(15),
	CLASSIC_FRUITS(19),
	OIL_BOSS(20);

	private final int mValue;

	SlotsType(int value) {
		mValue = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(toInt());
	}

	public static final Creator<SlotsType> CREATOR = new Creator<SlotsType>() {
		@Override
		public SlotsType createFromParcel(Parcel in) {
			return fromInt(in.readInt());
		}

		@Override
		public SlotsType[] newArray(int size) {
			return new SlotsType[size];
		}
	};

	public int toInt() {
		return mValue;
	}

	/**
	 * Linear scan over values(); codes 16 to 18, negatives and anything above 20 have no constant,
	 * so fromInt(17), for example, returns INVALID.
	 */
	public static SlotsType fromInt(int value) {
		for (SlotsType slots : values())
			if (slots.mValue == value)
				return slots;
		return SlotsType.INVALID;
	}
}
