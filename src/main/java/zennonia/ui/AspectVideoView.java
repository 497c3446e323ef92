package zennonia.ui;

/**
 * A view that shows video of a known size and fits its drawing surface to the video's aspect
 * ratio.
 */
public interface AspectVideoView {
    /**
     * Refits the drawing surface to the current video size's aspect ratio.
     */
    public void fixAspectRatio();
}
