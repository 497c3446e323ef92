/*
 * Loads notice category images by id under a resource name whose numeric suffix is picked once
 * from the screen density.
 */
package drug.vokrug.utils.image;

import android.widget.ImageView;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class TemplateCategoryImageLoader {
	final ImageLoader loader;
	final DeviceInfo deviceInfo;
	private final String resourceName;

	public TemplateCategoryImageLoader(ImageLoader loader, DeviceInfo deviceInfo) {
		this.loader = loader;
		this.deviceInfo = deviceInfo;
		
		int densityMultiplier;
		// MDPI gives 2, HDPI 3, XHDPI 4, XXHDPI 6 and any other density 1. An XHDPI device
		// therefore loads from "noticesCategory4".
		switch (deviceInfo.getScreenDensity()) {
			case MDPI: densityMultiplier = 2; break;
			case HDPI: densityMultiplier = 3; break;
			case XHDPI: densityMultiplier = 4; break;
			case XXHDPI: densityMultiplier = 6; break;
			default: densityMultiplier = 1;
		}
		resourceName = "noticesCategory" + densityMultiplier;
	}

	public void load(long id, ImageView imageView) {
		loader.load(new ResourceRef(resourceName, id), imageView, 0);
	}
}
