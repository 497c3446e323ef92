/*
 * Draws a chat photo message in one of three forms: the bitmap cropped into a rounded rectangle, a
 * placeholder bubble while the bitmap is still null, or a no-photo icon in a shorter box. The base
 * class drives it: onPhotoSet builds the bitmap shader, onPhotoEmptinessChange loads or drops the
 * icon, and the stored ratio and flag decide the height in onMeasure. On every draw of a photo,
 * the scale matrix is rebuilt from the measured size, so the shader fits the current layout.
 */
package drug.vokrug.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.ContextUtilsKt;

import org.jetbrains.annotations.NotNull;

public class PhotoMessageView extends AbsPhotoMessageView {

    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint;
    private final float cornerRadius;
    private final Drawable noPhotoBg;
    private final boolean rtl;
    private BitmapShader shader;
    private Drawable noPhotoDrawable;

    public PhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        } else {
            rtl = ContextUtilsKt.isRtl();
        }
        paint = new Paint();
        // Each shape gets a soft shadow: a blur of 1px, shifted 1px down, in translucent black.
        paint.setShadowLayer(1f, 0, 1f, 0x44000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The radius is read as a whole number of pixels.
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);
        if (isInEditMode()) {
            noPhotoBg = null;
        } else {
            noPhotoBg = ChatBubbleDrawable.Companion.createOutcomePhoto(context);
        }
    }

    // Scales the photo to cover the view and centers it vertically.
    private void updateMatrix() {
        matrix.reset();
        // The larger scale makes the photo cover both sides. For a 400x300 view and a 200x200
        // photo, the scales are 2 and 1.5, so 2 is used and the photo grows to 400x400, which is
        // 100px taller than the view.
        float wScale = getMeasuredWidth() / (float) photo.getWidth();
        float hScale = getMeasuredHeight() / (float) photo.getHeight();
        float scale = Math.max(hScale, wScale);
        matrix.setScale(scale, scale);
        // In that example the shift is (300 - 400) / 2 = -50, cutting 50px from the top and the
        // bottom, while no horizontal shift is applied.
        matrix.postTranslate(0, (getMeasuredHeight() - photo.getHeight() * scale) / 2);
    }

    private void updateRect() {
        // The rectangle uses the laid-out size, while the matrix uses the measured size.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
        } else if (noPhoto) {
            canvas.save();
            // The icon sits against the left edge when rtl is set and against the right edge
            // otherwise, centred vertically. It relies on noPhotoDrawable having been loaded when
            // the flag turned on.
            canvas.translate(rtl ? 0 : (canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth()), (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
            noPhotoDrawable.draw(canvas);
            canvas.restore();
        } else {
            if (photo == null) {
                if (noPhotoBg != null) {
                    // The placeholder is stretched over the whole clip area rather than drawn at
                    // its own size.
                    noPhotoBg.setBounds(canvas.getClipBounds());
                    noPhotoBg.draw(canvas);
                }
            } else {
                updateMatrix();
                updateRect();
                // The shader was built in onPhotoSet when this bitmap was stored, and it gets the
                // fresh matrix before each fill.
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMeasuredWidth();
        final int height;
        if (noPhoto) {
            // The no-photo box is a third of the width, so a width of 300 gives a height of 100.
            height = maxWidth / 3;
        } else {
            // Height is width divided by ratio, capped at the width. At width 300, a ratio of 1.5
            // gives 200, and a ratio of 0.5 gives 600, capped to 300. The initial ratio of 0
            // divides to infinity, so the view is square.
            height = (int) Math.min(maxWidth / this.ratio, maxWidth);
        }
        setMeasuredDimension(maxWidth, height);
    }

    @Override
    public void onPhotoEmptinessChange(boolean noPhoto) {
        if (noPhoto) {
            noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
            // Bounds at the intrinsic size let draw place the icon by translating the canvas
            // alone.
            noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
        } else {
            noPhotoDrawable = null;
        }
    }

    @Override
    public void onPhotoSet(@NotNull Bitmap photo) {
        super.onPhotoSet(photo);
        // A new shader is needed for each bitmap because a shader is bound to one bitmap; CLAMP
        // repeats the edge pixels wherever the scaled bitmap does not reach.
        this.shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
}
