package com.prirovel.mobile.verification;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;

/**
 * Helps you determine the inner-workings of the phone. For example, you can retrieve the country
 * the phone is located in and the user's phone number.
 */
public class PhoneNumberUtil {
    private static final String LOG_TAG = PhoneNumberUtil.class.getSimpleName();

    /**
     * Maps uppercase ISO 3166 alpha-2 codes to dialing prefixes. Several regions share a prefix
     * (e.g. "US", "CA", "PR" all map to "1"), so a prefix does not identify a country.
     */
    private static final HashMap<String, String> countryCodes = new HashMap<String, String>();

    private TelephonyManager telephonyManager;
    private Logger logger = null;

    /**
     * Package-private constructor; only this one sets a logger, so errors go unlogged when the
     * public Context constructor is used.
     */
    PhoneNumberUtil(TelephonyManager telephonyManager, Logger logger) {
        this.telephonyManager = telephonyManager;
        this.logger = logger;
    }

    static {
        countryCodes.put("AF", "93"); // AFGHANISTAN

        countryCodes.put("AL", "355"); // ALBANIA

        countryCodes.put("DZ", "213"); // ALGERIA

        countryCodes.put("AD", "376"); // ANDORRA

        countryCodes.put("AO", "244"); // ANGOLA

        countryCodes.put("AQ", "672"); // ANTARCTICA

        countryCodes.put("AR", "54"); // ARGENTINA

        countryCodes.put("AM", "374"); // ARMENIA

        countryCodes.put("AW", "297"); // ARUBA

        countryCodes.put("AU", "61"); // AUSTRALIA

        countryCodes.put("AT", "43"); // AUSTRIA

        countryCodes.put("AZ", "994"); // AZERBAIJAN

        countryCodes.put("BH", "973"); // BAHRAIN

        countryCodes.put("BD", "880"); // BANGLADESH

        countryCodes.put("BY", "375"); // BELARUS

        countryCodes.put("BE", "32"); // BELGIUM

        countryCodes.put("BZ", "501"); // BELIZE

        countryCodes.put("BJ", "229"); // BENIN

        countryCodes.put("BT", "975"); // BHUTAN

        countryCodes.put("BO", "591"); // BOLIVIA

        countryCodes.put("BA", "387"); // BOSNIA AND HERZEGOVINA

        countryCodes.put("BW", "267"); // BOTSWANA

        countryCodes.put("BR", "55"); // BRAZIL

        countryCodes.put("BN", "673"); // BRUNEI

        countryCodes.put("BG", "359"); // BULGARIA

        countryCodes.put("BF", "226"); // BURKINA FASO

        countryCodes.put("MM", "95"); // BURMA (MYANMAR)

        countryCodes.put("BI", "257"); // BURUNDI

        countryCodes.put("KH", "855"); // CAMBODIA

        countryCodes.put("CM", "237"); // CAMEROON

        countryCodes.put("CA", "1"); // CANADA

        countryCodes.put("CV", "238"); // CAPE VERDE

        countryCodes.put("CF", "236"); // CENTRAL AFRICAN REPUBLIC

        countryCodes.put("TD", "235"); // CHAD

        countryCodes.put("CL", "56"); // CHILE

        countryCodes.put("CN", "86"); // CHINA

        countryCodes.put("CX", "61"); // CHRISTMAS ISLAND

        countryCodes.put("CC", "61"); // COCOS (KEELING) ISLANDS

        countryCodes.put("CO", "57"); // COLOMBIA

        countryCodes.put("KM", "269"); // COMOROS

        countryCodes.put("CG", "242"); // CONGO

        countryCodes.put("CD", "243"); // CONGO, DEMOCRATIC REPUBLIC OF THE

        countryCodes.put("CK", "682"); // COOK ISLANDS

        countryCodes.put("CR", "506"); // COSTA RICA

        countryCodes.put("HR", "385"); // CROATIA

        countryCodes.put("CU", "53"); // CUBA

        countryCodes.put("CY", "357"); // CYPRUS

        countryCodes.put("CZ", "420"); // CZECH REPUBLIC

        countryCodes.put("DK", "45"); // DENMARK

        countryCodes.put("DJ", "253"); // DJIBOUTI

        countryCodes.put("TL", "670"); // EAST TIMOR

        countryCodes.put("EC", "593"); // ECUADOR

        countryCodes.put("EG", "20"); // EGYPT

        countryCodes.put("SV", "503"); // EL SALVADOR

        countryCodes.put("GQ", "240"); // EQUATORIAL GUINEA

        countryCodes.put("ER", "291"); // ERITREA

        countryCodes.put("EE", "372"); // ESTONIA

        countryCodes.put("ET", "251"); // ETHIOPIA

        countryCodes.put("FK", "500"); // FALKLAND ISLANDS (MALVINAS)

        countryCodes.put("FO", "298"); // FAROE ISLANDS

        countryCodes.put("FJ", "679"); // FIJI

        countryCodes.put("FI", "358"); // FINLAND

        countryCodes.put("FR", "33"); // FRANCE

        countryCodes.put("PF", "689"); // FRENCH POLYNESIA

        countryCodes.put("GA", "241"); // GABON

        countryCodes.put("GM", "220"); // GAMBIA

        countryCodes.put("GE", "995"); // GEORGIA

        countryCodes.put("DE", "49"); // GERMANY

        countryCodes.put("GH", "233"); // GHANA

        countryCodes.put("GI", "350"); // GIBRALTAR

        countryCodes.put("GR", "30"); // GREECE

        countryCodes.put("GL", "299"); // GREENLAND

        countryCodes.put("GT", "502"); // GUATEMALA

        countryCodes.put("GN", "224"); // GUINEA

        countryCodes.put("GW", "245"); // GUINEA-BISSAU

        countryCodes.put("GY", "592"); // GUYANA

        countryCodes.put("HT", "509"); // HAITI

        countryCodes.put("HN", "504"); // HONDURAS

        countryCodes.put("HK", "852"); // HONG KONG

        countryCodes.put("HU", "36"); // HUNGARY

        countryCodes.put("IN", "91"); // INDIA

        countryCodes.put("ID", "62"); // INDONESIA

        countryCodes.put("IR", "98"); // IRAN

        countryCodes.put("IQ", "964"); // IRAQ

        countryCodes.put("IE", "353"); // IRELAND

        countryCodes.put("IM", "44"); // ISLE OF MAN

        countryCodes.put("IL", "972"); // ISRAEL

        countryCodes.put("IT", "39"); // ITALY

        countryCodes.put("CI", "225"); // IVORY COAST

        countryCodes.put("JP", "81"); // JAPAN

        countryCodes.put("JO", "962"); // JORDAN

        countryCodes.put("KZ", "7"); // KAZAKHSTAN

        countryCodes.put("KE", "254"); // KENYA

        countryCodes.put("KI", "686"); // KIRIBATI

        countryCodes.put("KW", "965"); // KUWAIT

        countryCodes.put("KG", "996"); // KYRGYZSTAN

        countryCodes.put("LA", "856"); // LAOS

        countryCodes.put("LV", "371"); // LATVIA

        countryCodes.put("LB", "961"); // LEBANON

        countryCodes.put("LS", "266"); // LESOTHO

        countryCodes.put("LR", "231"); // LIBERIA

        countryCodes.put("LY", "218"); // LIBYA

        countryCodes.put("LI", "423"); // LIECHTENSTEIN

        countryCodes.put("LT", "370"); // LITHUANIA

        countryCodes.put("LU", "352"); // LUXEMBOURG

        countryCodes.put("MO", "853"); // MACAU

        countryCodes.put("MK", "389"); // MACEDONIA

        countryCodes.put("MG", "261"); // MADAGASCAR

        countryCodes.put("MW", "265"); // MALAWI

        countryCodes.put("MY", "60"); // MALAYSIA

        countryCodes.put("MV", "960"); // MALDIVES

        countryCodes.put("ML", "223"); // MALI

        countryCodes.put("MT", "356"); // MALTA

        countryCodes.put("MH", "692"); // MARSHALL ISLANDS

        countryCodes.put("MR", "222"); // MAURITANIA

        countryCodes.put("MU", "230"); // MAURITIUS

        countryCodes.put("YT", "262"); // MAYOTTE

        countryCodes.put("MX", "52"); // MEXICO

        countryCodes.put("FM", "691"); // MICRONESIA, FEDERATED STATES OF

        countryCodes.put("MD", "373"); // MOLDOVA

        countryCodes.put("MC", "377"); // MONACO

        countryCodes.put("MN", "976"); // MONGOLIA

        countryCodes.put("ME", "382"); // MONTENEGRO

        countryCodes.put("MA", "212"); // MOROCCO

        countryCodes.put("MZ", "258"); // MOZAMBIQUE

        countryCodes.put("NA", "264"); // NAMIBIA

        countryCodes.put("NR", "674"); // NAURU

        countryCodes.put("NP", "977"); // NEPAL

        countryCodes.put("NL", "31"); // NETHERLANDS

        countryCodes.put("AN", "599"); // ANTILLES

        countryCodes.put("NC", "687"); // NEW CALEDONIA

        countryCodes.put("NZ", "64"); // NEW ZEALAND

        countryCodes.put("NI", "505"); // NICARAGUA

        countryCodes.put("NE", "227"); // NIGER

        countryCodes.put("NG", "234"); // NIGERIA

        countryCodes.put("NU", "683"); // NIUE

        countryCodes.put("KP", "850"); // NORTH KOREA

        countryCodes.put("NO", "47"); // NORWAY

        countryCodes.put("OM", "968"); // OMAN

        countryCodes.put("PK", "92"); // PAKISTAN

        countryCodes.put("PW", "680"); // PALAU

        countryCodes.put("PA", "507"); // PANAMA

        countryCodes.put("PG", "675"); // PAPUA NEW GUINEA

        countryCodes.put("PY", "595"); // PARAGUAY

        countryCodes.put("PE", "51"); // PERU

        countryCodes.put("PH", "63"); // PHILIPPINES

        countryCodes.put("PN", "870"); // PITCAIRN

        countryCodes.put("PL", "48"); // POLAND

        countryCodes.put("PT", "351"); // PORTUGAL

        countryCodes.put("PR", "1"); // PUERTO RICO

        countryCodes.put("QA", "974"); // QATAR

        countryCodes.put("RO", "40"); // ROMANIA

        countryCodes.put("RU", "7"); // RUSSIA

        countryCodes.put("RW", "250"); // RWANDA

        countryCodes.put("BL", "590"); // SAINT BARTHELEMY

        countryCodes.put("WS", "685"); // SAMOA

        countryCodes.put("SM", "378"); // SAN MARINO

        countryCodes.put("ST", "239"); // SAO TOME AND PRINCIPE

        countryCodes.put("SA", "966"); // SAUDI ARABIA

        countryCodes.put("SN", "221"); // SENEGAL

        countryCodes.put("RS", "381"); // SERBIA

        countryCodes.put("SC", "248"); // SEYCHELLES

        countryCodes.put("SL", "232"); // SIERRA LEONE

        countryCodes.put("SG", "65"); // SINGAPORE

        countryCodes.put("SK", "421"); // SLOVAKIA

        countryCodes.put("SI", "386"); // SLOVENIA

        countryCodes.put("SB", "677"); // SOLOMON ISLANDS

        countryCodes.put("SO", "252"); // SOMALIA

        countryCodes.put("ZA", "27"); // SOUTH AFRICA

        countryCodes.put("KR", "82"); // SOUTH KOREA

        countryCodes.put("ES", "34"); // SPAIN

        countryCodes.put("LK", "94"); // SRI LANKA

        countryCodes.put("SH", "290"); // SAINT HELENA

        countryCodes.put("PM", "508"); // SAINT PIERRE AND MIQUELON

        countryCodes.put("SD", "249"); // SUDAN

        countryCodes.put("SR", "597"); // SURINAME

        countryCodes.put("SZ", "268"); // SWAZILAND

        countryCodes.put("SE", "46"); // SWEDEN

        countryCodes.put("CH", "41"); // SWITZERLAND

        countryCodes.put("SY", "963"); // SYRIA

        countryCodes.put("TW", "886"); // TAIWAN

        countryCodes.put("TJ", "992"); // TAJIKISTAN

        countryCodes.put("TZ", "255"); // TANZANIA

        countryCodes.put("TH", "66"); // THAILAND

        countryCodes.put("TG", "228"); // TOGO

        countryCodes.put("TK", "690"); // TOKELAU

        countryCodes.put("TO", "676"); // TONGA

        countryCodes.put("TN", "216"); // TUNISIA

        countryCodes.put("TR", "90"); // TURKEY

        countryCodes.put("TM", "993"); // TURKMENISTAN

        countryCodes.put("TV", "688"); // TUVALU

        countryCodes.put("AE", "971"); // UNITED ARAB EMIRATES

        countryCodes.put("UG", "256"); // UGANDA

        countryCodes.put("GB", "44"); // UNITED KINGDOM

        countryCodes.put("UA", "380"); // UKRAINE

        countryCodes.put("UY", "598"); // URUGUAY

        countryCodes.put("US", "1"); // UNITED STATES

        countryCodes.put("UZ", "998"); // UZBEKISTAN

        countryCodes.put("VU", "678"); // VANUATU

        countryCodes.put("VA", "39"); // VATICAN CITY

        countryCodes.put("VE", "58"); // VENEZUELA

        countryCodes.put("VN", "84"); // VIETNAM

        countryCodes.put("WF", "681"); // WALLIS AND FUTUNA

        countryCodes.put("YE", "967"); // YEMEN

        countryCodes.put("ZM", "260"); // ZAMBIA

        countryCodes.put("ZW", "263"); // ZIMBABWE
    }

    /**
     * No logger here, so logError does nothing for instances made this way.
     */
    public PhoneNumberUtil(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Checks to see if there is a phone number associated with the device.
     * You may require {@link android.Manifest.permission#READ_PHONE_STATE} enabled for this
     * to work.
     *
     * @return Whether the phone has any phone numbers inserted.
     */
    public boolean deviceHasPhoneNumber() {
        // Line1Number can be empty or null even with a SIM; any exception, such as a missing
        // permission, is logged and treated as false.
        boolean hasPhoneNumber = false;
        try {
            hasPhoneNumber = !TextUtils.isEmpty(telephonyManager.getLine1Number());
        }
        catch (Exception e){
            logError(e);
        }
        return hasPhoneNumber;
    }

    /**
     * Get a phone number pair split into country code and regional phone number.
     *
     * @return Pair<String, String> countryCode and a regional phone number
     */
    public Pair<String, String> getSeparatedPhoneNumberPair()
    {
        return Pair.create(getCountryCode(), getRegionalPhoneNumber());
    }

    /**
     * Gets the phone number excluding the country code
     *
     * @return The phone number excluding the country code
     */
    public String getRegionalPhoneNumber() {
        // Returns "" on any failure, never null.
        String regionalPhoneNumber = "";
        try{
            String fullPhoneNumber = telephonyManager.getLine1Number();
            regionalPhoneNumber=getRegionalPhoneNumber(fullPhoneNumber);
        }
        catch (Exception e){
            logError(e);
        }
        return regionalPhoneNumber;
    }

    /**
     * Keeps digits and dots, then drops leading zeros, then removes the device country code
     * prefix unless the number began with a single trunk zero. E.g. "+44 07911" becomes
     * "4407911", then "07911" is not stripped of its zero since
     * zero-stripping ran first; on a GSM phone in GB the result is "07911". For "0044 7911" the
     * digits "00447911" lose their zeros to give "447911", then "7911".
     */
    public String getRegionalPhoneNumber(String fullPhoneNumber) {
        String regionalPhoneNumber = "";
        try{
            if(TextUtils.isEmpty(fullPhoneNumber)){
                return regionalPhoneNumber;
            }

            String digits = fullPhoneNumber.replaceAll("[^\\d.]", "");
            boolean nationalFormat = digits.startsWith("0") && !digits.startsWith("00");
            regionalPhoneNumber = digits
                    .replaceFirst("^0+", "");  // Strip all leading zeros

            int phoneType = telephonyManager.getPhoneType();
            // On CDMA phones the number is returned with only zeros stripped and any country
            // prefix kept.
            if (phoneType!=TelephonyManager.PHONE_TYPE_CDMA && !nationalFormat) {
                String deviceCountryCode = getCountryCode();
                // An empty country code (unknown region) matches every string, and substring(0)
                // leaves the number unchanged.
                if (regionalPhoneNumber.startsWith(deviceCountryCode)) {
                    regionalPhoneNumber = regionalPhoneNumber.substring(deviceCountryCode.length());
                }
            }

        }
        catch (Exception e){
            logError(e);
        }
        return regionalPhoneNumber;
    }

    /**
     * Gets the country code value the phone is registered under.
     *
     * @return The country code of where the phone is located.
     */
    public String getCountryCode() {
        String countryCode = "";
        try {
            int phoneType = telephonyManager.getPhoneType();

            // The SIM's country is used; other phone types fall back to the current network's
            // when the SIM reports none.
            String deviceCountryCode = telephonyManager.getSimCountryIso();
            if (TextUtils.isEmpty(deviceCountryCode) && phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                deviceCountryCode = telephonyManager.getNetworkCountryIso();
            }

            countryCode = getCountryCode(deviceCountryCode);
        } catch (Exception e) {
            logError(e);
        }
        return countryCode;
    }

    /**
     * Takes in an two letter country code and returns the country code for the country's phone numbers.
     *
     * @param deviceCountryCodeIso 2 letter country code eg: US, GB
     * @return countryCode eg: 1, 44
     */
    public String getCountryCode(String deviceCountryCodeIso) {
        String countryCode = "";
        try {
            if (deviceCountryCodeIso != null) {
                String code = countryCodes.get(deviceCountryCodeIso.toUpperCase());
                if (code != null) {
                    countryCode = code;
                }
            }
        } catch (Exception e) {
            logError(e);
        }
        return countryCode;
    }

    /**
     * Gets the full international phone string
     * @return String the full wireless phone number combined with its countryCode
     */
    public String getCombinedCountryCodePhoneNumber()
    {
        // Has no "+"; if the country is unknown the result is just the regional number, e.g. "1" +
        // "5551234" gives "15551234".
        return getCountryCode() + getRegionalPhoneNumber();
    }

    private void logError(Exception e) {
        if (logger!=null) {
            logger.error(LOG_TAG, "", e);
        }
    }
}
