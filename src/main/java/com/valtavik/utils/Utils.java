/*
 * Converts density-independent sizes to pixels and drawables to bitmaps. convertTextSize prefers
 * the ro.sf.lcd_density system property, read through a reflected SystemProperties.get that is
 * cached in the shared static fields. Otherwise it uses the measured display dpi raised to a
 * standard bucket. drawableToBitmap reuses a BitmapDrawable's bitmap or draws onto a new bitmap
 * clipped to rounded corners, taking the radius from convertDpToPx.
 */
package com.valtavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class Utils {

    /**
     * Kept in ascending order; the loop in convertTextSize relies on this to pick the smallest
     * bucket at or above the measured dpi.
     */
    public final static int[] dpiBuckets = {120, 160, 240, 260, 280, 300, 320, 340, 360, 400, 420, 480, 560, 640};
    public static Class systemPropertiesClass = null;
    /**
     * Filled on first use by convertTextSize; if either lookup fails, it is retried on the next
     * call.
     */
    public static Method systemPropertiesGetter = null;


    public static float convertDpToPx(@NonNull Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    public static float convertTextSize(@NonNull Context context, float unscaledSize) {
        // Zero and negative sizes pass through unchanged, which also skips the reflection below.
        if (unscaledSize <= 0) {
            return unscaledSize;
        }

        if (systemPropertiesClass == null || systemPropertiesGetter == null) {
            try {
                systemPropertiesClass = context.getClassLoader().loadClass("android.os.SystemProperties");
                systemPropertiesGetter = systemPropertiesClass.getMethod("get", new Class[]{String.class});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String usedDensity = null;
        if (systemPropertiesGetter != null && systemPropertiesClass != null) {
            try {
                usedDensity = (String) systemPropertiesGetter.invoke(systemPropertiesClass, "ro.sf.lcd_density");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Float configuredDpi = null;
        // An empty or non-numeric property leaves configuredDpi null, and parsing as int also
        // rejects a value like 420.5.
        if (usedDensity != null && !usedDensity.isEmpty()) {
            try {
                configuredDpi = Float.valueOf(Integer.parseInt(usedDensity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (configuredDpi == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics == null) {
                return unscaledSize;
            }

            // Averages horizontal and vertical physical dpi: xdpi 401 and ydpi 403 give 402, which
            // the loop raises to the 420 bucket.
            float actualDpi = (displayMetrics.xdpi + displayMetrics.ydpi) * 0.5f;
            configuredDpi = actualDpi;

            // Above 640 no bucket matches, and the measured average is used unchanged.
            for (float dpiBucket : dpiBuckets) {
                if (actualDpi <= dpiBucket) {
                    configuredDpi = dpiBucket;
                    break;
                }
            }
        }

        // 160 dpi is the baseline, so at 480 dpi a size of 14 becomes 480 * 14 / 160 = 42.
        return configuredDpi * unscaledSize / 160;
    }

    public static Bitmap drawableToBitmap(@NonNull Context context, @NonNull Drawable drawable) {
        // A non-null bitmap is returned as is, without rounded clipping; the caller gets the
        // drawable's own bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap;
        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, are drawn
        // onto a 1x1 bitmap.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);

        Path path = new Path();
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        float roundPx = Utils.convertDpToPx(context, 3);
        RectF rectF = new RectF(rect);

        path.addRoundRect(rectF, roundPx, roundPx, Path.Direction.CW);
        // Clipping before drawing leaves the corners outside the rounded rectangle transparent,
        // because a new ARGB_8888 bitmap starts fully transparent.
        canvas.clipPath(path);

        drawable.setBounds(rect);
        drawable.draw(canvas);

        return bitmap;
    }

}
