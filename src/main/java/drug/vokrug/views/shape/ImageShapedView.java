/*
 * Draws one drawable inside ShapedView's content area. The constructor reads the android src and
 * scaleType attributes, and setContentDrawable stores a new drawable. updateBounds positions it in
 * contentDrawingRect whenever the drawable changes or a measure completes, and drawShapedContent
 * then draws it.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageShapedView extends ShapedView {

    private Drawable contentDrawable;
    private ImageView.ScaleType scaleType;

    public ImageShapedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default; the default branch of updateBounds stretches the drawable to fill
        // contentDrawingRect.
        scaleType = ImageView.ScaleType.FIT_CENTER;

        if (attrs != null) {
            int resource = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);

            if (resource != 0) {
                setContentDrawable(getResources().getDrawable(resource));
            }

            // Only the two values handled below are recognised; a missing attribute yields -1 and
            // keeps FIT_CENTER.
            switch (attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "scaleType", -1)) {
                case 5:
                    scaleType = ImageView.ScaleType.CENTER;
                    break;
                case 6:
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                    break;
                default:
                    break;
            }
        }
    }

    public void setContentDrawable(Drawable contentDrawable) {
        // Passing the same instance is ignored, so it causes no relayout or redraw.
        if (this.contentDrawable == contentDrawable) return;
        this.contentDrawable = contentDrawable;
        updateBounds();
        invalidate();
    }

    private void updateBounds() {
        // Before the first measure contentDrawingRect is empty, so positioning waits until
        // onMeasureComplete calls this again.
        if (contentDrawable == null || contentDrawingRect.isEmpty()) {
            return;
        }
        switch (scaleType) {
            case CENTER: {
                int intrinsicWidth = contentDrawable.getIntrinsicWidth();
                int intrinsicHeight = contentDrawable.getIntrinsicHeight();
                // Keeps the intrinsic size and centres it; a drawable larger than the rect gets a
                // negative offset and extends past its edges.
                int left = contentDrawingRect.left + (contentDrawingRect.width() - intrinsicWidth) / 2;
                int top = contentDrawingRect.top + (contentDrawingRect.height() - intrinsicHeight) / 2;
                contentDrawable.setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight);
            }
            break;

            case CENTER_CROP: {
                int intrinsicWidth = contentDrawable.getIntrinsicWidth();
                int intrinsicHeight = contentDrawable.getIntrinsicHeight();

                int width = contentDrawingRect.width();
                int height = contentDrawingRect.height();

                // For example, a 200x100 drawable in a 100x100 rect gives scale max(0.5, 1) = 1,
                // bounds of 200x100 and left offset (100 - 200) / 2 = -50, so the excess is cut
                // equally on both sides.
                float scale = Math.max(width / (float) intrinsicWidth, height / (float) intrinsicHeight);
                int newWidth = (int) (intrinsicWidth * scale);
                int newHeight = (int) (intrinsicHeight * scale);
                int left = contentDrawingRect.left + (width - newWidth) / 2;
                int top = contentDrawingRect.top + (height - newHeight) / 2;
                contentDrawable.setBounds(left, top, left + newWidth, top + newHeight);
            }

            break;
            default:
                contentDrawable.setBounds(contentDrawingRect);
                break;
        }
    }

    @Override
    protected void onMeasureComplete() {
        super.onMeasureComplete();
        updateBounds();
    }

    @Override
    protected void drawShapedContent(Canvas canvas) {
        super.drawShapedContent(canvas);
        if (contentDrawable != null) {
            contentDrawable.draw(canvas);
        }
    }
}
