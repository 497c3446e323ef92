/*
 * Maps Bluetooth device type strings to bitmaps that are decoded once, when the class loads, from
 * drawables. Unknown types fall back to the phone image.
 */
package drug.vokrug.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.R;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.BTDeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class DevicesImagesStorage {
	private static final Map<String, Bitmap> DEVICE_IMAGES = new HashMap<String, Bitmap>();

	static {
		Resources res = DVApplication.getContext().getResources();
		// Decoded once and stored under two keys, so "smart" and "winmob" share one Bitmap
		// instance.
		Bitmap res_device_smart = BitmapFactory.decodeResource(res, R.drawable.device_smart);
		DEVICE_IMAGES.put("phone", BitmapFactory.decodeResource(res, R.drawable.device_phone));
		DEVICE_IMAGES.put("comp", BitmapFactory.decodeResource(res, R.drawable.device_comp));
		DEVICE_IMAGES.put("note", BitmapFactory.decodeResource(res, R.drawable.device_laptop));
		DEVICE_IMAGES.put("smart", res_device_smart);
		DEVICE_IMAGES.put("winmob", res_device_smart);
	}

	public static Bitmap getDeviceAva(BTDeviceInfo device) {
		Bitmap img = DEVICE_IMAGES.get(device.getDeviceType());
		// A type with no entry, including null, gets the "phone" bitmap.
		return img != null ? img : DEVICE_IMAGES.get("phone");
	}
}
