/*
 * Central length limits for text input. Each array holds one Android LengthFilter, ready to pass
 * to a text field's setFilters, and the int constants repeat those caps and add minimums for
 * validation code. A LengthFilter only blocks input past its maximum, so minimums exist solely as
 * ints.
 */
package drug.vokrug.system;

import android.text.InputFilter;

public class InputFilters {

	/**
	 * The cap appears twice, here and in NOTE_MAX_CHARACTERS_NUMBER (140), so the two must change
	 * together; the same holds for every other array and constant pair.
	 */
	public static final InputFilter[] NOTE =         {new InputFilter.LengthFilter(140)};

	public static final InputFilter[] PHONE_NUMBER =  {new InputFilter.LengthFilter(14)};
	public static final InputFilter[] PASSWORD =     {new InputFilter.LengthFilter(6)};
	public static final InputFilter[] NICK =         {new InputFilter.LengthFilter(15)};
	public static final InputFilter[] NAME =         {new InputFilter.LengthFilter(15)};
	public static final InputFilter[] SURNAME =      {new InputFilter.LengthFilter(15)};

	public static final InputFilter[] COMPANY_TITLE = {new InputFilter.LengthFilter(15)};
	public static final InputFilter[] COMPANY_DESCRIPTION = {new InputFilter.LengthFilter(500)};

	public static final InputFilter[] CITY =         {new InputFilter.LengthFilter(25)};
	public static final InputFilter[] WEBSITE =      {new InputFilter.LengthFilter(25)};
	public static final InputFilter[] ADDRESS =      {new InputFilter.LengthFilter(50)};
	public static final InputFilter[] DESCRIPTION =  {new InputFilter.LengthFilter(500)};
	public static final InputFilter[] TAGS =         {new InputFilter.LengthFilter(255)};

	public static final int NOTE_MAX_CHARACTERS_NUMBER =           140;
	public static final int PHONE_NUMBER_MAX_CHARACTERS_NUMBER =   14;
	/**
	 * Minimums such as 9 characters for a phone number have no matching filter and must be checked
	 * by the caller.
	 */
	public static final int PHONE_NUMBER_MIN_CHARACTERS_NUMBER =   9;
	public static final int PASSWORD_CHARACTERS_NUMBER =           6;
	public static final int NICK_MAX_CHARACTERS_NUMBER =           15;
	public static final int NICK_MIN_CHARACTERS_NUMBER =           3;
	public static final int NAME_MAX_CHARACTERS_NUMBER =           15;
	public static final int SURNAME_MAX_CHARACTERS_NUMBER =        15;

	public static final int COMPANY_TITLE_MAX_CHARACTER_NUMBER =  15;
	public static final int COMPANY_DESCRIPTION_MAX_CHARACTER_NUMBER = 500;
	/**
	 * Working hours get only this int limit, with no filter array.
	 */
	public static final int WORKING_HOURS_MAX_CHARACTER_NUMBER =  50;

	public static final int CITY_MAX_CHARACTERS_NUMBER =		  	25;
	public static final int CITY_MIN_CHARACTERS_NUMBER =		  	1;
	public static final int WEBSITE_MAX_CHARACTERS_NUMBER =		  25;
	public static final int ADDRESS_MAX_CHARACTERS_NUMBER =		  50;
	public static final int DESCRIPTION_MAX_CHARACTERS_NUMBER =	  500;
	public static final int TAGS_MAX_CHARACTERS_NUMBER =          255;

}
