/*
 * Chooses the present image sizes once, at class load, from the screen density: one small and one
 * big PresentSize, taken from four fixed code and pixel pairs. Each PresentSize builds its
 * resource key as "gift" plus its code, so code 4 gives "gift4".
 */
package drug.vokrug.utils.image;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;

public class PresentDescription {

	private static final PresentSize SMALL_PRESENT_SIZE_CODE = new PresentSize(1, 48);

	private static final PresentSize MEDIUM_PRESENT_SIZE_CODE = new PresentSize(2, 128);

	private static final PresentSize BIG_PRESENT_SIZE_CODE = new PresentSize(3, 256);

	private static final PresentSize XBIG_PRESENT_SIZE_CODE = new PresentSize(4, 512);

	public static PresentSize smallPresent;

	public static PresentSize bigPresent;

	static {
		DeviceInfo info = DeviceInfo.obtain(DVApplication.getContext());
		// Only LDPI uses the 48 px size. Densities not listed, such as HDPI, fall to default,
		// which gives a 256 px big size and a 128 px small size.
		switch (info.getScreenDensity()) {
			case XHDPI:
			case XXHDPI:
				bigPresent = XBIG_PRESENT_SIZE_CODE;
				smallPresent = MEDIUM_PRESENT_SIZE_CODE;
				break;
			case MDPI:
				bigPresent = MEDIUM_PRESENT_SIZE_CODE;
				smallPresent = MEDIUM_PRESENT_SIZE_CODE;
				break;
			case LDPI:
				bigPresent = MEDIUM_PRESENT_SIZE_CODE;
				smallPresent = SMALL_PRESENT_SIZE_CODE;
				break;
			default:
				bigPresent = BIG_PRESENT_SIZE_CODE;
				smallPresent = MEDIUM_PRESENT_SIZE_CODE;
		}
	}

	public static class PresentSize {

		public final String resourceKey;
		public final int code;
		public final int size;

		PresentSize(int code, int size) {
			this.code = code;
			this.size = size;
			this.resourceKey = "gift" + this.code;
		}
	}
}
