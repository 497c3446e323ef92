package zennonia.ui;

/**
 * Listener a video view takes as its delegate; the views hand their surface events to the
 * codec's form of it, CodecSurfaceListener.
 */
public interface SurfaceListener {
}
