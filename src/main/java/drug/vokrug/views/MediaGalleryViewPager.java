package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The media gallery's pager: BigPhotoViewPager's drag-to-close paging, reported to any number of
 * listeners (the gallery dialog and the video page shown in it) instead of a single one.
 */
public class MediaGalleryViewPager extends BigPhotoViewPager {

    private final List<OnDragListener> moveListeners = new ArrayList<>();

    public MediaGalleryViewPager(Context context) {
        this(context, null);
    }

    public MediaGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This fan-out takes BigPhotoViewPager's single listener slot. Each event goes to a copy
        // of the list, so a listener may add or remove listeners while it is being called.
        super.setMoveListener(new OnPhotoDragListener() {
            @Override
            public void onDragEvent(float x, float y, int closingDistance) {
                for (OnDragListener listener : new ArrayList<>(moveListeners)) {
                    listener.onDragEvent(x, y, closingDistance);
                }
            }

            @Override
            public void onClose(int xVelocity, int yVelocity) {
                for (OnDragListener listener : new ArrayList<>(moveListeners)) {
                    listener.onClose(xVelocity, yVelocity);
                }
            }

            @Override
            public void onCancel() {
                for (OnDragListener listener : new ArrayList<>(moveListeners)) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Adding the same listener twice has no effect.
     */
    public void addMoveListener(OnDragListener listener) {
        // A null listener is ignored as well.
        if (listener != null && !moveListeners.contains(listener)) {
            moveListeners.add(listener);
        }
    }

    public void removeMoveListener(OnDragListener listener) {
        // Removing a listener that was never added does nothing.
        moveListeners.remove(listener);
    }

    /**
     * Drag events of the gallery pager; the same three calls as BigPhotoViewPager reports.
     */
    public interface OnDragListener extends OnPhotoDragListener {
    }
}
