/*
 * The view measures its height from the width and the photo ratio, then draws one of three states:
 * the no-photo icon on grey, the photo scaled by a matrix rebuilt on each draw, or a plain loading
 * fill. onPhotoEmptinessChange loads or drops the icon, and draw only shows the no-photo state
 * while that icon is loaded.
 */
package drug.vokrug.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;

/**
 * Photo message of the incoming chat bubble (view_chat_photo_in): the bitmap drawn flat, scaled to
 * cover the view, with flat colour fills for the empty and loading states. The messaging form of
 * {@link drug.vokrug.activity.profile.view.PhotoMessageView2}, on the messaging
 * {@link AbsPhotoMessageView} the chat's photo holders take.
 */
public class PhotoMessageView2 extends AbsPhotoMessageView {
    private Drawable noPhotoDrawable;
    /**
     * Opaque white while the photo is loading and opaque light grey behind the no-photo icon.
     */
    private int loadingPhotoBgColor = 0xFFFFFFFF;
    private int noPhotoBgColor = 0xFFDFDFDF;
    private final Matrix matrix = new Matrix();
    private final Paint paint;

    public PhotoMessageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();

        int measuredHeight;
        // Without a photo or a known ratio the bubble is a strip a third of the width high: 600 px
        // wide gives 200.
        if (noPhoto || ratio <= 0) {
            measuredHeight = measuredWidth / 3;
        } else {
            // Height is width divided by ratio, capped at the width.
            measuredHeight = (int) Math.min((float) measuredWidth / ratio, measuredWidth);
        }

        // Width 600 with ratio 1.5 gives 400; ratio 0.5 would give 1200 and is capped at 600.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void updateMatrix(Bitmap bitmap) {
        matrix.reset();
        final float scaleW = (float) getMeasuredWidth() / (float) bitmap.getWidth();
        final float scaleH = (float) getMeasuredHeight() / (float) bitmap.getHeight();
        // The larger scale makes the bitmap cover the whole view. Only the vertical overflow is
        // centred: a 300x300 bitmap in 600x400 scales by 2 and shifts up by 100, and horizontal
        // overflow runs past the right edge.
        final float scale = Math.max(scaleH, scaleW);
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, (getMeasuredHeight() - (bitmap.getHeight() * scale)) / 2);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
            return;
        }

        // When noPhoto is set but the icon is not loaded, drawing falls through to the photo or
        // the loading fill.
        if (noPhoto && noPhotoDrawable != null) {
            canvas.drawColor(noPhotoBgColor);
            canvas.save();
            canvas.translate((canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth()) / 2f,
                    (canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2f);
            noPhotoDrawable.draw(canvas);
            canvas.restore();
        } else if (photo != null) {
            updateMatrix(photo);
            canvas.drawBitmap(photo, matrix, paint);
        } else {
            canvas.drawColor(loadingPhotoBgColor);
        }
    }

    @Override
    public void onPhotoEmptinessChange(boolean isEmpty) {
        if (isEmpty) {
            noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
            // The bounds start at the origin, so the translate in draw alone centres the icon.
            noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
        } else {
            noPhotoDrawable = null;
        }
    }
}
