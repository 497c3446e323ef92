/*
 * Drawable that shows several users' avatars in one area, each cut to its own piece of a split
 * from an ISplitStrategy, or a "?" stub when there are no users. showUsers creates one AvaDrawable
 * per user, up to the strategy's maximum. Bounds changes ask the strategy for rect/path pairs, and
 * their rects become the child bounds. draw masks each child with its path in an offscreen layer,
 * and the child callbacks forward invalidation and scheduling through this drawable.
 */
package drug.vokrug.views.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import drug.vokrug.imageloader.ColoredTextShapeDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.image.AvatarDescription;

import java.util.ArrayList;

public class SplitAvaDrawable extends Drawable implements Drawable.Callback {

    /**
     * The i-th pair holds the bounds and clip path of the i-th avatar.
     */
    private ArrayList<Pair<Rect, Path>> split;
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint();
    private AvaDrawable[] drawables;
    private final Context context;
    private ISplitStrategy splitStrategy;
    /**
     * Number of avatars shown; zero until showUsers runs.
     */
    private int count;
    private Rect bounds = new Rect();
    private Drawable stub;

    public SplitAvaDrawable(Context context, ISplitStrategy splitStrategy) {
        this.context = context;
        this.splitStrategy = splitStrategy;
        maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.RED);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onBoundsChange(Rect newBounds) {
        // Kept so showUsers can split the area and size the stub before the next bounds change.
        bounds = newBounds;
        createSplit(newBounds);
        if (stub != null) {
            stub.setBounds(bounds);
        }
    }

    private void createSplit(Rect rect) {
        // An empty rect is skipped, leaving any previous split in place.
        if (rect == null || rect.isEmpty()) return;
        split = splitStrategy.getSplit(rect, count);
        setDrawabesBounds();
    }

    private void setDrawabesBounds() {
        int i = 0;
        for (Pair<Rect, Path> rectPathPair : split) {
            // The split is expected to have exactly count entries, one per drawable, as requested
            // from the strategy in createSplit.
            drawables[i].setBounds(rectPathPair.first);
            i++;
        }
    }


    public void showUsers(ArrayList<UserInfo> users) {
        // Users beyond getMaxCount are dropped; for example, 7 users with a maximum of 4 show only
        // the first 4.
        count = Math.min(users.size(), splitStrategy.getMaxCount());
        if (count == 0) {
            // With no users, a "?" stub is shown; earlier drawables stay allocated, but draw
            // returns before reaching them while stub is set.
            stub = new ColoredTextShapeDrawable("?");
            stub.setBounds(bounds);
            return;
        }
        stub = null;
        drawables = new AvaDrawable[count];
        for (int i = 0; i < count; i++) {
            drawables[i] = new AvaDrawable(context, AvatarDescription.smallPhotoType.resourceName);
            drawables[i].setCallback(this);
            drawables[i].showUser(users.get(i));
        }

        // The split is rebuilt only when its size no longer matches count; otherwise the existing
        // rects are reassigned to the new drawables.
        if (split == null || split.size() != count) {
            createSplit(bounds);
        } else {
            setDrawabesBounds();
        }

    }

    @Override
    public void draw(Canvas canvas) {
        if (stub != null) {
            stub.draw(canvas);
            return;
        }
        if (split == null || drawables == null) return;
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            // Each avatar gets its own layer, so the DST_OUT mask erases only that avatar outside
            // its path and leaves avatars already drawn untouched.
            int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);
            Pair<Rect, Path> drBounds = split.get(i);
            maskPath.reset();
            maskPath.addPath(drBounds.second);
            canvas.drawPath(maskPath, maskPaint);
            canvas.restoreToCount(save);
        }
    }


    @Override
    public void setAlpha(int alpha) {
        if (drawables != null) {
            for (AvaDrawable drawable : drawables) {
                drawable.setAlpha(alpha);
            }
        }
        if (stub != null) {
            stub.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawables != null) {
            for (AvaDrawable drawable : drawables) {
                drawable.setColorFilter(colorFilter);
            }
        }
        if (stub != null) {
            stub.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }


    @Override
    public void invalidateDrawable(Drawable who) {
        // Any child invalidation redraws the whole composite.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Ready when every avatar is ready; it also reports true before showUsers has created any
     * avatars.
     */
    public boolean isReady() {
        if (drawables == null) return true;
        for (AvaDrawable draw : drawables) {
            if (!draw.isReady()) return false;
        }
        return true;
    }
}
