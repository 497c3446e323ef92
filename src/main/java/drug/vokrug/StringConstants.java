/*
 * Declares one holder of string values and nothing else: every field is a public static final
 * String whose literal is the exact text of the field's own name, and the class has no methods, no
 * instance state and no initialisation logic. Because each field is a compile-time constant, javac
 * copies the literal straight into every class that reads it, so readers depend on the text rather
 * than on this class being loaded at run time. Blank lines group the fields loosely by feature,
 * but Java gives their order no meaning and no field refers to another, so fields can be added,
 * moved or regrouped freely.
 */
package drug.vokrug;

/**
 * Marked final, so no subclass can add or hide members. Every member is static, so callers read
 * them as StringConstants.name and never need an instance.
 */
public final class StringConstants {
	/**
	 * The literal repeats the identifier letter for letter, and this holds for each field below. A
	 * caller receives only the literal, never the field name, so renaming a field while leaving
	 * its literal unchanged keeps every existing lookup working, while editing the literal changes
	 * what every caller passes along.
	 */
	public final static String app_description="app_description";
	
	/**
	 * next and previous form a pair of separate values. Neither is derived from the other, so a
	 * change to one string leaves the other unchanged.
	 */
	public final static String next="next";
	public final static String previous="previous";
	/**
	 * public static final and public final static, both used throughout this class, mean exactly
	 * the same thing in Java; the mixed modifier order has no effect on how any field behaves.
	 */
	public static final String ok = "ok";
	/**
	 * Worked example of inlining: a class compiled with StringConstants.cancel holds the literal
	 * "cancel" in its own constant pool. If this literal were edited and only this class
	 * recompiled, that caller would keep passing "cancel" until it was recompiled too.
	 */
	public static final String cancel = "cancel";
	public static final String close = "close";
	/**
	 * StringConstants.yes == "yes" is true anywhere in the program, because string literals are
	 * interned and both sides are the same object. A string built at run time with the same
	 * letters, for example by concatenation or by reading input, is generally a different object,
	 * so such comparisons need equals.
	 */
	public static final String yes = "yes";
	public static final String no = "no";
	public static final String save = "save";
	public static final String send = "send";
	public static final String find = "find";
	public static final String postpone = "postpone";
	public static final String welcome = "welcome";
	public static final String password = "password";
	/**
	 * restarting, restart and notification_restarting further down hold three different literals.
	 * Each must be chosen by its exact field; none of them is derived from another.
	 */
	public static final String restarting = "restarting";
	
	/**
	 * Start of a group of payment-related values. Like every field, each one holds only its own
	 * name, so nothing here records an amount, a currency or a price.
	 */
	public final static String make_pay = "make_pay";
	public static final String buy_n_dr_with_google = "buy_n_dr_with_google";
	/**
	 * This literal is spelled exactly as its identifier, including every letter, and differs from
	 * the similar replenish field two lines below. Each literal counts as a distinct value, and
	 * String.equals would not treat the two spellings as equal.
	 */
	public static final String buy_n_dr_with_sms_m_carrency = "buy_n_dr_with_sms_m_carrency";
	public static final String replenish_n_dr_with_google = "replenish_n_dr_with_google";
	public static final String replenish_n_dr_with_sms_m_currency = "replenish_n_dr_with_sms_m_currency";
	/**
	 * Unlike most values here, this literal contains uppercase letters. String.equals is
	 * case-sensitive, so a lower-cased copy of this text would not equal it; the same holds for
	 * action_button_send_SMS and the two-letter region values further down.
	 */
	public static final String replenish_with_QIWI = "replenish_with_QIWI";
	public static final String n_dr_will_be_in_wallet = "n_dr_will_be_in_wallet";
	/**
	 * The letter n inside names such as this one is only part of the literal text; nothing in this
	 * class substitutes a number into it or checks for a placeholder.
	 */
	public static final String your_balance_n = "your_balance_n";
	public static final String yes_n_coins = "yes_n_coins";
	
	/**
	 * A group of four values kept together by a blank line. Grouping is only visual; each field is
	 * independent.
	 */
	public final static String do_you_want_to_update_right_now = "do_you_want_to_update_right_now";
	public final static String old_version = "old_version";
	public final static String downloading = "downloading";
	public final static String thank_for_feedback = "thank_for_feedback";
	
	/**
	 * Stands alone between blank lines; its position has no effect on behaviour.
	 */
	public final static String feedback_description = "feedback_description";
	
	public final static String account_balance = "account_balance";
	public final static String please_setup_live_chat = "please_setup_live_chat";
	
	/**
	 * Holds only its own name and carries no logic. Whether a login or a password is wrong is not
	 * decided anywhere in this class.
	 */
	public final static String incorrect_login_or_pass = "incorrect_login_or_pass";
	
	public final static String your_photo_was_blocked = "your_photo_was_blocked";
	public final static String reverted_world = "reverted_world";
	/**
	 * today, tomorrow and yesterday are three separate literals. Nothing here computes a date or
	 * relates one value to another; the sequence exists only in their names.
	 */
	public final static String today = "today";
	public static final String tomorrow = "tomorrow";
	public final static String yesterday = "yesterday";
	/**
	 * was_online_at and near_since both hold plain text with no formatting markers, so any time or
	 * date paired with them has to come from outside this class.
	 */
	public final static String was_online_at = "was_online_at";
	public final static String near_since = "near_since";
	public final static String too_many_tries_for_today = "too_many_tries_for_today";
	public final static String password_too_simple = "password_too_simple";
	public final static String add_all = "add_all";
	public final static String invite = "invite";
	public final static String i_have_acc = "i_have_acc";
	/**
	 * This literal keeps the spelling of its identifier, as do regestration_in_process and
	 * regestration_btn below, while registration_wrong_phone and user_profile_registration use the
	 * other spelling. Code matching these values must use each spelling exactly as declared.
	 */
	public final static String regestration = "regestration";

	public final static String password_has_come_please_login = "password_has_come_please_login";
	/**
	 * A plain value with no behaviour. Nothing in this class changes a language or triggers a
	 * restart.
	 */
	public final static String language_will_be_changed_after_restart = "language_will_be_changed_after_restart";
	public final static String replenish_invite = "replenish_invite";
	/**
	 * please_swich_on_bluetooth, swich_on and swich_on_bluetooth share one spelling in their names
	 * and literals, while you_need_swith_on_bt uses another. Each is matched only by its own exact
	 * text.
	 */
	public final static String please_swich_on_bluetooth = "please_swich_on_bluetooth";
	public final static String swich_on = "swich_on";
	public static final String swich_on_bluetooth = "swich_on_bluetooth";
	public static final String you_need_swith_on_bt = "you_need_swith_on_bt";
	/**
	 * Start of the region values. Each literal is the text region_ followed by a suffix, here a
	 * number. Nothing in this class maps a suffix to anything else, so which suffixes exist is
	 * decided only by which fields are declared.
	 */
	public static final String region_0 = "region_0";
	/**
	 * The numeric fields are listed in text order rather than numeric order; for example region_10
	 * comes before region_1 and region_2 sits between region_29 and region_30. Java resolves
	 * fields by name, so this order has no effect, but a maintainer looking for a number should
	 * search for the name rather than scan the list by position.
	 */
	public static final String region_1000 = "region_1000";
	public static final String region_10 = "region_10";
	public static final String region_11 = "region_11";
	public static final String region_12 = "region_12";
	public static final String region_13 = "region_13";
	public static final String region_14 = "region_14";
	public static final String region_15 = "region_15";
	public static final String region_16 = "region_16";
	public static final String region_17 = "region_17";
	public static final String region_18 = "region_18";
	public static final String region_19 = "region_19";
	/**
	 * region_1 appears after region_19 because the list is in text order. Its literal is region_1,
	 * and Java never confuses it with region_10 or region_1000, since field names and literals
	 * must match in full.
	 */
	public static final String region_1 = "region_1";
	public static final String region_20 = "region_20";
	public static final String region_21 = "region_21";
	public static final String region_22 = "region_22";
	public static final String region_23 = "region_23";
	public static final String region_24 = "region_24";
	public static final String region_25 = "region_25";
	public static final String region_26 = "region_26";
	public static final String region_27 = "region_27";
	public static final String region_28 = "region_28";
	public static final String region_29 = "region_29";
	public static final String region_2 = "region_2";
	public static final String region_30 = "region_30";
	public static final String region_31 = "region_31";
	public static final String region_32 = "region_32";
	public static final String region_33 = "region_33";
	public static final String region_34 = "region_34";
	public static final String region_35 = "region_35";
	public static final String region_36 = "region_36";
	public static final String region_3 = "region_3";
	public static final String region_4 = "region_4";
	public static final String region_5 = "region_5";
	public static final String region_6 = "region_6";
	public static final String region_7 = "region_7";
	public static final String region_8 = "region_8";
	public static final String region_9 = "region_9";
	/**
	 * region_1001 to region_1004 have no _short partner in this class, unlike region_1 to
	 * region_76 and several others.
	 */
	public static final String region_1001 = "region_1001";
	public static final String region_1002 = "region_1002";
	public static final String region_1003 = "region_1003";
	public static final String region_1004 = "region_1004";
	/**
	 * From here each _short value pairs with a plain value of the same number; the two literals
	 * differ only by the suffix _short. Worked example: appending "_short" to region_10 gives
	 * region_10_short, which is declared; doing the same to region_1000 gives region_1000_short,
	 * which no field here holds, so text built that way matches a field only for numbers that have
	 * both forms.
	 */
	public static final String region_10_short = "region_10_short";
	public static final String region_11_short = "region_11_short";
	public static final String region_12_short = "region_12_short";
	public static final String region_13_short = "region_13_short";
	public static final String region_14_short = "region_14_short";
	public static final String region_15_short = "region_15_short";
	public static final String region_16_short = "region_16_short";
	public static final String region_17_short = "region_17_short";
	public static final String region_18_short = "region_18_short";
	public static final String region_19_short = "region_19_short";
	/**
	 * region_1_short sits between region_19_short and region_20_short for the same text-order
	 * reason as the plain list. Its partner region_1 is declared above.
	 */
	public static final String region_1_short = "region_1_short";
	public static final String region_20_short = "region_20_short";
	public static final String region_21_short = "region_21_short";
	public static final String region_22_short = "region_22_short";
	public static final String region_23_short = "region_23_short";
	public static final String region_24_short = "region_24_short";
	public static final String region_25_short = "region_25_short";
	public static final String region_26_short = "region_26_short";
	public static final String region_27_short = "region_27_short";
	public static final String region_28_short = "region_28_short";
	public static final String region_29_short = "region_29_short";
	public static final String region_2_short = "region_2_short";
	public static final String region_30_short = "region_30_short";
	public static final String region_31_short = "region_31_short";
	public static final String region_32_short = "region_32_short";
	public static final String region_33_short = "region_33_short";
	public static final String region_34_short = "region_34_short";
	public static final String region_35_short = "region_35_short";
	public static final String region_36_short = "region_36_short";
	/**
	 * From here plain and _short fields are interleaved rather than listed in two blocks, again in
	 * text order. region_37 is followed by region_370 to region_375 before region_37_short,
	 * because "370" sorts before "37_" in this ordering.
	 */
	public static final String region_37 = "region_37";
	public static final String region_370 = "region_370";
	public static final String region_371 = "region_371";
	public static final String region_372 = "region_372";
	public static final String region_373 = "region_373";
	public static final String region_374 = "region_374";
	public static final String region_375 = "region_375";
	public static final String region_37_short = "region_37_short";
	public static final String region_38 = "region_38";
	/**
	 * region_380 has no _short partner, while region_38 directly above does.
	 */
	public static final String region_380 = "region_380";
	public static final String region_38_short = "region_38_short";
	public static final String region_39 = "region_39";
	public static final String region_39_short = "region_39_short";
	/**
	 * region_3_short appears among the higher numbers because text order puts "3_" after "39". The
	 * same placement explains region_4_short to region_9_short further down.
	 */
	public static final String region_3_short = "region_3_short";
	public static final String region_40 = "region_40";
	public static final String region_40_short = "region_40_short";
	public static final String region_41 = "region_41";
	public static final String region_41_short = "region_41_short";
	public static final String region_42 = "region_42";
	public static final String region_42_short = "region_42_short";
	public static final String region_43 = "region_43";
	public static final String region_43_short = "region_43_short";
	public static final String region_44 = "region_44";
	public static final String region_44_short = "region_44_short";
	public static final String region_45 = "region_45";
	public static final String region_45_short = "region_45_short";
	public static final String region_46 = "region_46";
	public static final String region_46_short = "region_46_short";
	public static final String region_47 = "region_47";
	public static final String region_47_short = "region_47_short";
	public static final String region_48 = "region_48";
	public static final String region_48_short = "region_48_short";
	public static final String region_49 = "region_49";
	public static final String region_49_short = "region_49_short";
	public static final String region_4_short = "region_4_short";
	public static final String region_50 = "region_50";
	public static final String region_50_short = "region_50_short";
	public static final String region_51 = "region_51";
	public static final String region_51_short = "region_51_short";
	public static final String region_52 = "region_52";
	public static final String region_52_short = "region_52_short";
	public static final String region_53 = "region_53";
	public static final String region_53_short = "region_53_short";
	public static final String region_54 = "region_54";
	public static final String region_54_short = "region_54_short";
	public static final String region_55 = "region_55";
	public static final String region_55_short = "region_55_short";
	public static final String region_56 = "region_56";
	public static final String region_56_short = "region_56_short";
	public static final String region_57 = "region_57";
	public static final String region_57_short = "region_57_short";
	public static final String region_58 = "region_58";
	public static final String region_58_short = "region_58_short";
	public static final String region_59 = "region_59";
	public static final String region_59_short = "region_59_short";
	public static final String region_5_short = "region_5_short";
	public static final String region_60 = "region_60";
	public static final String region_60_short = "region_60_short";
	public static final String region_61 = "region_61";
	public static final String region_61_short = "region_61_short";
	public static final String region_62 = "region_62";
	public static final String region_62_short = "region_62_short";
	public static final String region_63 = "region_63";
	public static final String region_63_short = "region_63_short";
	public static final String region_64 = "region_64";
	public static final String region_64_short = "region_64_short";
	public static final String region_65 = "region_65";
	public static final String region_65_short = "region_65_short";
	public static final String region_66 = "region_66";
	public static final String region_66_short = "region_66_short";
	public static final String region_67 = "region_67";
	public static final String region_67_short = "region_67_short";
	public static final String region_68 = "region_68";
	public static final String region_68_short = "region_68_short";
	public static final String region_69 = "region_69";
	public static final String region_69_short = "region_69_short";
	public static final String region_6_short = "region_6_short";
	public static final String region_70 = "region_70";
	public static final String region_70_short = "region_70_short";
	public static final String region_71 = "region_71";
	public static final String region_71_short = "region_71_short";
	public static final String region_72 = "region_72";
	public static final String region_72_short = "region_72_short";
	public static final String region_73 = "region_73";
	public static final String region_73_short = "region_73_short";
	public static final String region_74 = "region_74";
	public static final String region_74_short = "region_74_short";
	public static final String region_75 = "region_75";
	public static final String region_75_short = "region_75_short";
	public static final String region_76 = "region_76";
	public static final String region_76_short = "region_76_short";
	/**
	 * region_77 has no region_77_short field, and the list goes from region_77 straight to
	 * region_79; region_78, region_80 to region_82, region_84, region_85 and region_88 are not
	 * declared here. Code that builds a region value from an arbitrary number matches a field only
	 * for numbers listed in this class.
	 */
	public static final String region_77 = "region_77";
	public static final String region_79 = "region_79";
	public static final String region_79_short = "region_79_short";
	public static final String region_7_short = "region_7_short";
	public static final String region_83 = "region_83";
	public static final String region_83_short = "region_83_short";
	/**
	 * region_840 has no _short partner; nor do region_992, region_994, region_995, region_996 and
	 * region_998 below.
	 */
	public static final String region_840 = "region_840";
	public static final String region_86 = "region_86";
	public static final String region_86_short = "region_86_short";
	public static final String region_87 = "region_87";
	public static final String region_87_short = "region_87_short";
	public static final String region_89 = "region_89";
	public static final String region_89_short = "region_89_short";
	public static final String region_8_short = "region_8_short";
	public static final String region_992 = "region_992";
	public static final String region_994 = "region_994";
	public static final String region_995 = "region_995";
	public static final String region_996 = "region_996";
	public static final String region_998 = "region_998";
	public static final String region_9_short = "region_9_short";
	/**
	 * From here the suffix is two uppercase letters, and the list runs alphabetically to
	 * region_ZZ. None of the two-letter values has a _short partner, and because String.equals is
	 * case-sensitive, a lower-case suffix such as region_ad would not equal any of them.
	 */
	public static final String region_AD = "region_AD";
	public static final String region_AE = "region_AE";
	public static final String region_AF = "region_AF";
	public static final String region_AG = "region_AG";
	public static final String region_AI = "region_AI";
	public static final String region_AL = "region_AL";
	public static final String region_AM = "region_AM";
	public static final String region_AN = "region_AN";
	public static final String region_AO = "region_AO";
	public static final String region_AP = "region_AP";
	public static final String region_AR = "region_AR";
	public static final String region_AS = "region_AS";
	public static final String region_AT = "region_AT";
	public static final String region_AU = "region_AU";
	public static final String region_AW = "region_AW";
	public static final String region_AX = "region_AX";
	public static final String region_BA = "region_BA";
	public static final String region_BB = "region_BB";
	public static final String region_BD = "region_BD";
	public static final String region_BE = "region_BE";
	public static final String region_BF = "region_BF";
	public static final String region_BG = "region_BG";
	public static final String region_BH = "region_BH";
	public static final String region_BI = "region_BI";
	public static final String region_BJ = "region_BJ";
	public static final String region_BM = "region_BM";
	public static final String region_BN = "region_BN";
	public static final String region_BO = "region_BO";
	public static final String region_BR = "region_BR";
	public static final String region_BS = "region_BS";
	public static final String region_BT = "region_BT";
	public static final String region_BW = "region_BW";
	public static final String region_BZ = "region_BZ";
	public static final String region_CA = "region_CA";
	public static final String region_CD = "region_CD";
	public static final String region_CF = "region_CF";
	public static final String region_CG = "region_CG";
	public static final String region_CH = "region_CH";
	public static final String region_CI = "region_CI";
	public static final String region_CK = "region_CK";
	public static final String region_CL = "region_CL";
	public static final String region_CM = "region_CM";
	public static final String region_CN = "region_CN";
	public static final String region_CO = "region_CO";
	public static final String region_CR = "region_CR";
	public static final String region_CU = "region_CU";
	public static final String region_CV = "region_CV";
	public static final String region_CY = "region_CY";
	public static final String region_CZ = "region_CZ";
	public static final String region_DE = "region_DE";
	public static final String region_DJ = "region_DJ";
	public static final String region_DK = "region_DK";
	public static final String region_DO = "region_DO";
	public static final String region_DZ = "region_DZ";
	public static final String region_EC = "region_EC";
	public static final String region_EG = "region_EG";
	public static final String region_ER = "region_ER";
	public static final String region_ES = "region_ES";
	public static final String region_ET = "region_ET";
	public static final String region_EU = "region_EU";
	public static final String region_FI = "region_FI";
	public static final String region_FJ = "region_FJ";
	public static final String region_FM = "region_FM";
	public static final String region_FO = "region_FO";
	public static final String region_FR = "region_FR";
	public static final String region_GA = "region_GA";
	public static final String region_GB = "region_GB";
	public static final String region_GD = "region_GD";
	public static final String region_GF = "region_GF";
	public static final String region_GG = "region_GG";
	public static final String region_GH = "region_GH";
	public static final String region_GI = "region_GI";
	public static final String region_GL = "region_GL";
	public static final String region_GM = "region_GM";
	public static final String region_GN = "region_GN";
	public static final String region_GP = "region_GP";
	public static final String region_GQ = "region_GQ";
	public static final String region_GR = "region_GR";
	public static final String region_GT = "region_GT";
	public static final String region_GU = "region_GU";
	public static final String region_GW = "region_GW";
	public static final String region_GY = "region_GY";
	public static final String region_HK = "region_HK";
	public static final String region_HN = "region_HN";
	public static final String region_HR = "region_HR";
	public static final String region_HT = "region_HT";
	public static final String region_HU = "region_HU";
	public static final String region_ID = "region_ID";
	public static final String region_IE = "region_IE";
	public static final String region_IL = "region_IL";
	public static final String region_IM = "region_IM";
	public static final String region_IN = "region_IN";
	public static final String region_IO = "region_IO";
	public static final String region_IQ = "region_IQ";
	public static final String region_IR = "region_IR";
	public static final String region_IS = "region_IS";
	public static final String region_IT = "region_IT";
	public static final String region_JE = "region_JE";
	public static final String region_JM = "region_JM";
	public static final String region_JO = "region_JO";
	public static final String region_JP = "region_JP";
	public static final String region_KE = "region_KE";
	public static final String region_KH = "region_KH";
	public static final String region_KI = "region_KI";
	public static final String region_KN = "region_KN";
	public static final String region_KP = "region_KP";
	public static final String region_KR = "region_KR";
	public static final String region_KW = "region_KW";
	public static final String region_KY = "region_KY";
	public static final String region_LA = "region_LA";
	public static final String region_LB = "region_LB";
	public static final String region_LC = "region_LC";
	public static final String region_LI = "region_LI";
	public static final String region_LK = "region_LK";
	public static final String region_LR = "region_LR";
	public static final String region_LS = "region_LS";
	public static final String region_LU = "region_LU";
	public static final String region_LY = "region_LY";
	public static final String region_MA = "region_MA";
	public static final String region_MC = "region_MC";
	public static final String region_ME = "region_ME";
	public static final String region_MF = "region_MF";
	public static final String region_MG = "region_MG";
	public static final String region_MH = "region_MH";
	public static final String region_MK = "region_MK";
	public static final String region_ML = "region_ML";
	public static final String region_MM = "region_MM";
	public static final String region_MN = "region_MN";
	public static final String region_MO = "region_MO";
	public static final String region_MP = "region_MP";
	public static final String region_MR = "region_MR";
	public static final String region_MS = "region_MS";
	public static final String region_MT = "region_MT";
	public static final String region_MU = "region_MU";
	public static final String region_MV = "region_MV";
	public static final String region_MW = "region_MW";
	public static final String region_MX = "region_MX";
	public static final String region_MY = "region_MY";
	public static final String region_MZ = "region_MZ";
	public static final String region_NA = "region_NA";
	public static final String region_NC = "region_NC";
	public static final String region_NE = "region_NE";
	public static final String region_NF = "region_NF";
	public static final String region_NG = "region_NG";
	public static final String region_NI = "region_NI";
	public static final String region_NL = "region_NL";
	public static final String region_NO = "region_NO";
	public static final String region_NP = "region_NP";
	public static final String region_NR = "region_NR";
	public static final String region_NU = "region_NU";
	public static final String region_NZ = "region_NZ";
	public static final String region_OM = "region_OM";
	public static final String region_PA = "region_PA";
	public static final String region_PE = "region_PE";
	public static final String region_PF = "region_PF";
	public static final String region_PG = "region_PG";
	public static final String region_PH = "region_PH";
	public static final String region_PK = "region_PK";
	public static final String region_PL = "region_PL";
	public static final String region_PM = "region_PM";
	public static final String region_PR = "region_PR";
	public static final String region_PS = "region_PS";
	public static final String region_PT = "region_PT";
	public static final String region_PW = "region_PW";
	public static final String region_PY = "region_PY";
	public static final String region_QA = "region_QA";
	public static final String region_RE = "region_RE";
	public static final String region_RO = "region_RO";
	public static final String region_RS = "region_RS";
	public static final String region_RW = "region_RW";
	public static final String region_SA = "region_SA";
	public static final String region_SB = "region_SB";
	public static final String region_SC = "region_SC";
	public static final String region_SD = "region_SD";
	public static final String region_SE = "region_SE";
	public static final String region_SG = "region_SG";
	public static final String region_SI = "region_SI";
	public static final String region_SK = "region_SK";
	public static final String region_SL = "region_SL";
	public static final String region_SM = "region_SM";
	public static final String region_SN = "region_SN";
	public static final String region_SO = "region_SO";
	public static final String region_SR = "region_SR";
	public static final String region_SV = "region_SV";
	public static final String region_SY = "region_SY";
	public static final String region_SZ = "region_SZ";
	public static final String region_TC = "region_TC";
	public static final String region_TD = "region_TD";
	public static final String region_TG = "region_TG";
	public static final String region_TH = "region_TH";
	public static final String region_TK = "region_TK";
	public static final String region_TL = "region_TL";
	public static final String region_TM = "region_TM";
	public static final String region_TN = "region_TN";
	public static final String region_TO = "region_TO";
	public static final String region_TR = "region_TR";
	public static final String region_TT = "region_TT";
	public static final String region_TV = "region_TV";
	public static final String region_TW = "region_TW";
	public static final String region_TZ = "region_TZ";
	public static final String region_UG = "region_UG";
	public static final String region_US = "region_US";
	public static final String region_UY = "region_UY";
	public static final String region_VA = "region_VA";
	public static final String region_VC = "region_VC";
	public static final String region_VE = "region_VE";
	public static final String region_VG = "region_VG";
	public static final String region_VI = "region_VI";
	public static final String region_VN = "region_VN";
	public static final String region_VU = "region_VU";
	public static final String region_WF = "region_WF";
	public static final String region_WS = "region_WS";
	public static final String region_YE = "region_YE";
	public static final String region_ZA = "region_ZA";
	public static final String region_ZM = "region_ZM";
	public static final String region_ZW = "region_ZW";
	/**
	 * Last of the region values; the next group starts after a blank line.
	 */
	public static final String region_ZZ = "region_ZZ";
	
	/**
	 * First of several cost-description values: sms, photo unblock, present, meetings and vote
	 * each have their own similarly named field further down. Each literal is independent, and no
	 * price is held here.
	 */
	public static final String live_service_cost_description = "live_service_cost_description";
	
	/**
	 * A trailing tab after the semicolon is whitespace outside the literal, so it has no effect on
	 * the value.
	 */
	public static final String undefined_device = "undefined_device";	
	public static final String mark_us_description = "mark_us_description";
	public static final String mark_us = "mark_us";
	public static final String invitation_friends = "invitation_friends";
	public static final String thanks_for_invitation_friends = "thanks_for_invitation_friends";
	
	/**
	 * phone_incorrect_format and registration_wrong_phone are separate values; this class performs
	 * no phone validation, so which one a caller uses is decided elsewhere.
	 */
	public static final String phone_incorrect_format = "phone_incorrect_format";
	public static final String registration_wrong_phone = "registration_wrong_phone";
	/**
	 * The three chat kinds, chosen, general and native, each have a plain value and a matching
	 * _summary value. The _summary literal is the plain literal plus "_summary", and both are
	 * declared for each of the three kinds.
	 */
	public static final String chosen_live_chat = "chosen_live_chat";
	public static final String general_live_chat = "general_live_chat";
	public static final String chosen_live_chat_summary = "chosen_live_chat_summary";
	public static final String general_live_chat_summary = "general_live_chat_summary";
	public static final String native_live_chat = "native_live_chat";
	public static final String native_live_chat_summary = "native_live_chat_summary";
	public static final String live_chat = "live_chat";
	public static final String live_chat_blocked = "live_chat_blocked";
	public static final String my_message = "my_message";
	
	public static final String regestration_in_process = "regestration_in_process";
	
	/**
	 * The notification_text_ values form a small family: message, device and default. Each is a
	 * separate literal, and nothing here picks one as a fallback.
	 */
	public static final String preference_name_sound_and_vibration = "preference_name_sound_and_vibration";
	public static final String notification_text_message = "notification_text_message";
	public static final String notification_text_device = "notification_text_device";
	public static final String notification_text_default = "notification_text_default";
	
	/**
	 * Start of the push-preference values. preference_push_eneabled and the later
	 * preference_sound_eneabled and preference_vibro_eneabled keep that spelling in their
	 * literals, so they must be matched exactly as written.
	 */
	public static final String preference_screen_push = "preference_screen_push";	
	public static final String preference_push_eneabled = "preference_push_eneabled";
	public static final String preference_push_details = "preference_push_details";
	public static final String preference_push_details_summary = "preference_push_details_summary";
	public static final String preference_push_details_message = "preference_push_details_message";
	public static final String preference_push_details_user_nearby = "preference_push_details_user_nearby";
	public static final String preference_push_details_familiar = "preference_push_details_familiar";
	public static final String preference_push_details_present = "preference_push_details_present";
	public static final String preference_push_details_vote = "preference_push_details_vote";
	public static final String preference_push_details_friendship_request = "preference_push_details_friendship_request";
	public static final String preference_push_show_message = "preference_push_show_message";
	/**
	 * Each toggle in this block has a plain value plus one _summary_on and one _summary_off value.
	 * For example preference_push_show_message is paired with
	 * preference_push_show_message_summary_on and preference_push_show_message_summary_off; the
	 * same triple exists for sound_enabled and quiet_time.
	 */
	public static final String preference_push_show_message_summary_on = "preference_push_show_message_summary_on";
	public static final String preference_push_show_message_summary_off = "preference_push_show_message_summary_off";
	public static final String preference_push_sound_enabled = "preference_push_sound_enabled";
	public static final String preference_push_sound_enabled_summary_on = "preference_push_sound_enabled_summary_on";
	public static final String preference_push_sound_enabled_summary_off = "preference_push_sound_enabled_summary_off";
	public static final String preference_push_quiet_time = "preference_push_quiet_time";
	public static final String preference_push_quiet_time_summary_on = "preference_push_quiet_time_summary_on";
	public static final String preference_push_quiet_time_summary_off = "preference_push_quiet_time_summary_off";
	/**
	 * The quiet-time dialog uses two values, _since and _to, as a pair. Nothing here stores or
	 * checks any times.
	 */
	public static final String preference_push_quiet_time_dialog_since = "preference_push_quiet_time_dialog_since";
	public static final String preference_push_quiet_time_dialog_to = "preference_push_quiet_time_dialog_to";	
	
	public static final String preference_live_chat = "preference_live_chat";
	public static final String preference_live_chats = "preference_live_chats";
	public static final String preference_events = "preference_events";	
	/**
	 * preference_new_message, preference_sound and preference_vibro are independent of the
	 * push-preference values above; similar names do not link fields in Java.
	 */
	public static final String preference_new_message = "preference_new_message";
	public static final String preference_sound = "preference_sound";
	public static final String preference_sound_eneabled = "preference_sound_eneabled";
	public static final String preference_vibro = "preference_vibro";
	public static final String preference_vibro_eneabled = "preference_vibro_eneabled";
	/**
	 * A plain value among the preference names; it holds no password and no setting, only its own
	 * name as text.
	 */
	public static final String preference_save_password = "preference_save_password";
	public static final String exit_progress = "exit_progress";
	public static final String i_am_new_user = "i_am_new_user";
	/**
	 * new_pass, repeat_new_pass and old_pass below are three separate values. Whether two entered
	 * passwords match is not checked here; passwords_does_not_match further down is just another
	 * literal.
	 */
	public static final String new_pass = "new_pass";
	public static final String repeat_new_pass = "repeat_new_pass";
	
	public static final String regestration_btn = "regestration_btn";
	public static final String password_sended_to_you = "password_sended_to_you";
	public static final String status_change = "status_change";
	public static final String pass_was_changed = "pass_was_changed";
	public static final String change_password = "change_password";
	public static final String change_password_info = "change_password_info";
	public static final String contact_name = "contact_name";
	public static final String old_pass = "old_pass";
	public static final String restore_password = "restore_password";
	public static final String restore_password_info = "restore_password_info";
	public static final String preferences = "preferences";
	public static final String enter = "enter";
	public static final String phone = "phone";
	/**
	 * The literal keeps the spelling of its identifier and is matched only by that exact text.
	 */
	public static final String sd_card_not_avalible = "sd_card_not_avalible";
	public static final String no_connection_try_again_later = "no_connection_try_again_later";
	public static final String text_copied_to_clipboard = "text_copied_to_clipboard";
	public static final String search_for_friends_with_contacts_search_title = "search_for_friends_with_contacts_search_title";
	public static final String try_to_find_friends_from_your_contacts = "try_to_find_friends_from_your_contacts";
	
	/**
	 * sms_service_cost_description belongs with the other cost-description values even though it
	 * is declared apart from them; declaration position never matters in Java.
	 */
	public final static String sms_service_cost_description = "sms_service_cost_description";
	public final static String resend_present_to_friend = "resend_present_to_friend";
	
	public final static String photo_unblock_service_cost_description = "photo_unblock_service_cost_description";
	public final static String present_service_cost_description = "present_service_cost_description";
	/**
	 * present_category_ values exist for 7, 8, 12 to 23, 26 to 33 and 36 to 39. The numbering
	 * skips 9 to 11, 24, 25, 34 and 35, so a value built from one of those numbers matches no
	 * field in this class.
	 */
	public final static String present_category_7 = "present_category_7";
	public final static String present_category_8 = "present_category_8";
	public final static String present_category_12 = "present_category_12";
	public final static String present_category_13 = "present_category_13";
	public final static String present_category_14 = "present_category_14";
	public final static String present_category_15 = "present_category_15";
	public final static String present_category_16 = "present_category_16";	
	public final static String present_category_17 = "present_category_17";
	public final static String present_category_18 = "present_category_18";
	public final static String present_category_19 = "present_category_19";
	public final static String present_category_20 = "present_category_20";
	public final static String present_category_21 = "present_category_21";
	public final static String present_category_22 = "present_category_22";
	public final static String present_category_23 = "present_category_23";
	/**
	 * pda and computer sit between present_category_23 and present_category_26 but do not share
	 * their prefix; laptop and smartphone below do the same. Their position ties them to nothing.
	 */
	public final static String pda = "pda";
	public final static String computer = "computer";
	public final static String present_category_26 = "present_category_26";
	public final static String present_category_27 = "present_category_27";
	public final static String present_category_28 = "present_category_28";
	public final static String present_category_29 = "present_category_29";
	public final static String present_category_30 = "present_category_30";
	public final static String present_category_31 = "present_category_31";
	public final static String present_category_32 = "present_category_32";
	public final static String present_category_33 = "present_category_33";
	public final static String present_category_36 = "present_category_36";
	public final static String present_category_37 = "present_category_37";
	public final static String present_category_38 = "present_category_38";
	public final static String present_category_39 = "present_category_39";
	public final static String laptop = "laptop";	
	public final static String smartphone = "smartphone";		
	
	/**
	 * A single value between blank lines; it holds no sticker data.
	 */
	public final static String message_panel_sticker_hint = "message_panel_sticker_hint";
	
	/**
	 * The spelling in this literal matches its identifier, and the same spelling appears in
	 * several later names, such as alert_dialog_present_sended; each must be matched exactly as
	 * written.
	 */
	public final static String sms_will_be_sended = "sms_will_be_sended";
	public final static String restart = "restart";
	
	public final static String sending = "sending";
	public final static String invite_with_sms = "invite_with_sms";
	/**
	 * invitation_sms_text holds only its own name, not any message body; any text sent anywhere
	 * comes from outside this class.
	 */
	public static final String invitation_sms_text = "invitation_sms_text";
	
	public final static String please_switch_on_live_chat = "please_switch_on_live_chat";

	public final static String setup = "setup";
	public final static String nobody_to_invite = "nobody_to_invite";
	
	/**
	 * empty_list is the general value; the values with an empty_list_ prefix are screen-specific
	 * variants. Including empty_list_dialogs, declared further down, the prefix covers eight
	 * fields, and a prefix search finds them all.
	 */
	public final static String empty_list = "empty_list";
	public static final String empty_list_blacklist = "empty_list_blacklist";
	public static final String empty_list_live_chat = "empty_list_live_chat";
	public static final String empty_list_my_guests = "empty_list_my_guests";
	public static final String empty_list_regions_filter = "empty_list_regions_filter";
	public static final String empty_list_search = "empty_list_search";
	public static final String empty_list_stickers = "empty_list_stickers";
	/**
	 * The friends_ values and the find_ values below are separate literals; nothing orders or
	 * groups them at run time.
	 */
	public final static String friends_waiting_for_answer = "friends_waiting_for_answer";
	public static final String friends_birthdays = "friends_birthdays";
	public static final String friends_offline = "friends_offline";
	public static final String friends_online = "friends_online";
	public static final String friends_requests = "friends_requests";
	public static final String find_by_contacts = "find_by_contacts";
	public static final String find_familiar = "find_familiar";
	public static final String find_new_friends = "find_new_friends";
	public final static String income_friendship_request = "income_friendship_request";

	/**
	 * male_short and female_short are distinct from sex_male, sex_female and sex_any declared
	 * later; each is its own literal.
	 */
	public final static String male_short = "male_short";
	public final static String female_short = "female_short";

	/**
	 * Five numbered help values, 1 to 5, with no gaps. A value built from a number outside that
	 * range would match no field here.
	 */
	public final static String help_message_1 = "help_message_1";
	public final static String help_message_2 = "help_message_2";
	public final static String help_message_3 = "help_message_3";
	public final static String help_message_4 = "help_message_4";
	public final static String help_message_5 = "help_message_5";

	/**
	 * The two message-history menu values are independent literals; neither deletes or closes
	 * anything.
	 */
	public final static String message_history_menu_close_chat = "message_history_menu_close_chat";
	public final static String message_history_menu_delete_all = "message_history_menu_delete_all";

	public final static String live_chat_category = "live_chat_category";
	public final static String not_enough_money = "not_enough_money";
	public final static String dialogs = "dialogs";
	public final static String empty_list_dialogs = "empty_list_dialogs";
	/**
	 * dialog_action_complain is followed by the dialog_text_ family, which covers adding to and
	 * removing from friends, blocking, complaining about and deleting live or photo items, and
	 * ignoring. Each is a separate literal.
	 */
	public final static String dialog_action_complain = "dialog_action_complain";
	public static final String dialog_text_add_to_friends = "dialog_text_add_to_friends";
	public static final String dialog_text_block_live = "dialog_text_block_live";
	public static final String dialog_text_block_photo = "dialog_text_block_photo";
	public static final String dialog_text_complaint_on_live = "dialog_text_complaint_on_live";
	public static final String dialog_text_complaint_on_photo = "dialog_text_complaint_on_photo";
	public static final String dialog_text_delete_live = "dialog_text_delete_live";
	public static final String dialog_text_delete_photo = "dialog_text_delete_photo";
	public static final String dialog_text_ignore = "dialog_text_ignore";
	public static final String dialog_text_remove_from_friends = "dialog_text_remove_from_friends";

	public final static String meetings_service_dialog_text = "meetings_service_dialog_text";
	public final static String meetings_cost_description = "meetings_cost_description";
	/**
	 * The menu_ values form one family; their order here has no effect on any menu.
	 */
	public final static String menu_preferences = "menu_preferences";
	public final static String menu_mark_live_as_considered = "menu_mark_live_as_considered";
	public final static String menu_mark_photo_as_considered = "menu_mark_photo_as_considered";
	public final static String menu_about = "menu_about";
	public final static String menu_feedback = "menu_feedback";
	public final static String menu_invite = "menu_invite";
	public final static String menu_exit = "menu_exit";
	public final static String menu_wallet = "menu_wallet";
	public final static String all_complicated = "all_complicated";
	public final static String user_with_this_phone_number_already_exists = "user_with_this_phone_number_already_exists";
	/**
	 * The 3 is only part of this literal's text; nothing in this class measures the length of a
	 * nick. The same holds for the 1 in city_should_be_longer_than_1_symbol further down.
	 */
	public final static String nick_should_be_longer_than_3_symbols = "nick_should_be_longer_than_3_symbols";
	public final static String such_number_is_not_registrated = "such_number_is_not_registrated";
	public final static String you_should_fill_all_fields = "you_should_fill_all_fields";

	/**
	 * Four levels, intense, economical, standard and off, sit under preference_bt as separate
	 * literals, with no numeric levels or ordering attached to them.
	 */
	public final static String preference_bt_intense = "preference_bt_intense";
	public final static String preference_bt_economical = "preference_bt_economical";
	public final static String preference_bt = "preference_bt";
	public final static String preference_bt_off = "preference_bt_off";
	public final static String preference_bt_standard = "preference_bt_standard";
	public final static String preference_sound_volume = "preference_sound_volume";
	public final static String preference_vibro_thin_setting = "preference_vibro_thin_setting";
	public final static String preference_sound_thin_setting = "preference_sound_thin_setting";

	/**
	 * birthday_tomorow keeps the spelling of its identifier, while the standalone tomorrow value
	 * above uses the other spelling. They are unrelated literals.
	 */
	public final static String birthday_tomorow = "birthday_tomorow";
	public final static String birthday_today = "birthday_today";
	public final static String birthday_in_two_days = "birthday_in_two_days";
	/**
	 * n_years holds only text and carries no formatting logic.
	 */
	public final static String n_years = "n_years";

	public final static String country_selection = "country_selection";
	public final static String region_selection = "region_selection";
	public final static String incorrect_old_pass = "incorrect_old_pass";
	public final static String search_result = "search_result";

	public final static String preference_language_title = "preference_language_title";
	/**
	 * language_ru and language_en are the only language values declared here. Nothing in this
	 * class switches languages.
	 */
	public final static String language_ru ="language_ru";
	public final static String language_en ="language_en";

	public final static String my_region = "my_region";
	public final static String my_region_not_availiable_for_guest_live = "my_region_not_availiable_for_guest_live";
	public final static String chosen_live_chat_no_region_text = "chosen_live_chat_no_region_text";
	public static final String sex_female = "sex_female";
	public static final String sex_male = "sex_male";
	public final static String in_active_search = "in_active_search";

	public final static String search = "search";
	public static final String look_at_all = "look_at_all";
	/**
	 * raiting keeps that spelling, while rating_info and the other rating_ values further down use
	 * the other one, so both forms are in use and each must be matched exactly.
	 */
	public final static String raiting = "raiting";
	public final static String birthday = "birthday";

	public final static String mine = "mine";
	public final static String friends = "friends";
	public final static String since = "since";
	/**
	 * divorced, married and not_married are plain literals with no enum or numeric code behind
	 * them; comparing them means comparing strings.
	 */
	public final static String divorced = "divorced";
	public final static String friended = "friended";
	public final static String married = "married";
	public final static String not_married = "not_married";
	public static final String presents = "presents";

	/**
	 * any, online, offline and not_selected are short, general values; because literals are
	 * interned, every use of StringConstants.any refers to the same String object.
	 */
	public final static String any = "any";
	public final static String online = "online";
	public static final String offline = "offline";
	public static final String not_selected = "not_selected";
	public final static String paid_action = "paid_action";
	public final static String fresh_familiars = "fresh_familiars";
	/**
	 * The fresh_familiar_dialog_ values cover the button text, the caption, a close-forever text
	 * and a more text. They are kept apart from fresh_familiars only by name.
	 */
	public static final String fresh_familiar_dialog_btn_text = "fresh_familiar_dialog_btn_text";
	public static final String fresh_familiar_dialog_caption = "fresh_familiar_dialog_caption";
	public static final String fresh_familiar_dialog_close_forever_text = "fresh_familiar_dialog_close_forever_text";
	public static final String fresh_familiar_dialog_more_text = "fresh_familiar_dialog_more_text";
	public final static String online_only = "online_only";

	public final static String country = "country";
	public final static String events = "events";
	public static final String delete = "delete";
	public final static String refuse_friendship_request = "refuse_friendship_request";
	

	/**
	 * A single confirmation value; this class performs no deletion.
	 */
	public final static String delete_all_messages_confirm_text = "delete_all_messages_confirm_text";

	/**
	 * The action_button_ family starts here. One literal, action_button_send_SMS, contains
	 * uppercase letters, so it would not match a lower-cased lookup.
	 */
	public static final String action_button_vote_for = "action_button_vote_for";
	public static final String action_button_vote_against = "action_button_vote_against";
	public static final String action_button_complaint_on_photo = "action_button_complaint_on_photo";
	public static final String action_button_complaint_on_live_chat_message = "action_button_complaint_on_live_chat_message";
	public static final String action_button_add = "action_button_add";
	public static final String action_button_present = "action_button_present";
	public static final String action_button_mark = "action_button_mark";
	public static final String action_button_dialog_choose_category = "action_button_dialog_choose_category";
	public static final String action_button_ignore = "action_button_ignore";
	public static final String action_button_unignore = "action_button_unignore";
	public static final String action_button_block = "action_button_block";
	public static final String action_button_take = "action_button_take";
	public static final String action_button_send_message = "action_button_send_message";
	public static final String action_button_send_SMS = "action_button_send_SMS";
	public static final String action_button_send_present = "action_button_send_present";
	public static final String action_button_stickers = "action_button_stickers";
	public static final String action_button_ignore_dialog_positive_answer = "action_button_ignore_dialog_positive_answer";
	public static final String action_button_refuse = "action_button_refuse";
	public static final String action_button_profile = "action_button_profile";
	public static final String action_button_device_meetings = "action_button_device_meetings";

	/**
	 * present_message_text, vote_for_message_text and vote_against_message_text are three
	 * independent values with no shared formatting.
	 */
	public static final String present_message_text = "present_message_text";
	public static final String vote_for_message_text = "vote_for_message_text";
	public static final String vote_against_message_text = "vote_against_message_text";

	public static final String complaints_to_photo = "complaints_to_photo";
	public static final String complaints_to_live = "complaints_to_live";

	/**
	 * The alert_dialog_ values form a grid: each of the four actions, present, sms, message and
	 * vote, has one value for success (sended), one for a shortage of money and one for an error.
	 * Example: the vote failing for lack of money uses
	 * alert_dialog_vote_not_sended_because_of_not_enought_money, whose spelling must be matched
	 * exactly.
	 */
	public static final String alert_dialog_present_sended = "alert_dialog_present_sended";
	public static final String alert_dialog_sms_sended = "alert_dialog_sms_sended";
	public static final String alert_dialog_message_sended = "alert_dialog_message_sended";
	public static final String alert_dialog_vote_sended = "alert_dialog_vote_sended";
	public static final String alert_dialog_sms_not_sended_because_of_not_enought_money = "alert_dialog_sms_not_sended_because_of_not_enought_money";
	public static final String alert_dialog_vote_not_sended_because_of_not_enought_money = "alert_dialog_vote_not_sended_because_of_not_enought_money";
	public static final String alert_dialog_present_not_sended_because_of_not_enought_money = "alert_dialog_present_not_sended_because_of_not_enought_money";
	public static final String alert_dialog_message_not_sended_because_of_not_enought_money = "alert_dialog_message_not_sended_because_of_not_enought_money";
	public static final String alert_dialog_present_not_sended_because_of_error = "alert_dialog_present_not_sended_because_of_error";
	public static final String alert_dialog_sms_not_sended_because_of_error = "alert_dialog_sms_not_sended_because_of_error";
	public static final String alert_dialog_vote_not_sended_because_of_error = "alert_dialog_vote_not_sended_because_of_error";
	public static final String alert_dialog_message_not_sended_because_of_error = "alert_dialog_message_not_sended_because_of_error";
	/**
	 * Meetings purchase results use three values, bought, error and not enough money, following
	 * the same outcome pattern as the grid above but with their own names.
	 */
	public static final String alert_dialog_meetings_bought = "alert_dialog_meetings_bought";
	public static final String alert_dialog_meetings_bought_error = "alert_dialog_meetings_bought_error";
	public static final String alert_dialog_meetings_bought_not_enought_money = "alert_dialog_meetings_bought_not_enought_money";
	/**
	 * The photo alert values cover an edit error and unblock error, no money and success. The
	 * outcome is only part of the literal's name; nothing here carries a status code.
	 */
	public static final String alert_dialog_photo_edition_error = "alert_dialog_photo_edition_error";
	public static final String alert_dialog_photo_unblocked_error = "alert_dialog_photo_unblocked_error";
	public static final String alert_dialog_photo_unblocked_no_money = "alert_dialog_photo_unblocked_no_money";
	public static final String alert_dialog_photo_unblocked_successfully = "alert_dialog_photo_unblocked_successfully";


	public static final String present_sending_present = "present_sending_present";
	public static final String present_sending_hint = "present_sending_hint";

	/**
	 * live_region_selection is separate from region_selection and country_selection declared
	 * earlier; related names do not link fields in Java.
	 */
	public final static String live_region_selection = "live_region_selection";
	public final static String photo_unblock_service_dialog_text = "photo_unblock_service_dialog_text";
	public final static String vote_for_service_dialog_text = "vote_for_service_dialog_text";
	public static final String vote_against_service_dialog_text = "vote_against_service_dialog_text";
	public final static String vote_service_cost_description = "vote_service_cost_description";


	/**
	 * update and update_is_avalible are plain literals; nothing here checks versions or downloads
	 * anything.
	 */
	public final static String update = "update";
	public final static String update_is_avalible = "update_is_avalible";
	public final static String searching_bluetooth = "searching_bluetooth";
	public final static String notification_people_nearby = "notification_people_nearby";
	
	/**
	 * The user_profile_menu_ and user_profile_change_photo_ values describe profile actions by
	 * name only; update_photo below does not follow that prefix but is just as independent.
	 */
	public final static String user_profile_menu_edit_info = "user_profile_menu_edit_info";
	public static final String user_profile_menu_edit_photo = "user_profile_menu_edit_photo";
	public final static String user_profile_meetings_counter = "user_profile_meetings_counter";
	public final static String user_profile_fill_info_for_guests = "user_profile_fill_info_for_guests";
	public final static String user_profile_menu_change_password = "user_profile_menu_change_password";
	public static final String user_profile_change_photo_by_edit = "user_profile_change_photo_by_edit";
	public static final String user_profile_change_photo_dialog_title = "user_profile_change_photo_dialog_title";
	public static final String user_profile_change_photo_with_camera = "user_profile_change_photo_with_camera";
	public static final String user_profile_change_photo_with_gallery = "user_profile_change_photo_with_gallery";
	public static final String update_photo = "update_photo";
	
	/**
	 * The profile field values, from firstname to marital_status, are separate literals; no field
	 * order or schema is defined here.
	 */
	public final static String user_profile_firstname = "user_profile_firstname";
	public final static String user_profile_lastname = "user_profile_lastname";
	public final static String user_profile_status_hint = "user_profile_status_hint";
	public static final String user_profile_default_status = "user_profile_default_status";
	public final static String user_profile_sex = "user_profile_sex";
	public final static String user_profile_birthday = "user_profile_birthday";
	public final static String user_profile_age = "user_profile_age";
	public final static String user_profile_birthday_show = "user_profile_birthday_show";
	public final static String user_profile_city = "user_profile_city";
	public final static String user_profile_marital_status = "user_profile_marital_status";
	
	public final static String user_profile_blacklist = "user_profile_blacklist";
	public final static String user_profile_about = "user_profile_about";
	public final static String user_profile_view_photo = "user_profile_view_photo";
	public final static String user_profile_guests = "user_profile_guests";
	public final static String user_profile_votes = "user_profile_votes";
	public final static String user_profile_presents = "user_profile_presents";
	public final static String user_profile_presents_count = "user_profile_presents_count";
	public final static String user_profile_nick = "user_profile_nick";
	public final static String user_profile_full_name = "user_profile_full_name";
	public final static String user_profile_online_status = "user_profile_online_status";
	public final static String user_profile_region = "user_profile_region";
	public final static String user_profile_registration = "user_profile_registration";
	public final static String user_profile_tags = "user_profile_tags";
	
	/**
	 * The result values for profile saving and photo upload are independent literals. Each failure
	 * cause, connection problems, a corrupted photo or a photo too big, has its own field.
	 */
	public final static String user_profile_data_successfully_saved = "user_profile_data_successfully_saved";
	public final static String user_profile_photo_changed_successfully = "user_profile_photo_changed_successfully";
	public final static String user_profile_photo_uploading_failed_because_connection_problems = "user_profile_photo_uploading_failed_because_connection_problems";
	public final static String user_profile_photo_uploading_failed_because_photo_corrupted = "user_profile_photo_uploading_failed_because_photo_corrupted";
	public final static String user_profile_photo_uploading_canceled = "user_profile_photo_uploading_canceled";
	public final static String user_profile_photo_edited_successfully = "user_profile_photo_edited_successfully";
	public final static String user_profile_photo_too_big_to_be_uploaded = "user_profile_photo_too_big_to_be_uploaded";
	

	public static final String sex_any = "sex_any";
	/**
	 * region_type_country, region_type_region and region_type_continent are three plain literals;
	 * unlike the region_ values above, their suffixes are words rather than codes.
	 */
	public static final String region_type_country = "region_type_country";
	public static final String region_type_region = "region_type_region";
	public static final String region_type_continent = "region_type_continent";
	public final static String live_chat_was_unblocked = "live_chat_was_unblocked";
	/**
	 * The d in this name is only text inside the literal; nothing here inserts a duration.
	 */
	public final static String live_chat_was_blocked_d_time_to_unblock = "live_chat_was_blocked_d_time_to_unblock";
	
	/**
	 * Both stub values use the no-spaces form name="name", which means the same as the spaced form
	 * used elsewhere.
	 */
	public final static String complaints_stub="complaints_stub";
	public final static String people_near_you_stub="people_near_you_stub";



	/**
	 * circle_progress_text and its bluetooth-enabling variant are two separate values, with the
	 * variant's literal being the base literal plus a suffix.
	 */
	public final static String circle_progress_text = "circle_progress_text";
	public static final String circle_progress_text_on_bt_enabling = "circle_progress_text_on_bt_enabling";

	/**
	 * The search_contacts_ values cover success, no result, what was searched and an announcement
	 * text; select_contacts is separate despite the shared subject.
	 */
	public final static String search_contacts_is_success = "search_contacts_is_success";
	public final static String search_contacts_no_result = "search_contacts_no_result";
	public final static String search_contacts_we_searched = "search_contacts_we_searched";
	public final static String search_contacts_announcement_text = "search_contacts_announcement_text";
	public final static String select_contacts = "select_contacts";

	/**
	 * This literal is independent of your_balance_n near the top even though both end in
	 * balance_n.
	 */
	public static final String checkout_payment_success_your_balance_n = "checkout_payment_success_your_balance_n";
	public static final String chosen_live_chat_preference = "chosen_live_chat_preference";
	public static final String your_meetings_with_device = "your_meetings_with_device";
	public static final String device_meetings_descr = "device_meetings_descr";
	public static final String n_meetings = "n_meetings";
	public static final String your_surroundings = "your_surroundings";

	/**
	 * The literal keeps the grammar of its identifier, as every literal here does.
	 */
	public static final String passwords_does_not_match = "passwords_does_not_match";
	public static final String current_choice = "current_choice";
	public static final String another_device_login = "another_device_login";
	public static final String replenish_with_comepay = "replenish_with_comepay";
	public static final String region_any_child = "region_any_child";
	/**
	 * The two birthday bound values name an upper and a lower age limit, but this class holds no
	 * ages, so the bounds themselves are kept outside it.
	 */
	public static final String birthday_should_be_less_then_top_age_constriction = "birthday_should_be_less_then_top_age_constriction";
	public static final String birthday_should_be_greater_then_bottom_age_constriction = "birthday_should_be_greater_then_bottom_age_constriction";

	/**
	 * format_rule_plural is a plain literal like the rest; this class applies no plural rules.
	 */
	public static final String format_rule_plural = "format_rule_plural";
	/**
	 * The information_list_item_ family covers the last meetings, meetings with the device, this
	 * week, last week, the first meeting and the last place. Each is a separate value with no
	 * ordering between them.
	 */
	public static final String information_list_item_last_meetings = "information_list_item_last_meetings";
	public static final String information_list_item_my_meetings_with_device = "information_list_item_my_meetings_with_device";
	public static final String information_list_item_this_week_info = "information_list_item_this_week_info";
	public static final String information_list_item_last_week_info = "information_list_item_last_week_info";
	public static final String information_list_item_first_meeting = "information_list_item_first_meeting";
	public static final String information_list_item_last_my_place = "information_list_item_last_my_place";
	public static final String birthday_soon = "birthday_soon";
	public static final String celebrate_today = "celebrate_today";

	public static final String complaint_live = "complaint_live";

	/**
	 * The refund and will-be-processed checkout values sit apart from the other checkout value
	 * above; grouping is only visual.
	 */
	public static final String checkout_payment_refund = "checkout_payment_refund";
	public static final String checkout_payment_will_proccessed = "checkout_payment_will_proccessed";

	public final static String send_full_string = "send_full_string";
	/**
	 * guest_nick_format holds only its own name; whatever format is applied to a guest nick is not
	 * defined in this class.
	 */
	public final static String guest_nick_format = "guest_nick_format";

	/**
	 * Two payment error values and a server-timeout value; none carries an error code, only its
	 * name as text.
	 */
	public static final String error_with_google_checkout = "error_with_google_checkout";
	public static final String error_while_paying_with_sms = "error_while_paying_with_sms";
	public static final String server_doesnt_respond_try_again_later = "server_doesnt_respond_try_again_later";
	public static final String rating_info = "rating_info";
	public static final String rating_incrementation_button_text = "rating_incrementation_button_text";
	public static final String rating_meetings_count = "rating_meetings_count";
	public static final String unknown_place_in_rating = "unknown_place_in_rating";
	public static final String people_near_you_in_this_moment = "people_near_you_in_this_moment";
	public static final String people_wich_were_near_you = "people_wich_were_near_you";
	public static final String who_are_near_you = "who_are_near_you";
	public static final String has_friend = "has_friend";
	
	/**
	 * at is among the shortest literals here; because it is interned, every use of
	 * StringConstants.at and every literal "at" share one String object.
	 */
	public static final String at = "at";
	public static final String city_should_be_longer_than_1_symbol = "city_should_be_longer_than_1_symbol";

	public static final String message_history = "message_history";
	public static final String go_to_market = "go_to_market";
		
	/**
	 * The tip_about_ family covers a shortcut, the password, the user agreement and its link part,
	 * each as its own literal.
	 */
	public static final String tip_about_shortcut = "tip_about_shortcut";
	public static final String tip_about_password = "tip_about_password";
	public static final String tip_about_user_agreement = "tip_about_user_agreement";
	public static final String tip_about_user_agreement_link_part = "tip_about_user_agreement_link_part";
	/**
	 * Despite its name, this literal is the text user_agreement_url and contains no address.
	 */
	public static final String user_agreement_url = "user_agreement_url";
	
	
	public static final String your_country_does_not_support_paid_services = "your_country_does_not_support_paid_services";
	
	/**
	 * select_gallery_app and select_camera_app pair with the
	 * user_profile_change_photo_with_gallery and _with_camera values above only by name.
	 */
	public static final String select_gallery_app = "select_gallery_app";
	public static final String select_camera_app = "select_camera_app";
	
	/**
	 * Notification values come in plural and single forms: friendship_requests, votes and presents
	 * each have a matching notification_single_ value. notification_single_people_nearby pairs
	 * with notification_people_nearby, declared much earlier.
	 */
	public static final String notification_restarting = "notification_restarting";
	public static final String notification_flood = "notification_flood";
	public static final String notification_messages_text = "notification_messages_text";
	public static final String notification_friendship_requests = "notification_friendship_requests";
	public static final String notification_votes = "notification_votes";
	public static final String notification_presents = "notification_presents";
	public static final String notification_connecting = "notification_connecting";
	public static final String notification_logging_in = "notification_logging_in";
	public static final String notification_new_familiar = "notification_new_familiar";
	public static final String notification_single_friendship_request = "notification_single_friendship_request";
	public static final String notification_single_people_nearby = "notification_single_people_nearby";
	public static final String notification_single_present = "notification_single_present";
	public static final String notification_single_vote = "notification_single_vote";
	
	/**
	 * Last field of the class. A new field added here becomes a constant for callers only once
	 * they are recompiled.
	 */
	public static final String service_payment_success = "service_payment_success";
	
}
