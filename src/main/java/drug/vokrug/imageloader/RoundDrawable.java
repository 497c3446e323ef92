/*
 * Draws a bitmap as a rounded rectangle by painting the drawable's bounds with a bitmap shader.
 * The shader is scaled each time the bounds change, and corner radius, alpha and color filter act
 * on the shared paint.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundDrawable extends Drawable {
    /**
     * A radius of 0 gives square corners.
     */
    public float cornerRadius = 0;

    public final BitmapShader shader;

    private Matrix matrix = new Matrix();

    public final RectF bounds = new RectF();

    public final Paint paint;
    private final Bitmap bitmap;

    public RoundDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels if the shader area is larger than the scaled bitmap.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidateSelf();
    }

    // Scale the bitmap shader so the bitmap fills the new bounds
    @Override
    protected void onBoundsChange(Rect bounds) {
        // Bounds are stored from (0,0), so drawing starts at the canvas origin, not at the bounds'
        // left and top.
        this.bounds.set(0, 0, bounds.width(), bounds.height());
        int height = bounds.height();
        // Each axis scales separately, so aspect ratio is not kept: a 50 by 50 bitmap in 100 by
        // 200 bounds gets scale 2 and 4.
        float scale_x = (float) bounds.width() / (float) bitmap.getWidth();
        float scale_y = (float) height / (float) bitmap.getHeight();
        matrix.reset();
        matrix.preScale(scale_x, scale_y);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    public int getOpacity() {
        // Rounded corners leave transparent pixels, so the drawable is never reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
