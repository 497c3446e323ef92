/*
 * Draws a bitmap clipped to a circle, a hexagon or a rounded rectangle by filling that shape with
 * a paint whose shader is the bitmap, and can fade the bitmap in over a placeholder. The
 * constructor builds the shader and paint. onBoundsChange scales the shader to the bounds and
 * rebuilds the hexagon path. draw picks between plain drawing and the fade. cornerRadius chooses
 * the shape: the CIRCLE and HEXAGON sentinels select those shapes, and any other value is the
 * rounded-rectangle radius. The fade state lives in animating and startTimeMillis, and draw keeps
 * calling invalidateSelf until DURATION milliseconds have passed.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Special drawable, which provides supporting for rounding bitmap over non-square shapes
 */
public class ShapedBitmapFadeDrawable extends BitmapFadeDrawable {

    /**
     * Negative sentinel stored in cornerRadius to choose a shape instead of a corner radius;
     * drawBitmap compares against it exactly.
     */
    public static final float HEXAGON = -2;
    public static final float CIRCLE = -1;

    public final Paint paint;
    private final Bitmap bitmap;
    public final BitmapShader bitmapShader;

    /**
     * Base alpha that setAlpha sets; each fade frame scales the paint from it and then restores
     * it.
     */
    int alpha = 0xFF;

    /**
     * Built only in onBoundsChange, so it always matches the last bounds.
     */
    private Path hexagonPath;
    public float cornerRadius = 0;
    public final RectF rect = new RectF();
    private Matrix roundDrawableScaleMatrix = new Matrix();

    private final CornerPathEffect pathEffect;

    final ResourceRef resource;

    Drawable placeholder;
    private static final int DURATION =200;
    boolean animating;
    long startTimeMillis;

    public ShapedBitmapFadeDrawable( Context context, Bitmap bitmap, Drawable placeholder, boolean fadeIn, ResourceRef resource ) {
        super(context, bitmap, placeholder, fadeIn, resource);
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels past the bitmap, but the matrix set in onBoundsChange
        // stretches the bitmap to fill the bounds exactly.
        bitmapShader = new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP );
        paint = new Paint();
        paint.setAntiAlias( true );
        paint.setShader( bitmapShader );
        // Used only for the hexagon, where it rounds the path's sharp corners.
        pathEffect = new CornerPathEffect( 10 );
        this.resource = resource;
        // Without fadeIn the placeholder stays null and draw paints the bitmap at once.
        if ( fadeIn ) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if ( !animating ) {
            drawBitmap( canvas );
        }
        else {
            // Elapsed fraction of the fade, e.g. 100 ms after start gives 100 / 200 = 0.5.
            float normalized = ( SystemClock.uptimeMillis() - startTimeMillis ) / (float) DURATION;
            if ( normalized >= 1f ) {
                animating = false;
                // Dropping the placeholder stops it being drawn and stops setAlpha and
                // setColorFilter being forwarded to it.
                placeholder = null;
                drawBitmap( canvas );
            }
            else {
                if ( placeholder != null ) {
                    placeholder.draw( canvas );
                }
                // With alpha 255 and normalized 0.5 this gives 127, so the bitmap grows more
                // opaque over the placeholder.
                int partialAlpha = (int) (alpha * normalized);
                paint.setAlpha( partialAlpha );
                drawBitmap( canvas );
                // Restore the base alpha so later frames and steady drawing do not keep the
                // partial value.
                paint.setAlpha( alpha );
                // Requests another frame so the fade advances without outside calls.
                invalidateSelf();
            }
        }
    }

    private void drawBitmap( Canvas canvas ) {
        if ( cornerRadius == CIRCLE ) {
            paint.setPathEffect( null );
            // The radius is half the width, centered in rect, so the circle is sized by width
            // alone.
            canvas.drawCircle( rect.centerX(), rect.centerY(), rect.width() / 2, paint );
        } else if ( cornerRadius == HEXAGON ) {
            paint.setPathEffect( pathEffect );
            canvas.drawPath( hexagonPath, paint );
        } else {
            paint.setPathEffect( null );
            // cornerRadius 0 draws a plain rectangle.
            canvas.drawRoundRect( rect, cornerRadius, cornerRadius, paint );
        }
    }

    @Override
    public void setAlpha( int alpha ) {
        this.alpha = alpha;
        if ( placeholder != null ) {
            placeholder.setAlpha( alpha );
        }
        paint.setAlpha( alpha );
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shapes leave transparent areas and the fade changes
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter( ColorFilter cf ) {
        if ( placeholder != null ) {
            placeholder.setColorFilter( cf );
        }
        paint.setColorFilter( cf );
    }

    @Override
    protected void onBoundsChange( Rect bounds ) {
        if ( placeholder != null ) {
            placeholder.setBounds( bounds );
        }
        // rect starts at the origin, in the same space as the shader matrix, so the bounds' offset
        // is not applied here.
        rect.set( 0, 0, bounds.width(), bounds.height() );

        int h2 = bounds.height();
        int w2 = bounds.width();
        // Scales each axis on its own, e.g. a 200x100 bitmap in 100x100 bounds gives scaleX 0.5
        // and scaleY 1.
        float scaleX = (float)w2 / ( bitmap.getWidth() );
        float scaleY = (float)h2 / ( bitmap.getHeight() );

        roundDrawableScaleMatrix.reset();
        roundDrawableScaleMatrix.preScale( scaleX, scaleY );

        bitmapShader.setLocalMatrix(roundDrawableScaleMatrix);
        hexagonPath = getHexagonPath( rect );
    }

    /**
     * Builds a pointy-top regular hexagon centered horizontally, with circumradius half the rect's
     * height; e.g. height 100 gives radius 50, x ≈ 43.3 and y 25, so the vertices sit 25 and 75
     * down on the sides.
     */
    public static Path getHexagonPath( RectF rect ){
        Path path = new Path();
        float radius = rect.height() / 2;

        float x = (float) (Math.sqrt(3) * radius / 2);
        float y = radius / 2;

        path.moveTo( rect.left + rect.width() / 2, rect.top );
        path.lineTo( rect.left + rect.width() / 2 + x, rect.top + y );
        path.lineTo( rect.left + rect.width() / 2 + x, rect.top + radius + radius / 2 );
        path.lineTo( rect.left + rect.width() / 2, rect.top + radius * 2 );
        path.lineTo( rect.left + rect.width() / 2 - x, rect.top + radius + radius / 2 );
        path.lineTo( rect.left + rect.width() / 2 - x, rect.top + y );
        path.close();

        return path;
    }

    /**
     * Takes CIRCLE, HEXAGON or a radius in pixels and redraws.
     */
    public void setCornerRadius( float radius ) {
        cornerRadius = radius;
        invalidateSelf();
    }

}
