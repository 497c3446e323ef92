/*
 * obtain gathers device facts into a fresh PhoneInfo: the account name, a hardware identifier, a
 * user-agent string and a screen-size bucket taken from display density. The setters let obtain
 * fill a blank instance. A PhoneInfo made by the no-argument constructor has all fields null.
 */
package drug.vokrug.objects.business;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import drug.vokrug.activity.RegistrationActivity;
import drug.vokrug.utils.Utils;

public class PhoneInfo {

	public static final int DENSITY_XXHIGH = 480;
	public static final int DENSITY_XHIGH = 320;
	public static final int DENSITY_TV = 213;

	private String bluetooth;
	private String userAgent;
	private String deviceName;
	private ScreenSize screenSize;
	
	public static enum ScreenSize {
		Small,
		Medium,
		Big,
		XBig,
		XXBig;
	}
	
	public static PhoneInfo obtain(Context c) {
		PhoneInfo ret = new PhoneInfo();
		
		ret.setDeviceName(RegistrationActivity.getAccountName(c));

		//take BT addr from BT adapter
		BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
		// With no Bluetooth adapter, or with it off, the telephony device id is used instead. An
		// empty string is used when telephony is unavailable or returns null. Otherwise the
		// adapter address goes through Utils.prepareBtDeviceAddress.
		if(bt == null || !bt.isEnabled()) {
			TelephonyManager tMgr =(TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
			String mPhoneNumber = tMgr == null ? "" : tMgr.getDeviceId();
			ret.setBluetooth(mPhoneNumber == null ? "" :mPhoneNumber);
		}
		else {
			ret.setBluetooth(Utils.prepareBtDeviceAddress(BluetoothAdapter.getDefaultAdapter().getAddress()));
		}
		
		//take agent from build
		String userAgent = "sdk." + Build.VERSION.RELEASE + " ";
		userAgent += Build.MANUFACTURER + " " + Build.DEVICE;
		ret.setUserAgent(userAgent);
		
		//take screen size from density
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		// Only exact density values get named buckets: low gives Small, default gives Medium, 320
		// gives XBig and 480 gives XXBig. Every other value falls to Big, including high density
		// and DENSITY_TV's 213.
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			ret.setScreenSize(ScreenSize.Small);
			break;
		case DisplayMetrics.DENSITY_DEFAULT:
			ret.setScreenSize(ScreenSize.Medium);
			break;
		case DENSITY_XHIGH:
			ret.setScreenSize(ScreenSize.XBig);
			break;
		case DENSITY_XXHIGH:
			ret.setScreenSize(ScreenSize.XXBig);
			break;
		default:
			ret.setScreenSize(ScreenSize.Big);
			break;
		}
		
		return ret;
	}
	
	public void setBluetooth(String bluetooth) {
		this.bluetooth = bluetooth;
	}
	
	public String getBluetooth() {
		return bluetooth;
	}
	
	public String getUserAgent() {
		return userAgent;
	}
	
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public ScreenSize getScreenSize() {
		return screenSize;
	}
	
	public void setScreenSize(ScreenSize screenSize) {
		this.screenSize = screenSize;
	}

}
