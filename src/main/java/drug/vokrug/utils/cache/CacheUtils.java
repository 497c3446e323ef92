/*
 * Creates named subdirectories under the app's internal or external cache directory when they are
 * missing, and reports a bitmap's in-memory byte count for sizing caches.
 */
package drug.vokrug.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;

import java.io.File;

public class CacheUtils {

	/**
	 * Serves as the LruCache weight for each entry, so cache limits measured with it are in bytes.
	 */
	public static int bitmapSize(Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	public static File createExternalCacheDir(Context ctx, String dirName) {
		return getCacheDir(dirName, ctx.getApplicationContext().getExternalCacheDir());
	}

	public static File createCacheDir(Context ctx, String dirName) {
		return getCacheDir(dirName, ctx.getApplicationContext().getCacheDir());
	}

	@NonNull
	private static File getCacheDir(String dirName, File cacheDir) {
		File dir = new File(cacheDir, dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}


}
