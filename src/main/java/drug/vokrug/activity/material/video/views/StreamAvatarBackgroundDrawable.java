/*
 * Avatar drawable used as a stream background: it draws the avatar, which can be hidden, under a
 * translucent black overlay, and swaps the loaded avatar for a blurred copy. When the base class
 * delivers a bitmap, it is shown at once. It is then blurred on a new thread and handed back on
 * the UI thread to the superclass's three-argument createContentDrawable, with a 2000 ms duration.
 */
package drug.vokrug.activity.material.video.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import drug.vokrug.R;
import drug.vokrug.activity.chat.adapter.Blurer;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.views.shape.AvaDrawable;

public class StreamAvatarBackgroundDrawable extends AvaDrawable {

    /**
     * Alpha out of 255, so by default the black overlay is about one third opaque.
     */
    private static final int DEFAULT_OPACITY = 85;
    Paint paint = new Paint();
    private boolean avatarVisible = true;
    private static final int BLUR_RADIUS = 15;
    private static final float ANIM_DURATION = 2000;

    StreamAvatarBackgroundDrawable(Context ctx) {
        super(ctx, AvatarDescription.searchPhotoType, null);
        paint.setColor(ContextCompat.getColor(ctx, R.color.black));
        paint.setAlpha(DEFAULT_OPACITY);
    }

    public void setPaintAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setAvatarVisibility(boolean visible) {
        avatarVisible = visible;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (avatarVisible) super.draw(canvas);
        // The overlay is drawn even when the avatar is hidden, so the bounds stay tinted.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    protected void createContentDrawable(final Bitmap bitmap, boolean fromCache) {
        super.createContentDrawable(bitmap, fromCache);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final Bitmap result = Blurer.fastblur(bitmap, BLUR_RADIUS);

                    ThreadingUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread and calls the superclass version directly, so
                            // this override's blur step does not run again.
                            StreamAvatarBackgroundDrawable.super.createContentDrawable(result, bitmap, ANIM_DURATION);
                        }
                    });
                } catch (Throwable e) {
                    // If blurring fails, the error is logged and the unblurred avatar stays shown.
                    CrashCollector.logException(e);
                }
            }
        }).start();
    }

}
