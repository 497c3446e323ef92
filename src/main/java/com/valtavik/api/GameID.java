/*
 * Parcelable enum of game kinds, each tied to a fixed integer code; only that code is written to a
 * Parcel, and reading maps it back through fromInt.
 */
package com.valtavik.api;

import android.os.Parcel;
import android.os.Parcelable;

public enum GameID implements Parcelable
{
	INVALID(-1),
	POKER(0),
	ROULETTE(1),
	BLACKJACK(2),
	BACCARAT(3),
	OMAHA(4),
	CRAPS(7),
	TCPOKER(8),
	SBPOKER(9),
	SLOTS(11),
	TEENPATTI(12);

	private final int mValue;

	GameID(int value)
	{
		mValue = value;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(toInt());
	}

	public static final Creator<GameID> CREATOR = new Creator<GameID>()
	{
		@Override
		public GameID createFromParcel(Parcel in)
		{
			return GameID.fromInt(in.readInt());
		}

		@Override
		public GameID[] newArray(int size)
		{
			return new GameID[size];
		}
	};

	public int toInt()
	{
		return mValue;
	}

	/**
	 * Linear scan over values(); any unmatched code, such as 5, 6 or 10, returns POKER rather than
	 * INVALID, so a bad value read from a Parcel becomes POKER.
	 */
	public static GameID fromInt(int value)
	{
		for (GameID slots : values())
			if (slots.mValue == value)
				return slots;
		return GameID.POKER;
	}
}
