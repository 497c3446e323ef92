/*
 * Static bitmap helpers for decoding, PNG encoding, scaling, quarter-turn rotation, overlaying,
 * framing and clipping to rounded or circular shapes. Most transforms draw into a freshly created
 * bitmap and do not modify their input. roundBitmap reuses one static Paint and switches its
 * transfer mode on and off within each call.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;

import drug.vokrug.R;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
	
	/**
	 * The corner radius for roundBitmap is in raw pixels, so it is the same on every screen
	 * density.
	 */
	static private final float ROUND_PX_SMALL = 3;
	
	static private final Paint PAINT_FOR_ROUND;
	
	
	static {
		// SRC_IN is preset here, but roundBitmap clears the mode before drawing its mask and sets
		// it back afterwards.
		PAINT_FOR_ROUND = new Paint();
		PAINT_FOR_ROUND.setAntiAlias(true);
	    PAINT_FOR_ROUND.setColor(0xFF424242);
	    PAINT_FOR_ROUND.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		
	}
    
    // 2 картинки, рисуем маленькую в правый нижний угол на большой картинке
    public static Bitmap overlayPictureRightDown(Bitmap bigBmp, Bitmap smallBmp) {
        // The output takes the big picture's size, and the small one is aligned to its
        // bottom-right corner. For example, 100x100 with 30x20 places it at (70, 80).
        Bitmap bmOverlay = Bitmap.createBitmap(bigBmp.getWidth(), bigBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bigBmp, 0, 0, null);
        int top = bigBmp.getHeight() - smallBmp.getHeight();
        canvas.drawBitmap(smallBmp, bigBmp.getWidth() - smallBmp.getWidth(), top, null);
        return bmOverlay;
    }

    /**
     * Получить PNG картинку массивом байтов
     *
     * @param pic картинка
     * @return массив байтов
     */
    public static byte[] getPNGBytesOfPicture(Bitmap pic) {
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        // The quality value of 100 has no effect for PNG, which is lossless.
        pic.compress(Bitmap.CompressFormat.PNG, 100, outStr);
        return outStr.toByteArray();
    }

    /**
     * Получить картинку из массива байтов
     *
     * @param bytes массив байт
     * @return картинка
     */
    public static Bitmap getPictureFromBytes(byte[] bytes) {
        // Returns null when the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    
    public static Bitmap scaleBitmap(Bitmap bitmap, double koeff, boolean antiAffiasing) {
    	// The cast truncates toward zero: a factor of 0.5 on a 101-pixel side gives 50. A result
    	// of 0 makes createScaledBitmap throw.
    	return scaleBitmap(bitmap, (int)(bitmap.getWidth() * koeff), (int) (bitmap.getHeight() * koeff), antiAffiasing);
    }
    
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight, boolean antiAffiasing) {        
    	return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, antiAffiasing);
    }
    
    // повернуть картинку на угол
    public static Bitmap rotateBitmap(Bitmap bitmap, boolean rotateOnRight) {
        if (bitmap == null) {
            return null;
        }

        Matrix m = new Matrix();
        if (rotateOnRight) {
            // Positive degrees turn clockwise on screen, so rotateOnRight gives a clockwise
            // quarter turn; width and height swap in the result.
            m.postRotate(90);
        } else {
            m.postRotate(-90);
        }
        
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return newBitmap;
    }
    /**
     * Закруглить углы у прямоугольной битмапы
     *
     * @param bitmap битмапа
     * @return закругленная битмапа, с прозрачным фоном
     */
    public static Bitmap roundBitmap(Bitmap bitmap) {
        // An opaque rounded rectangle is drawn as a mask, and the picture is then drawn with
        // SRC_IN, so only pixels inside the mask are kept and the corners stay transparent. The
        // paint colour only fills the mask and does not appear in the result.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        PAINT_FOR_ROUND.setXfermode(null);
        canvas.drawRoundRect(rectF, ROUND_PX_SMALL, ROUND_PX_SMALL, PAINT_FOR_ROUND);
        PAINT_FOR_ROUND.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, PAINT_FOR_ROUND);
        return output;
    }
    
    public static Bitmap addBorder(Bitmap bitmap, int borderWidth, int angle) {
    	// The output keeps the input's size: a grey fill, then a rectangle with a black shadow
    	// offset 6 px right and down, then the picture at (50, 50).
    	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        canvas.drawBitmap(bitmap, 0, 0, null);
        
        Paint paint = new Paint();    
        paint.setAntiAlias(true);
        paint.setShadowLayer(5.5f, 6.0f, 6.0f, Color.argb(255, 0, 0, 0));
        canvas.drawColor(Color.GRAY);
        canvas.drawRect(50, 50, bitmap.getWidth() + 50, bitmap.getHeight() + 50, paint);
        canvas.drawBitmap(bitmap, 50, 50, null);
    	
    	return output;
    }
    
    public static LayerDrawable getWithBorder(Bitmap bitmap, Context context) {
    	// The cast requires green_border to be a layer list; the layer with id
    	// ava_with_green_border is replaced by the bitmap.
    	LayerDrawable ld = (LayerDrawable) context.getResources().getDrawable(R.drawable.green_border);
    	ld.setDrawableByLayerId(R.id.ava_with_green_border, new BitmapDrawable(context.getResources(), bitmap));
		return ld;
    }
    /**
     * The centred square of {@code bitmap}, cut to a circle on a transparent background.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the centred square sits at the origin. For example, a 100x60 source
        // gives size 60 with offsets of -20 on x and 0 on y.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = size / 2f;
        // The circle fills the square exactly; everything outside it stays transparent.
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }
}
