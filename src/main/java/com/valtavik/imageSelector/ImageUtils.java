/*
 * Decodes, downsizes, rotates, crops and saves bitmaps for the photo picker. Resizing decodes
 * twice. A bounds-only pass reads the image size, then a power-of-two inSampleSize from
 * getNearestScale drives the real decode, so each source goes through a StreamCreator that opens a
 * fresh stream for each pass. Rotation comes from EXIF for file paths and from MediaStore for
 * content URIs, and resizeAndRotateImage chains sampling and rotation. cropKosher decodes only a
 * region of the full-size file, and shrinkBitmap scales results down to fit a box without ever
 * enlarging them.
 */
package com.valtavik.imageSelector;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.valtavik.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * Thrown when the bounds pass reports a zero or negative width or height, meaning the stream
     * could not be read as an image.
     */
    public static class InvalidBitmapException extends IOException { }
    

    /**
     * Opens a FileInputStream that is handed on and closed here once decoding ends; a missing
     * file throws FileNotFoundException before any decoding.
     */
    public static Bitmap shrinkBitmap(String file, int width, int height) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return shrinkBitmap(in, width, height);
        } finally {
            in.close();
        }
    }

    /**
     * Decodes the whole stream at full size, then scales it to fit inside width x height while
     * keeping the aspect ratio. The options object is filled by that decode, so outWidth and
     * outHeight are the decoded size. A null decode returns null, and a zero product of width and
     * height returns the full-size bitmap unscaled.
     */
    public static Bitmap shrinkBitmap(InputStream stream, int width, int height) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, option);
        if (bitmap == null) {
            return null;
        }
        if (width * height > 0) {
            // The min with 1 means the image is only ever shrunk. Fitting 2000x1000 into 500x500
            // gives min(0.25, 0.5) = 0.25 and a 500x250 result, while a 300x200 image keeps scale
            // 1.
            float scale = Math.min(1, Math.min((float) width / (float) (option.outWidth), (float) height / (float) (option.outHeight)));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int)(option.outWidth * scale), (int)(option.outHeight * scale), false);
            // createScaledBitmap can hand back the same instance when the size is unchanged, so
            // the source is recycled only when a new bitmap was made.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaledBitmap;
        }
        return bitmap;
    }


    /**
     * Applies the same fit-inside scaling as the stream version, but to an already decoded bitmap.
     * The input is not recycled here, so the caller keeps ownership of it.
     */
    public static Bitmap shrinkBitmap(Bitmap bitmap, int width, int height) throws IOException {
        if (width * height > 0) {
            float scale = Math.min(1, Math.min((float) width / (float) (bitmap.getWidth()), (float) height / (float) (bitmap.getHeight())));
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scale), (int)(bitmap.getHeight() * scale), false);
        }
        return bitmap;
    }

    /**
     * Each call opens a new stream, because the bounds pass consumes its stream and the full
     * decode needs another one from the start.
     */
    private static interface StreamCreator {
        InputStream create() throws FileNotFoundException;
    }

    public static Bitmap resizeImageToNearestSize(final String file, int maxWidth, int maxHeight) throws IOException, FileNotFoundException {
        return resizeImageToNearestSize(new StreamCreator() {
            @Override
            public InputStream create() throws FileNotFoundException {
                return new FileInputStream(file);
            }
        }, maxWidth, maxHeight);
    }

    public static Bitmap resizeImageToNearestSize(final Context context, final Uri uri, int maxWidth, int maxHeight) throws IOException, FileNotFoundException {
        return resizeImageToNearestSize(new StreamCreator() {
            @Override
            public InputStream create() throws FileNotFoundException {
                return context.getContentResolver().openInputStream(uri);
            }
        }, maxWidth, maxHeight);
    }

    /**
     * Throws InvalidBitmapException when the bounds pass finds no image size; the second decode
     * can still return null.
     */
    private static Bitmap resizeImageToNearestSize(StreamCreator stream, int maxWidth, int maxHeight) throws IOException, FileNotFoundException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream boundsIn = stream.create();
        try {
            BitmapFactory.decodeStream(boundsIn, null, o);
        } finally {
            boundsIn.close();
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            throw new InvalidBitmapException();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = getNearestScale(o, maxWidth, maxHeight);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream in = stream.create();
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Halves both sides while either half would still reach its max, doubling the sample size each
     * time. For 9000x6000 with max 4096, 4500 is not below 4096, so it halves to 4500x3000 with
     * scale 2. Then 2250 and 1500 are both below, giving 2, so the decoded size can be up to just
     * under twice the max. A max of -1 on either side keeps scale 1.
     */
    private static int getNearestScale(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;
        if (maxWidth != -1 && maxHeight != -1) {
            while (true) {
                if (width / 2 < maxWidth && height / 2 < maxHeight) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }
        }
        return scale;
    }

    /**
     * Tries the MediaStore ORIENTATION lookup first on API 19 and above, then the file path plus
     * EXIF route only if no value came back. Exceptions from either route are printed and
     * swallowed, and a null result becomes 0. A 0 from the first route counts as a value, so the
     * second route is not tried then.
     */
    private static int getImageRotation(Context context, Uri uri) throws IOException {
        Integer rotation = null;
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                rotation = getImageRotation19(context, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (rotation == null) {
                rotation = getImageRotationOld(context, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("Orientation: " + rotation);

        return rotation == null ? 0 : rotation;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. A missing tag defaults to normal, and
     * any value other than the three rotations, mirrored ones included, gives 0.
     */
    private static int getImageRotation(String file) throws IOException {
        ExifInterface ei = new ExifInterface(file);
        switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return 0;
    }

    /**
     * Reads a file path from the DATA column of the URI's row and reads EXIF from that file; no
     * row or an empty path gives 0. A null cursor raises NullPointerException, which
     * getImageRotation catches.
     */
    private static int getImageRotationOld(Context context, Uri uri) throws NullPointerException, IOException {
        String[] projection = { MediaStore.Images.ImageColumns.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String imagePath = null;
        if (cursor.moveToFirst()) {
            imagePath = cursor.getString(0);
        }
        cursor.close();
        if (imagePath != null && !imagePath.isEmpty()) {
            return getImageRotation(imagePath);
        }
        return 0;
    }

    private static int getImageRotation19(Context context, Uri uri) throws NullPointerException {
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Uses the part after the first colon of the document id as the MediaStore _ID, so an id
        // of the form type:42 gives 42. A non-document URI or an id with no colon throws, and the
        // caller catches it.
        String id = wholeID.split(":")[1];

        String[] column = { MediaStore.Images.ImageColumns.ORIENTATION };
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new  String[]{ id }, null);
        int rotation = 0;
        // When no row matches, the rotation stays 0.
        if (cursor.moveToFirst()) {
            rotation = cursor.getInt(0);
        }
        cursor.close();
        return rotation;
    }

    /**
     * Sampling happens before rotation, so the rotated copy is made from the smaller bitmap.
     */
    public static Bitmap resizeAndRotateImage(String file, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = resizeImageToNearestSize(file, maxWidth, maxHeight);
        return rotateImage(bitmap, getImageRotation(file));
    }

    public static Bitmap resizeAndRotateImage(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = resizeImageToNearestSize(context, uri, maxWidth, maxHeight);
        return rotateImage(bitmap, getImageRotation(context, uri));
    }

    /**
     * Angle 0 returns the same instance. Otherwise a new filtered bitmap is made and the input is
     * not recycled here.
     */
    public static Bitmap rotateImage(Bitmap bitmap, int angle) {
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            System.gc();
        }
        return bitmap;
    }

    /**
     * Rotates before compressing at JPEG quality 90. The file is created or truncated before
     * rotation starts.
     */
    public static void saveJPEG(String file, Bitmap bitmap, int angle) throws IOException {
        File f = new File(file);
        FileOutputStream out = new FileOutputStream(f);
        bitmap = rotateImage(bitmap, angle);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.flush();
        out.close();
    }


    /**
     * Decodes only the crop rectangle of the full-resolution file, so the whole image is never
     * held in memory. The crop area fields are read as fractions of the image size.
     */
    public static Bitmap cropKosher(String file, TouchImageView.ImgRect cropArea) throws IOException {
        Log.d("[com.kg.peditor] kosher");
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream boundsIn = new FileInputStream(file);
        try {
            BitmapFactory.decodeStream(boundsIn, null, o);
        } finally {
            boundsIn.close();
        }
        int width = o.outWidth;
        int height = o.outHeight;
        BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(file, false);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // For a 4000-wide image with x 0.25 and w 0.5, l = 1000 and r = 1000 + min(3000, 2000) =
        // 3000. The min keeps r and b inside the image when the fractions overshoot.
        int l = Math.max(0, (int)(cropArea.x * width));
        int t = Math.max(0, (int)(cropArea.y * height));
        int r = l + Math.min(width - l, (int)(cropArea.w * width));
        int b = t + Math.min(height - t, (int)(cropArea.h * height));
        Bitmap bm;
        try {
            bm = bitmapRegionDecoder.decodeRegion(new Rect(l, t, r, b), options);
        } finally {
            // The decoder is recycled even when decodeRegion throws.
            bitmapRegionDecoder.recycle();
        }
        System.gc();
        return bm;
    }
}
