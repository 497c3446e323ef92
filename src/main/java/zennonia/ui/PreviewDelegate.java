package zennonia.ui;

/**
 * Listener of a camera preview's events. DeviceCameraPreview takes none yet: its setDelegate
 * reports "not implemented".
 */
public interface PreviewDelegate {
}
