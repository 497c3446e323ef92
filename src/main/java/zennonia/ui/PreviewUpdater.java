package zennonia.ui;

/**
 * A camera preview that refits its picture to the camera's preview size when the camera or the
 * surface size changes.
 */
public interface PreviewUpdater {
    /**
     * Recomputes the preview's transform from the current camera and surface sizes.
     */
    public void updateTransform();
}
