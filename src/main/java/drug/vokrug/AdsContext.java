/*
 * Captures user attributes and device facts once, when constructed, for RequestHandler to send as
 * query parameters of every ad request. Every field is final, so a change of age, gender or locale
 * needs a new instance.
 */
package drug.vokrug;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class AdsContext
{
	final long userId;
	final boolean male;
	final int age;
	final String bundleId;
	final String appToken = "YOUR_PUBNATIVE_APP_TOKEN";
	final String osVersion;
	final String platform = "android";
	final String deviceModel;
	final String locale;
	final String imei;
	final String iconSize;

	public AdsContext(Context context, long userId, boolean male, int age, String locale)
	{
		this.userId = userId;
		this.male = male;
		this.age = age;
		this.locale = locale;
		this.osVersion = Build.VERSION.RELEASE;
		this.deviceModel = Build.MODEL;
		bundleId = context.getPackageName();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		imei = telephonyManager.getDeviceId();
		int density = context.getResources().getDisplayMetrics().densityDpi;
		// Icon size follows screen density. A 320 dpi screen exceeds DENSITY_HIGH and gets
		// 150x150, 160 dpi gets 100x100, and 120 dpi gets 50x50.
		if (density > DisplayMetrics.DENSITY_HIGH)
			iconSize = "150x150";
		else if (density > DisplayMetrics.DENSITY_LOW)
			iconSize = "100x100";
		else
			iconSize = "50x50";
	}
}
