/*
 * Static image helpers: creating MediaStore entries for captured media, tinting drawables across
 * API levels, cropping a bitmap to a square thumbnail, and choosing a power-of-two decode sample
 * size. The sample-size helpers return Options ready for a real decode, with inJustDecodeBounds
 * reset. The InputStream overload reads from the stream it is given, so the decode that follows
 * needs a fresh stream.
 */
package drug.vokrug.utils.image;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.graphics.drawable.DrawableCompat;

import drug.vokrug.IOUtils;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

@SuppressWarnings("deprecation")
public class ImageUtils {

    /**
     * Returns null when insert throws either caught exception or itself returns null, so callers
     * must handle a null Uri.
     */
    private static Uri getMediaUri(Context context, String name, Uri uri) {
        Uri res = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, name);
            res = context.getContentResolver().insert(uri, values);
        } catch (UnsupportedOperationException e) {
        	// insert not supported, no uri
		} catch (IllegalStateException e) {
            // insert failed, no uri
        }
        return res;
    }

    public static Uri getVideoUri(Context context) {
        return getMediaUri(context, "tmp.dgvg.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    public static Uri getPhotoUri(Context context) {
        return getMediaUri(context, "tmp.dgvg.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }


    public static void setTint(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mutate() gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(drawable.mutate(), color);
        } else {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
	/**
	 * Функция формирования квадратного thumbnail
	 * @param source изображение, из которого нужно сделать превью
	 * @param thumbnailSize размер в пикселах
	 * @return квадратное превью размером thumbnailSize
	 */
	public static Bitmap createThumbnail(Bitmap source, int thumbnailSize) {
		Bitmap result = Bitmap.createBitmap(thumbnailSize, thumbnailSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Rect destRect = new Rect(0, 0, thumbnailSize, thumbnailSize);

		int srcWidth = source.getWidth();
		int srcHeight = source.getHeight();
		Rect srcRect = null;

		// A landscape source loses equal strips on the left and right: 400x300 gives cutSize 50
		// and a source rect of 50..350 by 0..300. A square or portrait source keeps its top
		// square: 300x400 uses 0..300 on both axes. The chosen square is then scaled to
		// thumbnailSize.
		if (((float)srcWidth / (float)srcHeight) > 1) {
			int cutSize = (srcWidth - srcHeight) / 2;
			srcRect = new Rect(cutSize, 0, cutSize + srcHeight, srcHeight);
		} else {
			srcRect = new Rect(0, 0, srcWidth, srcWidth);
		}

		Paint paint = new Paint();
		canvas.drawBitmap(source, srcRect, destRect, paint);

		return result;
	}

	public static BitmapFactory.Options calculateSampleSize(InputStream source, int desiredHeight, int desiredWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only decode fills outWidth and outHeight without allocating any pixels.
		BitmapFactory.decodeStream(source, null, options);

		int actualHeight = options.outHeight;
		int actualWidth = options.outWidth;
		int inSampleSize = 1;
		// Doubling stops as soon as either halved side would fall to the target or below, so both
		// decoded sides stay at least the target. For example, 3000 high by 4000 wide with a
		// 500x500 target gives 1500/2000, then 750/1000, then 375 fails the test, so the sample
		// size is 4 and the result is 750x1000.
		if (actualHeight > desiredHeight || actualWidth > desiredWidth) {
			int halfHeight = actualHeight / 2;
			int halfWidth = actualWidth / 2;
			while ((halfHeight / inSampleSize) > desiredHeight
					&& (halfWidth / inSampleSize) > desiredWidth) {
				inSampleSize *= 2;
			}
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return options;
	}

	public static BitmapFactory.Options calculateSampleSize(File source, int desiredHeight, int desiredWidth) {
		FileInputStream is = null;
		try {
			try {
				is = new FileInputStream(source);
				return calculateSampleSize(is, desiredHeight, desiredWidth);
			} catch (FileNotFoundException e) {
				CrashCollector.logException(e);
				return new BitmapFactory.Options();
			}
		} finally {
			// The stream is closed on both the return path and the failure path.
			IOUtils.closeQuietly(is);
		}
	}
}
